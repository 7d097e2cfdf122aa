/*
 * Resets the payment password. It loads the account to find the bound phone, sends an SMS code
 * with a 60 s resend countdown, checks the code and two password entries, and submits them through
 * the view model. Success shows a toast and finishes the screen. The three inputs are cleared on
 * success, on any view model error, and on destroy.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.databinding.ActivityPayPassWordBinding;
import com.mirero.jade.profile.viewmodel.PayPassWordViewModel;

public class PayPassWordActivity extends BaseActivity {

    /**
     * Null until the personal account response arrives; until then, the send-code tap only shows a
     * toast.
     */
    String phoneNumber;

    ActivityPayPassWordBinding binding;

    PayPassWordViewModel viewModel;

    private CountDownTimer sendCodeCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayPassWordBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(PayPassWordViewModel.class);
        // The observers are attached before queryAccountPersonal starts the account load.
        observerByViewModel();

        initView();

        viewModel.queryAccountPersonal();
    }


    private void initView() {
        binding.phoneNumber.setOnClickListener(v -> {
            // Opens the bind page. This row is enabled only while no phone is bound.
            ARouter.getInstance().build("/profile/accountBind").navigation();
        });
        binding.sendCodeTv.setOnClickListener(v -> {
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                toastShort("请先绑定手机号");
            } else {
                viewModel.sendSms(phoneNumber);
            }
        });

        // Mismatch checking is driven only by the confirm field: on focus loss and on every edit.
        // Editing the first password field does not re-run it.
        binding.checkPayPasswordEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // 失去焦点时验证密码一致性
                validatePasswords();
            }
        });

        // 添加密码变化监听器，确保始终保持最新的验证状态
        binding.checkPayPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validatePasswords();
            }
        });

        // 添加确认按钮点击事件
        binding.confirmTv.setOnClickListener(v -> {
            if(validateAllFields()) {
                submitPaymentPassword();
            }
        });
    }

    /**
     * 提交支付密码重置请求
     */
    private void submitPaymentPassword() {
        // 获取用户输入的信息
        String newPayPassword = binding.payPasswordEt.getText().toString().trim();
        String verifyCode = binding.verifyCodeEt.getText().toString().trim();

        // The outcome arrives either in getUpdatePassWordLiveData or in getViewModelErrorData.
        viewModel.getPasswordKey(newPayPassword, verifyCode);
    }

    private void observerByViewModel() {
        viewModel.getPersonalAccountLiveData().observe(this, response -> {
            if (response != null) {
                phoneNumber = response.getPhone();
                // 获取绑定状态
                int isBindPhone = response.getIsBindPhone();

                // A phone counts as bound only when isBindPhone is 1 and the number is non-empty.
                // For example, a number present with isBindPhone 0 still shows the unbound text
                // and leaves send-code disabled.
                boolean hasPhone = isBindPhone == 1 && phoneNumber != null && !phoneNumber.isEmpty();

                String phoneText = hasPhone ? phoneNumber : "手机号未绑定，点击去绑定";
                binding.phoneNumber.setText(phoneText);

                // 未绑定时可点击去绑定，已绑定时禁用
                binding.phoneNumber.setEnabled(!hasPhone);

                // 未绑定时将"手机号"显示为蓝色以提示用户可点击
                if (!hasPhone) {
                    binding.phoneNumber.setTextColor(0xFF007AFF);
                }

                // 绑定后激活可用样式（选中态）
                binding.sendCodeTv.setText("获取验证码");
                binding.sendCodeTv.setEnabled(hasPhone);
                binding.sendCodeTv.setSelected(hasPhone);
            }
        });

        viewModel.getSmsMessageResponseLiveData().observe(this, response -> {
            if (response != null) {
                toastShort(response.getMsg());
                // Any non-null SMS response starts the countdown, whatever its msg says.
                startSendCodeCountDown();
            }
        });

        viewModel.getUpdatePassWordLiveData().observe(this, response -> {
            // The null check comes first because the Boolean is unboxed in the condition.
            if (response != null && response) {
                toastShort("支付密码修改成功");
                // 清除敏感信息
                this.clearSensitiveInputs();
                finish();
            }
        });

        viewModel.getViewModelErrorData().observe(this, error -> {
            if (error != null) {
                toastShort(error);
                // Any error wipes the code and both password fields, so the user must enter them
                // again.
                clearSensitiveInputs();
            }
        });
    }

    /**
     * Cancels any running timer before starting a new one, so only one countdown writes to the
     * label.
     */
    private void startSendCodeCountDown() {
        // 取消已有计时器
        if (sendCodeCountDownTimer != null) {
            sendCodeCountDownTimer.cancel();
            sendCodeCountDownTimer = null;
        }

        // 立即进入灰色禁用态
        binding.sendCodeTv.setEnabled(false);
        binding.sendCodeTv.setSelected(false);

        sendCodeCountDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division can reach 0 near the end, so the value is clamped. For example,
                // 999 ms left gives 0, which is shown as "1s".
                long remainSeconds = Math.max(1, millisUntilFinished / 1000);
                binding.sendCodeTv.setText(remainSeconds + "s");
            }

            @Override
            public void onFinish() {
                binding.sendCodeTv.setText("重新获取");
                binding.sendCodeTv.setEnabled(true);
                binding.sendCodeTv.setSelected(true);
                // 结束后释放定时器引用
                sendCodeCountDownTimer = null;
            }
        }.start();
    }

    /**
     * 验证所有必填字段
     */
    private boolean validateAllFields() {
        // 验证手机号
        String phone = binding.phoneNumber.getText().toString().trim();
        // Only the unbound placeholder text contains "未绑定", so a bound number passes this check.
        if (phone.contains("未绑定")) {
            toastShort("请先绑定手机号");
            ARouter.getInstance().build("/profile/accountBind").navigation();
            return false;
        }

        // 验证验证码
        String verifyCode = binding.verifyCodeEt.getText().toString().trim();
        if (verifyCode.isEmpty()) {
            toastShort("请输入验证码");
            return false;
        }
        // After trimming, only the length is checked: it must be exactly 6 characters.
        if (verifyCode.length() != 6) {
            toastShort("验证码应为6位数字");
            return false;
        }

        // 验证支付密码
        String password = binding.payPasswordEt.getText().toString().trim();
        if (password.isEmpty()) {
            toastShort("请输入支付密码");
            return false;
        }
        if (password.length() != 6) {
            toastShort("支付密码应为6位数字");
            return false;
        }

        // 验证确认密码
        String confirmPassword = binding.checkPayPasswordEt.getText().toString().trim();
        if (confirmPassword.isEmpty()) {
            toastShort("请再次确认支付密码");
            return false;
        }

        // 验证密码一致性
        if (!password.equals(confirmPassword)) {
            toastShort("两次输入的支付密码不一致");
            binding.errorMessageTv.setVisibility(View.VISIBLE);
            return false;
        }
        
        // 如果密码一致，隐藏错误提示
        binding.errorMessageTv.setVisibility(View.GONE);

        return true;
    }

    /**
     * 验证两次输入的密码是否一致
     */
    private void validatePasswords() {
        String password = binding.payPasswordEt.getText().toString().trim();
        String confirmPassword = binding.checkPayPasswordEt.getText().toString().trim();

        // 如果两个字段都有内容
        if (!password.isEmpty() && !confirmPassword.isEmpty()) {
            if (password.equals(confirmPassword)) {
                // 密码一致，隐藏错误提示
                binding.errorMessageTv.setVisibility(View.GONE);
            } else {
                // 密码不一致，显示错误提示
                binding.errorMessageTv.setVisibility(View.VISIBLE);
            }
        } else {
            // 确认密码为空时隐藏错误提示
            if(confirmPassword.isEmpty())
                binding.errorMessageTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // 取消倒计时
        if (sendCodeCountDownTimer != null) {
            sendCodeCountDownTimer.cancel();
            sendCodeCountDownTimer = null;
        }
        // 清除剩余敏感信息
        clearSensitiveInputs();
        super.onDestroy();
    }

    /**
     * 清除敏感输入信息
     */
    private void clearSensitiveInputs() {
        // Emptying the confirm field fires its TextWatcher, which runs validatePasswords and hides
        // the error view.
        binding.payPasswordEt.setText("");
        binding.checkPayPasswordEt.setText("");
        binding.verifyCodeEt.setText("");
    }
}
