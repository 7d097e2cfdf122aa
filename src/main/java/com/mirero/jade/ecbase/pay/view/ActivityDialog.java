/*
 * Shows a borderless, centered promotional dialog that loads an image from one URL and, when the
 * image is tapped, opens a second URL through YRouter and closes. The constructor stores both URLs
 * before calling init, which reads them while inflating the binding, sizing the window and wiring
 * the clicks. Closing works through the close icon, a tap outside, or cancel.
 */
package com.mirero.jade.ecbase.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.databinding.OrderActivityDialogBinding;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.R;

public class ActivityDialog extends Dialog {
    private String mImageUrl;
    private String mActivityUrl;
    private OrderActivityDialogBinding mBinding;

    public ActivityDialog(Context context, String imageUrl, String activityUrl) {
        super(context);
        mImageUrl = imageUrl;
        mActivityUrl = activityUrl;
        init(context);
    }

    private void init(Context context) {
        Window window = getWindow();
        // Must run before setContentView below; Android rejects feature requests made after
        // content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = OrderActivityDialogBinding.inflate(inflater);
        View view = mBinding.getRoot();
        setContentView(view);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is screen width minus 35dp. Height is screen width divided by 0.87 plus 28dp; for
        // example, a 1080px-wide screen gives 1241px plus 28dp.
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(35f);
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 0.87) + SizeUtils.dp2px(28);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAlphaStyle;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        GlideUtil.loadImage(mImageUrl, mBinding.activityBgTv);
        mBinding.closeIv.setOnClickListener(v -> dismiss());
        mBinding.activityBgTv.setOnClickListener(v -> {
            YRouter.getInstance().openUrl(mActivityUrl);
            dismiss();
        });
    }
}
