/*
 * View model for the home screen that fetches the customer notice board and the home header data
 * through services that NetWorkApiManager builds for the CUSTOMER service type. Each request is
 * bound to the inherited disposables, so it ends with the view model. A successful notice result
 * is posted to noticeBoardLiveData, which the screen reads through getNoticeContentLiveData. A
 * failure reported by the server goes to the inherited errorLiveData instead.
 */
package com.mirero.jade.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.api.CustomerNoticeApiService;
import com.mirero.jade.core.bean.response.NoticeBoardResponse;
import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.util.KLog;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.bean.HomeBean;
import com.mirero.jade.home.bean.ResultBack;
import com.mirero.jade.http.BaseBean;

import timber.log.Timber;

public class HomeViewModel extends BaseViewModel {

  /**
   * Kept mutable here and exposed read-only, so only this view model writes it.
   */
  private final MutableLiveData<NoticeBoardResponse> noticeBoardLiveData = new MutableLiveData<>();

  public LiveData<NoticeBoardResponse> getNoticeContentLiveData() {
    return noticeBoardLiveData;
  }

  /**
   * Uses postValue, so the result may be delivered from a background thread. A transport error is
   * only logged and posts nothing to either live data.
   */
  public void getNoticeContent() {
    CustomerNoticeApiService apiService =
        NetWorkApiManager.createService(CustomerNoticeApiService.class, ServiceType.CUSTOMER);
    apiService
        .getNoticeContent()
        .compose(NetWorkApiManager.bindLifecycle(disposables))
        .subscribe(
            new BaseObserver<YztBaseResponse<NoticeBoardResponse>>() {
              @Override
              public void onSuccess(YztBaseResponse<NoticeBoardResponse> response) {
                if (response.isSuccess()) {
                  // 获取公告
                  // 成功
                  Timber.d("获取公告 成功%s", response.getResult().getContent());
                  noticeBoardLiveData.postValue(response.getResult());
                } else {
                  // 失败
                  KLog.e(TAG, "获取公告 失败" + response.getErrorMsg());
                  errorLiveData.postValue(response.getErrorMsg());
                }
              }

              @Override
              public void onFailure(Throwable e) {
                KLog.e(TAG, "请求接口报错：" + e.getMessage());
              }
            });
  }
    /**
     * Builds the home header request with argument 1 and binds it to the same disposables as the
     * notice request.
     */
    public void getHeadData() {
        HomeApi homeApi =
                NetWorkApiManager.createService(HomeApi.class, ServiceType.CUSTOMER);
        homeApi.requestHomeHeaderData(1)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<BaseBean<ResultBack<HomeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultBack<HomeBean>> resultBackBaseBean) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
