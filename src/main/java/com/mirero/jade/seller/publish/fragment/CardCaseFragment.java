/*
 * A bottom sheet with no data of its own. It drops the dialog's title bar, inflates its layout
 * through view binding, and dismisses itself when the close view is tapped.
 */
package com.mirero.jade.seller.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mirero.jade.seller.databinding.SellerFragmentCardCaseBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * Bottom sheet that shows how the ID card and licence photos of the shop verification must be taken.
 */
public class CardCaseFragment extends BaseBottomFragmentDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before any content is set, because a window feature can no longer be requested
        // after the dialog has content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        SellerFragmentCardCaseBinding binding = SellerFragmentCardCaseBinding.inflate(getLayoutInflater());
        binding.pvClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
