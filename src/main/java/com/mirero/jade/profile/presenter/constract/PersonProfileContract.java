/*
 * Defines the profile screen contract: Presenter declares nothing, while View receives an error or
 * the current UserBean after the user is loaded or one field is changed.
 */
package com.mirero.jade.profile.presenter.constract;

import com.mirero.jade.core.bean.UserBean;
import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.error.BaseError;

/**
 * @Description：个人信息页面契约统一管理接口
 */
public interface PersonProfileContract {

    interface Presenter {

    }

    interface View extends BaseContract.IView {
        void onError(BaseError baseError);

        //更新头像
        void onAvatarUpdated(UserBean userBean);

        //刷新本地缓存UserBean
        void onUserBeanUpdated(UserBean userBean);

        //更新生日
        void onBirthdayUpdated(UserBean userBean);

        //更新性别
        void onSexUpdated(UserBean userBean);

        //更新昵称
        void onNickNameUpdated(UserBean userBean);
    }
}
