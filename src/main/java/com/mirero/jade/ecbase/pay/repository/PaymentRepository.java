/*
 * Wraps the payment network calls and turns each reply into exactly one of two DataCallback
 * outcomes. Each public method takes a PaymentApiService, either the CUSTOMER-type field or a
 * fresh service built for that call. It composes the request with NetWorkApiManager.bindLifecycle
 * using the CompositeDisposable given at construction, then subscribes a BaseObserver. A reply
 * counts as success when isSuccess() is true and, in every method except walletPay, the result is
 * non-null. Otherwise the server's error text, or a fixed per-method fallback, goes to onError,
 * and observer failures are logged under TAG and reported with the exception message appended.
 */
package com.mirero.jade.ecbase.pay.repository;

import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.payment.PaySignResponse;
import com.mirero.jade.core.payment.PrePayResponse;
import com.mirero.jade.ui.pay.AccountInfoResponse;
import com.mirero.jade.ui.pay.CommissionShopInfo;
import com.mirero.jade.ui.pay.PaySignRequest;
import com.mirero.jade.ui.pay.PaymentApiService;
import com.mirero.jade.ui.pay.WalletAccountVO;
import com.mirero.jade.ui.pay.WalletPayRequest;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * 支付数据仓库
 * 封装 API 调用，统一错误处理
 */
public class PaymentRepository {

    /**
     * Log tag used by every failure log in this class.
     */
    private static final String TAG = "PaymentRepository";

    /**
     * 数据回调接口
     */
    public interface DataCallback<T> {
        /**
         * Receives the unwrapped result; in every method except walletPay it is guaranteed
         * non-null.
         */
        void onSuccess(T data);

        /**
         * Receives the server's message, a per-method fallback, or a fixed prefix followed by the
         * exception message.
         */
        void onError(String errorMsg);
    }

    /**
     * CUSTOMER-type service used only by getWalletBalance and walletPay; the other methods build
     * their own service on each call.
     */
    private final PaymentApiService apiService;
    /**
     * Handed to bindLifecycle on every request; this class never clears or disposes it itself, so
     * that stays with the caller.
     */
    private final CompositeDisposable disposables;

    /**
     * 构造函数
     *
     * @param disposables 用于管理网络请求的生命周期
     */
    public PaymentRepository(CompositeDisposable disposables) {
        // Created eagerly, so constructing a repository sets up a CUSTOMER service even when only
        // TRADE-type methods are called later.
        this.apiService = NetWorkApiManager.createService(PaymentApiService.class, ServiceType.CUSTOMER);
        this.disposables = disposables;
    }

