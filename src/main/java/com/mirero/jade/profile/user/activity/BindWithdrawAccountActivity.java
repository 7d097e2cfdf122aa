/*
 * Collects a real name, an ID number and a payout account, plus agreement to the terms, for
 * binding a withdrawal account. One shared text watcher and the checkbox listener both call
 * updateSubmitButtonState, which enables the submit button from simple non-emptiness. A click then
 * runs validateForm, which checks each field in a fixed order, including the ID format. When that
 * passes, submitBindInfo re-checks the form and shows a progress toast. Every helper reads views
 * through binding, so initView and setListeners run only after onCreate has inflated it.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tencent.mm.opensdk.utils.Log;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.databinding.ActivityBindWithdrawAccountBinding;

/**
 * 设置提现属性
 */
public class BindWithdrawAccountActivity extends BaseActivity {
    /**
     * Assigned in onCreate before any listener is attached, so every later method can assume it is
     * non-null.
     */
    ActivityBindWithdrawAccountBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindWithdrawAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarByViewBackground(binding.getRoot());

        initView();
        setListeners();
    }

    private void initView() {
        binding.titleLayout.setTitle("绑定收款账号");

        binding.titleLayout.setLeftClickListener(v -> finish());
    }

    private void setListeners() {
        binding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> updateSubmitButtonState());

        binding.btnSubmit.setOnClickListener(v -> {
            if (validateForm()) {
                submitBindInfo();
            }
        });

        binding.tvAgreement.setOnClickListener(v -> {
        });

        setupTextWatchers();
    }

    private void setupTextWatchers() {
        // One watcher instance is shared by all three fields and only afterTextChanged does work.
        // An edit in any field recomputes the button from all three fields, not just the edited
        // one.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButtonState();
            }
        };

        binding.etRealName.addTextChangedListener(textWatcher);
        binding.etIdCard.addTextChangedListener(textWatcher);
        binding.etAccount.addTextChangedListener(textWatcher);
    }

    /**
     * The checks stop at the first failure, in the order name, ID present, ID format, account,
     * agreement. For example, an empty name together with a bad ID reports only the name. The log
     * lines record emptiness and length, not the text itself.
     */
    private boolean validateForm() {
        String realName = binding.etRealName.getText().toString().trim();
        String idCard = binding.etIdCard.getText().toString().trim();
        String account = binding.etAccount.getText().toString().trim();

        Log.d(TAG, "realName empty:" + realName.isEmpty());
        Log.d(TAG, "idCard length:" + idCard.length());
        Log.d(TAG, "account empty:" + account.isEmpty());

        if (realName.isEmpty()) {
            toastShort("请输入姓名");
            binding.etRealName.requestFocus();
            return false;
        }

        if (idCard.isEmpty()) {
            toastShort("请输入身份证号");
            binding.etIdCard.requestFocus();
            return false;
        }

        // The format rule is applied only here. The button needs only a non-empty ID, so a
        // 10-digit ID enables it but is rejected on click.
        if (!isValidIdCard(idCard)) {
            toastShort("请输入正确的身份证号");
            binding.etIdCard.requestFocus();
            return false;
        }

        if (account.isEmpty()) {
            toastShort("请输入收款账号");
            binding.etAccount.requestFocus();
            return false;
        }

        // Unlike the text checks, this one moves no focus, because the checkbox is not an input
        // field.
        if (!binding.cbAgree.isChecked()) {
            toastShort("请同意交易服务协议");
            return false;
        }

        return true;
    }

    /**
     * Only length and digits are checked: 15 or 18 characters, all 0-9, except that an 18-character
     * number may end with the check character X. An 18-digit string passes and a 17-digit one fails.
     * Any other non-digit character fails, whatever its length.
     */
    private boolean isValidIdCard(String idCard) {
        return (idCard.length() == 15 && idCard.matches("\\d+"))
                || (idCard.length() == 18 && idCard.matches("\\d{17}[\\dXx]"));
    }

    /**
     * The button is enabled only when all three fields are non-empty after trimming and the box is
     * ticked. Disabled buttons are dimmed to 60% alpha. This runs when the checkbox changes and on
     * text edits.
     */
    private void updateSubmitButtonState() {
        String realName = binding.etRealName.getText().toString().trim();
        String idCard = binding.etIdCard.getText().toString().trim();
        String account = binding.etAccount.getText().toString().trim();
        boolean isAgreed = binding.cbAgree.isChecked();

        boolean canSubmit = !TextUtils.isEmpty(realName) &&
                !TextUtils.isEmpty(idCard) &&
                !TextUtils.isEmpty(account) &&
                isAgreed;

        binding.btnSubmit.setEnabled(canSubmit);
        binding.btnSubmit.setAlpha(canSubmit ? 1.0f : 0.6f);
    }

    /**
     * Uses the same conditions as the button state but does not check the ID format.
     */
    private boolean isFormValid() {
        String realName = binding.etRealName.getText().toString().trim();
        String idCard = binding.etIdCard.getText().toString().trim();
        String account = binding.etAccount.getText().toString().trim();
        boolean isAgreed = binding.cbAgree.isChecked();

        return !realName.isEmpty() &&
                !idCard.isEmpty() &&
                !account.isEmpty() &&
                isAgreed;
    }

    private void submitBindInfo() {
        binding.etRealName.getText().toString().trim();
        binding.etIdCard.getText().toString().trim();
        binding.etAccount.getText().toString().trim();
        binding.rbAlipay.isChecked();

        // Repeats the non-empty and agreement test just before the toast; the ID format is not
        // checked again here.
        if (!isFormValid()) {
            return;
        }

        toastShort("提交中...");
    }

}
