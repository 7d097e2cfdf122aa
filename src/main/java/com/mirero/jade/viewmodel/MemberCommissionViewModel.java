/*
 * Fetches the current user's VIP status from the customer service and exposes it to the UI through
 * LiveData. A caller invokes getVipStats, which creates MemberCommissionApiService, composes the
 * request with NetWorkApiManager.bindLifecycle(disposables) and routes the response. A usable
 * result is saved into UserInfoManager when a user id is stored, then set on vipStatsLiveData. An
 * error code, a missing result or a failure goes to the inherited errorLiveData, which
 * getMemberCommissionErrorLiveData exposes.
 */
package com.mirero.jade.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.utils.TextUtils;
import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.profile.user.api.MemberCommissionApiService;
import com.mirero.jade.profile.user.bean.response.IsVipResponse;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

/**
 * Description: 会员、佣金页面VM
 */
public class MemberCommissionViewModel extends BaseViewModel {
    /**
     * Holds the last VIP status pushed to observers; getVipStats posts each successful result.
     */
    private final MutableLiveData<IsVipResponse> vipStatsLiveData = new MutableLiveData<>();

    /**
     * Exposes the errorLiveData inherited from BaseViewModel as read-only LiveData; getVipStats
     * writes either the server's error message or the throwable's message into it.
     */
    public LiveData<String> getMemberCommissionErrorLiveData(){
        return  errorLiveData;
    }

    public LiveData<IsVipResponse> getVipStatsLiveData() {
        return vipStatsLiveData;
    }

    public void getVipStats() {
        NetWorkApiManager.createService(MemberCommissionApiService.class,
                ServiceType.CUSTOMER)
            .postVipStats()
            .compose(NetWorkApiManager.bindLifecycle(disposables))
            .subscribe(new BaseObserver<YztBaseResponse<IsVipResponse>>() {
                @Override
                public void onSuccess(YztBaseResponse<IsVipResponse> response) {
                    // A response counts as usable only with errorCode 0 and a non-null result;
                    // otherwise its error message goes to errorLiveData, and a null response sets
                    // the value to null, so observers must accept a null message.
                    if (response == null || response.getErrorCode() != 0
                            || response.getResult() == null) {
                        errorLiveData.setValue(response == null ? null : response.getErrorMsg());
                        return;
                    }
                    // The VIP flag is saved locally only when a user id is stored, while
                    // vipStatsLiveData is set in either case.
                    if (!TextUtils.isEmpty(UserInfoManager.getUserId())) {
                        UserInfoManager.saveUserVip(response.getResult().isVip());
                    }
                    vipStatsLiveData.setValue(response.getResult());
                }

                @Override
                public void onFailure(Throwable e) {
                    // Failures reported through BaseObserver surface the throwable's message,
                    // which may be null.
                    errorLiveData.setValue(e.getMessage());
                }
            });
    }
}
