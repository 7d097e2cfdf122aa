/*
 * Shows a static bottom-sheet dialog of service information from its binding, with no title bar;
 * it loads no data and keeps no state.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.mirero.jade.ecbase.databinding.GoodsFragmentServiceBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * 服务
 */
public class ServiceFragment extends BaseBottomFragmentDialog {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        GoodsFragmentServiceBinding binding = GoodsFragmentServiceBinding.inflate(getLayoutInflater());
        // The close view is the only dismissal this class sets up.
        binding.pvClose.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
