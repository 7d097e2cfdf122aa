/*
 * Binds the shop_coupon_item layout, whose root LinearLayout is held twice: privately for getRoot
 * and publicly as rootView, both the same object. bind finds the two TextViews by id and casts the
 * root itself, so only those two lookups can fail for a missing view.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class ShopCouponItemBinding implements ViewBinding {
    /**
     * The underscore separates this private root from the public rootView field; getRoot reads
     * this one.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView_;

    @androidx.annotation.NonNull
    public final TextView couponDescTv;

    @androidx.annotation.NonNull
    public final TextView couponPriceTv;

    /**
     * Same instance as rootView_, filled from the cast root in bind rather than found by id.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    private ShopCouponItemBinding(
            @androidx.annotation.NonNull LinearLayout rootView_,
            @androidx.annotation.NonNull TextView couponDescTv,
            @androidx.annotation.NonNull TextView couponPriceTv,
            @androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.couponDescTv = couponDescTv;
        this.couponPriceTv = couponPriceTv;
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the private root; it is the same object as the public rootView field.
        return rootView_;
    }

    @androidx.annotation.NonNull
    public static ShopCouponItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShopCouponItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_coupon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ShopCouponItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.couponDescTv;
            TextView couponDescTv = ViewBindings.findChildViewById(rootView, id);
            if (couponDescTv == null) {
                break missingId;
            }

            id = R.id.couponPriceTv;
            TextView couponPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceTv == null) {
                break missingId;
            }

            // The root is the view passed in, so it is cast directly rather than searched for; a
            // root that is not a LinearLayout throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Both root arguments are one object, so getRoot() == rootView always holds for the
            // result.
            return new ShopCouponItemBinding((LinearLayout) rootView, couponDescTv, couponPriceTv,
                    rootLayout);
        }
        // Only couponDescTv or couponPriceTv can be named here, since they are the only lookups in
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
