/*
 * Backs the profile screens with three independent flows: a paged follow list, a withdrawal
 * checked against the balance, and a shop-settings fetch. Each flow publishes its results through
 * LiveData and reports failures through the inherited errorLiveData. The follow list is delegated
 * to a lazily created PagingHelper whose loader issues one network request per page. Withdrawal
 * needs a call order: setAllCurrentAmount supplies the balance, validateAmountRealTime stores an
 * accepted amount in currentAmount, and withdraw re-checks that stored amount before calling the
 * repository. Every request is composed with bindLifecycle(disposables), tying its subscription to
 * this view model's disposables.
 */
package com.mirero.jade.profile.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.util.KLog;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.profile.page.PagingHelper;
import com.mirero.jade.profile.repository.MineRepository;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.bean.FollowShopBean;
import com.mirero.jade.seller.workbench.model.AccountRequest;

import timber.log.Timber;

public class MineViewModel extends BaseViewModel {
    /**
     * Only withdraw uses this repository here, to run the withdrawal request itself.
     */
    MineRepository mineRepository = new MineRepository();
    // 分页助手，管理关注列表的分页加载
    private PagingHelper<FollowShopBean> pagingHelper;
    //提现
    private final MutableLiveData<Boolean> withdrawLiveData = new MutableLiveData<>();
    //账户余额与提现金额
    private String allCurrentAmount = "";
    /**
     * Holds the last amount accepted by validateAmountRealTime; an empty value means no valid
     * amount, and withdraw rejects it.
     */
    private String currentAmount ="";

    // 设置相关
    private final MutableLiveData<AccountRequest> accountRequestMutableLiveData = new MutableLiveData<>();


    /**
     * 获取分页助手实例
     * 
     * @return 分页助手实例
     */
    private PagingHelper<FollowShopBean> getPagingHelper() {
        // The helper is built on first use, and every later call reuses the same instance.
        if (pagingHelper == null) {
            // The method reference makes loadFollowListFromApi the helper's page loader, with a
            // page size of 20.
            pagingHelper = new PagingHelper<>(20, this::loadFollowListFromApi);
        }
        return pagingHelper;
    }

