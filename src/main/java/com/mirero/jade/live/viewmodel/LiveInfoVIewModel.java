/*
 * Holds live-session state for a screen. startLive posts the server's StartLiveBean to an
 * observable LiveData, or passes the error text to the errorLiveData inherited from BaseViewModel.
 * getLiveInfo only logs the live id that LiveDataManager currently holds.
 */
package com.mirero.jade.live.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.util.KLog;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.ParamStartLive;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.service.commbean.StartLiveBean;

/**
 * 直播信息保持
 */
public class LiveInfoVIewModel extends BaseViewModel {
    /**
     * Written only by a successful startLive; screens observe it through the read-only LiveData
     * that getStartLiveBeanLiveData returns.
     */
    private final MutableLiveData<StartLiveBean> startLiveBeanLiveData = new MutableLiveData<>();


    /**
     * Makes no request and updates no LiveData; it only reads and logs the current live id.
     */
    public void getLiveInfo(){
        long liveId = LiveDataManager.getInstance().getLiveId();
        Log.i(TAG, "enterLiveRoom liveId:" + liveId);
    }

    public LiveData<StartLiveBean> getStartLiveBeanLiveData() {
        return startLiveBeanLiveData;
    }

    public void startLive(ParamStartLive paramStartLive) {
        Log.d(TAG, "startLive getTitle:" + paramStartLive.getTitle());
        NetWorkApiManager.createService(LiveApi.class, ServiceType.LIVE).startLive(paramStartLive)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<StartLiveBean>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<StartLiveBean> response) {
                        if (response.isSuccess()) {
                            Log.d(TAG, "开播成功！");
                            // Success is delivered with postValue, while both error paths use
                            // setValue on errorLiveData.
                            startLiveBeanLiveData.postValue(response.getResult());
                        } else {
                            KLog.e("startLiveBean err:" + response.getErrorMsg());
                            errorLiveData.setValue(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e("startLiveBean err:" + e);
                        // A Throwable with no message makes the error value null.
                        errorLiveData.setValue(e.getMessage());
                    }
                });
    }
}
