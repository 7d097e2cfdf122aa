/*
 * Wraps the product_item_bid layout, whose root is a ConstraintLayout, and exposes seven required
 * child views as public final fields, one of them a RoundImageView. Inflation and binding are
 * separate steps. inflate creates the views and attaches them only on request. bind then resolves
 * every child id against the root and builds the instance only when all seven are present;
 * otherwise it throws.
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
import com.mirero.jade.ui.widget.RoundImageView;

public final class ProductItemBidBinding implements ViewBinding {
    /**
     * The root of the bound hierarchy; getRoot returns it, and each public field is a view found
     * beneath it.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView auctionPriceTv;

    @androidx.annotation.NonNull
    public final ImageView bidStatusIv;

    /**
     * Declared as RoundImageView rather than ImageView, so the view with this id must be of that
     * type; a plain ImageView there makes the assignment in bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final RoundImageView headImgIv;

    @androidx.annotation.NonNull
    public final TextView nickNameTv;

    @androidx.annotation.NonNull
    public final View specView;

    @androidx.annotation.NonNull
    public final TextView suctionTimeTv;

    @androidx.annotation.NonNull
    public final ImageView userLevIv;

    /**
     * The argument order must match the call in bind; several arguments share the type TextView or
     * ImageView, so swapping two of them would still compile but bind the fields to the wrong
     * views.
     */
    private ProductItemBidBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView auctionPriceTv,
            @androidx.annotation.NonNull ImageView bidStatusIv,
            @androidx.annotation.NonNull RoundImageView headImgIv,
            @androidx.annotation.NonNull TextView nickNameTv,
            @androidx.annotation.NonNull View specView,
            @androidx.annotation.NonNull TextView suctionTimeTv,
            @androidx.annotation.NonNull ImageView userLevIv) {
        this.rootView = rootView;
        this.auctionPriceTv = auctionPriceTv;
        this.bidStatusIv = bidStatusIv;
        this.headImgIv = headImgIv;
        this.nickNameTv = nickNameTv;
        this.specView = specView;
        this.suctionTimeTv = suctionTimeTv;
        this.userLevIv = userLevIv;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProductItemBidBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Convenience form for callers with no container; the root is created detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProductItemBidBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, so attaching is controlled by
        // attachToParent alone.
        View root = inflater.inflate(R.layout.product_item_bid, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException, so a true attachToParent requires a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProductItemBidBinding bind(@androidx.annotation.NonNull View rootView) {
        // Declared outside the labeled block so the failure path after the block can still read
        // the last id tried.
        int id;
        missingId:
        {
            id = R.id.auctionPriceTv;
            TextView auctionPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (auctionPriceTv == null) {
                break missingId;
            }

            id = R.id.bidStatusIv;
            ImageView bidStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (bidStatusIv == null) {
                break missingId;
            }

            id = R.id.headImgIv;
            // The assignment casts the found view to RoundImageView, so the wrong view class under
            // this id fails here and not later.
            RoundImageView headImgIv = ViewBindings.findChildViewById(rootView, id);
            if (headImgIv == null) {
                break missingId;
            }

            id = R.id.nickNameTv;
            TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTv == null) {
                break missingId;
            }

            id = R.id.specView;
            View specView = ViewBindings.findChildViewById(rootView, id);
            if (specView == null) {
                break missingId;
            }

            id = R.id.suctionTimeTv;
            TextView suctionTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (suctionTimeTv == null) {
                break missingId;
            }

            id = R.id.userLevIv;
            ImageView userLevIv = ViewBindings.findChildViewById(rootView, id);
            if (userLevIv == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded, so no field of the new binding is
            // null.
            return new ProductItemBidBinding((ConstraintLayout) rootView, auctionPriceTv, bidStatusIv,
                    headImgIv, nickNameTv, specView, suctionTimeTv, userLevIv);
        }
        // The resource name, for example package:id/nickNameTv when nickNameTv is the first
        // missing view, makes the message readable instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
