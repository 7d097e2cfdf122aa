/*
 * Static helpers that send the app to other modules' screens through ARouter by route path,
 * attaching extras under fixed keys that the target screens must read by the same names.
 * navigateH5 is the one branching path: agreement-like URLs open the system webview, and any other
 * URL needs login or falls back to navigateLogin, which relies on a shared ConstObject flag. The
 * video player overloads all feed one full method with default values.
 */
package com.mirero.jade.service.router;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.commbean.StartLiveBean;
import com.mirero.jade.service.config.ConstObject;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

public class RouterUtil {

    /**
     * The shared flag is set before navigating, so repeated calls open a single login page; while
     * it stays true, every later call returns at once, and nothing here clears it.
     */
    public static void navigateLogin() {
        if (ConstObject.sLoginActivityLaunched) {
            return;
        }
        ConstObject.sLoginActivityLaunched = true;
        ARouter.getInstance().build("/login/loginPage").navigation();
    }

    public static void navigateMain() {
        ARouter.getInstance().build("/app/main").navigation();
    }

    /**
     * 导航到主页并指定Tab
     *
     * @param tabIndex Tab索引
     */
    public static void navigateMainWithIndex(int tabIndex) {
        // There is no range check here, so the main screen decides what an out-of-range home_index
        // means.
        ARouter.getInstance().build("/app/main").withInt("home_index", tabIndex).navigation();
    }

    static String testUrl = "https://h5.shop.example/user";

    /**
     * The agreement check runs before the login check, so a logged-out user can still read such
     * pages. Any other URL from a logged-out user goes to navigateLogin, which takes no URL, so
     * the requested page is not carried along.
     */
    public static void navigateH5(String url) {
        // 检查是否是隐私协议等需要使用系统webview的特殊URL
        if (isPrivacyOrUserAgreementPage(url)) {
            Log.d("RouterUtil", "需要使用系统webview跳转: " + url);
            navigateSystemWebView(url);
        } else {
            if (UserInfoManager.isLogin()) {
                Log.d("RouterUtil", "navigateH5 called with url: " + url);
                ARouter.getInstance().build("/h5/web").withString("url", url).navigation();
            } else {
                Log.d("RouterUtil", "需要使用登录跳转: " + url);
                navigateLogin();
            }
        }
    }

    /**
     * This skips the login check, so logged-out users can reach these pages.
     */
    public static void navigateSystemWebView(String url) {
        Log.d("RouterUtil", "navigateSystemWebView called with url: " + url);
        // The agreement and privacy pages are read before the consent is given (the privacy dialog links them).
        ARouter.getInstance().build("/h5/system_webview").withString("url", url).withBoolean("noPrivacyIntercept", true).navigation();
    }

    /**
     * 检查是否是隐私协议或用户协议页面
     */
    private static boolean isPrivacyOrUserAgreementPage(String url) {
        // A null URL does not count as an agreement page, so navigateH5 sends it down the
        // login-gated path.
        if (url == null) {
            return false;
        }

        // 检查常见的隐私协议/用户协议URL模式
        String[] patterns = {
            "privacy", "agreement", "protocol", "policy", "terms",
            "license", "user_agreement", "privacy_policy"
        };

        String lowerUrl = url.toLowerCase();
        for (String pattern : patterns) {
            if (lowerUrl.contains(pattern)) {
                return true;
            }
        }

        return false;
    }

    public static void navigateAddressList() {
        ARouter.getInstance().build("/ecbase/addressList").navigation();
    }

    public static void navigateAddressAdd() {
        ARouter.getInstance().build("/ecbase/addressAdd").navigation();

    }

    public static void navigateLivePush(StartLiveBean startLiveBean) {
        ARouter.getInstance().build("/live/push").withParcelable("start_live", startLiveBean).navigation();
    }

    /**
     * This overload puts no needRecommend extra at all, while the two-argument form sets it
     * explicitly.
     */
    public static void navigateLive(long liveId) {
        ARouter.getInstance().build("/live/pull").withLong("liveId", liveId).navigation();
    }

    public static void navigateLive(long liveId, boolean hasNeedRecommend) {
        ARouter.getInstance().build("/live/pull")
                .withLong("liveId", liveId)
                .withBoolean("needRecommend", hasNeedRecommend)
                .navigation();
    }

    public static void navigateVideoPlayer(String videoUrl, String videoCover, boolean autoPlay) {
        // Trace: (url, cover, true) becomes (url, cover, 0, 0, true), then gains articleId "",
        // then publisher id 0 and empty author, title and description before it reaches the full
        // method.
        navigateVideoPlayer(videoUrl, videoCover, 0, 0, autoPlay);
    }

