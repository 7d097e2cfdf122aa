/*
 * Presenter for the personal profile screen. It reads the cached user and sends single-field edits
 * (birthday, sex, avatar, nickname) to the member-info API. On success it writes the change into
 * the cached UserBean, saves it through both user managers and posts a user-data-updated event.
 * queryMemberDetail must run first, because every update returns early while mUserBean is null. An
 * avatar change starts in selectHeadPhoneAct: a single image is picked and cropped 1:1, the crop
 * is uploaded, and the returned URL goes to updateAvatar on the UI thread.
 */
package com.mirero.jade.profile.user.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.ObservableSubscriber;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.user.MinEventBus;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.bean.SexEnum;
import com.mirero.jade.profile.user.bean.UserParam;
import com.mirero.jade.profile.user.presenter.constract.PersonProfileContract;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.mmkvutils.UserInfo;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.ui.utils.GlideEngine;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PersonProfilePresenter extends BasePresenter<PersonProfileContract.View> implements PersonProfileContract.Presenter {
    /**
     * Retrofit proxy created once in the constructor and shared by all four update requests.
     */
    private MineApi mMineApi;

    /**
     * Cached user that the updates edit in place; it is null until queryMemberDetail runs, and
     * every update method does nothing while it is null.
     */
    private UserBean mUserBean;

    /**
     * Backs getNickName; queryMemberDetail sets it to an empty object when no current user is
     * stored.
     */
    private UserInfo mUserInfo;

    /**
     * Needed by the picture selector and to post the upload result back to the UI thread.
     */
    private Activity mActivity;

    public PersonProfilePresenter(Activity activity) {
        // With a null activity, mActivity and mMineApi both stay unset, so the picker, the upload
        // hand-off and every request need a non-null activity.
        if (activity == null) {
            return;
        }
        mActivity = activity;
        mMineApi = RetrofitManager.getInstance().create(MineApi.class);
    }

    @Override
    public void queryMemberDetail() {
        // Two sources are read: the UserManager bean is the one the updates edit and save, and the
        // UserInfoManager object is what the view is given.
        mUserBean = UserManager.getInstance().getUser();
        mUserInfo = UserInfoManager.getCurrentUser();
        // When no current user is stored, the view gets an unknown error and no user callback,
        // though mUserInfo is still set to an empty object.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
            getView().onError(BaseError.unKnowError());
            return;
        }
        getView().onUserBeanUpdated(mUserInfo);

    }

    @Override
    public void updateBirthday(long timestamp) {
        if (mUserBean == null) {
            return;
        }
        getView().showProgress();
        UserParam param = new UserParam();
        param.setBirthday(timestamp);
        // new Date(timestamp) treats the value as epoch milliseconds. The analytics calls are
        // wrapped so that a failure there never stops the server update below.
        try {
            String year = TimeUtils.date2String(new Date(timestamp), "yyyy");
            String date = TimeUtils.date2String(new Date(timestamp), "yyyy-MM-dd");
            SensorsDataAPI.sharedInstance().profileSet("year_of_birth", year);
            SensorsDataAPI.sharedInstance().profileSet("birthday", date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries only the birthday, and the cached bean changes only after the server
        // confirms, so a failed call leaves local data as it was.
        HttpLauncher.execute(mMineApi.updateMemberInfo(param), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                // If the view detached while the request ran, the result is dropped, and the
                // cached bean is not updated either.
                if (getView() == null) {
                    return;
                }
                // Success needs both a non-null data field and the success flag; otherwise the
                // response's error message is shown as a null-data error.
                if (booleanBaseBean.getData() != null && booleanBaseBean.isSuccess()) {
                    // Order: the bean is updated, then the view is told, then the bean is saved to
                    // both stores, and last the EventBus event is posted so any subscribers can
                    // reload user data.
                    mUserBean.setBirthday(timestamp);
                    getView().onBirthdayUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    UserInfoManager.saveToUserInfo(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                } else {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
                }
                // Progress is dismissed on both the success and the error branch.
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

    @Override
    public void updateSex(SexEnum sexEnum) {
        if (mUserBean == null) {
            return;
        }
        getView().showProgress();
        UserParam userParam = new UserParam();
        userParam.setSex(sexEnum.sex);

        try {
            // SexEnum.getSex turns the value that is sent into the text recorded as the analytics
            // gender.
            String sex = SexEnum.getSex(sexEnum.sex);
            SensorsDataAPI.sharedInstance().profileSet("gender", sex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpLauncher.execute(mMineApi.updateMemberInfo(userParam), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                if (getView() == null) {
                    return;
                }
                if (booleanBaseBean.getData() != null && booleanBaseBean.isSuccess()) {
                    mUserBean.setSex(sexEnum.sex);
                    getView().onSexUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    UserInfoManager.saveToUserInfo(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                } else {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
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

    @Override
    public void updateAvatar(String httpUrl) {
        // Unlike the other updates, this one also returns when no view is attached, which matters
        // because it is reached from the asynchronous upload callback.
        if (mUserBean == null || getView() == null) {
            return;
        }
        getView().showProgress();
        UserParam userParam = new UserParam();
        userParam.setAvatar(httpUrl);
        HttpLauncher.execute(mMineApi.updateMemberInfo(userParam), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                if (getView() == null) {
                    return;
                }
                if (booleanBaseBean.getData() != null && booleanBaseBean.isSuccess()) {
                    mUserBean.setAvatar(httpUrl);
                    getView().onAvatarUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    UserInfoManager.saveToUserInfo(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                } else {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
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

    @Override
    public void updateNickName(String nickName) {
        if (mUserBean == null) {
            return;
        }

        getView().showProgress();
        UserParam userParam = new UserParam();
        // The nickname is sent exactly as given, with no trimming or empty check here.
        userParam.setNickName(nickName);
        HttpLauncher.execute(mMineApi.updateMemberInfo(userParam), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                if (getView() == null) {
                    return;
                }
                if (booleanBaseBean.getData() != null && booleanBaseBean.isSuccess()) {
                    mUserBean.setNickName(nickName);
                    getView().onNickNameUpdated(mUserBean);
                    UserManager.getInstance().saveUser(mUserBean);
                    UserInfoManager.saveToUserInfo(mUserBean);
                    EventBus.getDefault().post(new MinEventBus.UserDataUpdate());
                } else {
                    getView().onError(BaseError.nullDataError(booleanBaseBean.getErrorMsg()));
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

    @Override
    public String getNickName() {
        if (mUserInfo != null) {
            return mUserInfo.getNickName();
        }
        return "";
    }

    @Override
    public void selectHeadPhoneAct() {
        // Single selection with cropping enabled at a 1:1 ratio, so a successful pick yields one
        // item whose cut path holds the cropped square image.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true) //是否开启微信图片选择风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置横屏或竖屏
                .loadImageEngine(GlideEngine.createGlideEngine()) // Glide图片加载引擎
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true) // 是否裁剪
                .withAspectRatio(1, 1)  // 裁剪宽高比
                .circleDimmedLayer(false)     // 是否圆形裁剪图片
                .rotateEnabled(false) // 裁剪时是否可旋转
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only exactly one result is uploaded; an empty or multi-item list is
                        // ignored, and cancelling does nothing.
                        if (result != null && result.size() == 1) {
                            LocalMedia media = result.get(0);
                            // The cropped file is uploaded, not the original, because cropping is
                            // enabled above.
                            String pictureCropPath = media.getCutPath();
                            uploadHeadPhone(pictureCropPath);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Passes "common" and the local path to OssUploadManager; on success the returned URL becomes
     * the new avatar.
     */
    public void uploadHeadPhone(String imagePath) {
        OssUploadManager.getInstance().asyncPutImage("common", imagePath, new OssUploadManager.OssUpLoadCallback() {
            @Override
            public void onOssSuccess(PutObjectResult putObjectResult, String url, String fileName) {
                // updateAvatar touches the view, so it is posted with runOnUiThread rather than
                // run directly in the upload callback.
                mActivity.runOnUiThread(() -> {
                    // The avatar is sent as the value the upload callback reports in url.
                    updateAvatar(url);
                });
            }

            @Override
            public void onOssFail(String described) {
                Timber.d("onGetPathSuccess: 2");
                Timber.d("onOssFail: %s", described);
            }

            @Override
            public void onOssProgress(int percent) {

            }
        });
    }
}
