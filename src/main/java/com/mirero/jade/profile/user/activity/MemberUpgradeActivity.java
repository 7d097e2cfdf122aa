/*
 * Runs the membership upgrade screen: it lays the page out edge to edge, loads a background image
 * and the quiz entry text, and starts order creation through the view model when the open-member
 * button passes its checks. Payment then moves between LiveData and EventBus. A pay event with an
 * order id opens a pay dialog from EcBaseRouter, and the dialog's outcome comes back as a
 * PaymentEvent that either cancels the order or asks for the pay result. A non-empty jump URL from
 * the refund LiveData opens the result page and closes this screen. EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.mirero.jade.profile.user.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.profile.databinding.ActivityMemberUpgradeBinding;
import com.mirero.jade.profile.viewmodel.MemberUpgradeViewModel;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.pay.OrderType;
import com.mirero.jade.ui.pay.PaymentEvent;
import com.mirero.jade.ui.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberUpgradeActivity extends BaseActivity {

    private static final String TAG = "MemberUpgradeActivity";

    private MemberUpgradeViewModel memberUpgradeViewModel;

    private ActivityMemberUpgradeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "MemberUpgradeActivity onCreate 被调用");
        // Registered for the whole life of the activity so onPaymentFinished can receive the
        // dialog's outcome. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        // 使用 ViewBinding 设置布局
        binding = ActivityMemberUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after setContentView because it reads the layout params of views inside
        // binding.
        setupEdgeToEdge();

        // The view model is created before initView and initObservers, because both read from it:
        // vipUpgradeImgUrl and its LiveData.
        memberUpgradeViewModel = new ViewModelProvider(this).get(MemberUpgradeViewModel.class);
        initView();
        initObservers();
        // We manually call the reload when opening the page
        memberUpgradeViewModel.loadCultureQuizEntryText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查是否有待支付的订单
        checkPendingPayment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isHideStatusBar() {
        return false; // 需要显示状态栏
    }

    private void initObservers() {
        // 观察文化考试入口文本变化
        memberUpgradeViewModel.getCultureQuizEntryText().observe(this, entryText -> {
            // The trimmed check also rejects whitespace-only text. For example, "   " leaves the
            // layout's existing label in place.
            if (!TextUtils.isEmpty(entryText) && !TextUtils.isEmpty(entryText.trim())) {
                binding.profileQuizEntryText.setText(entryText);
            }
        });

        // 新的支付对话框逻辑
        memberUpgradeViewModel.getPayEvent().observe(this, payEvent -> {
            // A null event or an empty order id opens no dialog.
            if (payEvent != null && !TextUtils.isEmpty(payEvent.getOrderId())) {
                Log.d(TAG, "收到待支付订单: " + payEvent.getOrderId());

                // 直接使用新的支付对话框
                launchOldPayDialog(payEvent.getOrderId());
            }
        });

        // 观察支付成功结果 - refundStr 返回的是 jumpUrl
        memberUpgradeViewModel.getRefundLiveData().observe(this, jumpUrl -> {
            // A non-empty value is the jump URL produced after a successful payment, which
            // onPaymentFinished requests through getPayResult.
            if (!TextUtils.isEmpty(jumpUrl)) {
                Log.d(TAG, "支付成功，跳转结果页: " + jumpUrl);

                // 使用公共方法跳转到支付结果页面
                EcBaseRouter.launchPayResultActivity(jumpUrl);

                // 关闭当前页面
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The finish is posted 1000 ms later on the main looper. The isFinishing check
                    // skips it if the screen is already closing, for example after the back
                    // button.
                    if (!isFinishing()) {
                        finish();
                    }
                }, 1000);
            }
        });

        // 观察错误信息
        memberUpgradeViewModel.getErrorLiveData().observe(this, errorMessage -> {
            // Empty messages are ignored, so only real errors show a toast.
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    /**
     * Gets a DialogFragment for the order from EcBaseRouter and shows it under the tag
     * "PayDialog". Any exception, including a null dialog reaching show(), is logged and shown as
     * a toast instead of crashing. The user's choice in the dialog returns through
     * onPaymentFinished.
     */
    private void launchOldPayDialog(String orderId) {
        try {
            // 使用新的支付对话框
            DialogFragment payDialog = EcBaseRouter.launchNewMemberUpgradePayDialog(orderId);
            payDialog.show(getSupportFragmentManager(), "PayDialog");

            Log.d(TAG, "会员充值支付弹窗显示成功，orderId: " + orderId);
        } catch (Exception e) {
            Log.e(TAG, "显示支付弹窗失败", e);
            ToastUtils.showShort("支付功能异常，请稍后重试");
        }
    }

    /**
     * 检查是否有待支付的订单
     */
    private void checkPendingPayment() {
        // 检查当前订单状态
        memberUpgradeViewModel.getCurrentOrderId().observe(this, orderId -> {
            // Only logs the current order id; nothing on screen changes.
            if (!TextUtils.isEmpty(orderId)) {
                Log.d(TAG, "检测到当前订单: " + orderId);
            }
        });
    }

    /**
     * Wires the background, the navigation targets, the button colour and the order-start button.
     * It reads memberUpgradeViewModel, so it must run after the view model is created.
     */
    private void initView() {
        // 设置背景图片
        GlideUtil.loadImageAsBackground(getContext(), binding.getRoot(), memberUpgradeViewModel.vipUpgradeImgUrl);

        // 返回按钮点击事件
        binding.backBtn.setOnClickListener(v -> finish());

        // 文化考试入口点击事件
        binding.profileQuizEntry.setOnClickListener(v ->
                ARouter.getInstance().build("/profile/cultureQuiz")
                        .navigation(MemberUpgradeActivity.this, new NavCallback() {
                            // The screen closes only once the router reports arrival, so a failed
                            // navigation leaves it open.
                            @Override
                            public void onArrival(Postcard postcard) {
                                // 跳转到达后关闭当前页面
                                finish();
                            }
                        })
        );

        // 协议点击事件
        binding.tvProtocol1.setOnClickListener(v -> RouterUtil.navigateH5("https://cdn.app.example/web-static-page/user_agreement.html"));
        binding.tvProtocol2.setOnClickListener(v -> RouterUtil.navigateH5("https://cdn.app.example/web-static-page/user_privacy.html"));

        // 设置开通会员按钮颜色
        GradientDrawable bg = (GradientDrawable) binding.btnOpenMember.getBackground();
        // The button's background must be a GradientDrawable, or the cast above throws. setColor
        // recolours that drawable in place.
        bg.setColor(ContextCompat.getColor(getContext(), com.mirero.jade.ui.R.color.color_d8303c));

        // 开通会员按钮点击事件
        binding.btnOpenMember.setOnClickListener(v -> {
            // 检查协议勾选状态
            if (!binding.cbProtocol.isChecked()) {
                // Checks run in a fixed order: protocol checkbox, fast click, then an order
                // already being created. Only when all three pass does loadProductInfo start the
                // flow that ends in a pay event.
                Toast.makeText(this, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                return;
            }

            // 防止重复点击
            if (ClickUtils.isFastClick(binding.btnOpenMember)) {
                toastShort("正在处理会员充值,请稍后...");
                return;
            }

            // 检查是否正在创建订单
            if (memberUpgradeViewModel.isCreatingOrder()) {
                toastShort("订单创建中，请稍后...");
                return;
            }

            // 开始创建订单流程
            memberUpgradeViewModel.loadProductInfo();
        });
    }

    /**
     * Draws content behind the status and navigation bars, then pushes the back button down and
     * the quiz entry up by the system insets.
     */
    private void setupEdgeToEdge() {

        // With decor fitting turned off, the system no longer pads the content, so the insets
        // listener below must do it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This call exists only on API 29 and above, hence the version guard.
            getWindow().setNavigationBarContrastEnforced(false);
        }

        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Passing false selects light icons, for use over a dark background.
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);

        ConstraintLayout.LayoutParams lpBack = (ConstraintLayout.LayoutParams) binding.backBtn.getLayoutParams();
        // The layout margins are captured once, outside the listener, so each inset pass adds to
        // the original value instead of piling up. For example, a top margin of 16 px with a 24 px
        // status bar gives 40 px on every pass, not 64 px on the second.
        int backTopInitial = lpBack.topMargin;
        ConstraintLayout.LayoutParams lpExam = (ConstraintLayout.LayoutParams) binding.profileQuizEntry.getLayoutParams();
        int examBottomInitial = lpExam.bottomMargin;

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            // Cutout insets are merged with the bar insets, so a notch taller than the status bar
            // still pushes the back button clear.
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.backBtn.getLayoutParams();
            lp1.topMargin = backTopInitial + sys.top;
            binding.backBtn.setLayoutParams(lp1);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.profileQuizEntry.getLayoutParams();
            lp2.bottomMargin = examBottomInitial + sys.bottom;
            binding.profileQuizEntry.setLayoutParams(lp2);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for an inset dispatch right away, so the margins are applied without waiting for a
        // later layout change.
        ViewCompat.requestApplyInsets(binding.getRoot());
    }

    /**
     * 支付回调接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentFinished(PaymentEvent event) {
        // 过滤订单类型 - 只处理会员充值类型
        if (event.getOrderType() == OrderType.MEMBER_UPGRADE.getType()) {
            // Runs on the main thread (ThreadMode.MAIN). A dismissed dialog wins over any pay
            // result: the order is cancelled and nothing else happens.
            if (event.isDialogDismissed()) {

                Log.d(TAG, "用户放弃支付，取消会员充值订单");
                memberUpgradeViewModel.cancelOrder(event.getOrderId());
                return;
            }

            // If the dialog was not dismissed and there is no pay result, the event is dropped.
            if (event.getPayResult() != null) {
                // On success, getPayResult is requested. Its jump URL then arrives through the
                // refund LiveData observer in initObservers.
                if (event.getPayResult().isSuccess()) {
                    // 支付成功，查询结果并跳转到专门的支付结果页
                    memberUpgradeViewModel.getPayResult(event.getOrderId(), event.getOrderType());
                } else {
                    Log.d(TAG, "支付失败，取消会员充值订单");
                    memberUpgradeViewModel.cancelOrder(event.getOrderId());
                }
            }
        } else {
            // Payment events for other order types are only logged.
            Log.d(TAG, "非会员充值订单，忽略处理");
        }
    }
}
