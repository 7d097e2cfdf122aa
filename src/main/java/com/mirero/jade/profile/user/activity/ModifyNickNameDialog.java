/*
 * A dialog for editing a nickname. It prefills the field from an injected argument, limits input
 * through LimitInputFilter, and on confirm checks the trimmed text before passing it to a callback
 * the caller supplied, then dismisses.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.core.util.LimitInputFilter;
import com.mirero.jade.profile.databinding.ProfileActivityModifyNicknameBinding;

import java.util.Locale;

@SuppressWarnings("all")
public class ModifyNickNameDialog extends DialogFragment {

    /**
     * This key matches the one read by ModifyNickNameDialog$$ARouter$$Autowired.
     */
    public static final String NICK_NAME = "nickName";
    /**
     * Package-private so the injector in the same package can assign it directly.
     */
    String nickName;

    private CommonCallback<String> callback;

    private ProfileActivityModifyNicknameBinding mBinding;

    /**
     * Must be set before confirm is tapped. Without it, confirm dismisses without any checks.
     */
    public void setNickNameChangedCallback(CommonCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so nickName is filled before onViewCreated writes it into
        // the field.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ProfileActivityModifyNicknameBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        mBinding.nickname.setText(nickName);

        //自动获取焦点
        mBinding.nickname.requestFocus();

        //设置过滤器，限制长度和内容
        mBinding.nickname.setFilters(new InputFilter[]{
                new LimitInputFilter(32, "[a-zA-Z0-9_,.?:，。？：\n" +
                        "!$%#*&@\\u4e00-\\u9fa5\\u3040-\\u31FF]", s -> {
                })
        });

        // The filters are installed after setText, so the prefilled name is not run through them;
        // only later edits are. The cursor is moved to the end of the text.
        if (!StringUtils.isEmpty(nickName)) {
            mBinding.nickname.setSelection(nickName.length());
        }

        mBinding.cancel.setOnClickListener(v -> this.dismiss());

        mBinding.confirm.setOnClickListener(v -> {
            if (callback != null) {
                String nickname = mBinding.nickname.getText().toString().trim();
                // An empty name (after trimming) shows a toast and returns before dismiss, so the
                // dialog stays open.
                if (StringUtils.isEmpty(nickname)) {
                    ToastUtils.showShort("昵称不能为空");
                    return;
                }
                // 禁用 "null" / "undefined" 作为昵称
                String lower = nickname.toLowerCase(Locale.ROOT);
                // Lowercasing with Locale.ROOT makes the check ignore case. For example, " NULL "
                // trims to "NULL", lowercases to "null", and is rejected.
                if (TextUtils.equals("null", lower) || TextUtils.equals("undefined", lower)) {
                    ToastUtils.showShort("昵称不能为 null 或类似空值");
                    return;
                }
                callback.onSuccess(nickname);
            }
            // Reached after the callback accepts the name, or straight away when no callback is
            // set.
            this.dismiss();
        });

    }
}
