/*
 * Binds the share_good_fragment layout, a ConstraintLayout root with ten required children, among
 * them a CrowProgress widget from the project's ui package. Callers either inflate a new hierarchy
 * or bind an existing one, and both paths end in bind. bind resolves the ids in declaration order
 * and fails on the first absent one with a NullPointerException naming it. Every field of a
 * returned binding is therefore non-null, and none of them can be reassigned.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.CrowProgress;

public final class ShareGoodFragmentBinding implements ViewBinding {
    /**
     * The layout's root; getRoot returns it and every public field refers to a view inside it.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under this id satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View centerSpecView;

    /**
     * Must be a CrowProgress in the layout; any other class under this id makes the assignment in
     * bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final CrowProgress crowProgress;

    @androidx.annotation.NonNull
    public final ImageView qrCodeIv;

    @androidx.annotation.NonNull
    public final TextView shareDescTv;

    @androidx.annotation.NonNull
    public final ImageView shareImageView;

    @androidx.annotation.NonNull
    public final ImageView shareLogoIv;

    @androidx.annotation.NonNull
    public final TextView shareNameTv;

    @androidx.annotation.NonNull
    public final TextView sharePriceTv;

    @androidx.annotation.NonNull
    public final ImageView userHeadIv;

    @androidx.annotation.NonNull
    public final TextView userNameTv;

    /**
     * Receives views that bind has already resolved. Five of the parameters are ImageView or
     * TextView in alternating runs, so the call in bind must keep this exact order.
     */
    private ShareGoodFragmentBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull View centerSpecView,
            @androidx.annotation.NonNull CrowProgress crowProgress,
            @androidx.annotation.NonNull ImageView qrCodeIv,
            @androidx.annotation.NonNull TextView shareDescTv,
            @androidx.annotation.NonNull ImageView shareImageView,
            @androidx.annotation.NonNull ImageView shareLogoIv,
            @androidx.annotation.NonNull TextView shareNameTv,
            @androidx.annotation.NonNull TextView sharePriceTv,
            @androidx.annotation.NonNull ImageView userHeadIv,
            @androidx.annotation.NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.centerSpecView = centerSpecView;
        this.crowProgress = crowProgress;
        this.qrCodeIv = qrCodeIv;
        this.shareDescTv = shareDescTv;
        this.shareImageView = shareImageView;
        this.shareLogoIv = shareLogoIv;
        this.shareNameTv = shareNameTv;
        this.sharePriceTv = sharePriceTv;
        this.userHeadIv = userHeadIv;
        this.userNameTv = userNameTv;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShareGoodFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShareGoodFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from it without
        // adding the root to it.
        View root = inflater.inflate(R.layout.share_good_fragment, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a root added to parent stays attached even if bind
            // then throws for a missing view.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ShareGoodFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress, read only by the failure path below the block.
        int id;
        missingId:
        {
            id = R.id.centerSpecView;
            View centerSpecView = ViewBindings.findChildViewById(rootView, id);
            if (centerSpecView == null) {
                break missingId;
            }

            id = R.id.crowProgress;
            // The assignment checks the CrowProgress type at this point, so a wrong widget class
            // fails before any later lookup runs.
            CrowProgress crowProgress = ViewBindings.findChildViewById(rootView, id);
            if (crowProgress == null) {
                break missingId;
            }

            id = R.id.qrCodeIv;
            ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeIv == null) {
                break missingId;
            }

            id = R.id.shareDescTv;
            TextView shareDescTv = ViewBindings.findChildViewById(rootView, id);
            if (shareDescTv == null) {
                break missingId;
            }

            id = R.id.shareImageView;
            ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            id = R.id.shareLogoIv;
            ImageView shareLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (shareLogoIv == null) {
                break missingId;
            }

            id = R.id.shareNameTv;
            TextView shareNameTv = ViewBindings.findChildViewById(rootView, id);
            if (shareNameTv == null) {
                break missingId;
            }

            id = R.id.sharePriceTv;
            TextView sharePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (sharePriceTv == null) {
                break missingId;
            }

            id = R.id.userHeadIv;
            ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
            if (userHeadIv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // Only reachable after all ten lookups succeeded; the ConstraintLayout cast is the
            // last check and throws ClassCastException for any other root class.
            return new ShareGoodFragmentBinding((ConstraintLayout) rootView, centerSpecView, crowProgress,
                    qrCodeIv, shareDescTv, shareImageView, shareLogoIv, shareNameTv, sharePriceTv,
                    userHeadIv, userNameTv);
        }
        // Example: with shareNameTv and userNameTv both absent, shareNameTv is looked up first, so
        // id holds its value and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
