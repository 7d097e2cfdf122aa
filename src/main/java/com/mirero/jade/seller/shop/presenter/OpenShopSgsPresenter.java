/*
 * Presenter for an identity step of opening a shop. It saves verification info, lets the user pick
 * a single image and uploads it to object storage. For image types 1 and 4, it then sends the
 * uploaded URL for OCR. The int type chosen in selectPictureAct is carried through uploadOssPic
 * and decides which OCR side is requested. The OCR result reaches the view through onOcrResult.
 * Every callback checks for an attached view first, and failures go to onLoadingError.
 */
package com.mirero.jade.seller.shop.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.mirero.jade.seller.publish.bean.OpenShopRequest;
import com.mirero.jade.seller.publish.bean.ShopOcrBean;
import com.mirero.jade.seller.shop.presenter.contract.OpenShopSgsContract;
import com.mirero.jade.ui.utils.GlideEngine;

import java.util.List;

import timber.log.Timber;

public class OpenShopSgsPresenter extends BasePresenter<OpenShopSgsContract.View> implements OpenShopSgsContract.Presenter {

    private SellerApi mMineApi;
    private Activity mActivity;

    /**
     * When activity is null, both fields stay null. The picker and the UI-thread hop after an
     * upload need the activity, and every request needs the API.
     */
    public OpenShopSgsPresenter(Activity activity) {
        if (activity == null)return;
        mActivity = activity;
        mMineApi = RetrofitManager.getInstance().create(SellerApi.class);
    }

    /**
     * A true success flag calls onSaveVerifyInfo; otherwise the server message becomes a null-data
     * error.
     */
    public void saveVerifyInfo(OpenShopRequest request){
        HttpLauncher.execute(mMineApi.saveVerifyInfo(request),bindLifecycle(),new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getView() == null) return;
                if (baseBean.isSuccess()){
                    getView().onSaveVerifyInfo(baseBean);
                }else {
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                if (getView() == null) return;
                getView().onLoadingError(baseError);
            }
        });
    }

    /**
     * 打开相册
     */
    public void selectPictureAct(int type){
        // Unlike the head-photo picker, there is no crop here, so the uploaded file is the picked
        // image itself.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() == 1) {
                            // Prefers the real file path and falls back to getPath when it is
                            // empty.
                            String path = result.get(0).getRealPath();
                            if (StringUtils.isEmpty(path)){
                                path = result.get(0).getPath();
                            }
                            uploadOssPic(path,type);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Uploads with the "content" argument. type only matters once the upload has succeeded.
     */
    public void uploadOssPic(String path, int type){
        if (getView() == null) return;
        getView().showProgress();
        OssUploadManager.getInstance().asyncPutImage("content", path, new OssUploadManager.OssUpLoadCallback() {
            @Override
            public void onOssSuccess(PutObjectResult result, String url, String fileName) {
                if (getView() == null)return;
                // The URL reaches the view first, then OCR is started on the UI thread through the
                // activity.
                getView().onOssPicture(url);
                // Type 1 sends the URL as the front image with an empty back. Type 4 sends it as
                // the back image with an empty front. Any other type gets no OCR.
                mActivity.runOnUiThread(() -> {
                    //人脸面
                    if (type == 1){
                        getOcrInfo(url,"");
                    }
                    //国家反面
                    if (type == 4){
                        getOcrInfo("",url);
                    }
                });
            }

            @Override
            public void onOssFail(String s) {
                // On failure the progress indicator is hidden and the message is only logged; the
                // view gets no error callback.
                if (getView() != null){
                    getView().dismissProgress();
                }
                Timber.d("onOssFail: %s",s);
            }

            @Override
            public void onOssProgress(int i) {

            }
        });
    }

    /**
     * uploadOssPic fills only one of the two arguments and passes an empty string for the other.
     */
    public void getOcrInfo(String frontImage, String backImage){
        HttpLauncher.execute(mMineApi.getOcrInfo(frontImage,backImage),bindLifecycle(),new HttpObserver<BaseBean<ShopOcrBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopOcrBean> baseBean) {
                if (getView() == null) return;
                // The view gets onOcrResult only when the success flag is set and the data is
                // non-null. Anything else goes to onLoadingError with the server message.
                if (baseBean.isSuccess() && baseBean.getData() != null){
                    getView().onOcrResult(baseBean.getData());
                }else {
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                if (getView() == null) return;
                getView().onLoadingError(baseError);
            }
        });

    }
}
