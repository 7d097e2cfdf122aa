/*
 * Bridges the app's IM service interface to the server and the Qiyu SDK, keeping no state between
 * calls. updateGeTuiCid sends the push client id through the shared Retrofit instance and only
 * logs the answer. setQiyuCrmInfo turns a member bean into the SDK's user info, with the whole
 * bean attached as JSON. logoutQiyuUserInfo clears the SDK's user, and init does nothing.
 */
package com.mirero.jade.im.service;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.im.ImApi;
import com.mirero.jade.service.commbean.QiyuCrmBean;
import com.mirero.jade.service.serviceinterface.ImService;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import timber.log.Timber;

/**
 * Provider at /im/services: reports the push client id to the server and hands the member's profile to, or takes
 * it back from, the customer-service SDK.
 */
public class ImServiceImpl implements ImService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void updateGeTuiCid(String cid) {
        // Nothing to report before the push SDK has given a client id.
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        ImApi api = RetrofitManager.getInstance().create(ImApi.class);
        // Only success is logged here; a failure is left to HttpObserver.
        HttpLauncher.execute(api.updateGeTuiCid(cid), new HttpObserver<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> bean) {
                Timber.d("push client id reported: %s", bean.isSuccess());
            }
        });
    }

    @Override
    public void setQiyuCrmInfo(QiyuCrmBean param) {
        // The id becomes the SDK's user id, so a bean without one is dropped before anything is
        // sent.
        if (param == null || param.getId() == null) {
            return;
        }
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = String.valueOf(param.getId());
        // The whole bean goes to the SDK as JSON, so every field that Gson serializes becomes part
        // of the profile.
        userInfo.data = GsonUtils.toJson(param);
        Unicorn.setUserInfo(userInfo);
    }

    @Override
    public void logoutQiyuUserInfo() {
        Unicorn.logout();
    }
}
