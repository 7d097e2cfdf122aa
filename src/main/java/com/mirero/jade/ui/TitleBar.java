/*
 * Custom title bar that inflates its left image and text, title, and right image and text into
 * itself, then configures them from XML attributes. The constructor must run init before
 * initAttrs, because initAttrs writes into the binding that init creates. By default, tapping
 * either left view finishes the hosting Activity. The top padding gains the safe-area inset in a
 * posted runnable, always computed from the padding captured at inflation. A flag and the
 * applySafeAreaPaddingTop setting decide whether it is applied or removed.
 */
package com.mirero.jade.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ui.databinding.UiTitlebarBinding;

/**
 * 自定义title bar
 */
public class TitleBar extends ConstraintLayout {
    private UiTitlebarBinding binding;

    // 状态栏适配相关字段
    private boolean applySafeAreaPaddingTop = true; // 默认启用安全区适配
    /**
     * Padding from the XML layout, captured once in init; every safe-area adjustment adds to this
     * value rather than to the current padding.
     */
    private int originalPaddingTop = 0;
    /**
     * Set once the inset has been added; cleared by setApplySafeAreaPaddingTop(true) so a fresh
     * inset can be applied.
     */
    private boolean safePaddingApplied = false;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttrs(context, attrs);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = UiTitlebarBinding.inflate(inflater, this);

        // 保存初始padding值
        originalPaddingTop = getPaddingTop();

        binding.leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the context is not an Activity; setLeftClickListener
                // replaces this behavior on both left views.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        binding.leftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray  a  = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int leftImg = a.getResourceId(R.styleable.TitleBar_leftImg, 0);
        int rightImg = a.getResourceId(R.styleable.TitleBar_rightImg, 0);
        String title = a.getString(R.styleable.TitleBar_title);
        String leftText = a.getString(R.styleable.TitleBar_leftText);
        int leftTextColor = a.getColor(R.styleable.TitleBar_leftTextColor, 0);
        String rightText = a.getString(R.styleable.TitleBar_rightText);
        int rightTextColor = a.getColor(R.styleable.TitleBar_rightTextColor, 0);
        boolean onlyTitle = a.getBoolean(R.styleable.TitleBar_onlyTitle, false);
        boolean hideLeft = a.getBoolean(R.styleable.TitleBar_hideLeft, false);
        boolean isTransparent = a.getBoolean(R.styleable.TitleBar_isTransparent, false);

        // 获取安全区适配配置
        applySafeAreaPaddingTop = a.getBoolean(R.styleable.TitleBar_applySafeAreaPaddingTop, true);

        // Every value has already been copied into locals, since the TypedArray must not be read
        // after recycle.
        a.recycle();

        // Resource id 0 is the not-set default, so only a given drawable replaces the layout's
        // own.
        if (leftImg > 0) {
            binding.leftImg.setImageResource(leftImg);
        }
        if (rightImg > 0) {
            binding.rightImg.setImageResource(rightImg);
        }
        binding.title.setText(title);
        // Text on a side hides that side's image, so text and image are not both shown there.
        if (!TextUtils.isEmpty(leftText)) {
            binding.leftImg.setVisibility(View.GONE);
            binding.leftText.setText(leftText);
        }
        // A colour of 0 counts as not set, so a fully transparent colour cannot be chosen through
        // this attribute.
        if (leftTextColor != 0) {
            binding.leftText.setTextColor(leftTextColor);
        }
        if (!TextUtils.isEmpty(rightText)) {
            binding.rightImg.setVisibility(View.GONE);
            binding.rightText.setText(rightText);
        }
        if (rightTextColor != 0) {
            binding.rightText.setTextColor(rightTextColor);
        }
        // onlyTitle hides both sides whatever text or images were set above, while hideLeft hides
        // only the left side.
        if (onlyTitle) {
            binding.leftImg.setVisibility(View.GONE);
            binding.leftText.setVisibility(View.GONE);
            binding.rightImg.setVisibility(View.GONE);
            binding.rightText.setVisibility(View.GONE);
        }
        if (hideLeft) {
            binding.leftText.setVisibility(View.GONE);
            binding.leftImg.setVisibility(View.GONE);
        }

        // 添加透明度控制，默认为白色背景
        if (!isTransparent) {
            setBackgroundColor(0xFFFFFFFF);
        }

        // 应用安全区适配
        if (applySafeAreaPaddingTop) {
            // Deferred to a posted runnable rather than applied during construction.
            post(this::applySafeAreaTopPadding);
        }
    }

    public void setLeftImg(int rid) {
        binding.leftImg.setImageResource(rid);
    }

    public void setRightImg(int rid) {
        binding.rightImg.setImageResource(rid);
    }

    public void setRightText(String rightText) {
        binding.rightText.setText(rightText);
    }
    public void setLeftClickListener(OnClickListener l){
        binding.leftImg.setOnClickListener(l);
        binding.leftText.setOnClickListener(l);
    }

    public void setRightClickListener(OnClickListener l) {
        binding.rightImg.setOnClickListener(l);
        binding.rightText.setOnClickListener(l);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setTitle(int id) {
        binding.title.setText(id);
    }

    public TextView getTitleView() {
        return binding.title;
    }

    public View getLeftImg() {
        return binding.leftImg;
    }

    public TextView getRightText() {
        return binding.rightText;
    }

    public ImageView getRightImage() {
        return binding.rightImg;
    }

    public TextView getLeftText() {
        return binding.leftText;
    }

    /**
     * 设置是否应用状态栏高度作为顶部padding
     *
     * @param apply true应用，false不应用
     */
    public void setApplySafeAreaPaddingTop(boolean apply) {
        this.applySafeAreaPaddingTop = apply;
        if (apply) {
            // 重置应用状态，重新应用padding
            safePaddingApplied = false;
            // Clearing the flag lets the posted run add the current inset again. Because the
            // result is built from originalPaddingTop, repeated calls never stack: 8 plus 24 stays
            // 32.
            post(this::applySafeAreaTopPadding);
        } else {
            // 恢复原始padding
            setPadding(getPaddingLeft(), originalPaddingTop, getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * 应用安全区顶部padding
     */
    private void applySafeAreaTopPadding() {
        if (safePaddingApplied || !applySafeAreaPaddingTop) {
            return;
        }
        // A zero top inset falls back to the status bar height.
        int topPadding = SafeAreaUtils.getSafeInsets(this).top;

        // 如果顶线边距为0，使用系统状态栏高度
        if (topPadding == 0) {
            topPadding = SafeAreaUtils.getStatusBarHeight(getContext());
        }

        // 在原始padding基础上加上安全区padding值
        int finalPaddingTop = originalPaddingTop + topPadding;

        // Example: XML padding of 8px and an inset of 24px give 32px, while left, right and bottom
        // padding are kept.
        setPadding(getPaddingLeft(),
                finalPaddingTop,
                getPaddingRight(),
                getPaddingBottom());
        safePaddingApplied = true;
    }
}
