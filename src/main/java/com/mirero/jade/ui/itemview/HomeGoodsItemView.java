/*
 * Inflates a goods item layout and adds its root as this FrameLayout's child in every constructor.
 * setData takes no arguments and changes nothing, so the view shows only what the inflated layout
 * holds.
 */
package com.mirero.jade.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirero.jade.ui.databinding.CommonUiGoodsItemviewBinding;

public class HomeGoodsItemView extends FrameLayout {

    private CommonUiGoodsItemviewBinding mBindingView;
    public HomeGoodsItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeGoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeGoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mBindingView =  CommonUiGoodsItemviewBinding.inflate(LayoutInflater.from(context));
        addView(mBindingView.getRoot());
    }

    public void setData() {
    }
}
