/*
 * Drives the media section of a product-edit screen. Its grid items are typed by typeClass: 1 is
 * the add-image slot, 2 the add-video slot, 3 an uploaded image and 4 an uploaded video. Tapping a
 * slot opens the gallery picker. Each picked file is uploaded to object storage, and the upload
 * callback turns it into a grid item. setAdapterClick must be called first, since it supplies the
 * activity and adapter that the pick and upload code uses. mSelectCount is shared by the pick and
 * upload callbacks to refuse new picks while uploads run. The presenter also loads the existing
 * listing and shop info and builds the agreement text.
 */
package com.mirero.jade.seller.publish.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;
import com.mirero.jade.seller.publish.adapter.GoodMediaAdapter;
import com.mirero.jade.seller.publish.bean.GoodMediaBean;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.ShopInfoBean;
import com.mirero.jade.seller.publish.presenter.constract.GoodPubContract;
import com.mirero.jade.seller.publish.presenter.constract.GoodPubEditContract;
import com.mirero.jade.seller.utils.VideoUtils;
import com.mirero.jade.service.ecbase.OpenMediaService;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.utils.GlideEngine;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoodPubEditPresenter extends BasePresenter<GoodPubEditContract.View> implements GoodPubContract.Presenter {
    private GoodMediaAdapter mAdapter;
    /**
     * Number of uploads still in flight. A new pick is refused while it is non-zero, and it is
     * decremented once per finished upload, whether it succeeded or failed.
     */
    private int mSelectCount = 0;
    /**
     * Set in setAdapterClick; used to open the picker and to move upload callbacks onto the UI
     * thread.
     */
    private Activity mActivity;
    /**
     * Retrofit service used for the shop-info and listing requests.
     */
    private SellerApi mMineApi = RetrofitManager.getInstance().create(SellerApi.class);
    /**
     * Size of the last accepted video, stored at pick time and written into the grid item once its
     * upload succeeds.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public GoodPubEditPresenter() {
    }

    public void setAdapterClick(GoodMediaAdapter goodMediaAdapter, Activity activity) {
        this.mActivity = activity;
        this.mAdapter = goodMediaAdapter;
        // Taps are routed by typeClass. Slot 1 opens the image picker only while the grid holds
        // fewer than 10 items. Slot 2 opens the video picker. Uploaded items open the media
        // viewer.
        goodMediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodMediaBean goodMediaBean = (GoodMediaBean) mAdapter.getData().get(position);
            int typeClass = goodMediaBean.getTypeClass();
            if (typeClass == 1) {
                if (mAdapter.getData().size() < 10) {
                    selectPictureAct();
                } else {
                    ToastUtils.showLong("最多8张图片");
                }

            } else if (typeClass == 2) {
                selectVideoAct();
            } else if (typeClass == 4 || typeClass == 3) {
                // Collects every uploaded image and video in grid order. Placeholder slots are
                // skipped, so an empty result means there is nothing to show.
                List<MediaShowBean> images = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    GoodMediaBean mediaBean = (GoodMediaBean) mAdapter.getData().get(i);
                    int mediaType = mediaBean.getTypeClass();
                    if (mediaType == 3) {
                        MediaShowBean mediaShowBean = new MediaShowBean();
                        mediaShowBean.setType(3);
                        mediaShowBean.setPath(mediaBean.getUrl());
                        mediaShowBean.setOssName(mediaBean.getKey());
                        images.add(mediaShowBean);
                    } else if (mediaType == 4) {
                        MediaShowBean mediaShowBean = new MediaShowBean();
                        mediaShowBean.setType(4);
                        mediaShowBean.setOssName(mediaBean.getKey());
                        mediaShowBean.setPath(mediaBean.getUrl());
                        images.add(mediaShowBean);
                    }
                }
                if (images.isEmpty()) {
                    return;
                }
                // The full media list goes to the viewer as JSON, together with the key of the
                // tapped item.
                String ossName = goodMediaBean.getKey();
                String json = GsonUtils.toJson(images);
                // The viewer service is looked up through ARouter by its path.
                OpenMediaService mediaService = (OpenMediaService) ARouter.getInstance().build("/ec_base/openMedia").navigation();
                mediaService.openGoodMedia(json, ossName);
            }
        });
    }

    private void selectPictureAct() {
        if (mSelectCount != 0) {
            ToastUtils.showShort("资源上传中");
            return;
        }
        // The pick limit is 8 minus the images already uploaded; for example, 3 uploaded images
        // leave maxNum at 5.
        int maxNum = 8;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            GoodMediaBean goodMediaBean = mAdapter.getData().get(i);
            if (goodMediaBean.getTypeClass() == 3) {
                maxNum--;
            }
        }
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .setRequestedOrientation(-1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        Timber.d("countAAA count%s", mSelectCount);
                        // The counter is set to the number of files picked, and each finished
                        // upload decrements it, so it returns to zero after the last one. Every
                        // file is uploaded with isImage true.
                        mSelectCount = result.size();
                        for (int i = 0; i < result.size(); i++) {
                            // The real path is preferred, falling back to getPath when it is
                            // empty.
                            String url = result.get(i).getRealPath();
                            if (StringUtils.isEmpty(url)) {
                                url = result.get(i).getPath();
                            }
                            uploadOssPic(url, true);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void selectVideoAct() {
        if (mSelectCount != 0) {
            ToastUtils.showShort("资源上传中");
            return;
        }
        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofVideo())
                .isWeChatStyle(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxVideoSelectNum(1)
                .setRequestedOrientation(-1)
                .recordVideoSecond(15)
                .previewVideo(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.get(0) != null) {
                            // Size is converted to whole megabytes with integer division, so the
                            // value is truncated. A 50.9 MB file counts as 50 and is accepted; a
                            // 51 MB file is refused.
                            long videoLength = result.get(0).getSize() / 1024 / 1024;
                            if (videoLength > 50) {
                                ToastUtils.showLong("视频不可超过50M");
                                return;
                            } else {
                                String url = result.get(0).getRealPath();
                                if (StringUtils.isEmpty(url)) {
                                    url = result.get(0).getPath();
                                }
                                // Exactly one upload is now in flight. The picker's width and
                                // height are kept because the upload callback only receives the
                                // path.
                                mSelectCount = 1;
                                mVideoWidth = result.get(0).getWidth();
                                mVideoHeight = result.get(0).getHeight();
                                uploadOssPic(url, false);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }


    /**
     * Uploads the file under the "product" directory. An empty path returns before the progress
     * indicator is shown. type is passed through as the isImage flag.
     */
    public void uploadOssPic(String photoPath, boolean type) {
        if (StringUtils.isEmpty(photoPath)) {
            return;
        }
        getView().showProgress();
        OssUploadManager.getInstance().asyncPutImage("product", photoPath, new OssUploadManager.OssUpLoadCallback() {
            @Override
            public void onOssSuccess(PutObjectResult result, String url, String fileKey) {
                // A success that arrives after the view has detached is dropped.
                if (getView() == null) {
                    return;
                }
                onOssPicture(url, photoPath, fileKey, type);

            }

            @Override
            public void onOssFail(String message) {
                // A failed upload also decrements mSelectCount, so later picks are not blocked.
                mActivity.runOnUiThread(() -> {
                    mSelectCount--;
                    if (getView() != null) {
                        getView().dismissProgress();
                        getView().onUploadOss(mSelectCount);
                    }
                });
            }

            @Override
            public void onOssProgress(int progress) {

            }
        });

    }


    /**
     * Runs on the UI thread so the counter and adapter are changed from one thread only. The
     * progress indicator is hidden once the remaining count is at most 2.
     */
    public void onOssPicture(String link, String path, String name, final boolean isImage) {
        if (StringUtils.isEmpty(link)) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            mSelectCount--;
            Timber.d("countAAA" + mSelectCount);
            if (mSelectCount <= 2 && getView() != null) {
                getView().dismissProgress();
            }
            if (isImage) {
                GoodMediaBean goodMediaBean = new GoodMediaBean();
                goodMediaBean.setTypeClass(3);
                goodMediaBean.setUrl(link);
                goodMediaBean.setBucket(OssUploadManager.getInstance().getBucket("product"));
                // Width and height are read from the file and swapped for 90 or 270 degree EXIF
                // rotation. For example, a 4000x3000 file rotated 90 degrees is stored as width
                // 3000 and height 4000. If the size cannot be read as two values, 1024x1024 is
                // used.
                int degree = ImageUtils.getRotateDegree(path);
                int[] size = ImageUtils.getSize(path);
                if (size.length == 2) {
                    if (degree == 0 || degree == 180) {
                        goodMediaBean.setWidth(String.valueOf(size[0]));
                        goodMediaBean.setHeight(String.valueOf(size[1]));
                    } else {
                        goodMediaBean.setWidth(String.valueOf(size[1]));
                        goodMediaBean.setHeight(String.valueOf(size[0]));
                    }
                } else {
                    goodMediaBean.setWidth("1024");
                    goodMediaBean.setHeight("1024");
                }

                // The MIME type is built from the image format detected in the file itself.
                goodMediaBean.setType("image/" + ImageUtils.getImageType(path).getValue());
                goodMediaBean.setKey(name);
                mAdapter.addData(goodMediaBean);
            } else {
                // The video is not appended. It fills the item at index 1 in place, turning that
                // slot into a typeClass 4 entry. This relies on the layout editPubInfo builds,
                // where index 1 is the video slot.
                GoodMediaBean goodMediaBean = (GoodMediaBean) mAdapter.getData().get(1);
                goodMediaBean.setTypeClass(4);
                goodMediaBean.setUrl(link);
                goodMediaBean.setBucket(OssUploadManager.getInstance().getBucket("product"));
                // The second element returned by VideoUtils.getMediaNameAndType becomes the MIME
                // subtype.
                String[] type = VideoUtils.getMediaNameAndType(path);
                goodMediaBean.setType("video/" + type[1]);
                goodMediaBean.setKey(name);
                goodMediaBean.setWidth(String.valueOf(mVideoWidth));
                goodMediaBean.setHeight(String.valueOf(mVideoHeight));
                mAdapter.notifyItemChanged(1);
            }
            // Reports the remaining upload count so the view can react when it reaches zero.
            if (getView() != null) {
                getView().onUploadOss(mSelectCount);
            }
            mAdapter.notifyDataSetChanged();

        });
    }

    /**
     * Delivers the shop info to the view. A response with null data is turned into a loading error
     * that carries the server message.
     */
    public void getShopInfo() {
        HttpLauncher.execute(mMineApi.getShopInfo(), bindLifecycle(), new HttpObserver<BaseBean<ShopInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopInfoBean> bean) {
                if (getView() == null) {
                    return;
                }
                if (bean.getData() != null) {
                    getView().onShopInfo(bean.getData());
                } else {
                    getView().onLoadingError(BaseError.nullDataError(bean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }
        });


    }

    /**
     * Loads the listing to edit; the progress indicator is hidden in onEnd, whether the request
     * succeeded or failed.
     */
    public void editPubInfo(String record) {
        if (getView() == null) {
            return;
        }
        getView().showProgress();
        HttpLauncher.execute(mMineApi.editGoodPub(record), bindLifecycle(), new HttpObserver<BaseBean<GoodPubRequest>>() {
            @Override
            public void onSuccess(BaseBean<GoodPubRequest> bean) {
                if (getView() == null) {
                    return;
                }
                if (bean.getData() != null) {
                    boolean isVideo = false;
                    List<GoodMediaBean> goodMediaBeans = bean.getData().getMediaList();
                    // Each media entry's typeClass is derived from its MIME string: one containing
                    // "video" becomes 4, one containing "image" becomes 3, and any other keeps its
                    // current value.
                    for (int i = 0; i < goodMediaBeans.size(); i++) {
                        GoodMediaBean goodMediaBean = goodMediaBeans.get(i);
                        String type = goodMediaBean.getType();
                        if (type.contains("video")) {
                            goodMediaBean.setTypeClass(4);
                            isVideo = true;
                        } else if (type.contains("image")) {
                            goodMediaBean.setTypeClass(3);
                        }
                    }
                    GoodMediaBean goodMediaBeanCover = new GoodMediaBean();
                    goodMediaBeanCover.setTypeClass(1);
                    // Both inserts go at index 0, so the order ends up as the add-image slot, then
                    // the add-video slot (only when no video exists), then the media. For example,
                    // two images give [1, 2, 3, 3].
                    if (!isVideo) {
                        GoodMediaBean goodMediaBeanVideo = new GoodMediaBean();
                        goodMediaBeanVideo.setTypeClass(2);
                        goodMediaBeans.add(0, goodMediaBeanVideo);
                    }
                    goodMediaBeans.add(0, goodMediaBeanCover);
                    getView().onEditPubShow(bean.getData());
                } else {
                    getView().onLoadingError(BaseError.nullDataError(bean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }

            @Override
            protected void onEnd() {
                if (getView() == null) {
                    return;
                }
                getView().dismissProgress();
            }
        });
    }

    /**
     * Fills textView with the agreement notice, turning the two document names into clickable
     * spans. Each span opens its web page through RouterUtil and is drawn in a fixed colour
     * without underline.
     */
    public void initPrivacyTextView(TextView textView) {

        SpanUtils.with(textView)
                .append("点击下一步即代表同意珍品汇")
                .append(" 用户协议 ")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RouterUtil.navigateH5("https://cdn.shopapp.example/web-static-page/user_agreement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#2A5EF3"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append(" 隐私政策")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RouterUtil.navigateH5("https://cdn.shopapp.example/web-static-page/user_privacy.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#2A5EF3"));
                        ds.setUnderlineText(false);
                    }
                })
                .create();

    }


}
