/*
 * Drives the personal profile screen: it loads the cached user, sends single-field updates for
 * birthday, sex, avatar and nickname to the server, and picks, crops and uploads a new avatar
 * image. queryMemberDetail must run first, because it fills mUserBean and every update method
 * returns silently while that field is null. Each update builds a UserParam with one field set and
 * runs MineApi.updateMemberInfo through HttpLauncher. Only after the server confirms does it
 * change mUserBean, save it through UserManager and post a UserDataUpdate event. The avatar path
 * runs selectHeadPhoneAct, then uploadHeadPhone, then updateAvatar with the uploaded object key.
 */
package com.mirero.jade.profile.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mirero.jade.core.bean.UserBean;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.ObservableSubscriber;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.MinEventBus;
import com.mirero.jade.profile.R;
import com.mirero.jade.profile.api.MineApi;
import com.mirero.jade.profile.bean.SexEnum;
import com.mirero.jade.profile.user.bean.UserParam;
import com.mirero.jade.profile.presenter.constract.PersonProfileContract;
import com.mirero.jade.ui.utils.GlideEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * @Description：个人信息页面业务逻辑
 */
public class PersonProfilePresenter extends BasePresenter<PersonProfileContract.View> implements PersonProfileContract.Presenter {

    /**
     * Host activity, used to launch the picture selector and to get back onto the UI thread after
     * an upload.
     */
    private Activity mActivity;

    /**
     * Cached user shared by all update methods; only queryMemberDetail sets it, and each confirmed
     * update changes it in place.
     */
    private UserBean mUserBean;
    private MineApi mMineApi;

    public PersonProfilePresenter(Activity activity) {
        // With a null activity the constructor returns early, leaving both mActivity and mMineApi
        // unset.
        if (activity == null) {
            return;
        }
        this.mActivity = activity;
        mMineApi = RetrofitManager.getInstance().create(MineApi.class);
    }

    //==========================回传后台==================================

    //查询
    public void queryMemberDetail() {
        // Reads the locally cached user rather than calling the server; a null result is reported
        // as an unknown error and keeps later updates disabled.
        mUserBean = UserManager.getInstance().getUser();
        if (mUserBean == null) {
            getView().onError(BaseError.unKnowError());
            return;
        }
        getView().onUserBeanUpdated(mUserBean);
    }

    //更新生日
    public void updateBirthday(long birthday) {
        if (mUserBean == null) {
            return;
        }
        // The progress shown here is dismissed in every callback branch: success, rejected
        // response or failure.
        getView().showProgress();

        UserParam param = new UserParam();
        param.setBirthday(birthday);

        HttpLauncher.execute(mMineApi.updateMemberInfo(param), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                // The view may have detached while the request was in flight, so each callback
                // checks it before touching the UI.
                if (getView() == null) {
                    return;
                }
                // A response counts as success only when isSuccess is true and data is non-null;
                // otherwise the server's error message is wrapped and shown.
                if (booleanBaseBean.getData() == null || !booleanBaseBean.isSuccess()) {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
                } else {
                    //更新本地缓存
                    mUserBean.setBirthday(birthday);
                    // With the cached user already changed, the view is refreshed, the user is
                    // persisted through UserManager and a UserDataUpdate event is posted for other
                    // subscribers.
                    getView().onBirthdayUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                }
                getView().dismissProgress();
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                // A failure shows the error but leaves mUserBean unchanged.
                getView().onError(e);
                getView().dismissProgress();
            }
        });
    }

    //更新性别
    public void updateSex(SexEnum sexEnum) {
        if (mUserBean == null) {
            return;
        }
        getView().showProgress();

        UserParam param = new UserParam();
        // sexEnum must be non-null; its sex value is both sent here and written to the cache on
        // success.
        param.setSex(sexEnum.sex);

        HttpLauncher.execute(mMineApi.updateMemberInfo(param), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                if (getView() == null) {
                    return;
                }
                if (booleanBaseBean.getData() == null || !booleanBaseBean.isSuccess()) {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
                } else {
                    //更新本地缓存
                    mUserBean.setSex(sexEnum.sex);
                    getView().onSexUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                }
                getView().dismissProgress();
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onError(e);
                getView().dismissProgress();
            }
        });
    }

    //更新头像
    public void updateAvatar(final String httpUrl) {
        if (mUserBean == null) {
            return;
        }
        getView().showProgress();

        UserParam param = new UserParam();
        // uploadHeadPhone passes the OSS object key here, not the url, so the key is what is sent
        // and what the cached user holds after success.
        param.setAvatar(httpUrl);

        HttpLauncher.execute(mMineApi.updateMemberInfo(param), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                if (getView() == null) {
                    return;
                }
                if (booleanBaseBean.getData() == null || !booleanBaseBean.isSuccess()) {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
                } else {
                    //更新本地缓存
                    mUserBean.setAvatar(httpUrl);
                    getView().onAvatarUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                }
                getView().dismissProgress();
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onError(e);
                getView().dismissProgress();
            }
        });
    }

    //更新昵称
    public void updateNickName(final String nickName) {
        if (mUserBean == null) {
            return;
        }
        getView().showProgress();

        UserParam param = new UserParam();
        // The nickname is sent exactly as given; this method does no trimming or length check.
        param.setNickName(nickName);

        HttpLauncher.execute(mMineApi.updateMemberInfo(param), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                if (getView() == null) {
                    return;
                }
                if (booleanBaseBean.getData() == null || !booleanBaseBean.isSuccess()) {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
                } else {
                    //更新本地缓存
                    mUserBean.setNickName(nickName);
                    getView().onNickNameUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                }
                getView().dismissProgress();
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onError(e);
                getView().dismissProgress();
            }
        });
    }

    public String getNickName() {
        if (mUserBean != null) {
            return mUserBean.getNickName();
        }
        // Returns an empty string until queryMemberDetail has loaded a user.
        return "";
    }

    //=================================选择头像=====================================

    public void selectHeadPhoneAct() {
        // Opens the gallery for exactly one image with cropping at a 1:1 aspect ratio; the cropped
        // path is what gets uploaded.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .rotateEnabled(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Anything other than exactly one selected item is ignored.
                        if (result == null || result.size() != 1) {
                            return;
                        }
                        // The crop path is read because cropping is enabled, and it goes straight
                        // to the upload.
                        String content = result.get(0).getCutPath();

                        //上传图片 获取oss地址
                        uploadHeadPhone(content);
                    }

                    // Cancelling the picker does nothing, so no progress or error appears.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    //上传头像
    public void uploadHeadPhone(String path) {
        // Starts an asynchronous OSS upload; no progress indicator appears during it, only once
        // updateAvatar begins.
        OssUploadManager.getInstance().asyncPutImage("common", path, new OssUploadManager.OssUpLoadCallback() {
            @Override
            public void onOssSuccess(PutObjectResult result, String objectKey, String url) {
                //调用UI线程
                mActivity.runOnUiThread(() -> {
                    // This runs through runOnUiThread because updateAvatar touches the view, and
                    // it is skipped if the view has detached meanwhile.
                    if (getView() != null) {
                        updateAvatar(objectKey);
                    }
                });
            }

            @Override
            public void onOssFail(String errorMsg) {
                // An upload failure is only logged; the user sees no error and the avatar stays as
                // it was.
                Timber.d("onGetPathSuccess: 2");
                Timber.d("onOssFail: " + errorMsg);
            }

            // Upload progress values are ignored.
            @Override
            public void onOssProgress(int progress) {
            }
        });
    }
}
