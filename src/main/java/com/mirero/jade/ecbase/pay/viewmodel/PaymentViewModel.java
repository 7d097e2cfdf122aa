/*
 * Holds the state of a payment screen as LiveData and drives it through PaymentRepository
 * callbacks: it loads pre-pay data, requests a pay signature for a chosen method, or pays from the
 * wallet with an RSA-encrypted password, then publishes results and errors. An order number is
 * added to processingOrders (and, in some paths, marked in PayResultManager) before a payment
 * request starts. It is removed when that request fails or when reportPaymentResult runs, so a
 * second submit for the same order is rejected in between. Loading and error state are shared by
 * every operation, and the repository is created lazily around the inherited disposables
 * container.
 */
package com.mirero.jade.ecbase.pay.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.payment.PaySignResponse;
import com.mirero.jade.core.payment.PrePayResponse;
import com.mirero.jade.core.util.RSAUtils;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.ecbase.pay.repository.PaymentRepository;
import com.mirero.jade.ui.pay.CommissionShopInfo;
import com.mirero.jade.ui.pay.PayResultManager;
import com.mirero.jade.ui.pay.PaySignRequest;
import com.mirero.jade.ui.pay.WalletAccountVO;
import com.mirero.jade.ui.pay.WalletPayRequest;
import com.mirero.jade.ui.pay.WalletPayShop;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 支付公共ViewModel
 * 支持支付码和支付密码两种方式
 */
public class PaymentViewModel extends BaseViewModel {

    // 支付信息
    private final MutableLiveData<PrePayResponse> prePayResponseLiveData = new MutableLiveData<>();
    
    // 加载状态
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    
    // 选中的支付方式
    private final MutableLiveData<Integer> selectedPayTypeLiveData = new MutableLiveData<>(-1);
    
    // 支付签名响应
    private final MutableLiveData<PaySignResponse> paySignResponseLiveData = new MutableLiveData<>();

    // 错误信息
    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    // 储值卡余额
    private final MutableLiveData<WalletAccountVO> walletBalanceLiveData = new MutableLiveData<>();

    // 是否已设置支付密码
    private final MutableLiveData<Boolean> paymentPasswordSetLiveData = new MutableLiveData<>();

    // 支付结果
    private final MutableLiveData<PaymentResult> paymentResultLiveData = new MutableLiveData<>();

    /**
     * Created on first use by getRepository; do not read this field directly, because it may still
     * be null.
     */
    private PaymentRepository repository;

    // 已发起支付的订单号集合，防止重复提交
    private final Set<String> processingOrders = new HashSet<>();

    /**
     * Getters
     */
    public LiveData<PrePayResponse> getPrePayResponseLiveData() { 
        return prePayResponseLiveData; 
    }
    
    /**
     * Uses postValue, so repository callbacks can call it from any thread; the new value reaches
     * observers asynchronously.
     */
    public void setLoading(boolean loading) { 
        loadingLiveData.postValue(loading); 
    }
    
    public LiveData<Boolean> getLoadingLiveData() { 
        return loadingLiveData; 
    }
    
    /**
     * Uses setValue, so it must be called on the main thread. The initial value -1 is the same
     * "none selected" value that requestPaySign rejects.
     */
    public void setSelectedPayType(int payTypeId) { 
        selectedPayTypeLiveData.setValue(payTypeId); 
    }
    
    public LiveData<Integer> getSelectedPayTypeLiveData() { 
        return selectedPayTypeLiveData; 
    }
    
    public LiveData<PaySignResponse> getPaySignResponseLiveData() { 
        return paySignResponseLiveData; 
    }
    