    /**
     * 获取支付预处理信息
     *
     * @param merchantOrderNo 商户订单号
     * @param payType         支付类型
     * @param callback        回调
     */
    public void getPrePayInfo(String merchantOrderNo, int payType,
                              DataCallback<PrePayResponse> callback) {
        // Builds a TRADE-type service for this call rather than using the CUSTOMER-type field.
        NetWorkApiManager.createService(PaymentApiService.class, ServiceType.TRADE).prePayQuery(merchantOrderNo, payType)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<PrePayResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<PrePayResponse> response) {
                        // Both checks matter: a reply flagged successful but carrying a null
                        // result is reported as an error, so onSuccess never sees null here.
                        if (response.isSuccess() && response.getResult() != null) {
                            callback.onSuccess(response.getResult());
                        } else {
                            // Example: a failed reply with no error text reaches the caller as
                            // "获取支付信息失败", while a reply with text passes that text unchanged.
                            String errorMsg = response.getErrorMsg() != null
                                    ? response.getErrorMsg()
                                    : "获取支付信息失败";
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Handles failures raised by the observer itself, as opposed to
                        // server-side rejections, which arrive in onSuccess above.
                        Timber.tag(TAG).e("getPrePayInfo failed: %s", e.getMessage());
                        // Example: an exception whose message is "timeout" reaches the caller as
                        // "网络请求失败: timeout".
                        callback.onError("网络请求失败: " + e.getMessage());
                    }
                });
    }

    /**
     * 获取支付签名
     *
     * @param request  签名请求参数
     * @param callback 回调
     */
    public void getPaySign(PaySignRequest request,
                           DataCallback<PaySignResponse> callback) {
        // Also uses a fresh TRADE-type service for this call.
        NetWorkApiManager.createService(PaymentApiService.class, ServiceType.TRADE).paySign(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<PaySignResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<PaySignResponse> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            callback.onSuccess(response.getResult());
                        } else {
                            String errorMsg = response.getErrorMsg() != null
                                    ? response.getErrorMsg()
                                    : "获取支付签名失败";
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.tag(TAG).e("getPaySign failed: %s", e.getMessage());
                        // The prefix here differs from the other methods, so callers that match on
                        // message text must treat each method separately.
                        callback.onError("业务异常: " + e.getMessage());
                    }
                });
    }


    /**
     * 查询钱包余额
     *
     * @param callback 回调
     */
    public void getWalletBalance(DataCallback<WalletAccountVO> callback) {
        // Uses the CUSTOMER-type field instead of building a service.
        apiService.getWalletBalance()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<WalletAccountVO>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<WalletAccountVO> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            callback.onSuccess(response.getResult());
                        } else {
                            String errorMsg = response.getErrorMsg() != null
                                    ? response.getErrorMsg()
                                    : "获取余额失败";
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.tag(TAG).e("getWalletBalance failed: %s", e.getMessage());
                        callback.onError("查询余额失败: " + e.getMessage());
                    }
                });
    }

    /**
     * 查询佣金店铺信息
     *
     * @param callback 回调
     */
    public void getCommissionShopInfos(DataCallback<List<CommissionShopInfo>> callback) {
        // Builds a new CUSTOMER-type service even though the field already has that type; both
        // paths reach the same service type.
        NetWorkApiManager.createService(PaymentApiService.class, ServiceType.CUSTOMER).getCommissionShopInfos()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<List<CommissionShopInfo>>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<List<CommissionShopInfo>> response) {
                        // Only a null list is rejected; an empty list still counts as success and
                        // is passed on as is.
                        if (response.isSuccess() && response.getResult() != null) {
                            callback.onSuccess(response.getResult());
                        } else {
                            String errorMsg = response.getErrorMsg() != null
                                    ? response.getErrorMsg()
                                    : "获取店铺信息失败";
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.tag(TAG).e("getCommissionShopInfos failed: %s", e.getMessage());
                        callback.onError("获取店铺信息失败: " + e.getMessage());
                    }
                });
    }

    /**
     * Fetches an account password key as a plain String from the TRADE-type service; a null key is
     * reported as an error, not delivered.
     */
    public void getAccountPasswordKey(DataCallback<String> callback) {
        NetWorkApiManager.createService(PaymentApiService.class, ServiceType.TRADE).getAccountPasswordKey()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<String>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<String> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            callback.onSuccess(response.getResult());
                        } else {
                            String errorMsg = response.getErrorMsg() != null
                                    ? response.getErrorMsg()
                                    : "获取公钥失败";
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.tag(TAG).e("getAccountPasswordKey failed: %s", e.getMessage());
                        callback.onError("获取公钥失败: " + e.getMessage());
                    }
                });
    }

    /**
     * 零钱支付
     *
     * @param request  零钱支付请求参数
     * @param callback 回调
     */
    public void walletPay(WalletPayRequest request, DataCallback<String> callback) {
        // Uses the CUSTOMER-type field, like getWalletBalance.
        apiService.walletPay(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<String>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<String> response) {
                        // Unlike the other methods, only the success flag is checked, so onSuccess
                        // may receive a null String and callers must allow for it.
                        if (response.isSuccess()) {
                            callback.onSuccess(response.getResult());
                        } else {
                            String errorMsg = response.getErrorMsg() != null
                                    ? response.getErrorMsg()
                                    : "支付失败";
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.tag(TAG).e("walletPay failed: %s", e.getMessage());
                        callback.onError("支付失败: " + e.getMessage());
                    }
                });
    }

    /**
     * Queries personal account info from the TRADE-type service and reduces it to a single flag:
     * whether a payment password is set.
     */
    public void checkPaymentPasswordSet(DataCallback<Boolean> callback) {
        NetWorkApiManager.createService(PaymentApiService.class, ServiceType.TRADE).queryAccountPersonal()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<AccountInfoResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<AccountInfoResponse> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            // Objects.equals avoids unboxing a null flag; any value other than 1,
                            // including null, yields false. Example: a flag of 0 gives false, and
                            // 1 gives true.
                            boolean isSet = Objects.equals(response.getResult().getIsSetPassword(), 1);
                            callback.onSuccess(isSet);
                        } else {
                            String errorMsg = response.getErrorMsg() != null
                                    ? response.getErrorMsg()
                                    : "查询失败";
                            // A failed query goes to onError rather than to onSuccess(false), so
                            // callers can tell "not set" apart from "unknown".
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.tag(TAG).e("checkPaymentPasswordSet failed: %s", e.getMessage());
                        callback.onError("查询失败: " + e.getMessage());
                    }
                });
    }
}