    public static void navigateVideoPlayer(String videoUrl, String videoCover, int width, int height, boolean autoPlay) {
        navigateVideoPlayer(videoUrl, videoCover, width, height, autoPlay, "");
    }


    public static void navigateVideoPlayer(String videoUrl, String videoCover, int width, int height, boolean autoPlay, String articleId) {
        navigateVideoPlayer(videoUrl, videoCover, width, height, autoPlay, 0, "", "", "", "", articleId);
    }

    public static void navigateVideoPlayer(String videoUrl, String videoCover, int width, int height, boolean autoPlay
            , int video_publisher_id, String video_author_avatar, String video_author_name, String video_title, String video_desc) {
        navigateVideoPlayer(videoUrl, videoCover, width, height, autoPlay, video_publisher_id, video_author_avatar, video_author_name, video_title, video_desc, "");
    }


    public static void navigateVideoPlayer(String videoUrl, String videoCover, int width, int height, boolean autoPlay
            , int video_publisher_id, String video_author_avatar, String video_author_name, String video_title, String video_desc
            , String articleId) {
        // Every overload ends here, and all eleven extras are always put, so fields a caller
        // skipped arrive as 0 or "" rather than as missing keys. The route is the same
        // /app/videoTab that HomeRouter.launchDiscoverVideoTab uses.
        ARouter.getInstance().build("/app/videoTab")
                .withString("url", videoUrl)
                .withString("cover", videoCover)
                .withInt("width", width)
                .withInt("height", height)
                .withBoolean("auto_play", autoPlay)
                .withInt("video_publisher_id", video_publisher_id)
                .withString("video_author_avatar", video_author_avatar)
                .withString("video_author_name", video_author_name)
                .withString("video_title", video_title)
                .withString("video_desc", video_desc)
                .withString("article_id", articleId)
                .navigation();

    }

    /**
     * Unlike navigateH5, this does no login or agreement check.
     */
    public static void navigateLikeH5(String id, long likeNumber, boolean hasLike, String url) {
        ARouter.getInstance().build("/h5/web_like")
                .withBoolean("hasLike", hasLike)
                .withString("url", url)
                .withLong("likeNumber", likeNumber)
                .withString("id", id)
                .navigation();
    }

    public static void navigateSimpleChat(Long staffId, Long groupId, Long robotId, String sourceTitle, String sourceUrl) {
        // withLong takes a primitive long, so each nullable Long is mapped to 0 first, because
        // unboxing a null would throw NullPointerException. A null or empty sourceTitle becomes
        // "官方客服".
        ARouter.getInstance().build("/message/chat")
                .withLong("staffId", staffId == null ? 0 : staffId)
                .withLong("groupId", groupId == null ? 0 : groupId)
                .withLong("robotId", robotId == null ? 0 : robotId)
                .withString("sourceTitle", TextUtils.isEmpty(sourceTitle) ? "官方客服" : sourceTitle)
                .withString("sourceUrl", sourceUrl)
                .navigation();
    }

    public static void navigateChat(Long staffId, Long groupId, Long robotId, String sourceTitle
            , String sourceUrl
            , String comTitle, String comDesc, String comNote, String comPictureUrl, String comUrlString
            , int comSendByUser, int comShow, String comActionText) {
        // IDs and title are handled as in navigateSimpleChat on the same route, while the com*
        // card fields pass through unchanged, nulls included.
        ARouter.getInstance().build("/message/chat")
                .withLong("staffId", staffId == null ? 0 : staffId)
                .withLong("groupId", groupId == null ? 0 : groupId)
                .withLong("robotId", robotId == null ? 0 : robotId)
                .withString("sourceTitle", TextUtils.isEmpty(sourceTitle) ? "官方客服" : sourceTitle)
                .withString("sourceUrl", sourceUrl)
                .withString("comTitle", comTitle)
                .withString("comDesc", comDesc)
                .withString("comNote", comNote)
                .withString("comPictureUrl", comPictureUrl)
                .withString("comUrlString", comUrlString)
                .withInt("comSendByUser", comSendByUser)
                .withInt("comShow", comShow)
                .withString("comActionText", comActionText)
                .navigation();
    }

    public static void navigateShop(String shopId) {
        ARouter.getInstance().build("/ecbase/shop").withString("shopId", shopId).navigation();
    }

    /**
     * productNo is passed as given, with no empty check.
     */
    public static void navigateCrowDetail(String productNo) {
        ARouter.getInstance().build("/product/crowGood").withString("productNo", productNo).navigation();
    }
}
