/*
 * Backs the stored-value card screen by fetching the wallet balance, the recharge SKUs of one
 * fixed product and paged payment logs, and by running a recharge. Every request is bound to the
 * inherited disposables, and results reach observers through postValue on LiveData, with failures
 * going to the inherited errorLiveData. A recharge runs in order: createRechargeOrder posts an
 * order confirmation, and a caller then passes the order number to getRechargePayResult. That
 * method polls the payment status on mainHandler; a successful payment leads to confirmRecharge
 * and a balance refresh, while exhausting the query limit leads to cancelRechargeOrder. The shared
 * state is the page index, the polling counter and task, and the order-creation flag.
 */
package com.mirero.jade.profile.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.core.network.EmptyEntity;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.payment.PayResultResponse;
import com.mirero.jade.core.payment.PayStatusEnum;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.profile.user.api.MemberUpgradeApiService;
import com.mirero.jade.profile.user.api.StoredValueCardApiService;
import com.mirero.jade.profile.user.bean.ProductInfoBean;
import com.mirero.jade.profile.user.bean.request.ConfirmRechargeRequest;
import com.mirero.jade.profile.user.bean.request.OrderConfirmRequest;
import com.mirero.jade.profile.user.bean.request.ProductSkuRequest;
import com.mirero.jade.profile.user.bean.request.WalletPayLogPageRequest;
import com.mirero.jade.profile.user.bean.response.OrderConfirmResponse;
import com.mirero.jade.profile.user.bean.response.ProductSkuVO;
import com.mirero.jade.profile.user.bean.response.WalletAccountVO;
import com.mirero.jade.profile.user.bean.response.WalletPayLogVO;
import com.mirero.jade.ui.pay.OrderType;
import com.mirero.jade.ui.pay.PaymentApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * 储值卡ViewModel
 * 负责管理储值卡余额和消费记录的数据获取
 */
public class StoredValueCardViewModel extends BaseViewModel {

    /**
     * Page size sent with every pay-log request and stamped onto each returned page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Delay in milliseconds between one pay-result response and the next query, passed to
     * mainHandler.postDelayed.
     */
    private static final long POLLING_INTERVAL = 1000;

    /**
     * Upper bound on pay-result queries per polling run. Because retryCount is incremented before
     * each query, the tenth unpaid or failed answer ends polling and cancels the order.
     */
    private static final int MAX_RETRY_COUNT = 10;

    String sceneId;

    private final MutableLiveData<WalletAccountVO> walletBalanceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<BasePageListResponse<WalletPayLogVO>> payLogListLiveData = new MutableLiveData<>();

    /**
     * Guards against duplicate recharge orders: it is true from the moment a request is sent until
     * either callback clears it, and calls arriving meanwhile return early.
     */
    private boolean isCreatingRechargeOrder = false;
    private final MutableLiveData<OrderConfirmResponse> rechargeOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> rechargeSuccessLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ProductSkuVO>> productSkuListLiveData = new MutableLiveData<>();

    /**
     * One-based index of the last pay-log page requested; it is moved before each request and
     * rolled back if that request fails.
     */
    private int currentPage = 1;

    /**
     * Number of pay-result queries made in the current polling run; reset by stopPolling and at
     * the start of getRechargePayResult.
     */
    private int retryCount = 0;

    /**
     * Kept as a field so that the task can reschedule itself on mainHandler and stopPolling can
     * remove it.
     */
    private Runnable pollingRunnable;

