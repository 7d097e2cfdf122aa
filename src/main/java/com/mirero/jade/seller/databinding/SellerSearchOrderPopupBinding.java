/*
 * Gives typed access to the seller_search_order_popup layout, a LinearLayout root over five
 * required TextViews. Both inflate overloads inflate the layout and forward its root to bind. bind
 * resolves the five views by ID in declaration order and builds the binding only when all are
 * present. The fields are final and set once in the private constructor, so callers get instances
 * only through inflate or bind.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerSearchOrderPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView goodNameTv;

    @NonNull
    public final TextView logisticNoTv;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView receiverNameTv;

    @NonNull
    public final TextView receiverPhoneTv;

    private SellerSearchOrderPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView goodNameTv,
            @NonNull TextView logisticNoTv, @NonNull TextView orderNoTv, @NonNull TextView receiverNameTv,
            @NonNull TextView receiverPhoneTv) {
        this.rootView = rootView;
        this.goodNameTv = goodNameTv;
        this.logisticNoTv = logisticNoTv;
        this.orderNoTv = orderNoTv;
        this.receiverNameTv = receiverNameTv;
        this.receiverPhoneTv = receiverPhoneTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellerSearchOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root then has no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellerSearchOrderPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false makes inflate return the inflated LinearLayout rather than parent. The
        // manual addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.seller_search_order_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellerSearchOrderPopupBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its ID.
        int id;
        missingId: {
            // Before each lookup, id is set to the ID about to be searched, so after a break it
            // holds the missing one. For example, with goodNameTv and logisticNoTv present but
            // orderNoTv absent, the last two lookups never run and the exception names the
            // resource of orderNoTv.
            id = R.id.goodNameTv;
            TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
            if (goodNameTv == null) {
                break missingId;
            }

            id = R.id.logisticNoTv;
            TextView logisticNoTv = ViewBindings.findChildViewById(rootView, id);
            if (logisticNoTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.receiverNameTv;
            TextView receiverNameTv = ViewBindings.findChildViewById(rootView, id);
            if (receiverNameTv == null) {
                break missingId;
            }

            id = R.id.receiverPhoneTv;
            TextView receiverPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (receiverPhoneTv == null) {
                break missingId;
            }

            return new SellerSearchOrderPopupBinding((LinearLayout) rootView, goodNameTv, logisticNoTv, orderNoTv,
                    receiverNameTv, receiverPhoneTv);
        }
        // Only reached via break. getResourceName turns the numeric ID into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
