/*
 * Shows a fixed-size dialog that cannot be cancelled, asking the user to accept the privacy policy
 * and the user agreement. Tapping agree saves false under "app_first_privacy" in the default MMKV,
 * notifies OnPrivacyAgreedListener and closes the dialog. Declining takes two taps: the first
 * shows a warning toast, and the second calls OnSelectConfirmList and closes. Both listeners are
 * read at click time, so they can be set after construction.
 */
package com.mirero.jade.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.R;
import com.mirero.jade.service.router.RouterUtil;

public class PrivacyAgreeFragment extends Dialog {
    private OnPrivacyAgreedListener privacyAgreedListener;
    /**
     * Belongs to the instance, so a newly created dialog shows the warning again.
     */
    private boolean hasShownWarning = false;
    
    public void setOnPrivacyAgreedListener(OnPrivacyAgreedListener listener) {
        this.privacyAgreedListener = listener;
    }
    
    public PrivacyAgreeFragment(Context context) {
        super(context);
        initDialog(context);
    }

    private void initDialog(Context context) {
        // Window features must be requested before content is set, so configDialog has to run
        // before setContentView.
        configDialog();
        setContentView(R.layout.fragment_privacy_agree);
        TextView privacyTv = findViewById(R.id.privacyTv);
        findViewById(R.id.agreeTv).setOnClickListener(v -> {
            // The flag is stored before the listener runs, so a listener that reads it already
            // sees the agreed value.
            MMKV.defaultMMKV().encode("app_first_privacy", false);
            if (privacyAgreedListener != null) {
                privacyAgreedListener.onPrivacyAgreed();
            }
            dismiss();
        });
        findViewById(R.id.notAgreeTv).setOnClickListener(v -> {
            if (!hasShownWarning) {
                // 第一次点击：显示Toast警告
                Toast.makeText(context, "如果您不同意隐私政策，可能无法正常使用直播、支付等相关服务", Toast.LENGTH_LONG).show();
                hasShownWarning = true;
            } else {
                // 第二次点击：回调确认并关闭弹窗
                if (onSelectConfirmList != null) {
                    onSelectConfirmList.onConfirm();
                }
                dismiss();
            }
        });
        // Each setClickSpan applies to the text appended just before it, so only the two bracketed
        // titles are clickable; each one opens its H5 page.
        SpanUtils.with(privacyTv)
                .append("5.点击“同意”，即表示您已阅读并同意")
                .append("《用户隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RouterUtil.navigateH5("https://cdn.shop.example/web-static-page/user_privacy.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The link text is drawn in this fixed colour with no underline; the
                        // second link uses the same styling.
                        ds.setColor(Color.parseColor("#C82630"));
                        ds.setUnderlineText(false);
                    }
                })
                .append(" 和 ")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RouterUtil.navigateH5("https://cdn.shop.example/web-static-page/user_agreement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#C82630"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("；")
                .create();
    }

    private void configDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside the dialog are ignored, so only the two buttons can
        // close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.requestFeature(Window.FEATURE_NO_TITLE);
            // Clearing the decor padding lets the 280dp width apply to the content itself, and the
            // transparent background lets the layout's own shape show.
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = mWindow.getAttributes();
            wlp.width = SizeUtils.dp2px(280);
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.windowAnimations = com.mirero.jade.ui.R.style.DialogAlphaStyle;
            wlp.gravity = Gravity.CENTER;
            mWindow.setAttributes(wlp);
            mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * 选择监听
     */
    public interface OnSelectConfirmList {
        void onConfirm();
    }
    
    /**
     * 隐私协议同意回调监听
     */
    public interface OnPrivacyAgreedListener {
        void onPrivacyAgreed();
    }

    /**
     * Public and also settable through the setter; if it is null, the second decline tap only
     * dismisses.
     */
    public OnSelectConfirmList onSelectConfirmList;

    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

}
