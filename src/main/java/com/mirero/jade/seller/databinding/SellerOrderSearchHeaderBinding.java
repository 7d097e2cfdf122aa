/*
 * Wraps the seller_order_search_header layout, whose root view is itself a TextView, so binding
 * needs no child lookup. Both inflate overloads funnel into bind, which casts the root and stores
 * it twice: once as the root and once as searchContentTv.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.seller.R;

public final class SellerOrderSearchHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView searchContentTv;

    private SellerOrderSearchHeaderBinding(@NonNull TextView rootView, @NonNull TextView searchContentTv) {
        this.rootView = rootView;
        this.searchContentTv = searchContentTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SellerOrderSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellerOrderSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets parent supply layout params while still returning
        // the inflated view that bind needs. Attaching is done by hand below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.seller_order_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellerOrderSearchHeaderBinding bind(@NonNull View rootView) {
        // Casting null to TextView does not throw, so without this check a null root would yield a
        // binding whose @NonNull fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView searchContentTv = (TextView) rootView;

        return new SellerOrderSearchHeaderBinding((TextView) rootView, searchContentTv);
    }
}