    public LiveData<WalletAccountVO> getWalletBalanceLiveData() {
        return walletBalanceLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public boolean isCreatingRechargeOrder() {
        return isCreatingRechargeOrder;
    }

    public LiveData<BasePageListResponse<WalletPayLogVO>> getPayLogListLiveData() {
        return payLogListLiveData;
    }

    public LiveData<OrderConfirmResponse> getRechargeOrderLiveData() {
        return rechargeOrderLiveData;
    }

    public LiveData<String> getRechargeSuccessLiveData() {
        return rechargeSuccessLiveData;
    }

    public LiveData<List<ProductSkuVO>> getProductSkuListLiveData() {
        return productSkuListLiveData;
    }


    /**
     * 查询储值卡余额
     */
    public void getWalletBalance() {
        // Loading is switched on before the call and off in both callbacks, so either outcome
        // clears the indicator. confirmRecharge also calls this method to refresh the balance
        // after a recharge.
        loadingLiveData.postValue(true);
        NetWorkApiManager.createService(StoredValueCardApiService.class, ServiceType.CUSTOMER)
                .getWalletBalance()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<WalletAccountVO>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<WalletAccountVO> result) {
                        loadingLiveData.postValue(false);
                        Timber.tag(TAG).d("查询储值卡余额成功: " + result.getResult());
                        walletBalanceLiveData.postValue(result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        loadingLiveData.postValue(false);
                        Timber.tag(TAG).e("查询储值卡余额失败: " + throwable.getMessage());
                        errorLiveData.postValue(throwable.getMessage());
                    }
                });
    }

    /**
     * Fixed values used to build recharge requests: productId selects the SKU list and is the
     * product on the single order line, while quantity, receiverId and sceneType fill the order
     * confirmation.
     */
    String productId = "KrpQkJ0";
    Long quantity = 1L;
    Long receiverId = 4269L;
    String sceneType = "0";


    /**
     * 查询产品SKU列表
     */
    public void getProductSkuList() {
        loadingLiveData.postValue(true);
        ProductSkuRequest request = new ProductSkuRequest(productId);

        NetWorkApiManager.createService(
                        StoredValueCardApiService.class,
                        ServiceType.CUSTOMER)
                .getProductSkuList(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<List<ProductSkuVO>>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<List<ProductSkuVO>> result) {
                        loadingLiveData.postValue(false);
                        // A network success still counts as a failure unless the response is
                        // flagged successful and carries a list; in that case the server's error
                        // message goes to errorLiveData.
                        if (result.isSuccess() && result.getResult() != null) {
                            Timber.tag(TAG).d(TAG, "查询产品SKU列表成功，数量: " + result.getResult().size());
                            productSkuListLiveData.postValue(result.getResult());
                        } else {
                            Timber.tag(TAG).e(TAG, "查询产品SKU列表失败: " + result.getErrorMsg());
                            errorLiveData.postValue(result.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        loadingLiveData.postValue(false);
                        Timber.tag(TAG).e(TAG, "查询产品SKU列表失败: " + throwable.getMessage());
                        errorLiveData.postValue(throwable.getMessage());
                    }
                });
    }

    /**
     * 刷新支付日志列表（重置到第一页）
     */
    public void refreshPayLogList() {
        // Refresh restarts from page 1, and the true flag tells the failure path to reset to 1
        // instead of stepping back.
        currentPage = 1;
        getPayLogList(true);
    }

    /**
     * 加载更多支付日志
     */
    public void loadMorePayLogList() {
        // Advanced before the request so that the request asks for the next page. For example,
        // from page 2 this asks for page 3, and a failure steps the index back to 2.
        currentPage++;
        getPayLogList(false);
    }

    /**
     * 查询支付日志列表
     *
     * @param isRefresh 是否刷新
     */
    private void getPayLogList(boolean isRefresh) {
        // Reads currentPage at call time, so callers must set the index first, as refresh and
        // load-more do.
        WalletPayLogPageRequest request = new WalletPayLogPageRequest(currentPage, PAGE_SIZE);

        NetWorkApiManager.createService(StoredValueCardApiService.class, ServiceType.CUSTOMER)
                .getWalletPayLogList(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<BasePageListResponse<WalletPayLogVO>>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<BasePageListResponse<WalletPayLogVO>> result) {
                        Timber.tag(TAG).d(TAG, "查询支付日志成功");
                        BasePageListResponse<WalletPayLogVO> pageData = result.getResult();
                        if (pageData != null) {
                            // Copies this ViewModel's page index and size onto the response, so
                            // observers receive them with the data. currentPage is read when the
                            // callback runs.
                            pageData.setCurrentPage(currentPage);
                            pageData.setPageSize(PAGE_SIZE);
                        }
                        // A null page is still posted, so observers must handle null.
                        payLogListLiveData.postValue(pageData);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Timber.tag(TAG).e(TAG, "查询支付日志失败: " + throwable.getMessage());
                        // Undoes the index change made by the caller: a refresh returns to 1 and a
                        // load-more steps back one, so the next load-more asks for the same page
                        // again.
                        if (isRefresh) {
                            currentPage = 1;
                        } else {
                            currentPage--;
                        }
                        errorLiveData.postValue(throwable.getMessage());
                    }
                });
    }


    /**
     * 创建储值卡充值订单
     *
     * @param productSku 产品SKU信息
     */
    public void createRechargeOrder(ProductSkuVO productSku) {
        // productSku must be non-null, since it is dereferenced below without a check.
        if (isCreatingRechargeOrder) {
            Timber.tag(TAG).d(TAG, "充值订单创建中，忽略重复请求");
            return;
        }

        // Set before the request is built so that a second tap during the call is ignored; both
        // callbacks reset it.
        isCreatingRechargeOrder = true;
        loadingLiveData.postValue(true);
        // The buyer message embeds the SKU's recharge amount; for example, an amount of 100 gives
        // "储值卡充值100元".
        String message = "储值卡充值" + productSku.getRechargeAmount() + "元";
        OrderConfirmRequest request = new OrderConfirmRequest();
        List<ProductInfoBean> list = new ArrayList<>();
        ProductInfoBean productInfoBean = new ProductInfoBean();
        productInfoBean.setProductId(productId);
        productInfoBean.setProductSkuId(productSku.getId());
        productInfoBean.setQuantity(quantity);
        // The SKU's recharge amount is sent in string form as the line price, next to the fixed
        // product id and quantity.
        productInfoBean.setSkuPrice(String.valueOf(productSku.getRechargeAmount()));
        list.add(productInfoBean);
        request.setProductInfos(list);
        request.setSceneType(sceneType);
        request.setBuyerMessage(message);
        request.setDeliveryMethod(0);
        request.setReceiverId(receiverId);

        // Order creation goes to the TRADE service, while the balance, confirm and cancel calls go
        // to the CUSTOMER service.
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.TRADE)
                .postConfirmOrder(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<OrderConfirmResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<OrderConfirmResponse> baseResponse) {
                        isCreatingRechargeOrder = false;
                        loadingLiveData.postValue(false);

                        // Needs both the success flag and a non-null result. Otherwise a fixed
                        // message is posted, and the server's error text is not passed on.
                        if (baseResponse.isSuccess() && baseResponse.getResult() != null) {
                            String orderId = baseResponse.getResult().getOrderId();
                            Timber.tag(TAG).d(TAG, "创建储值卡充值订单成功，orderId: " + orderId);
                            // Observers receive the whole confirmation response, not just the
                            // order id that is logged.
                            rechargeOrderLiveData.postValue(baseResponse.getResult());
                        } else {
                            errorLiveData.postValue("创建充值订单失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        isCreatingRechargeOrder = false;
                        loadingLiveData.postValue(false);
                        Timber.tag(TAG).e(TAG, "创建储值卡充值订单失败: " + throwable.getMessage());
                        errorLiveData.postValue("创建充值订单失败: " + throwable.getMessage());
                    }
                });
    }

    /**
     * 轮询订单支付结果
     * 每秒查询一次，最多查询10次
     *
     * @param orderPlatformNo 订单平台订单号
     * @param orderType       订单类型
     */
    public void getRechargePayResult(String orderPlatformNo, int orderType) {
        // 停止之前的轮询
        stopPolling();

        // 重置重试次数
        retryCount = 0;

        // 创建轮询任务
        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run counts one query before sending it. The first query runs at once, and
                // each later one is scheduled only after the previous response, so queries within
                // a run do not overlap and are at least one second apart.
                retryCount++;
                Timber.tag(TAG).d(TAG, "轮询充值支付结果 第 " + retryCount + " 次查询, orderId: " + orderPlatformNo);

                NetWorkApiManager.createService(PaymentApiService.class, ServiceType.TRADE)
                        .payResultQuery(orderPlatformNo)
                        .compose(NetWorkApiManager.bindLifecycle(disposables))
                        .subscribe(new BaseObserver<YztBaseResponse<PayResultResponse>>() {
                            @Override
                            public void onSuccess(YztBaseResponse<PayResultResponse> result) {
                                Timber.tag(TAG).d(TAG, "轮询获取充值支付结果成功，payStatus: " + (result.getResult() != null ? result.getResult().getPayStatus() : null));
                                // The payment counts as done only when its status equals
                                // PayStatusEnum.SUCCESS's status. Any other status, or a null
                                // result, is treated as not yet paid.
                                if (result.getResult() != null && Objects.equals(result.getResult().getPayStatus(), PayStatusEnum.SUCCESS.getStatus())) {
                                    // 支付成功，停止轮询
                                    Timber.tag(TAG).d(TAG, "轮询充值支付结果 支付成功，停止轮询");
                                    // Confirms with the order id taken from the pay result, not
                                    // the orderPlatformNo passed in, and forwards orderType for
                                    // mapping to a source.
                                    confirmRecharge(result.getResult().getOrderId(), orderType);
                                    // Removes any pending callback and resets the counter; the
                                    // task is not rescheduled on this path.
                                    stopPolling();
                                } else {
                                    // 支付未成功，继续轮询
                                    if (retryCount < MAX_RETRY_COUNT) {
                                        // With retryCount running from 1 to 9 the query is
                                        // rescheduled; the tenth unpaid answer falls through to
                                        // cancellation. That gives at most ten queries, roughly
                                        // ten seconds plus response times.
                                        mainHandler.postDelayed(pollingRunnable, POLLING_INTERVAL);
                                    } else {
                                        Timber.tag(TAG).w(TAG, "轮询充值支付结果达到最大重试次数，停止轮询");
                                        // After the final unpaid answer the order is cancelled,
                                        // and the task stays in pollingRunnable without being
                                        // posted again.
                                        cancelRechargeOrder(orderPlatformNo);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Timber.tag(TAG).e(TAG, "轮询充值支付结果失败: " + throwable.getMessage());
                                // A failed query is retried while retries are left; only then is
                                // the order cancelled.
                                if (retryCount < MAX_RETRY_COUNT) {
                                    mainHandler.postDelayed(pollingRunnable, POLLING_INTERVAL);
                                } else {
                                    cancelRechargeOrder(orderPlatformNo);
                                }
                            }
                        });
            }
        };
        // 立即开始第一次轮询
        mainHandler.post(pollingRunnable);
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        // The null checks allow the call before any polling has started, when pollingRunnable is
        // still null, as on the first getRechargePayResult.
        if (mainHandler != null && pollingRunnable != null) {
            mainHandler.removeCallbacks(pollingRunnable);
        }
        // Reset so that the next run counts its queries from zero.
        retryCount = 0;
    }

    /**
     * 取消充值订单
     *
     * @param orderPlatformNo 订单平台订单号
     */
    public void cancelRechargeOrder(String orderPlatformNo) {
        // The cancel request carries only the order number.
        ConfirmRechargeRequest request = new ConfirmRechargeRequest();
        request.setOrderPlatformNo(orderPlatformNo);

        // Both outcomes are only logged, and no LiveData is updated, so observers are not told
        // about a cancellation.
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.CUSTOMER)
                .postOrderShopCancel(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<Integer> baseResponse) {
                        Log.d(TAG, "取消充值订单成功");
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(TAG, "取消充值订单失败: " + throwable.getMessage());
                    }
                });
    }

    /**
     * 确认充值
     *
     * @param orderPlatformNo 订单平台订单号
     */
    private void confirmRecharge(String orderPlatformNo, int source) {
        ConfirmRechargeRequest request = new ConfirmRechargeRequest();
        request.setOrderPlatformNo(orderPlatformNo);
        // The integer order type from the polling call is converted by OrderType.getSource before
        // it is sent.
        request.setSource(OrderType.getSource(source));
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.CUSTOMER)
                .postRechargeConfirm(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<EmptyEntity>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<EmptyEntity> baseResponse) {
                        Timber.tag(TAG).d(TAG, "储值卡充值确认成功");
                        // 发送充值成功事件
                        rechargeSuccessLiveData.postValue(orderPlatformNo);
                        // 刷新账户余额
                        getWalletBalance();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(TAG, "储值卡充值确认失败: " + throwable.getMessage());
                        // Failing here after a successful payment posts only an error message;
                        // neither the confirmation nor the balance refresh is retried.
                        errorLiveData.postValue("充值确认失败: " + throwable.getMessage());
                    }
                });
    }
}
