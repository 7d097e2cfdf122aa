/*
 * Withdrawal screen: it shows the account balance, takes an amount limited to two decimals and
 * submits it after a payment password. CusAccountViewModel loads the balance, which is shown, kept
 * in currentAllAmount and handed to MineViewModel. MineViewModel validates the amount, sends the
 * withdrawal with the password and reports success, which shows a toast and closes the screen.
 * initView runs before the ViewModels are assigned; this works because its listeners read
 * mineViewModel only when tapped.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.utils.Log;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.databinding.ActivityWithdrawBinding;
import com.mirero.jade.profile.viewmodel.CusAccountViewModel;
import com.mirero.jade.profile.viewmodel.MineViewModel;
import com.mirero.jade.ui.pay.PayPasswordView;

public class WithdrawActivity extends BaseActivity {

    ActivityWithdrawBinding binding;
    CusAccountViewModel cusAccountViewModel;
    MineViewModel mineViewModel;

    private String currentAmount = "";
    /**
     * Holds the last non-empty balance received from the account query.
     */
    private String currentAllAmount = "";


    /**
     * 输入框监听，保留2位小数
     */
    public final TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deletes the character three places after the first dot whenever more than two
            // decimals follow it. Each delete re-enters this method, so a pasted 1.2345 goes to
            // 1.235 and then 1.23, while typing 12.345 gives 12.34 in one step. Text without a dot
            // is not limited.
            String str = s.toString();
            if (str.contains(".")) {
                int pointIndex = str.indexOf(".");
                if (str.length() - pointIndex > 3) {
                    s.delete(pointIndex + 3, pointIndex + 4);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarByViewBackground(binding.getRoot());
        initView();
        cusAccountViewModel = new ViewModelProvider(this).get(CusAccountViewModel.class);
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // The query is sent before its observer is attached; LiveData hands the latest value to an
        // observer when it registers, so an early result is not lost.
        cusAccountViewModel.queryAccount();
        observerByAccountViewModel();
        observerByMineViewModel();
        mineViewModel.getShopSettingInfo();
    }

    private void observerByAccountViewModel() {
        cusAccountViewModel.getViewModelErrorData().observe(this, s -> {
            Log.e(TAG, "getCusAccountVieErrorLiveData:" + s);
            if (s != null) {
                toastShort(s);
            }
        });

        cusAccountViewModel.getPersonalAccountLiveData().observe(this, personalAccountResponse -> {
            if (null != personalAccountResponse) {
                // An empty balance leaves both the shown text and currentAllAmount unchanged.
                String balance = personalAccountResponse.getBalance();
                if (!StringUtils.isEmpty(balance)) {
                    binding.tvBalance.setText(balance);
                    currentAllAmount = balance;
                    //实时更新当前已有余额
                    mineViewModel.setAllCurrentAmount(balance);
                }
            }
        });

    }


    private void observerByMineViewModel() {
        mineViewModel.getViewModelErrorData().observe(this, s -> {
            Log.e(TAG, "getMineViewModelErrorLiveData:" + s);
            if (s != null) {
                toastShort(s);
            }
        });

        mineViewModel.getAccountRequestMutableLiveData().observe(this, accountRequest -> {
            if (null != accountRequest) {
                // The account text is set only when a non-null request object arrives.
                binding.aliPayAccount.setText(accountRequest.getAlipayAccount());
            }
        });

        mineViewModel.getWithdrawLiveData().observe(this, aBoolean -> {
            // A false value does nothing, so the screen stays open.
            if (aBoolean) {
                toastShort("提现已申请");
                finish();
            }
        });

        mineViewModel.getViewModelErrorData().observe(this, s -> {
            Log.e(TAG, "getMineViewModelErrorLiveData:" + s);
            if (s != null) {
                toastShort(s);
            }
        });

    }


    private void initView() {
        binding.titleBar.setTitle("提现");
        binding.titleBar.setLeftClickListener(v -> finish());
        binding.tvAll.setOnClickListener(v -> {
            // The balance is read from the TextView rather than from currentAllAmount. setText
            // passes through amountTextWatcher, so extra decimals are trimmed.
            String balance = binding.tvBalance.getText().toString();
            if (!TextUtils.isEmpty(balance)) {
                binding.etAmount.setText(balance);
                currentAmount = balance;
            }
        });
        binding.etAmount.addTextChangedListener(amountTextWatcher);
        binding.btnConfirm.setOnClickListener(v -> {
            String amount = binding.etAmount.getText().toString();
            // The password dialog opens only when validation passes; an invalid amount leaves the
            // screen as it is.
            if (mineViewModel.validateAmountRealTime(amount)) {
                openPayPasswordDialog();
            }

        });

    }

    private void openPayPasswordDialog() {
        PayPasswordView view = new PayPasswordView(this);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        // Touching outside or pressing close dismisses the sheet without starting a withdrawal.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        view.setCloseListener(dialog::dismiss);
        view.setPasswordCompleteListener(password -> {
            // Only the password is passed here, and the sheet closes right after the call whatever
            // the outcome.
            mineViewModel.withdraw(password);
            dialog.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentAmount = null;
        currentAllAmount = null;
    }


}
