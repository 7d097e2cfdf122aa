package com.mirero.jade.profile.user.presenter.constract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.user.bean.SexEnum;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.mmkvutils.UserInfo;

/**
 * Contract between the personal profile screen and its presenter: the screen asks for the member
 * detail and single-field updates, and hears back through the View callbacks.
 */
public interface PersonProfileContract {

    interface Presenter {
        void queryMemberDetail();

        void updateBirthday(long timestamp);

        void updateSex(SexEnum sexEnum);

        void updateAvatar(String httpUrl);

        void updateNickName(String nickName);

        String getNickName();

        void selectHeadPhoneAct();
    }

    /**
     * Each update callback receives the refreshed user record after a single field changes.
     */
    interface View extends BaseContract.IView {

        void onUserBeanUpdated(UserInfo userInfo);

        void onError(BaseError error);

        void onAvatarUpdated(UserBean userBean);

        void onNickNameUpdated(UserBean userBean);

        void onSexUpdated(UserBean userBean);

        void onBirthdayUpdated(UserBean userBean);
    }

}
