/*
 * Shows a bottom-sheet payment dialog for one order and drives that payment to a result. At
 * creation it asks PaymentViewModel for the pre-pay data, wallet balance, password state and
 * wallet shop config, then builds one row per available payment method. Alipay and WeChat first
 * get a pay signature from the ViewModel, and its LiveData observer passes it to executePayment.
 * The wallet path asks for a password in a second sheet, and the transfer path leaves for a
 * separate page. Results observed on the ViewModel's payment-result LiveData go to
 * handleViewModelPaymentResult, which turns them into toasts, EventBus events, dismissal and
 * navigation. The paymentCompleted flag is shared with onDismiss, which posts a cancel event when
 * a member-upgrade or wallet-recharge order closes unpaid.
 */
package com.mirero.jade.ecbase.pay.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirero.jade.core.payment.PaySignResponse;
import com.mirero.jade.core.payment.PaymentType;
import com.mirero.jade.core.payment.PrePayResponse;
import com.mirero.jade.ecbase.databinding.PayDialogBinding;
import com.mirero.jade.ecbase.pay.viewmodel.PaymentViewModel;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.pay.AliPayResult;
import com.mirero.jade.ui.pay.OrderType;
import com.mirero.jade.ui.pay.PayPasswordView;
import com.mirero.jade.ui.pay.PayResult;
import com.mirero.jade.ui.pay.PayResultManager;
import com.mirero.jade.ui.pay.PaymentEvent;
import com.mirero.jade.ui.pay.WalletPayShop;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import sdk.wxsdk.WxPayApi;

import timber.log.Timber;

/**
 * 新的支付对话框
 **/
public class NewPayDialog extends BaseBottomFragmentDialog {
    private static final String TAG = "NewPayDialog";
    /**
     * View binding, non-null only between onCreateView and onDestroyView; each method that touches
     * views returns early when it is null, because dialog and click callbacks can still run near
     * those edges.
     */
    private PayDialogBinding binding;
    /**
     * Filled by ARouter.inject in onCreate (newInstance stores it under "orderId"); an empty value
     * makes loadPayData show the error view and makes checkPendingPayment do nothing.
     */
    @Autowired
    public String orderId;
    /**
     * Chooses which prompt handleCloseClick shows: true gives the give-up prompt that then opens
     * order details, false gives the plain close prompt.
     */
    @Autowired(name = "typeDialog")
    boolean mTypeDialog = false;
    /**
     * Only its emptiness is read: a non-empty value skips the close confirmation and, after a
     * normal-order success, leads to the fixed open-shop result route instead of the pay result
     * page.
     */
    @Autowired(name="payResultRouter")
    public String mResultRouter;
    /**
     * When true, the close button dismisses at once and a successful normal order does no
     * navigation after dismissal.
     */
    @Autowired(name = "justPay")
    boolean mJustPay = false; // 只支付成功
    /**
     * Only passed on to paymentViewModel.loadPayData; whether the wallet row is shown depends on
     * shopId and the order type, not on this flag.
     */
    @Autowired(name = "support_balance")
    boolean mBalancePay = false;

    /**
     * Checked by WalletPayShop.isSupported both when the rows are built and again in
     * validateWalletPay.
     */
    @Autowired(name = "shopId")
    long shopId = 0L; // 店铺ID，用于判断是否支持余额支付

    /**
     * Converted into orderType in onCreate; the conversion has to follow ARouter.inject, or it
     * would only see this initial value.
     */
    @Autowired(name = "order_type")
    int orderTypeValue = 0; // 订单类型（Int值），默认为0

    /**
     * Through isSpecialOrder it decides whether results travel as a PaymentEvent (member upgrade,
     * wallet recharge) or as an EcBaseEvent, and whether the wallet row is offered.
     */
    private OrderType orderType = OrderType.NORMAL; // 根据传入的类型转换来的真实订单类型
    /**
     * One lazily created TipDialog serves every prompt; showTipDialog reconfigures it on each use
     * and onDestroy dismisses it and drops it.
     */
    private TipDialog tipDialog;
    /**
     * Tracks the highlighted row; requestPay reads its current pay type, where -1 means nothing is
     * selected, and it reports selection changes to onPayTypeSelected.
     */
    private PayTypeViewGroup payTypeViewGroup;
    private PaymentViewModel paymentViewModel;
    /**
     * Created during onCreate and released in onDestroy, so WeChat results are heard for the whole
     * fragment lifetime, including while it is stopped behind another app.
     */
    private BroadcastReceiver wxPayReceiver;
    
    // 标志位：是否已完成支付（支付成功、失败、用户取消）
    private boolean paymentCompleted = false;

