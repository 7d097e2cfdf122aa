/*
 * Gives typed access to the ui_search_item_shop_good layout, one goods cell with image, name,
 * price and discount views under a ConstraintLayout root. inflate builds the tree and bind looks
 * up the four children by ID before calling the private constructor. UiSearchItemShopBinding calls
 * bind on each of its three cell views, so a missing child here surfaces as that outer bind's
 * failure, named with this layout's inner ID.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiSearchItemShopGoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView goodDiscountsTv;

    @NonNull
    public final ImageView goodImgIv;

    @NonNull
    public final TextView goodNameTv;

    @NonNull
    public final TextView goodPriceTv;

    /**
     * Only bind calls this, after all four children are found.
     */
    private UiSearchItemShopGoodBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView goodDiscountsTv, @NonNull ImageView goodImgIv,
            @NonNull TextView goodNameTv, @NonNull TextView goodPriceTv) {
        this.rootView = rootView;
        this.goodDiscountsTv = goodDiscountsTv;
        this.goodImgIv = goodImgIv;
        this.goodNameTv = goodNameTv;
        this.goodPriceTv = goodPriceTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiSearchItemShopGoodBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiSearchItemShopGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; parent only shapes layout params, and addView below
        // attaches on request.
        View root = inflater.inflate(R.layout.ui_search_item_shop_good, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiSearchItemShopGoodBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the error path can report it.
        int id;
        missingId: {
            id = R.id.goodDiscountsTv;
            TextView goodDiscountsTv = ViewBindings.findChildViewById(rootView, id);
            if (goodDiscountsTv == null) {
                break missingId;
            }

            id = R.id.goodImgIv;
            ImageView goodImgIv = ViewBindings.findChildViewById(rootView, id);
            if (goodImgIv == null) {
                break missingId;
            }

            id = R.id.goodNameTv;
            TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
            if (goodNameTv == null) {
                break missingId;
            }

            id = R.id.goodPriceTv;
            TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (goodPriceTv == null) {
                break missingId;
            }

            return new UiSearchItemShopGoodBinding((ConstraintLayout) rootView, goodDiscountsTv,
                    goodImgIv, goodNameTv, goodPriceTv);
        }
        // Resolves the failed ID to its resource name, so a missing price view is reported as
        // id/goodPriceTv rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
