/*
 * Fetches a member's personal account and their bound-account info from remote services and
 * exposes each result as read-only LiveData for a screen to observe. Each query builds a MineApi
 * service for its own ServiceType, ties the request to the inherited disposables and, on success,
 * posts the response's result into its own MutableLiveData. Both queries post failure messages
 * into the same inherited errorLiveData, so an observer of that stream cannot tell which query
 * failed.
 */
package com.mirero.jade.profile.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.util.KLog;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.bean.BindAccountBean;
import com.mirero.jade.profile.user.bean.response.PersonalAccountResponse;

public class CusAccountViewModel extends BaseViewModel {

    /**
     * Written only by queryAccount; until a first success arrives it holds no value.
     */
    private final MutableLiveData<PersonalAccountResponse> personalAccountLiveData = new MutableLiveData<>();
    /**
     * Written only by queryAccountBindInfo.
     */
    private final MutableLiveData<BindAccountBean> bindAccountLiveData = new MutableLiveData<>();

    /**
     * Exposed as LiveData so observers can read but not post values.
     */
    public LiveData<PersonalAccountResponse> getPersonalAccountLiveData() {
        return personalAccountLiveData;
    }

    public void queryAccount() {
        // The account comes from the TRADE service, while the bind info below uses MEMBER.
        NetWorkApiManager.createService(MineApi.class, ServiceType.TRADE)
                .queryAccountPersonal()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<PersonalAccountResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<PersonalAccountResponse> personalAccountResponse) {
                        Log.d(TAG, "获取账号信息 成功");
                        // postValue is used because it may be called from a thread other than the
                        // main thread.
                        personalAccountLiveData.postValue(personalAccountResponse.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        // Only the message text is kept; the exception itself is dropped.
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }

    public LiveData<BindAccountBean> getBindAccountLiveData() {
        return bindAccountLiveData;
    }

    /**
     * 查询绑定中心信息
     */
    public void queryAccountBindInfo() {
        NetWorkApiManager.createService(MineApi.class, ServiceType.MEMBER)
                .queryAccountBindInfo()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<BindAccountBean>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<BindAccountBean> personalAccountResponse) {
                        bindAccountLiveData.postValue(personalAccountResponse.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }
}