    /**
     * Injects the arguments, derives orderType, starts the background loads and registers the
     * WeChat receiver; none of these steps touches views, because the views do not exist yet.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        
        // 将传入的 type 转换为 OrderType 枚举
        orderType = OrderType.fromType(orderTypeValue);
        
        Timber.tag(TAG).d("NewPayDialog onCreate开始，orderId: %s, orderType: %s", orderId, orderType.getName());
        Timber.tag(TAG).d("参数 - mTypeDialog: %s, mJustPay: %s, mBalancePay: %s",
                mTypeDialog, mJustPay, mBalancePay);

        // 初始化ViewModel
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        // These three loads start before any view exists. Their results are read later through
        // getValue(): by updatePayView for the balance label (again when the balance comes after
        // the pre-pay info) and by validateWalletPay.
        paymentViewModel.loadWalletBalance();
        paymentViewModel.checkPaymentPasswordSet();
        paymentViewModel.loadWalletShopConfig();

        // 注册微信支付广播接收器
        registerWxPayReceiver();
    }

    /**
     * Drops the window title bar, then inflates the binding whose root becomes the dialog content.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = PayDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because it creates payTypeViewGroup, which updatePayView fills
        // when an observer fires. Observers are registered before loadPayData, and LiveData also
        // delivers values that arrived from onCreate's loads before the view existed.
        initView();
        initObservers();
        loadPayData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // With back and outside-touch cancelling both off, the dialog closes only through the
            // dismiss() calls in this class.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        // 检查是否有待处理的支付
        checkPendingPayment();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the views are gone, clearing the binding lets the null checks stop late callbacks
        // from touching them.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销微信支付广播接收器
        unregisterWxPayReceiver();
        // 销毁时隐藏TipDialog，防止内存泄漏
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
        Timber.tag(TAG).d("NewPayDialog onDestroy");
    }

    /**
     * 对话框关闭时的回调
     * 当用户点击X关闭按钮或以其他方式关闭对话框时触发
     * 针对特殊订单（会员充值、储值卡充值），如果已完成支付，则不发送关闭事件
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Timber.tag(TAG).d("NewPayDialog onDismiss 被调用，paymentCompleted: %s", paymentCompleted);

        // Every dismiss of a special order in handleViewModelPaymentResult sets paymentCompleted
        // first, so this cancel event is posted only for other closings, such as the close button
        // or executeTransferPay.
        if (isSpecialOrder() && !paymentCompleted) {
            Timber.tag(TAG).d("特殊订单对话框关闭且支付未完成，发送取消事件，orderId: %s", orderId);
            // 使用 PaymentEvent 发送取消事件（无 PayResult）
            EventBus.getDefault().post(
                    new PaymentEvent(orderId, orderType.getType(), null, true));
        }
    }


    /**
     * payTypeViewGroup starts empty here; updatePayView adds the rows once pre-pay data arrives.
     */
    private void initView() {
        // 关闭按钮
        binding.imgClose.setOnClickListener(v -> handleCloseClick());

        // 支付类型容器
        payTypeViewGroup = new PayTypeViewGroup();

        // 支付按钮
        binding.btnPay.setOnClickListener(v -> requestPay());
    }

