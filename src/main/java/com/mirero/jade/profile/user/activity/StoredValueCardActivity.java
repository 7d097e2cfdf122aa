/*
 * Shows the stored-value card balance and a list of recharge SKUs, and runs each recharge from tap
 * to payment. onCreate sets up the views and observers, then asks the StoredValueCardViewModel for
 * the balance and the SKU list. A SKU tap creates an order, and the order LiveData opens a payment
 * dialog. The dialog's outcome comes back as an EventBus PaymentEvent, which either cancels the
 * order or asks for the pay result. The success LiveData then opens the result page and reloads
 * the balance.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.profile.databinding.ActivityStoredValueCardBinding;
import com.mirero.jade.profile.user.adapter.RechargeSkuAdapter;
import com.mirero.jade.profile.user.bean.response.ProductSkuVO;
import com.mirero.jade.profile.user.bean.response.WalletAccountVO;
import com.mirero.jade.profile.viewmodel.StoredValueCardViewModel;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.pay.OrderType;
import com.mirero.jade.ui.pay.PaymentEvent;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 储值卡中心页面
 */
public class StoredValueCardActivity extends BaseActivity {

    private static final String TAG = "StoredValueCardActivity";

    private ActivityStoredValueCardBinding binding;
    private StoredValueCardViewModel viewModel;
    private RechargeSkuAdapter rechargeSkuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag(TAG).d("StoredValueCardActivity onCreate 被调用");

        // 注册EventBus
        EventBus.getDefault().register(this);


        binding = ActivityStoredValueCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarByViewBackground(binding.getRoot());

        // Scoped to this activity through ViewModelProvider(this), so WalletDetailActivity gets a
        // separate instance of the same class.
        viewModel = new ViewModelProvider(this).get(StoredValueCardViewModel.class);

        initView();
        initObservers();

        // 加载数据
        viewModel.getWalletBalance();
        // The balance and SKU requests run independently, and each result is handled by its own
        // observer in initObservers.
        viewModel.getProductSkuList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消EventBus注册
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.titleLayout.setTitle("我的储值卡");
        binding.titleLayout.setLeftClickListener(v -> {
            finish();
        });

        // 设置协议确认布局为safeArea向上12
        binding.layoutProtocol.post(() -> {
            // This runs inside post so the view is attached and laid out before its insets are
            // read. The margin is 12dp in pixels plus the bottom safe inset: at density 3.0 with a
            // 48px inset it is 36 + 48 = 84px.
            SafeAreaUtils.SafeInsets insets = SafeAreaUtils.getSafeInsets(binding.layoutProtocol);
            int height = (int) (12 * getResources().getDisplayMetrics().density);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutProtocol.getLayoutParams();
            params.bottomMargin = height + insets.bottom;
            // Setting the params back is what triggers a new layout with the changed margin.
            binding.layoutProtocol.setLayoutParams(params);
        });


        // 查看余额明细
        binding.tvViewDetail.setOnClickListener(v -> {
            // This route string must match the @Route path declared on WalletDetailActivity, or
            // navigation finds no target.
            ARouter.getInstance().build("/profile/walletDetail").navigation();
        });

