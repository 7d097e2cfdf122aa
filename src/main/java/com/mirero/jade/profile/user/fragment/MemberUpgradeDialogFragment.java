/*
 * Bottom-sheet dialog that offers a membership upgrade. It loads a remote image as the root
 * background and paints the open-member button with a left-to-right two-colour gradient. A tap
 * routes through ARouter to the order-confirm page with a fixed SKU id. onStart sizes the window
 * to a share of the screen height, full width and anchored at the bottom, and a result with
 * request code 10000 dismisses the dialog.
 */
package com.mirero.jade.profile.user.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.profile.databinding.MemberUpgradeDialogFragmentBinding;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.math.BigDecimal;

public class MemberUpgradeDialogFragment extends BaseBottomFragmentDialog {
    public MemberUpgradeDialogFragmentBinding binding;

    String ARG_BACKGROUND_URL = "https://assets.example/admin-data/model-bg.png";
    protected String backgroundUrl; // 可作为参数传入

    /**
     * 占屏幕高度的百分比
     */
    private double heightPercentage = 0.7;

    /**
     * The SKU id sent to the order-confirm route when the button is tapped.
     */
    Long productSkuId = 98062L;
    BigDecimal productSkuPrice = BigDecimal.valueOf(300.0);

    /**
     * The framework re-creates fragments through this no-argument constructor, so state must come
     * from arguments or from field defaults.
     */
    public MemberUpgradeDialogFragment() {
        // 必须有空构造函数
    }
    public static MemberUpgradeDialogFragment newInstance(String backgroundUrl) {
        MemberUpgradeDialogFragment fragment = new MemberUpgradeDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            backgroundUrl = getArguments().getString(ARG_BACKGROUND_URL);
        }
    }

    /**
     * For example, a 2400-pixel-tall display and 0.7 give (int)(2400 * 0.7) = 1680 pixels, with
     * the cast dropping any fraction. Width and gravity are set together so the sheet spans the
     * screen at the bottom.
     */
    private void setDialogHeight(double percentage) {
        // 获取对话框的 Window
        Window window = getDialog().getWindow();
        if (window != null) {
            // 获取屏幕的高度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;

            // 计算对话框的高度
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度填满屏幕
            layoutParams.height = (int) (height * percentage); // 设置对话框的高度为屏幕高度的百分比
            layoutParams.gravity = Gravity.BOTTOM; // 设置对话框位于底部

            window.setAttributes(layoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a container, because the dialog window supplies the parent.
        binding = MemberUpgradeDialogFragmentBinding.inflate(getLayoutInflater());
        GlideUtil.loadImageAsBackground(getContext(), binding.getRoot(), ARG_BACKGROUND_URL);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The cast requires the button background to be a GradientDrawable, or a
        // ClassCastException is thrown. The colours are changed on that drawable instance in
        // place.
        GradientDrawable drawable = (GradientDrawable) binding.btnOpenMember.getBackground();
        int colorStart = ContextCompat.getColor(requireContext(), R.color.color_f88e21);
        int colorEnd = ContextCompat.getColor(requireContext(), R.color.color_fe7332);
        int[] colors = {colorStart, colorEnd};
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setColors(colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setGradientRadius(200);

        // Product id, scene id and scene type are sent empty and quantity as 0; only the SKU id
        // carries a value.
        binding.btnOpenMember.setOnClickListener(v -> {
            // 跳转到订单确认页面
            launchOrderConfirmActivity("", productSkuId, 0L, "", "");
        });
    }

    /**
     * Static, so it needs no dialog instance; ARouter resolves the path "/ecbase/OrderConfirm" and
     * passes the five values as extras under these keys.
     */
    public static void launchOrderConfirmActivity(String productId, Long productSkuId, Long quantity, String sceneId, String sceneType) {
        Postcard postcard = ARouter.getInstance()
                .build("/ecbase/OrderConfirm")
                .withString("productId", productId)
                .withLong("productSkuId", productSkuId)
                .withLong("quantity", quantity)
                .withString("sceneId", sceneId)
                .withString("sceneType", sceneType);
        postcard.navigation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when the dialog and its window exist, so the height and bottom
        // gravity take effect each time the dialog starts.
        setDialogHeight(heightPercentage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code closes the dialog; other results only reach the superclass.
        if (requestCode == 10000) {
            dismiss(); // 关闭弹窗
        }
    }

}