    private void initObservers() {
        // 观察预支付信息
        paymentViewModel.getPrePayResponseLiveData().observe(getViewLifecycleOwner(), this::updatePayView);
        // The balance can arrive after the pre-pay response; rerunning updatePayView rebuilds the
        // rows so the wallet label shows the balance. Without pre-pay data there is nothing to
        // rebuild yet, and the later pre-pay update reads the balance itself.
        paymentViewModel.getWalletBalanceLiveData().observe(getViewLifecycleOwner(), balance -> {
            if (paymentViewModel.getPrePayResponseLiveData().getValue() != null) {
                updatePayView(paymentViewModel.getPrePayResponseLiveData().getValue());
            }
        });

        // 观察加载状态
        paymentViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loading -> {
            if (binding == null) {
                return;
            }
            binding.loading.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);

            // 控制支付按钮可用性
            if (loading) {
                // 加载中时禁用支付按钮
                setPayButtonEnabled(false);
            } else {
                // 加载完成时，恢复支付按钮状态
                // 如果已选择支付方式，则启用按钮；否则保持禁用
                Integer selectedPayType = paymentViewModel.getSelectedPayTypeLiveData().getValue();
                // Re-enabling depends on the type stored in the ViewModel, not on the row
                // highlighted in payTypeViewGroup; a null or -1 keeps the button disabled.
                setPayButtonEnabled(selectedPayType != null && selectedPayType != -1);
            }
        });

        // 观察支付签名信息
        paymentViewModel.getPaySignResponseLiveData().observe(getViewLifecycleOwner(), paySignResponse -> {
            // The response is cleared before paying, and the observer ignores null values, so one
            // signature starts at most one payment here.
            if (paySignResponse != null) {
                // 清除pending状态
                paymentViewModel.clearPaySignResponse();

                // 执行实际支付
                executePayment(paySignResponse);
            }
        });

        // 观察错误信息
        paymentViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), errorMessage -> {
            // Null or empty messages are ignored, so a cleared error value shows no toast.
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils.showShort(errorMessage);
            }
        });

        // 观察支付结果
        paymentViewModel.getPaymentResultLiveData().observe(getViewLifecycleOwner(), this::handleViewModelPaymentResult);
    }

    /**
     * Also serves as the error view's retry action; with an empty orderId a retry leads straight
     * back to the error view.
     */
    private void loadPayData() {
        if (TextUtils.isEmpty(orderId)) {
            showErrorView();
            return;
        }

        // 显示加载状态
        showLoadingView();

        // 通过ViewModel加载支付数据
        paymentViewModel.loadPayData(orderId, mBalancePay);
    }

    /**
     * Rebuilds every payment row on each call: for the pre-pay response and again whenever the
     * balance changes. The guards cover calls after detachment or after onDestroyView.
     */
    private void updatePayView(PrePayResponse prePayResponse) {
        if (prePayResponse == null || !isAdded() || getContext() == null || binding == null) {
            return;
        }

        // 显示内容视图
        showContentView();

        String totalPrice = prePayResponse.getTotalPrice();

        // 更新价格显示
        binding.tvPrice.setText(totalPrice);
        // Clearing first keeps repeated calls from stacking duplicate rows in the layout.
        binding.vgPayType.removeAllViews();

        // 从ViewModel获取数据
        boolean isSpecialOrder = isSpecialOrder();
        String walletBalance = getWalletBalanceFromViewModel();

        // 添加微信支付
        if (WxPayApi.isInstallWx(requireContext())) {
            // The WeChat row appears only when the WeChat client is installed; the Alipay and
            // transfer rows are always added.
            PayTypeView payTypeView = new PayTypeView(requireContext());
            payTypeView.init(PaymentType.WECHAT_PAY.getPayType(), PaymentType.WECHAT_PAY.getPayName());
            binding.vgPayType.addView(payTypeView);
            payTypeViewGroup.addGroup(payTypeView);
        }

        // 添加支付宝
        PayTypeView alipayTypeView = new PayTypeView(requireContext());
        alipayTypeView.init(PaymentType.ALIPAY.getPayType(), PaymentType.ALIPAY.getPayName());
        binding.vgPayType.addView(alipayTypeView);
        payTypeViewGroup.addGroup(alipayTypeView);

        // 添加转账汇款
        PayTypeView transferTypeView = new PayTypeView(requireContext());
        transferTypeView.init(PaymentType.TRANSFER.getPayType(), PaymentType.TRANSFER.getPayName());
        binding.vgPayType.addView(transferTypeView);
        payTypeViewGroup.addGroup(transferTypeView);

        // 添加余额支付（非特殊订单且店铺支持时）
        if (!isSpecialOrder && WalletPayShop.isSupported(shopId)) {
            // Needs an ordinary order and a supported shop. A known balance adds a suffix to the
            // label: a balance of 50.00 gives the wallet name followed by （余额：¥50.00）. Otherwise
            // the plain name is shown.
            PayTypeView walletPayView = new PayTypeView(requireContext());
            String walletPayName = PaymentType.WALLET_PAY.getPayName();
            if (walletBalance != null) {
                walletPayName += "（余额：¥" + walletBalance + "）";
            }
            walletPayView.init(PaymentType.WALLET_PAY.getPayType(), walletPayName);
            binding.vgPayType.addView(walletPayView);
            payTypeViewGroup.addGroup(walletPayView);
        }

        // 设置支付方式变更监听
        payTypeViewGroup.setOnPayTypeChangedListener(this::onPayTypeSelected);

        // 初始禁用支付按钮，直到用户选择支付方式
        setPayButtonEnabled(false);
    }

    /**
     * 从ViewModel获取钱包余额字符串
     */
    private String getWalletBalanceFromViewModel() {
        // Null when the balance has not loaded or has no wallet balance; updatePayView then leaves
        // out the suffix and validateWalletPay fails the balance check.
        return paymentViewModel.getWalletBalanceLiveData().getValue() != null ?
                paymentViewModel.getWalletBalanceLiveData().getValue().getWalletBalance() != null ?
                        paymentViewModel.getWalletBalanceLiveData().getValue().getWalletBalance().toString() : null : null;
    }

    /**
     * 从ViewModel获取订单金额字符串
     */
    private String getOrderAmountFromViewModel() {
        // Null until the pre-pay response arrives, which also makes checkWalletBalance return
        // false.
        PrePayResponse prePayResponse = paymentViewModel.getPrePayResponseLiveData().getValue();
        return prePayResponse != null ? prePayResponse.getTotalPrice() : null;
    }

    /**
     * 从ViewModel获取密码设置状态
     */
    private boolean isPasswordSetFromViewModel() {
        // A missing value counts as not set, so wallet pay is refused until
        // checkPaymentPasswordSet has reported true.
        Boolean isSet = paymentViewModel.getPaymentPasswordSetLiveData().getValue();
        return isSet != null && isSet;
    }

    /**
     * 设置支付按钮的可用性
     * @param enabled true 启用按钮, false 禁用按钮
     */
    private void setPayButtonEnabled(boolean enabled) {
        if (binding == null) {
            return;
        }
        binding.btnPay.setEnabled(enabled);
        // 根据启用状态改变按钮视觉效果
        binding.btnPay.setAlpha(enabled ? 1.0f : 0.6f);
    }

    /**
     * 支付方式选择回调
     */
    private void onPayTypeSelected(int payType) {
        Timber.tag(TAG).d("选择支付方式: %d", payType);

        // Only wallet selections are validated. On failure the type is not stored, the button is
        // disabled and the matching prompt explains why.
        if (payType == PaymentType.WALLET_PAY.getPayType()) {
            // 验证钱包支付条件
            String errorType = validateWalletPay();
            if (errorType != null) {
                // 验证失败，禁用支付按钮并显示相应错误
                setPayButtonEnabled(false);
                showWalletPayError(errorType);
                return;
            }
        }

        // Storing the type matters: executePayment later reads it from the ViewModel, not from
        // payTypeViewGroup, to choose between the Alipay and WeChat paths.
        paymentViewModel.setSelectedPayType(payType);
        // 验证通过，启用支付按钮
        setPayButtonEnabled(true);
    }

    /**
     * 验证钱包支付条件（店铺支持、余额充足、密码已设置）
     *
     * @return null 表示验证通过，否则返回错误类型
     */
    private String validateWalletPay() {
        // Checks run in a fixed order and the first failure wins: with a balance of 30 and an
        // order of 45.5 the result is balance_insufficient even if the password is also unset. The
        // returned strings must match the cases in showWalletPayError.
        if (!WalletPayShop.isSupported(shopId)) {
            return "shop_not_support";
        }

        String walletBalance = getWalletBalanceFromViewModel();
        String orderAmount = getOrderAmountFromViewModel();
        if (!checkWalletBalance(walletBalance, orderAmount)) {
            return "balance_insufficient";
        }

        if (!isPasswordSetFromViewModel()) {
            return "password_not_set";
        }

        return null;
    }

    /**
     * 显示钱包支付错误提示
     */
    private void showWalletPayError(String errorType) {
        // Any value other than these three cases falls through the switch and shows nothing.
        switch (errorType) {
            case "shop_not_support":
                showShopNotSupportDialog();
                break;
            case "balance_insufficient":
                showBalanceInsufficientDialog();
                break;
            case "password_not_set":
                showPasswordNotSetDialog();
                break;
        }
    }

    /**
     * 验证钱包余额是否充足
     */
    private boolean checkWalletBalance(String walletBalance, String orderAmount) {
        // compareTo ignores scale, so a balance of "100" covers an amount of "100.00", and
        // "100.00" against "99.5" is enough. A text such as "12,00" throws NumberFormatException
        // and counts as insufficient.
        if (walletBalance == null || orderAmount == null) {
            return false;
        }

        try {
            BigDecimal balance = new BigDecimal(walletBalance);
            BigDecimal amount = new BigDecimal(orderAmount);
            return balance.compareTo(amount) >= 0;
        } catch (NumberFormatException e) {
            Timber.tag(TAG).e("金额格式错误: %s", e.getMessage());
            return false;
        }
    }

    /**
     * 请求支付
     */
    private void requestPay() {
        // Reads the highlighted row from payTypeViewGroup; -1 means no row is selected.
        int payType = payTypeViewGroup.getPayType();
        if (payType == -1) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }

        // Three routes: wallet stores the type and opens the password sheet; transfer leaves the
        // dialog; every other type asks the ViewModel for a signature, which the observer in
        // initObservers passes to executePayment.
        if (payType == PaymentType.WALLET_PAY.getPayType()) {
            // 余额支付直接处理
            paymentViewModel.setSelectedPayType(payType);
            executeWalletPay();
        } else if (payType == PaymentType.TRANSFER.getPayType()) {
            // 转账汇款不需要支付签名，直接去填写转账凭证
            executeTransferPay();
        } else {
            // 其他支付方式通过ViewModel请求支付签名
            paymentViewModel.requestPaySign(orderId, payType);
        }
    }

    /**
     * 执行支付
     */
    private void executePayment(PaySignResponse paySignResponse) {
        // Runs from the pay-sign observer, and the channel comes from the type stored in the
        // ViewModel.
        if (paySignResponse == null) {
            ToastUtils.showShort("支付签名信息为空");
            return;
        }

        // 从ViewModel获取当前选择的支付方式
        Integer payTypeValue = paymentViewModel.getSelectedPayTypeLiveData().getValue();
        if (payTypeValue == null || payTypeValue == -1) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }

        // A null lookup result is reported as an unsupported method.
        PaymentType paymentType = PaymentType.fromPayMethodId(payTypeValue);
        if (paymentType == null) {
            ToastUtils.showShort("不支持的支付方式");
            return;
        }

        switch (paymentType) {
            case ALIPAY:
                executeAlipay(paySignResponse);
                break;
            case WECHAT_PAY:
                // Installation is checked again here, not only when the row was added.
                if (getContext() != null && WxPayApi.isInstallWx(requireContext())) {
                    executeWechatPay(paySignResponse);
                } else {
                    ToastUtils.showShort("请先安装微信客户端");
                }
                break;
            case WALLET_PAY:
            case BALANCE_PAY:
                executeWalletPay();
                break;
            default:
                ToastUtils.showShort("不支持的支付方式");
        }
    }

    /**
     * 执行支付宝支付
     * 注意：通过Activity回到主线程，避免Fragment detach后无法访问getContext()导致支付结果丢失
     */
    private void executeAlipay(PaySignResponse paySignResponse) {
        final Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            Timber.tag(TAG).w("Fragment已detach，无法执行支付宝支付");
            paymentViewModel.reportPaymentResult(orderId, false, "页面已关闭");
            return;
        }

        final String orderInfo = paySignResponse.getOrderStr();

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the Activity
        // captured above posts the outcome back to the UI thread.
        Thread payThread = new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            AliPayResult aliPayResult = new AliPayResult(result);
            String resultStatus = aliPayResult.getResultStatus();
            // Only status "9000" counts as success; "6001" is reported as a user cancel, and any
            // other status as a failure.
            final boolean isSuccess = TextUtils.equals(resultStatus, "9000");

            activity.runOnUiThread(() -> {
                // If the fragment was detached in the meantime, the outcome is only logged and
                // never reported.
                if (!isAdded()) {
                    Timber.tag(TAG).w("支付完成但Fragment已detach");
                    return;
                }

                if (isSuccess) {
                    paymentViewModel.reportPaymentResult(orderId, true, "支付成功");
                } else {
                    if (TextUtils.equals(aliPayResult.getResultStatus(), "6001")) {
                        paymentViewModel.reportPaymentResult(orderId, false, "用户取消支付");
                    } else {
                        paymentViewModel.reportPaymentResult(orderId, false, "支付失败");
                    }
                }
            });
        });

        payThread.start();
    }

    /**
     * 执行微信支付
     */
    private void executeWechatPay(PaySignResponse paySignResponse) {
        // The six signature fields go to WxPayApi.wxPay unchanged; the result is reported later by
        // handleWxPayResult.
        if (getContext() == null) {
            paymentViewModel.reportPaymentResult(orderId, false, "Context为空");
            return;
        }

        String nonceStr = paySignResponse.getNonceStr();
        String prepayId = paySignResponse.getPrepayId();
        String timeStamp = paySignResponse.getTimeStamp();
        String merchantId = paySignResponse.getMerchantId();
        String orderStr = paySignResponse.getOrderStr();
        String extra = paySignResponse.getExtra();

        // 调用微信支付
        WxPayApi.wxPay(getContext(), merchantId, prepayId, nonceStr, timeStamp, orderStr, extra);

        // 注意：这里不直接调用支付成功处理，而是等待广播消息
        // 广播消息会通过handleWxPayResult方法处理
        Timber.tag(TAG).d("已调起微信支付，等待广播回调");
    }

    /**
     * 执行余额支付
     */
    private void executeWalletPay() {
        // Both requestPay and the WALLET_PAY/BALANCE_PAY branch of executePayment end here.
        showWalletPayPasswordDialog();
    }

    /**
     * 执行对公转账支付
     */
    private void executeTransferPay() {
        // The dialog is dismissed before navigating, and paymentCompleted stays false, so for a
        // member-upgrade or wallet-recharge order onDismiss posts the cancel PaymentEvent. Only
        // orderId is passed to the transfer page.
        dismiss();
        // 跳转到对公转账页面
        ARouter.getInstance()
                .build("/ecbase/payTransfer")
                .withString("orderId", orderId)
                .navigation();
    }

    /**
     * 判断是否为特殊订单（会员充值或储值卡充值）
     *
     * @return true 表示特殊订单，false 表示普通订单
     */
    private boolean isSpecialOrder() {
        return orderType.isMemberUpgrade() || orderType.isWalletRecharge();
    }

    /**
     * 处理通过 ViewModel 发送的支付结果
     * 根据订单类型决定事件发送和页面跳转行为
     */
    private void handleViewModelPaymentResult(PaymentViewModel.PaymentResult result) {
        if (result == null) {
            return;
        }

        // paymentCompleted is set before any dismiss() in this method, so onDismiss does not post
        // a cancel event as well.
        if (result.isSuccess()) {
            // 支付成功
            paymentCompleted = true;

            // Special orders dismiss, then post a PaymentEvent whose PayResult is built from
            // orderId, 0, 0, the success text and true; this dialog does no navigation for them.
            if (isSpecialOrder()) {
                // 特殊订单（会员充值/储值卡充值）：使用 PaymentEvent
                String orderTypeName = orderType.isMemberUpgrade() ? "会员充值" : "储值卡充值";
                ToastUtils.showShort(orderTypeName + "订单，支付成功");
                dismiss();

                // 构造 PayResult 并发送 PaymentEvent
                PayResult testResult = new PayResult(
                        orderId, 0, 0, "支付成功", true
                );
                EventBus.getDefault().post(
                        new PaymentEvent(orderId, orderType.getType(), testResult));
                Timber.tag(TAG).d("特殊订单支付成功，事件已发送，orderId: %s, orderType: %s", 
                        orderId, orderType.getName());
            } else {
                // 普通订单：发送 EcBaseEvent
                ToastUtils.showShort("支付成功");
                dismiss();
                // Normal orders post EcBaseEvent.getInstance(5) after dismissal and navigate
                // unless mJustPay is set.
                EventBus.getDefault().post(EcBaseEvent.getInstance(5));

                if (!mJustPay) {
                    navigateAfterPayment();
                }
            }
        } else {
            // 支付失败
            if (isSpecialOrder()) {
                // 特殊订单失败也完成了本地处理
                paymentCompleted = true;
                
                // 构造 PayResult 并发送 PaymentEvent
                PayResult testResult = new PayResult(
                        orderId, 0, -1, result.getMessage(), false
                );
                // A failed special order still closes the dialog and passes the ViewModel's
                // message in a PayResult built with -1 and false; a normal order's failure only
                // shows a toast.
                EventBus.getDefault().post(
                        new PaymentEvent(orderId, orderType.getType(), testResult));
                dismiss();
            } else {
                ToastUtils.showShort(result.getMessage());
                // 普通订单支付失败不关闭对话框，让用户可以重试
            }
        }
    }

    /**
     * 支付成功后的页面跳转
     */
    private void navigateAfterPayment() {
        // The value of mResultRouter is never used as a route; any non-empty value chooses the
        // fixed open-shop result path.
        if (!TextUtils.isEmpty(mResultRouter)) {
            // 店铺支付，跳转到开店结果页
            ARouter.getInstance()
                    .build("/seller/openShopResult")
                    .navigation();
        } else {
            // 普通支付，跳转到支付结果页
            EcBaseRouter.launchPayResultActivity(orderId);
        }
    }

    /**
     * 处理关闭按钮点击事件
     */
    private void handleCloseClick() {
        // 根据不同的场景处理关闭事件
        if (TextUtils.isEmpty(mResultRouter) && !mJustPay) {
            // The confirmation appears only when there is no result router and mJustPay is false;
            // otherwise the X closes the dialog at once.
            if (mTypeDialog) {
                // Type dialog 显示取消支付提示
                showCancelPaymentDialog();
            } else {
                // 普通 dialog 显示关闭确认
                showClosePaymentDialog();
            }
        } else {
            // 直接关闭对话框
            dismiss();
        }
    }

    /**
     * 显示取消支付对话框
     */
    private void showCancelPaymentDialog() {
        // Confirm dismisses both dialogs, opens the order's detail page and posts the same
        // EcBaseEvent 5 that a normal-order success posts; cancel only closes the prompt.
        showTipDialog(
                "确定放弃支付?",
                "如果您的订单超时未支付将被取消，请尽快完成支付",
                "取消",
                "确定",
                v -> dismissTipDialog(),
                v -> {
                    dismissTipDialog();
                    dismiss();
                    // 跳转到订单详情页面
                    EcBaseRouter.launchOrderDetailActivity(orderId);
                    EventBus.getDefault().post(EcBaseEvent.getInstance(5));
                }
        );
    }

    /**
     * 显示关闭支付对话框
     */
    private void showClosePaymentDialog() {
        // The cancel-slot button (放弃) dismisses both dialogs, while the confirm-slot button (继续付款)
        // only closes the prompt.
        showTipDialog(
                null,
                "是否放弃本次付款？",
                "放弃",
                "继续付款",
                v -> {
                    dismissTipDialog();
                    dismiss();
                },
                v -> dismissTipDialog()
        );
    }

    /**
     * 注册微信支付广播接收器
     * 用于接收微信支付的结果回调
     */
    private void registerWxPayReceiver() {
        // Called from onCreate, where the fragment is attached. A null context skips registration
        // and leaves wxPayReceiver null, which unregisterWxPayReceiver checks for.
        if (getContext() == null) {
            return;
        }

        wxPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the WXPayMsg action is handled; a missing wx_pay_code extra reads as -1,
                // which handleWxPayResult treats as a failure.
                if (intent != null && "com.tencent.mm.opensdk.openapi.WXPayMsg".equals(intent.getAction())) {
                    int errCode = intent.getIntExtra("wx_pay_code", -1);
                    String errMsg = intent.getStringExtra("wx_pay_message");

                    Timber.tag(TAG).d("收到微信支付广播 - errCode: " + errCode + ", errMsg: " + errMsg);

                    // 处理微信支付结果
                    handleWxPayResult(errCode, errMsg);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.mm.opensdk.openapi.WXPayMsg");

        // Both branches register the receiver as not exported, so only broadcasts from within this
        // app reach it; ContextCompat provides the flag on versions before Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(wxPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            Timber.tag(TAG).d("注册微信支付广播接收器 (Android 13+, RECEIVER_NOT_EXPORTED)");
        } else {
            ContextCompat.registerReceiver(requireContext(), wxPayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Timber.tag(TAG).d("注册微信支付广播接收器 (Android 12-)");
        }
    }

    /**
     * 注销微信支付广播接收器
     */
    private void unregisterWxPayReceiver() {
        // An exception from unregisterReceiver, for example when the receiver was never
        // registered, is only logged; the field is cleared only on success.
        if (wxPayReceiver != null && getContext() != null) {
            try {
                requireContext().unregisterReceiver(wxPayReceiver);
                wxPayReceiver = null;
                Timber.tag(TAG).d("注销微信支付广播接收器");
            } catch (Exception e) {
                Timber.tag(TAG).e("注销微信支付广播接收器失败: %s", e.getMessage());
            }
        }
    }

    /**
     * 处理微信支付结果
     */
    private void handleWxPayResult(int errCode, String errMsg) {
        // Codes map as the switch shows: 0 is success, -2 a user cancel, anything else a failure
        // with errMsg appended, so -1 with a null message gives "支付失败: null". When the fragment is
        // detached, the result is dropped after logging.
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // 通过ViewModel处理支付结果
                switch (errCode) {
                    case 0:
                        // 支付成功
                        paymentViewModel.reportPaymentResult(orderId, true, "支付成功");
                        break;
                    case -2:
                        // 用户取消支付
                        paymentViewModel.reportPaymentResult(orderId, false, "用户取消支付");
                        break;
                    default:
                        // 支付失败
                        paymentViewModel.reportPaymentResult(orderId, false, "支付失败: " + errMsg);
                        break;
                }
            });
        } else {
            // Fragment已detach，无法处理结果，仅记录日志
            Timber.tag(TAG).w("Fragment已detach，无法处理微信支付结果");
        }
    }

    /**
     * 检查是否有待处理的支付
     */
    private void checkPendingPayment() {
        // Runs on every onStart. When PayResultManager marks the order as processing, setting
        // loading shows the spinner and, through the loading observer, disables the pay button.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        // 检查支付结果管理器中的待处理支付
        boolean isProcessing = PayResultManager.getInstance().isOrderProcessing(orderId);
        if (isProcessing) {
            // 有待处理的支付，显示加载状态
            paymentViewModel.setLoading(true);
            ToastUtils.showShort("订单支付处理中...");
        }
    }

    /**
     * 显示加载视图
     */
    private void showLoadingView() {
        if (binding == null) {
            return;
        }
        // emptyView and workView are always switched as a pair; INVISIBLE keeps workView's layout
        // space.
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.workView.setVisibility(View.INVISIBLE);
        binding.emptyView.showLoading();
    }

    /**
     * 显示错误视图
     */
    private void showErrorView() {
        if (binding == null) {
            return;
        }
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.workView.setVisibility(View.INVISIBLE);
        // The error view's retry runs loadPayData again.
        binding.emptyView.showError(v -> loadPayData());
    }

    /**
     * 显示内容视图
     */
    private void showContentView() {
        if (binding == null) {
            return;
        }
        binding.emptyView.setVisibility(View.INVISIBLE);
        binding.workView.setVisibility(View.VISIBLE);
    }

    /**
     * 创建支付对话框
     */
    public static NewPayDialog newInstance(String orderId, boolean isTypeDialog) {
        // The bundle keys match the @Autowired names orderId and typeDialog, so ARouter.inject in
        // onCreate reads them into orderId and mTypeDialog.
        final Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("typeDialog", isTypeDialog);

        final NewPayDialog payDialog = new NewPayDialog();
        payDialog.setArguments(bundle);
        return payDialog;
    }


    /**
     * Password entry lives in a separate BottomSheetDialog shown over this one.
     */
    private void showWalletPayPasswordDialog() {
        Context context = getContext();
        if (context == null) {
            paymentViewModel.reportPaymentResult(orderId, false, "Context为空");
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // 创建密码输入视图
        PayPasswordView payPasswordView = new PayPasswordView(requireContext());
        dialog.setContentView(payPasswordView);

        // 点击外部可关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        // Closing by an outside tap goes through no listener here, so no result is reported for
        // it.
        dialog.show();

        // 设置关闭按钮监听
        payPasswordView.setCloseListener(() -> {
            // The close button closes the sheet and reports a user cancel through the ViewModel.
            dialog.dismiss();
            // 用户取消支付
            paymentViewModel.reportPaymentResult(orderId, false, "用户取消支付");
        });

        // 设置密码输入完成回调
        payPasswordView.setPasswordCompleteListener(password -> {
            // The sheet closes before the ViewModel call; the entered password goes straight to
            // paymentViewModel.executeWalletPay together with the order id.
            dialog.dismiss();
            // 通过ViewModel执行余额支付
            paymentViewModel.executeWalletPay(orderId, password);
        });
    }
    /**
     * 显示店铺不支持储值卡支付的提示对话框
     */
    private void showShopNotSupportDialog() {
        // Only a confirm button is configured.
        showTipDialog(
                "提示",
                "该店铺暂不支持储值卡支付",
                null,
                "知道了",
                null,
                v -> dismissTipDialog()
        );
    }

    /**
     * 显示余额不足的提示对话框
     */
    private void showBalanceInsufficientDialog() {
        // cancelText is null, so showTipDialog does not apply the cancel listener passed here.
        showTipDialog(
                "提示",
                "储值卡余额不足",
                null,
                "使用其他方式",
                v -> dismissTipDialog(),
                v -> dismissTipDialog()
        );
    }

    /**
     * 显示未设置支付密码的提示对话框
     */
    private void showPasswordNotSetDialog() {
        // Cancel keeps wallet pay blocked by disabling the pay button; confirm closes both dialogs
        // and opens the payment-password setup page through YRouter.
        showTipDialog(
                "提示",
                "使用储值卡支付需要先设置支付密码",
                "取消",
                "去设置",
                v -> {
                    dismissTipDialog();
                    setPayButtonEnabled(false);
                },
                v -> {
                    dismissTipDialog();
                    dismiss();
                    // 跳转到设置密码页面
                    YRouter.getInstance().openUrl("https://h5.payapp.example/packageMine/pages/account/setPayPwd/index");
                }
        );
    }

    /**
     * 统一的TipDialog显示方法
     */
    private void showTipDialog(String title, CharSequence desc,
                               String cancelText, String confirmText,
                               View.OnClickListener cancelListener,
                               View.OnClickListener confirmListener) {
        // The single TipDialog is reused: a prompt already showing is dismissed and reconfigured
        // rather than opening a second one. A null title hides the title, and a null cancelText
        // leaves the cancel text and listener as they were.
        if (getContext() == null) {
            return;
        }
        if (tipDialog == null) {
            tipDialog = new TipDialog(requireContext());
        }
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        // 配置对话框
        if (title != null) {
            tipDialog.setTitleText(title);
        } else {
            tipDialog.hideTitle();
        }

        tipDialog.setDesc(desc);

        if (cancelText != null) {
            tipDialog.setCancelText(cancelText);
            tipDialog.setCancelClickListener(cancelListener);
        }

        tipDialog.setConfirmText(confirmText);
        tipDialog.setConfirmClickListener(confirmListener);

        tipDialog.show();
    }

    /**
     * 隐藏TipDialog
     */
    private void dismissTipDialog() {
        // Does nothing when no prompt exists or none is showing.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
