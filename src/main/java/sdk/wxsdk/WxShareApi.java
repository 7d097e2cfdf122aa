/*
 * Sends WeChat shares of three kinds (a webpage link, a bitmap image and a mini program card)
 * through one IWXAPI that is created and registered when the process-wide instance is first built.
 * Each share method first checks that WeChat is installed and that its supported API level reaches
 * 0x21020001; if not, it shows a toast on the latest Activity. The link and mini program shares
 * download their picture on an AsyncTask background thread, then build and send the request in
 * onPostExecute on the main thread. The image share runs synchronously on the caller's thread, and
 * every path frees its bitmaps and reports to an optional ShareRequestListener.
 */
package sdk.wxsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirero.jade.core.base.sdk.R;

import java.io.ByteArrayOutputStream;

import sdk.bean.WxShareBean;
import sdk.sdkUtils.SdkExecutors;

/**
 * 微信分享
 */
public class WxShareApi {

    /**
     * Pixel edge length of the square thumbnail used for webpage and image shares.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Query that jointImageUrl appends, asking the OSS image service to fit the picture within
     * 2000 by 2000 pixels and convert it to webp.
     */
    private static final String MAX_OSS_URL = "?x-oss-process=image/resize,m_lfit,h_2000,w_2000/format,webp";

    /**
     * Download timeout of 10000 ms; it is passed to decodeBitmap only when a listener is waiting
     * for the result, and 0 is passed otherwise.
     */
    private static final int SHARE_IMAGE_TIMEOUT_MILLIS = 1000 * 10;

    private static WxShareApi mWxShareApi;

    /**
     * The instance lives for the life of the process and holds only the Activity from the latest
     * call, which toasts use.
     */
    public static WxShareApi getInstance(Activity activity) {
        if (mWxShareApi == null) {
            synchronized (WxShareApi.class) {
                if (mWxShareApi == null) {
                    mWxShareApi = new WxShareApi(activity);
                }
            }
        }
        // This is overwritten on every call, so a toast from an earlier share whose task finishes
        // later still appears on the most recently passed Activity.
        mWxShareApi.mActivity = activity;
        return mWxShareApi;
    }

    public IWXAPI mWxApi;
    private Activity mActivity;