        initRechargeSkuList();
        binding.tvRechargeProtocol.setOnClickListener(v -> {
            YRouter.getInstance().openUrl("https://static.example/web-static-page/recharge_greement.html");
        });
    }

    /**
     * 初始化 充值SKU列表
     */
    private void initRechargeSkuList() {
        binding.rvRechargeSku.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before initObservers runs, so the SKU observer always has a target
        // for setData.
        rechargeSkuAdapter = new RechargeSkuAdapter();
        binding.rvRechargeSku.setAdapter(rechargeSkuAdapter);
        // 充值点击事件
        rechargeSkuAdapter.setOnRechargeClickListener(this::onRechargeSkuClick);
    }

    /**
     * 充值SKU点击事件
     */
    private void onRechargeSkuClick(ProductSkuVO productSkuVO) {
        // 检查协议确认
        if (!binding.cbProtocol.isChecked()) {
            // The checks run in order: agreement, then pending order, then null SKU. No order
            // request is sent unless the checkbox is ticked.
            ToastUtils.showShort("请先阅读并同意《储值卡充值协议》");
            return;
        }

        // While the ViewModel reports an order in progress, a tap only shows a toast and returns.
        if (viewModel.isCreatingRechargeOrder()) {
            ToastUtils.showShort("订单创建中，请稍后...");
            return;
        }

        if (productSkuVO != null) {
            Timber.tag(TAG).d("点击充值，金额: " + productSkuVO.getRechargeAmount() + "分，SKU ID: " + productSkuVO.getId());
            viewModel.createRechargeOrder(productSkuVO);
        } else {
            ToastUtils.showShort("充值金额异常");
        }
    }

    private void initObservers() {
        // 监听钱包余额
        viewModel.getWalletBalanceLiveData().observe(this, walletAccountVO -> {
            updateBalanceUI(walletAccountVO);
        });

        // 监听加载状态
        viewModel.getLoadingLiveData().observe(this, isLoading -> {
            if (isLoading) {
                showLoading();
            } else {
                dismissLoading();
            }
        });

        // 监听错误
        viewModel.getViewModelErrorData().observe(this, errorMsg -> {
            // Null or empty error messages are dropped without a toast.
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showShort(errorMsg);
            }
        });

        // 监听SKU列表
        viewModel.getProductSkuListLiveData().observe(this, skuList -> {
            // A null or empty list leaves the adapter and the protocol row as they were, so the
            // agreement row only appears once there is something to recharge.
            if (skuList != null && !skuList.isEmpty()) {
                Timber.tag(TAG).d("收到产品SKU列表，数量: %s", skuList.size());
                rechargeSkuAdapter.setData(skuList);
                binding.layoutProtocol.setVisibility(View.VISIBLE);
            }
        });

        viewModel.getRechargeOrderLiveData().observe(this, rechargeCreateResponse -> {
            // A response without an order id is ignored, so no payment dialog opens without an
            // order to pay.
            if (rechargeCreateResponse == null || TextUtils.isEmpty(rechargeCreateResponse.getOrderId())) {
                return; // 订单号为空，直接返回
            }

            Timber.tag(TAG).d("收到储值卡充值订单: %s", rechargeCreateResponse.getOrderId());
            // 弹出支付弹窗
            openRechargePayDialog(rechargeCreateResponse.getOrderId());
        });

        // 监听充值成功，跳转结果页
        viewModel.getRechargeSuccessLiveData().observe(this, orderId -> {
            // An empty order id skips both the result page and the balance reload.
            if (!TextUtils.isEmpty(orderId)) {
                Timber.tag(TAG).d("充值成功，跳转结果页: %s", orderId);

                // 使用 Router 统一处理跳转逻辑
                EcBaseRouter.launchPayResultActivity(orderId);
                // 延迟1000毫秒 刷新钱包余额
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                    // 刷新钱包余额
                    if (!isFinishing()) {
                        // This reload runs 1000ms after the result page is launched, on the main
                        // looper. The isFinishing check skips it if the activity is closing by
                        // then.
                        viewModel.getWalletBalance();
                    }
                }, 1000);

            }
        });
    }

    private void updateBalanceUI(WalletAccountVO walletAccountVO) {
        // A null account leaves the previously shown balance text untouched.
        if (walletAccountVO == null) {
            return;
        }
        BigDecimal walletBalance = walletAccountVO.getWalletBalance();
        if (walletBalance == null) {
            // A missing balance is shown as ¥ 0.00 instead of leaving the field blank.
            walletBalance = BigDecimal.ZERO;
        }
        // The pattern adds grouping and two decimals: 1234.5 becomes "¥ 1,234.50".
        DecimalFormat decimalFormat = new DecimalFormat("¥ #,##0.00");
        binding.tvBalanceAmount.setText(decimalFormat.format(walletBalance));
    }

    /**
     * 显示充值支付弹窗
     *
     * @param orderId 钱包充值订单ID
     */
    private void openRechargePayDialog(String orderId) {
        // Any exception while creating or showing the dialog is caught and logged, and the user
        // gets a toast. The created order is not cancelled on this path.
        try {
            // 使用 EcBaseRouter 创建支付弹窗（类型：钱包充值）并显示
            EcBaseRouter.launchNewWalletRechargePayDialog(orderId).show(getSupportFragmentManager(), "PayDialog");

            Timber.tag(TAG).d("储值卡充值支付弹窗显示成功，orderId: %s", orderId);
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "显示支付弹窗失败");
            ToastUtils.showShort("支付功能异常，请稍后重试");
        }
    }

    /**
     * EventBus事件监听 - 处理支付完成
     * 仅处理钱包充值订单（orderType == WALLET_RECHARGE）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentFinished(PaymentEvent event) {
        // The log guards against a null pay result, so logging a dismissal event cannot throw.
        Timber.tag(TAG).d("收到支付事件，orderId: " + event.getOrderId() +
                ", isSuccess: " + (event.getPayResult() != null && event.getPayResult().isSuccess()) +
                ", isDialogDismissed: " + event.isDialogDismissed());

        // 仅处理钱包充值订单
        if (event.getOrderType() != OrderType.WALLET_RECHARGE.getType()) {
            Timber.tag(TAG).d("非储值卡充值订单，忽略处理");
            return;
        }

        // 如果弹窗是被放弃关闭的（用户取消支付），调用取消订单接口
        if (event.isDialogDismissed()) {
            Timber.tag(TAG).d("用户放弃支付，取消充值订单");
            viewModel.cancelRechargeOrder(event.getOrderId());
            return;
        }

        // 正常的支付成功或失败
        if (event.getPayResult() != null) {
            if (event.getPayResult().isSuccess()) {
                // A successful payment asks the ViewModel for the recharge result rather than
                // navigating directly. A failed one cancels the order, as a dismissal does.
                viewModel.getRechargePayResult(event.getOrderId(), event.getOrderType());
            } else {
                Timber.tag(TAG).d("支付失败，取消充值订单");
                viewModel.cancelRechargeOrder(event.getOrderId());
            }
        }
    }
}
