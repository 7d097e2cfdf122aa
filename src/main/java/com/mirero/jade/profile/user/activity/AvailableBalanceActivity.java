/*
 * Shows the user's balance and controls access to withdrawal. CusAccountViewModel.queryAccount
 * runs on creation and on every resume, and a persistent observer writes a non-empty balance
 * string into the view. A withdraw click disables the button, queries again and attaches a
 * one-shot observer that re-enables the button and runs checkWithdrawConditions. That method
 * checks phone binding, withdraw-account binding, the payment password and a positive balance in
 * that order, and routes to the matching screen at the first failure. Other controls open a
 * details page and a help dialog with fixed rules text, and the bottom bar is padded for the safe
 * area.
 */
package com.mirero.jade.profile.user.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.profile.databinding.ActivityAailableBalanceBinding;
import com.mirero.jade.profile.databinding.DialogWithdrawHelpCustomBinding;
import com.mirero.jade.profile.user.bean.response.PersonalAccountResponse;
import com.mirero.jade.profile.viewmodel.CusAccountViewModel;
import com.mirero.jade.profile.viewmodel.MineViewModel;
import com.mirero.jade.service.yrouter.YRouter;

import java.math.BigDecimal;

public class AvailableBalanceActivity extends BaseActivity {

    ActivityAailableBalanceBinding binding;
    CusAccountViewModel cusAccountViewModel;
    MineViewModel mineViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAailableBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarByViewBackground(binding.getRoot());
        
        initView();
        
        // Both view models and the observers must exist before the first query, so that its result
        // reaches the observer.
        cusAccountViewModel = new ViewModelProvider(this).get(CusAccountViewModel.class);
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        observerByAccountViewModel();

