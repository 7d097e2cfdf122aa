/*
 * Shows a static parameters sheet whose only behavior is closing when the close icon is tapped.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirero.jade.ecbase.databinding.GoodsFragmentParametersBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * @Description : 商品=》弹窗参数
 */
public class ParametersFragment extends BaseBottomFragmentDialog {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar; it must run before the inflated view becomes the dialog content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The binding stays a local because nothing outside this method touches the views.
        GoodsFragmentParametersBinding binding = GoodsFragmentParametersBinding.inflate(getLayoutInflater());
        binding.pvClose.setOnClickListener(v->dismiss());

        return binding.getRoot();
    }
}
