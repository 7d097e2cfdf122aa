/*
 * Binds the seller_refund_pic layout, a ConstraintLayout root with a single required ImageView,
 * refundPic. The inflate overloads inflate the layout and pass its root to bind. bind looks the
 * ImageView up by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerRefundPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView refundPic;

    private SellerRefundPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView refundPic) {
        this.rootView = rootView;
        this.refundPic = refundPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellerRefundPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellerRefundPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the return value the inflated root rather than parent, while still
        // taking layout params from parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.seller_refund_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellerRefundPicBinding bind(@NonNull View rootView) {
        int id = R.id.refundPic;
        ImageView refundPic = ViewBindings.findChildViewById(rootView, id);
        if (refundPic == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to ConstraintLayout happens after the lookup, so a missing refundPic is
        // reported before a wrong root type would be.
        return new SellerRefundPicBinding((ConstraintLayout) rootView, refundPic);
    }
}