        cusAccountViewModel.queryAccount();
    }

    @Override
    protected void onResume() {
        super.onResume();

        cusAccountViewModel.queryAccount();

    }

    private void observerByAccountViewModel() {
        // Errors are only logged here; the user sees no message.
        cusAccountViewModel.getViewModelErrorData().observe(this,errStr -> {
            Log.e(TAG,"getCusAccountVieErrorLiveData:" + errStr);
        });

        cusAccountViewModel.getPersonalAccountLiveData().observe(this,personalAccountResponse -> {
            if(personalAccountResponse != null){
                String balance = personalAccountResponse.getBalance();
                // A null or empty balance keeps the text that was shown before.
                if(!StringUtils.isEmpty(balance)) {

                    binding.tvBalance.setText(balance);
                }
            }
        });
    }

    private void initView() {
        binding.titleLayout.setTitle("零钱");
        binding.titleLayout.setLeftClickListener(v -> {
            finish();
        });
        
        // 获取底部安全区域插值并设置
        binding.bottomLayout.post(() -> {
            // Running inside post delays the inset read until the view is attached and laid out.
            SafeAreaUtils.SafeInsets insets = SafeAreaUtils.getSafeInsets(binding.bottomLayout);
            // 设置底部padding为安全区域值
            int defaultPadding = (int) (16 * getResources().getDisplayMetrics().density); // 16dp转换为像素
            binding.bottomLayout.setPadding(
                defaultPadding, // left
                defaultPadding, // top  
                defaultPadding, // right
                insets.bottom + defaultPadding // bottom = 安全区域 + 默认16dp
            );
        });



        binding.tvViewDetails.setOnClickListener(v -> {

            YRouter.getInstance().openUrl("https://h5.app.example/account/changeList");
        });


        binding.tvWithdrawHelp.setOnClickListener(v -> {

            showWithdrawHelpDialog();
        });

        // The button background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) binding.btnWithdraw.getBackground();
        int color = ContextCompat.getColor(getContext(),com.mirero.jade.ui.R.color.color_d8303c);
        drawable.setColor(color);

        //提现
        binding.btnWithdraw.setOnClickListener(v -> {
            // 防止重复点击
            binding.btnWithdraw.setEnabled(false);
            toastShort("检查账户状态...");

            // 查询账户信息
            cusAccountViewModel.queryAccount();
            // 创建一次性 Observer
            Observer<PersonalAccountResponse> onceObserver = new Observer<PersonalAccountResponse>() {
                @Override
                public void onChanged(PersonalAccountResponse personalAccountResponse) {

                    // Removing itself first means the observer handles exactly one value per
                    // click; without it, every later account update would rerun the checks and
                    // navigate again.
                    cusAccountViewModel.getPersonalAccountLiveData().removeObserver(this); // 立即移除自己

                    // The button is re-enabled on any delivered value, null included, so a null
                    // result does not leave it locked.
                    binding.btnWithdraw.setEnabled(true);

                    if (personalAccountResponse != null) {
                        checkWithdrawConditions(personalAccountResponse);
                    } else {
                        toastShort("账户信息加载失败，请重试");
                    }
                }
            };

            // 注册
            cusAccountViewModel.getPersonalAccountLiveData().observe(this, onceObserver);
        });
    }

    private void showWithdrawHelpDialog() {
// 创建 AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogWithdrawHelpCustomBinding dialogBinding = DialogWithdrawHelpCustomBinding.bind(getLayoutInflater().inflate(com.mirero.jade.profile.R.layout.dialog_withdraw_help_custom, null));
        builder.setView(dialogBinding.getRoot());

        AlertDialog dialog = builder.create();
        
        // 设置内容文本
        dialogBinding.tvDialogContent.setText("\n" +
                "1. 提现将在1-7个工作日审批到账，请耐心等待；\n" +
                "2. 用户只能每月10~25号才能发起提现，每月可以提现10次；\n" +
                "3. 如您当月累计返现金额高于人民币5万元，我们会安排专人客服联系您核实，若情况无误，我们保证返现奖励在当月全部发放到位；\n" +
                "4. 对于平台判断存在作弊等违规行为的用户，平台有权采取适当行为规范用户操作；\n" +
                "5. 提现现金可通过支付宝的方式转账给您，因此需要您先绑定您的支付宝账号，并确保支付宝账号的正确性；\n" +
                "6. 支付宝到账查询：支付宝-我的-账单，若有名称为\"转账-示例App\"的明细，即为成功到账；\n" +
                "7. 一个用户只能绑定一个支付宝账号、设备、手机号、身份证；\n" +
                "8. 为防止用户作弊，常规提现类型的金额每日设有领取上限。\n" +
                "\n" +
                "");

        // 关闭按钮点击事件
        dialogBinding.btnClose.setOnClickListener(v -> dialog.dismiss());

        // 显示弹窗
        dialog.show();
    }

    private void checkWithdrawConditions(PersonalAccountResponse account) {
         // Phone binding and the password are checked as values equal to 1, while the withdraw
         // account uses a boolean. Each failed check shows a toast, navigates and returns, so at
         // most one screen opens per click.
         if (account.getIsBindPhone()!= 1) {
            toastShort("请先绑定手机号");

             ARouter.getInstance()
                     .build("/profile/accountBind")
                     .navigation();
             return;
        }

        // 2、检查是否绑定提现账户
        if (!account.isBindWithdraw()) {
            toastShort("请先绑定提现账户");
            ARouter.getInstance()
                    .build("/seller/bindAccount")
                    .navigation();
            return;
        }

        // 3、检查是否设置支付密码
        if (account.getIsSetPassword() != 1) {
            toastShort("请先设置支付密码");
            YRouter.getInstance().openUrl("https://h5.app.example/packageMine/pages/account/setPayPwd/index");
            return;
        }

        // 4、判断是否可提现（余额是否大于0）
        BigDecimal balance = StringUtils.isEmpty(account.getBalance()) ? BigDecimal.ZERO : new BigDecimal(account.getBalance());
        // compareTo ignores scale: "0.00" compares equal to zero and stops here, while "12.50"
        // gives 1 and passes. A balance string that is not numeric makes new BigDecimal throw
        // NumberFormatException.
        if (balance.compareTo(BigDecimal.ZERO) <= 0) {
            toastShort("当前无可提现余额");
            return;
        }

        // Reached only after all four checks pass.
        toastShort("当前可提现");

        // 跳转到提现填写金额页面
         YRouter.getInstance().openUrl("/profile/withDraw");
    }
}
