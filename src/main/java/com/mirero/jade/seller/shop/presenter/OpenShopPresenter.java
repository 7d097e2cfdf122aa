/*
 * Presenter behind the open-shop verification form. It loads saved verification info, checks a
 * shop name, saves the info, and lets the user pick and upload a square-cropped image. Each
 * network call goes through HttpLauncher bound to the presenter lifecycle. Every callback first
 * checks that a view is still attached, then reports success through a named view method or
 * failure through onLoadingError. For the image, the gallery picker produces a cropped file, which
 * is uploaded to object storage, and the resulting URL is handed to onOssPicture. The Activity
 * given to the constructor is what the picker opens from.
 */
package com.mirero.jade.seller.shop.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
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
import com.mirero.jade.seller.shop.presenter.contract.OpenShopContract;
import com.mirero.jade.ui.utils.GlideEngine;

import java.util.List;

import timber.log.Timber;

public class OpenShopPresenter extends BasePresenter<OpenShopContract.View> implements OpenShopContract.Presenter{

    private SellerApi mMineApi;
    private Activity mActivity;

    /**
     * When activity is null, both fields stay null. The picker needs the activity and every
     * request needs the API.
     */
    public OpenShopPresenter(Activity activity) {
        if (activity == null)return;
        mActivity = activity;
        mMineApi = RetrofitManager.getInstance().create(SellerApi.class);
    }

    public void getVerifyInfo(){
        if (getView() != null){
            // Only this request shows a progress indicator, and onEnd hides it again.
            getView().showProgress();
        }
        HttpLauncher.execute(mMineApi.getVerifyInfo(),bindLifecycle(),new HttpObserver<BaseBean<OpenShopRequest>>() {
            @Override
            public void onSuccess(BaseBean<OpenShopRequest> baseBean) {
                if (getView() == null) return;
                // Success needs both the success flag and non-null data. Otherwise the server's
                // error message is wrapped as a null-data error.
                if (baseBean.isSuccess() && baseBean.getData() != null){
                    getView().onLoadVerifyInfo(baseBean.getData());
                }else {
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                if (getView() == null) return;
                getView().onLoadingError(baseError);
            }

            @Override
            protected void onEnd() {
                if (getView() == null) return;
                getView().dismissProgress();
            }
        });
    }

    /**
     * isNext is not sent to the server; it is passed back unchanged to onVerifyShopName together
     * with the response.
     */
    public void verifyShopName(String shopName, boolean isNext){
        HttpLauncher.execute(mMineApi.verifyShopName(shopName),bindLifecycle(),new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getView() == null) return;
                // When the server's success flag is false, the result goes to onLoadingError
                // instead of onVerifyShopName.
                if (baseBean.isSuccess()){
                    getView().onVerifyShopName(baseBean,isNext);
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

    public void saveVerifyInfo(OpenShopRequest request){
        // Same success and error handling as verifyShopName, with no progress indicator.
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
    public void selectHeadPhoneAct(){
        // Picks a single image and crops it to 1:1, with rotation off and no circular mask. The
        // path of the cropped file is what gets uploaded.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .rotateEnabled(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only a result with exactly one item is uploaded; a cancel or an empty
                        // result does nothing.
                        if (result != null && result.size() == 1) {
                            String path = result.get(0).getCutPath();
                            uploadOssPic(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Needs an attached view: without one it returns before showing progress or starting the
     * upload. The image is uploaded with the "common" argument.
     */
    public void uploadOssPic(String path){
        if (getView() == null) return;
        getView().showProgress();
        OssUploadManager.getInstance().asyncPutImage("common", path, new OssUploadManager.OssUpLoadCallback() {
            @Override
            public void onOssSuccess(PutObjectResult result, String url, String fileName) {
                // The view receives the uploaded file's URL.
                if (getView() == null)return;
                getView().onOssPicture(url);
            }

            @Override
            public void onOssFail(String s) {
                // On failure the progress indicator is hidden and the message is only logged, so
                // the view gets no error callback.
                if (getView() != null){
                    getView().dismissProgress();
                }
                Timber.d("onOssFail: " + s);
            }

            @Override
            public void onOssProgress(int i) {

            }
        });
    }
}