    /**
     * LiveData replays its last value to new observers, so resetting to null stops a stale
     * signature from being delivered again; observers must therefore accept null.
     */
    public void clearPaySignResponse() { 
        paySignResponseLiveData.setValue(null); 
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<WalletAccountVO> getWalletBalanceLiveData() {
        return walletBalanceLiveData;
    }

    public LiveData<Boolean> getPaymentPasswordSetLiveData() {
        return paymentPasswordSetLiveData;
    }

    public LiveData<PaymentResult> getPaymentResultLiveData() {
        return paymentResultLiveData;
    }

    /**
     * The repository receives the ViewModel's own disposables container, so whatever it registers
     * there is released in onCleared.
     */
    private PaymentRepository getRepository() {
        if (repository == null) {
            repository = new PaymentRepository(disposables);
        }
        return repository;
    }

    /**
     * 加载支付数据
     * @param orderNo 订单号
     * @param generatePayCode 是否生成支付码
     */
    public void loadPayData(String orderNo, boolean generatePayCode) {
        // Empty or null order numbers are reported through errorLiveData instead of reaching the
        // repository.
        if (TextUtils.isEmpty(orderNo)) {
            errorLiveData.postValue("订单ID为空");
            return;
        }

        setLoading(true);
        // The boolean is sent as an int flag: true gives 1 (generate a pay code) and false gives
        // 0.
        getRepository().getPrePayInfo(orderNo, generatePayCode ? 1 : 0, new PaymentRepository.DataCallback<PrePayResponse>() {
            @Override
            public void onSuccess(PrePayResponse response) {
                setLoading(false);
                prePayResponseLiveData.postValue(response);
            }

            @Override
            public void onError(String errorMessage) {
                setLoading(false);
                errorLiveData.postValue(errorMessage);
                Timber.tag(TAG).e("加载支付数据失败: %s", errorMessage);
            }
        });
    }

    /**
     * 请求支付签名
     * @param orderNo 订单号
     * @param payType 支付方式，-1 表示未选择
     */
    public void requestPaySign(String orderNo, int payType) {
        if (TextUtils.isEmpty(orderNo)) {
            errorLiveData.postValue("订单ID为空");
            return;
        }
        // -1 matches the initial selectedPayTypeLiveData value, so calling this before any
        // setSelectedPayType fails here.
        if (payType == -1) {
            errorLiveData.postValue("请选择支付方式");
            return;
        }

        // 防止重复提交同一订单
        if (processingOrders.contains(orderNo)) {
            errorLiveData.postValue("订单正在支付中，请稍候");
            return;
        }

        setLoading(true);
        // The order is marked before the asynchronous call, so a repeated tap while the request is
        // in flight hits the guard above.
        processingOrders.add(orderNo);

        PaySignRequest request = new PaySignRequest();
        request.setOrderId(orderNo);
        request.setPayMethodId(payType);

        getRepository().getPaySign(request, new PaymentRepository.DataCallback<PaySignResponse>() {
            @Override
            public void onSuccess(PaySignResponse response) {
                setLoading(false);
                // 标记已发起支付
                PayResultManager.getInstance().markOrderProcessing(orderNo);
                paySignResponseLiveData.postValue(response);
            }

            @Override
            public void onError(String errorMessage) {
                setLoading(false);
                // 请求失败，移除标记
                processingOrders.remove(orderNo);
                errorLiveData.postValue(errorMessage);
                Timber.tag(TAG).e("请求支付签名失败: %s", errorMessage);
            }
        });
    }

    /**
     * 加载储值卡余额
     */
    public void loadWalletBalance() {
        // No loading state or errorLiveData is touched here; a failure only leaves
        // walletBalanceLiveData at its previous value.
        getRepository().getWalletBalance(new PaymentRepository.DataCallback<WalletAccountVO>() {
            @Override
            public void onSuccess(WalletAccountVO account) {
                walletBalanceLiveData.postValue(account);
            }

            @Override
            public void onError(String errorMessage) {
                // 静默失败，只记录日志
                Timber.tag(TAG).e("查询储值卡余额失败: %s", errorMessage);
            }
        });
    }

    /**
     * 检查是否已设置支付密码
     */
    public void checkPaymentPasswordSet() {
        getRepository().checkPaymentPasswordSet(new PaymentRepository.DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSet) {
                paymentPasswordSetLiveData.postValue(isSet);
                Timber.tag(TAG).d("支付密码设置状态: %s", isSet);
            }

            @Override
            public void onError(String errorMessage) {
                // 错误时默认为未设置
                Timber.tag(TAG).e("查询支付密码状态失败: %s", errorMessage);
                // A failed check is published as false, so observers treat "unknown" the same as
                // "password not set".
                paymentPasswordSetLiveData.postValue(false);
            }
        });
    }

    /**
     * 加载储值卡店铺配置
     * 无需加载时使用缓存
     */
    public void loadWalletShopConfig() {
        // When WalletPayShop reports nothing to load, no request is made and its current data is
        // left as it is.
        if (!WalletPayShop.shouldLoad()) {
            Timber.tag(TAG).d("使用缓存数据，跳过API请求");
            return;
        }
        
        // The loading mark is set before the request starts. Exactly one of setApiShopIds or
        // markLoadFailed follows, depending on the outcome.
        WalletPayShop.markLoading();
        getRepository().getCommissionShopInfos(new PaymentRepository.DataCallback<List<CommissionShopInfo>>() {
            @Override
            public void onSuccess(List<CommissionShopInfo> shops) {
                WalletPayShop.setApiShopIds(shops);
                Timber.tag(TAG).d("储值卡店铺配置加载成功: %d个店铺", shops.size());
            }

            @Override
            public void onError(String errorMessage) {
                WalletPayShop.markLoadFailed();
                // 静默失败，使用枚举兜底
                Timber.tag(TAG).w("储值卡店铺配置加载失败，使用枚举兜底: %s", errorMessage);
            }
        });
    }

    /**
     * 清除错误信息
     */
    public void clearError() {
        // Uses setValue, so it must run on the main thread. The null value also stops the old
        // message from replaying to new observers.
        errorLiveData.setValue(null);
    }

    /**
     * 上报支付结果
     * @param orderNo 订单号
     * @param success 是否成功
     * @param message 结果消息
     */
    public void reportPaymentResult(String orderNo, boolean success, String message) {
        // Runs for every outcome and clears both this instance's mark and PayResultManager's mark,
        // which re-enables submitting the order.
        setLoading(false);
        // 清除订单处理标记
        if (orderNo != null) {
            processingOrders.remove(orderNo);
            PayResultManager.getInstance().clearProcessingOrder(orderNo);
        }
        // A PaymentResult is posted even when orderNo is null; in that case only the processing
        // marks are skipped.
        paymentResultLiveData.postValue(new PaymentResult(orderNo, success, message));
        
        if (success) {
            Timber.tag(TAG).d("支付成功: " + message);
        } else {
            // 某些消息（如取消支付）不需要显示错误提示
            if (!"用户取消支付".equals(message)) {
                errorLiveData.postValue(message);
            }
            Timber.tag(TAG).e("支付失败: " + message);
        }
    }

    /**
     * 执行储值卡支付
     * @param orderNo 订单号
     * @param payPassword 支付密码
     */
    public void executeWalletPay(String orderNo, String payPassword) {
        // Both the order number and the plain password must be non-empty before any marking or
        // network call happens.
        if (TextUtils.isEmpty(orderNo)) {
            errorLiveData.postValue("订单ID为空");
            return;
        }
        if (TextUtils.isEmpty(payPassword)) {
            errorLiveData.postValue("请输入支付密码");
            return;
        }

        // 防止重复提交同一订单
        if (processingOrders.contains(orderNo)) {
            errorLiveData.postValue("订单正在支付中，请稍候");
            return;
        }
        
        // 标记订单正在处理
        processingOrders.add(orderNo);
        PayResultManager.getInstance().markOrderProcessing(orderNo);
        setLoading(true);
        
        // 先获取账户密码加密公钥
        getRepository().getAccountPasswordKey(new PaymentRepository.DataCallback<String>() {
            @Override
            public void onSuccess(String publicKey) {
                // The try also covers any exception thrown synchronously while building the
                // request or starting walletPay, not just encryption failures.
                try {
                    // 使用公钥加密支付密码
                    String encryptedPassword = RSAUtils.encryptWithPublicKey(payPassword, publicKey);
                    
                    // 构建请求
                    WalletPayRequest request = new WalletPayRequest();
                    request.setOrderNo(orderNo);
                    request.setPayPassword(encryptedPassword);
                    
                    // 发起支付
                    getRepository().walletPay(request, new PaymentRepository.DataCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // reportPaymentResult clears loading and both processing marks, so
                            // this callback does not repeat that work.
                            reportPaymentResult(orderNo, true, "支付成功");
                            Timber.tag(TAG).d("储值卡支付成功");
                        }

                        @Override
                        public void onError(String errorMessage) {
                            reportPaymentResult(orderNo, false, errorMessage);
                            Timber.tag(TAG).e("储值卡支付失败: %s", errorMessage);
                        }
                    });
                } catch (Exception e) {
                    // Mirrors reportPaymentResult's cleanup without posting a PaymentResult, so
                    // observers of the result LiveData see nothing for this attempt.
                    setLoading(false);
                    processingOrders.remove(orderNo);
                    PayResultManager.getInstance().clearProcessingOrder(orderNo);
                    String msg = "密码加密失败: " + e.getMessage();
                    errorLiveData.postValue(msg);
                    Timber.tag(TAG).e(msg);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A failed key request never sends the password; it unwinds the marks so the order
                // can be paid again.
                setLoading(false);
                processingOrders.remove(orderNo);
                PayResultManager.getInstance().clearProcessingOrder(orderNo);
                String msg = "获取公钥失败: " + errorMessage;
                errorLiveData.postValue(msg);
                Timber.tag(TAG).e(msg);
            }
        });
    }

    /**
     * Clears the shared disposables container after the base class has done its own cleanup.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
        Timber.tag(TAG).d("PaymentViewModel onCleared");
    }

    /**
     * 支付结果类
     */
    public static class PaymentResult {
        /**
         * An immutable value posted once per reported payment; its message may be the cancel text
         * or a repository error.
         */
        private final String orderNo;
        private final boolean success;
        private final String message;

        public PaymentResult(String orderNo, boolean success, String message) {
            this.orderNo = orderNo;
            this.success = success;
            this.message = message;
        }

        /**
         * The getter is named for an order id but returns the order number the result was reported
         * with.
         */
        public String getOrderId() { return orderNo; }
        public boolean isSuccess() { return success; }
        public String getMessage() { return message; }
    }
}
