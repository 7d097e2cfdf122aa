/*
 * A static bottom sheet. It removes the dialog title, inflates the bound layout and closes when
 * the close view is tapped; nothing is passed in and nothing is returned.
 */
package com.mirero.jade.seller.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mirero.jade.seller.databinding.SellerFragmentMarkNoteBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * Bottom sheet that explains the cut-price (bargain) rules on the cut-price screen.
 */
public class MarkNoteFragment extends BaseBottomFragmentDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stays first in onCreateView, because a window feature cannot be requested once the
        // dialog has content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        SellerFragmentMarkNoteBinding binding = SellerFragmentMarkNoteBinding.inflate(getLayoutInflater());
        binding.pvClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