    /**
     * 从API加载关注列表数据
     */
    private void loadFollowListFromApi(int pageNo, int pageSize, PagingHelper.LoadCallback<FollowShopBean> callback) {
        NetWorkApiManager.createService(MineApi.class, ServiceType.MEMBER)
                .newQueryFollowRecord(pageNo)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<BasePageListResponse<FollowShopBean>>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<BasePageListResponse<FollowShopBean>> response) {
                        Timber.d("获取关注列表成功，页码: %s", pageNo);
                        // A null response skips the callback, so the helper gets neither success
                        // nor error for that page.
                        if (response != null) {
                            // Hands the page items, the total page count and the total item count
                            // from the page envelope to the helper.
                            callback.onSuccess(
                                    response.getResult().getData(), 
                                    response.getResult().getTotalPage(),
                                    response.getResult().getTotalCount()
                            );
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "获取关注列表失败，页码: " + pageNo + ", 错误: " + e.getMessage());
                        // The helper receives a prefixed, readable message; this loader does not
                        // post to errorLiveData itself.
                        callback.onError("网络请求失败: " + e.getMessage());
                    }
                });
    }

    /**
     * 获取关注列表LiveData
     */
    public LiveData<BasePageListResponse<FollowShopBean>> getPageListLiveData() {
        return getPagingHelper().getPageListLiveData();
    }

    /**
     * 刷新关注列表（第一页）
     */
    public void refreshFollowList() {
        // Results of the reload arrive through getPageListLiveData rather than a return value.
        getPagingHelper().loadFirstPage();
    }

    /**
     * 加载更多关注数据
     */
    public void loadMoreFollowList() {
        // Any request the helper triggers goes through loadFollowListFromApi, the loader
        // registered when the helper was created.
        getPagingHelper().loadNextPage();
    }

    /**
     * 获取提现结果LiveData
     * 
     * @return 提现结果LiveData
     */
    public LiveData<Boolean> getWithdrawLiveData() {
        return withdrawLiveData;
    }

    /**
     * 实时校验金额
     * 
     * @param amountStr 输入的金额字符串
     * @return 校验是否通过
     */
    public boolean validateAmountRealTime(String amountStr) {
        this.currentAmount = "";
        // Empty input posts an error and fails, leaving currentAmount empty.
        if (TextUtils.isEmpty(amountStr)) {
            errorLiveData.postValue("请输入金额");
            return false;
        }

        try {
            // Any text that Double.parseDouble rejects, such as "12a", lands in the catch and
            // posts a format error.
            double amount = Double.parseDouble(amountStr);

            // Example: "19.99" fails here, while "20" passes because the bound is inclusive.
            if (amount < 20) {
                errorLiveData.postValue("最低提现金额20元");
                return false;
            }

            // setAllCurrentAmount must run first: an empty or non-numeric balance throws here and
            // is reported as a format error. Example: with balance "100", input "150" fails and
            // "100" passes.
            if (amount > Double.parseDouble(allCurrentAmount)) {
                errorLiveData.postValue("提现金额不能大于账户余额");
                return false;
            }
            // currentAmount is stored only after every check passes. withdraw() reads this value,
            // not the text field; an invalid later input clears it, so no earlier amount is kept.
            this.currentAmount = amountStr;
        } catch (NumberFormatException e) {
            errorLiveData.postValue("金额格式错误");
            return false;
        }

        return true;
    }

    /**
     * 获取账户当前余额
     * 
     * @return 当前余额字符串
     */
    public String getAllCurrentAmount() {
        return allCurrentAmount;
    }

    /**
     * 设置账户当前余额
     * 
     * @param allCurrentAmount 当前余额字符串
     */
    public void setAllCurrentAmount(String allCurrentAmount) {
        // The value is stored as given and only parsed during validation and withdrawal.
        this.allCurrentAmount = allCurrentAmount;
    }
    /**
     * 校验密码与金额后提现
     * @param password 支付密码
     */
    public void withdraw(String password) {
        // The password is checked before the amount, so when both are missing only the password
        // error is posted.
        if (TextUtils.isEmpty(password)) {
            errorLiveData.postValue("请输入密码");
            return;
        }

        // 验证提现金额
        if (TextUtils.isEmpty(currentAmount)) {
            errorLiveData.postValue("请输入金额");
            return;
        }

        try {
            // The stored amount is validated again because the balance may have been changed
            // through setAllCurrentAmount after validateAmountRealTime accepted it.
            double amount = Double.parseDouble(currentAmount);

            if (amount < 20) {
                errorLiveData.postValue("最低提现金额20元");
                return;
            }

            if (amount > Double.parseDouble(allCurrentAmount)) {
                errorLiveData.postValue("提现金额不能大于账户余额");
                return;
            }

            // 调用仓库层执行提现
            mineRepository.executeWithdraw(password, Double.parseDouble(currentAmount))
                    .compose(NetWorkApiManager.bindLifecycle(disposables))
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                            //清空金额
                            currentAmount = "";
                            // Because currentAmount was cleared, a second withdraw without
                            // revalidation is rejected as an empty amount. The repository's
                            // Boolean is posted as is, so false also reaches observers.
                            withdrawLiveData.postValue(isSuccess);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // On failure currentAmount stays set, so a retry can reuse the same
                            // validated amount.
                            errorLiveData.postValue(e.getMessage());
                        }
                    });
        } catch (NumberFormatException e) {
            errorLiveData.postValue("金额格式错误");
        }
    }



    /**
     * 获取账户设置信息LiveData
     * 
     * @return 账户设置LiveData
     */
    public LiveData<AccountRequest> getAccountRequestMutableLiveData() {
        return accountRequestMutableLiveData;
    }

    /**
     * 获取店铺设置信息
     */
    public void getShopSettingInfo() {
        NetWorkApiManager.createService(MineApi.class, ServiceType.TRADE)
                .getShopSetting()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<AccountRequest>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<AccountRequest> response) {
                        // The result is posted as received, so a response without a result posts
                        // null to observers.
                        accountRequestMutableLiveData.postValue(response.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }





}
