/*
 * A centered confirm-style dialog with an optional title or title image, a description, and cancel
 * and confirm buttons. It is configured by chained setters that each return the same dialog. The
 * constructor sets up the window first and then inflates the binding, so every setter can be
 * called right after construction. Cancel dismisses by default until setCancelClickListener
 * replaces that behavior, and Confirm does nothing until a listener is set.
 */
package com.mirero.jade.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.UiDialogTipBinding;

public class TipDialog extends Dialog {

    /**
     * Assigned in the constructor, and every setter depends on it.
     */
    private UiDialogTipBinding mBinding;

    public TipDialog(Context context) {
        super(context);
        init();
        initView();
    }

    private void initView() {
        mBinding = UiDialogTipBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The default dismiss is replaced, not added to, by setCancelClickListener.
        mBinding.cancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Runs from the constructor before mBinding exists, so an override here must not touch the
     * binding.
     */
    protected void init() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        // A fixed 280 dp width, converted to pixels by SizeUtils.
        params.width = SizeUtils.dp2px(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogAlphaStyle;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The image takes the place of the text title: the image view is shown and the text view is
     * hidden.
     */
    public TipDialog setTitleImage(int titleRes) {
        mBinding.titleImg.setImageResource(titleRes);
        mBinding.titleImg.setVisibility(View.VISIBLE);
        mBinding.title.setVisibility(View.GONE);
        return this;

    }

    /**
     * The resource goes on the start side only, and 0 leaves the other sides empty. The padding is
     * the pixel gap between the icon and the text.
     */
    public TipDialog setTitleDrawableAndText(int left, CharSequence title, int padding) {
        mBinding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(left, 0, 0, 0);
        mBinding.title.setText(title);
        mBinding.title.setCompoundDrawablePadding(padding);
        return this;
    }

    /**
     * Only sets the text. It does not show the title again after setTitleImage or hideTitle has
     * hidden it.
     */
    public TipDialog setTitleText(CharSequence title) {
        mBinding.title.setText(title);
        return this;
    }

    public TipDialog setDesc(CharSequence desc) {
        mBinding.desc.setText(desc);
        return this;
    }

    public TipDialog setCancelText(CharSequence cancelText) {
        mBinding.cancel.setText(cancelText);
        return this;
    }

    public TipDialog setCancelTextColor(int color) {
        mBinding.cancel.setTextColor(color);
        return this;
    }

    /**
     * Replaces the default dismiss, so the listener has to dismiss the dialog itself, as
     * ChoosePhotoDialog's listeners do.
     */
    public TipDialog setCancelClickListener(View.OnClickListener listener) {
        mBinding.cancel.setOnClickListener(listener);
        return this;
    }

    public TipDialog setConfirmText(CharSequence confirmText) {
        mBinding.confirm.setText(confirmText);
        return this;
    }

    public TipDialog setConfirmTextColor(int color) {
        mBinding.confirm.setTextColor(color);
        return this;
    }

    /**
     * Confirm has no default action, so without this call it does nothing.
     */
    public TipDialog setConfirmClickListener(View.OnClickListener listener) {
        mBinding.confirm.setOnClickListener(listener);
        return this;
    }

    /**
     * The new params replace any width and margins the layout gave desc. They are LinearLayout
     * params, which desc's parent has to accept, with 40 dp above and 24 dp below.
     */
    public TipDialog hideTitle() {
        mBinding.title.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(40);
        params.bottomMargin = SizeUtils.dp2px(24);
        mBinding.desc.setLayoutParams(params);
        return this;
    }
    /**
     * Hides the cancel button and its divider. The cancel listener stays set but cannot be
     * reached.
     */
    public TipDialog onlyConfirm(){
        mBinding.cancel.setVisibility(View.GONE);
        mBinding.line.setVisibility(View.GONE);
        return this;
    }
}
