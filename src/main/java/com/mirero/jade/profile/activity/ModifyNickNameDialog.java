/*
 * A dialog that lets the user edit a nickname and hands the trimmed result to a callback the
 * caller supplies. The starting name arrives as the "nickName" argument and is injected in
 * onCreate. onViewCreated then puts it into the input with the cursor at its end. The caller sets
 * the callback after creating the dialog and before showing it. The lifecycle overrides also
 * report to SensorsDataAutoTrackHelper.
 */
package com.mirero.jade.profile.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.core.util.LimitInputFilter;
import com.mirero.jade.profile.databinding.ProfileActivityModifyNicknameBinding;

public class ModifyNickNameDialog extends DialogFragment {
    private ProfileActivityModifyNicknameBinding mBinding;
    public static final String NICK_NAME = "nickName";
    @Autowired(name = NICK_NAME)
    String nickName;
    private CommonCallback<String> callback;
    public void setNickNameChangedCallback(CommonCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills nickName from the arguments; this must run before onViewCreated reads it.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requests a window without a title bar before the content view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ProfileActivityModifyNicknameBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.nickname.setText(nickName);
        mBinding.nickname.requestFocus();
        // Passes 32, a pattern of allowed characters and a no-op callback to LimitInputFilter. The
        // pattern allows letters, digits, underscore, some ASCII and full-width punctuation,
        // newline and two Unicode ranges.
        mBinding.nickname.setFilters(new InputFilter[]{new LimitInputFilter(32,"[a-zA-Z0-9_,.?:，。？：\n!$%#*&@\\u4e00-\\u9fa5\\u3040-\\u31FF]", (p) -> {})});
        // Skipped for a null or empty name, where there is no text to move the cursor past.
        if (!StringUtils.isEmpty(nickName)) {
            mBinding.nickname.setSelection(nickName.length());
        }
        mBinding.cancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.confirm.setOnClickListener(v -> {
            // With no callback set, confirm only dismisses and does not check the input. With a
            // callback, a blank or whitespace-only name shows a toast and keeps the dialog open.
            // Otherwise the name is trimmed and passed on, and the dialog closes: for example, "
            // abc " becomes "abc".
            if (callback != null) {
                String nickName = mBinding.nickname.getText().toString().trim();
                if (StringUtils.isEmpty(nickName)) {
                    ToastUtils.showShort("昵称不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                callback.onSuccess(nickName);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    
}