    private WxShareApi(Activity activity) {
        this.mActivity = activity;
        // The application context is used so that the long-lived API object keeps no reference to
        // the first Activity.
        mWxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");
        // 将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Overload with no listener, so decodeBitmap gets a timeout of 0 and no result is reported.
     */
    public void shareWxUrl(final String title, final String description, final String pageUrl, final String picUrl, final boolean shareToFriend) {
        shareWxUrl(title, description, pageUrl, picUrl, shareToFriend, null);
    }

    /**
     * 微信分享页面
     *
     * @param title         标题
     * @param description   内容
     * @param pageUrl       包装页面地址
     * @param picUrl        实际图片地址
     * @param shareToFriend true 分享到好友 false分享到朋友圈
     */
    public void shareWxUrl(final String title, final String description, final String pageUrl, final String picUrl, final boolean shareToFriend, final ShareRequestListener listener) {

        // Both checks must pass before any work starts; on failure the listener gets false at once
        // and no task is started.
        boolean isSupport = mWxApi.getWXAppSupportAPI() >= 0x21020001;
        if (!mWxApi.isWXAppInstalled() || !isSupport) {
            Toast.makeText(mActivity, R.string.share_wx_not_install, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                try {
                    // Any download or decode failure becomes a null bitmap, and the link is then
                    // sent without a thumbnail rather than not sent.
                    return SdkExecutors.decodeBitmap(picUrl, listener == null ? 0 : SHARE_IMAGE_TIMEOUT_MILLIS);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                Bitmap thumbBitmap = null;
                boolean isSend = false;
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = pageUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The image is scaled to a 150 by 150 square, then compressed toward a 30
                        // KB target; needRecycle is false because the finally block recycles both
                        // bitmaps.
                        thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                        msg.thumbData = bmpToByteArray(thumbBitmap, false, 30);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // When shareToFriend is true the share goes to a chat session; when false it
                    // goes to the Timeline.
                    req.scene = shareToFriend ? SendMessageToWX.Req.WXSceneSession :SendMessageToWX.Req.WXSceneTimeline;
                    // canSend is asked only after the message is built, so a listener can veto at
                    // the last moment; a veto skips sendReq and reports false.
                    isSend = (listener == null || listener.canSend()) && mWxApi.sendReq(req);
                } catch (Exception e) {
                } finally {
                    // An exception while building or sending leaves isSend false, and this cleanup
                    // still runs for both bitmaps.
                    if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
                        thumbBitmap.recycle();
                    }

                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                // This runs after cleanup, so each call reports exactly once, either here or in
                // the early return above.
                if (listener != null) {
                    listener.onResult(isSend);
                }
            }
        }.execute();
    }

    public void shareWxImage(Bitmap shareBitmap, final boolean shareToFriend) {
        shareWxImage(shareBitmap, shareToFriend, null);
    }

    /**
     * 分享图片
     *
     * @param shareBitmap   图片
     * @param shareToFriend true 分享到好友 false分享到朋友圈
     */
    public void shareWxImage(Bitmap shareBitmap, final boolean shareToFriend, final ShareRequestListener listener) {
        // Rule for shareBitmap: if the share is refused it is recycled only when a listener was
        // given; once a share is attempted it is always recycled, so callers must not use it
        // afterwards.
        boolean recycle = listener != null;
        Bitmap bitmap = null;
        boolean isSend = false;
        try {
            boolean isSupport = mWxApi.getWXAppSupportAPI() >= 0x21020001;
            if (shareBitmap == null || shareBitmap.isRecycled() || !mWxApi.isWXAppInstalled() || !isSupport) {
                // A null bitmap fails without a toast; a non-null one gets the not-installed
                // toast, even when the real cause is that it was recycled.
                if (shareBitmap != null) {
                    Toast.makeText(mActivity, R.string.share_wx_not_install, Toast.LENGTH_SHORT).show();
                }
            } else {
                // 进入分享流程后总是回收原图
                recycle = true;
                // The image object carries the full bitmap, and the 150 by 150 thumbnail built
                // below is sent separately as thumbData.
                WXImageObject imageObject = new WXImageObject(shareBitmap);
                //初始化WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(imageObject);
                // The thumbnail uses the same 150x150 size as the webpage thumb, and the JPEG
                // quality loop in bmpToByteArray then reduces its size toward 30 KB.
                bitmap = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = bmpToByteArray(bitmap, false, 30);
                //构造一个Req

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = shareToFriend ? SendMessageToWX.Req.WXSceneSession :SendMessageToWX.Req.WXSceneTimeline;
                // A veto from canSend skips sendReq and leaves isSend false.
                isSend = (listener == null || listener.canSend()) && mWxApi.sendReq(req);
            }
        } catch (Exception e) {
        } finally {
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            if (recycle && shareBitmap != null && !shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }
        }
        // This is called synchronously on the caller's thread, including with false when the share
        // was refused.
        if (listener != null) {
            listener.onResult(isSend);
        }
    }

    /**
     * 返回oss高清图链接地址
     */
    public static String jointImageUrl(String url) {
        // A URL that already carries an x-oss-process query is returned unchanged, so a second
        // query is never appended.
        if (url.contains("x-oss-process"))
            return url;
        // Only URLs containing the host substring checked here get the resize query; all others
        // pass through as given.
        return url.contains("appcdn.example") ? url + MAX_OSS_URL : url;
    }

    /**
     * 分享小程序
     *
     * @param wxShareBean 微信分享配置
     */
    public void shareWxMini(WxShareBean wxShareBean) {
        // Overload with no listener, so decodeBitmap gets a timeout of 0 and no result is
        // reported.
        shareWxMini(wxShareBean, null);
    }

    /**
     * 分享小程序
     *
     * @param wxShareBean 微信分享配置
     */
    public void shareWxMini(WxShareBean wxShareBean, final ShareRequestListener listener) {
        boolean isSupport = mWxApi.getWXAppSupportAPI() >= 0x21020001;
        if (!mWxApi.isWXAppInstalled() || !isSupport) {
            Toast.makeText(mActivity, R.string.share_wx_not_install, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                try {
                    // The HD image URL first goes through jointImageUrl, so images on the matched
                    // host are fetched resized to at most 2000 pixels per side.
                    return SdkExecutors.decodeBitmap(jointImageUrl(wxShareBean.getHdImageData()), listener == null ? 0 : SHARE_IMAGE_TIMEOUT_MILLIS);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                boolean isSend = false;
                try {
                    // Unlike the link share, a missing cover image cancels the mini program share,
                    // and the listener gets false.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                        miniProgramObject.webpageUrl = wxShareBean.getWebpageUrl(); // 兼容低版本的网页链接
                        miniProgramObject.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                        miniProgramObject.userName = wxShareBean.getUserName();     // 小程序原始id
                        miniProgramObject.path = wxShareBean.getPath();            //小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                        msg.title = wxShareBean.getTitle();                    // 小程序消息title
                        msg.description = wxShareBean.getDescription();               // 小程序消息desc
                        // The decoded image is used unscaled, with a 120 KB target for the JPEG
                        // quality loop.
                        msg.thumbData = bmpToByteArray(bitmap, false, 120);                   // 小程序消息封面图片
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("miniProgram");
                        req.message = msg;
                        // The scene is always a chat session; there is no Timeline option for mini
                        // programs.
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                        isSend = (listener == null || listener.canSend()) && mWxApi.sendReq(req);
                    }
                } catch (Exception e) {
                } finally {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                if (listener != null) {
                    listener.onResult(isSend);
                }
            }

        }.execute();
    }

    /**
     * bitmap转为压缩后的Bytes
     *
     * @param bmp                原图
     * @param needRecycle        是否需要回收
     * @param singleSizeLimit    大小上限，单位KB
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle, int singleSizeLimit) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // The size is measured in KB as bytes divided by 1024; while it is over the limit, the
        // buffer is cleared and the image re-encoded at quality 80, 60, 40 and then 20. For
        // example, with a limit of 30, 45 KB at 100 leads to a retry at 80, and a 28 KB result
        // there ends the loop.
        while (output.toByteArray().length / 1024f > singleSizeLimit) {
            // 循环判断如果压缩后图片是否大于 singleSizeLimit,大于继续压缩
            output.reset(); // 清空output
            quality -= 20;// 每次质量减少20
            if (quality <= 0) {
                break;
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);// 按quality压缩，把压缩后的数据存放到output中
        }
        byte[] result = output.toByteArray();
        // Every caller here passes false and recycles the bitmap itself in its finally block.
        if (needRecycle) {
            bmp.recycle();
        }
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond count so that each call gets a distinct transaction id,
        // as in "img" followed by that number; a null type yields the number alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Receives the outcome of a share; canSend defaults to true, so implementers need only write
     * onResult.
     */
    public interface ShareRequestListener {
        void onResult(boolean success);

        /**
         * This is asked just before sendReq; returning false skips the send and leads to
         * onResult(false).
         */
        default boolean canSend() {
            return true;
        }
    }
}
