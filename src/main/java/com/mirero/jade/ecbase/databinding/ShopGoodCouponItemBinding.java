/*
 * Binds the shop_good_coupon_item layout, whose whole content is a single TextView that is also
 * its root. No id lookup happens, so bind can fail only on a null root or a root of another class.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class ShopGoodCouponItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    @androidx.annotation.NonNull
    public final TextView textView;

    private ShopGoodCouponItemBinding(
            @androidx.annotation.NonNull TextView rootView,
            @androidx.annotation.NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShopGoodCouponItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShopGoodCouponItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is left to the attachToParent
        // check.
        View root = inflater.inflate(R.layout.shop_good_coupon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ShopGoodCouponItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no child id to name, a null root is reported directly, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The field and the root are one object; the cast throws ClassCastException if the root is
        // not a TextView.
        TextView textView = (TextView) rootView;

        return new ShopGoodCouponItemBinding((TextView) rootView, textView);
    }
}
