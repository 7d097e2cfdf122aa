/*
 * Gives typed access to the ui_search_item_shop layout: a root ConstraintLayout with shop avatar,
 * name, location and entry views, a goods row, and three nested goods cells. bind finds each child
 * by ID in order; for item1 to item3 it also binds the found view through
 * UiSearchItemShopGoodBinding.bind, so each cell's own children are checked at that point. A
 * missing view at either level throws, and the root is also exposed as shopRootView, holding the
 * same object that getRoot returns.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiSearchItemShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the item1 cell, built by UiSearchItemShopGoodBinding.bind from the view
     * with ID item1.
     */
    @NonNull
    public final UiSearchItemShopGoodBinding item1;

    @NonNull
    public final UiSearchItemShopGoodBinding item2;

    @NonNull
    public final UiSearchItemShopGoodBinding item3;

    @NonNull
    public final ImageView shopAvatarIv;

    @NonNull
    public final TextView shopEntryTv;

    @NonNull
    public final LinearLayout shopGoodView;

    @NonNull
    public final TextView shopLocationTv;

    @NonNull
    public final TextView shopNameTv;

    /**
     * The same object as the private rootView, exposed publicly under this name.
     */
    @NonNull
    public final ConstraintLayout shopRootView;

    /**
     * Only bind calls this, with the three cell bindings already built and every child found.
     */
    private UiSearchItemShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull UiSearchItemShopGoodBinding item1, @NonNull UiSearchItemShopGoodBinding item2,
            @NonNull UiSearchItemShopGoodBinding item3, @NonNull ImageView shopAvatarIv,
            @NonNull TextView shopEntryTv, @NonNull LinearLayout shopGoodView,
            @NonNull TextView shopLocationTv, @NonNull TextView shopNameTv,
            @NonNull ConstraintLayout shopRootView) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.shopAvatarIv = shopAvatarIv;
        this.shopEntryTv = shopEntryTv;
        this.shopGoodView = shopGoodView;
        this.shopLocationTv = shopLocationTv;
        this.shopNameTv = shopNameTv;
        this.shopRootView = shopRootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiSearchItemShopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiSearchItemShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; parent is used only for layout params, and
        // attachment follows below on request.
        View root = inflater.inflate(R.layout.ui_search_item_shop, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiSearchItemShopBinding bind(@NonNull View rootView) {
        // Holds the last outer ID tried, used for the message if the block is left by a break.
        int id;
        missingId: {
            id = R.id.item1;
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            // Binding the cell right away means a cell missing one of its own children throws from
            // the nested bind, naming the inner ID, before item2 or later outer views are looked
            // up.
            UiSearchItemShopGoodBinding item11 = UiSearchItemShopGoodBinding.bind(item1);

            id = R.id.item2;
            View item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            UiSearchItemShopGoodBinding item21 = UiSearchItemShopGoodBinding.bind(item2);

            id = R.id.item3;
            View item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }
            // After this all three cells are bound, so any later failure concerns only the shop's
            // own views.
            UiSearchItemShopGoodBinding item31 = UiSearchItemShopGoodBinding.bind(item3);

            id = R.id.shopAvatarIv;
            ImageView shopAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (shopAvatarIv == null) {
                break missingId;
            }

            id = R.id.shopEntryTv;
            TextView shopEntryTv = ViewBindings.findChildViewById(rootView, id);
            if (shopEntryTv == null) {
                break missingId;
            }

            id = R.id.shopGoodView;
            LinearLayout shopGoodView = ViewBindings.findChildViewById(rootView, id);
            if (shopGoodView == null) {
                break missingId;
            }

            id = R.id.shopLocationTv;
            TextView shopLocationTv = ViewBindings.findChildViewById(rootView, id);
            if (shopLocationTv == null) {
                break missingId;
            }

            id = R.id.shopNameTv;
            TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
            if (shopNameTv == null) {
                break missingId;
            }

            // No lookup: the root itself serves as shopRootView, so it is the same object as the
            // binding's root.
            ConstraintLayout shopRootView2 = (ConstraintLayout) rootView;

            return new UiSearchItemShopBinding((ConstraintLayout) rootView, item11, item21, item31,
                    shopAvatarIv, shopEntryTv, shopGoodView, shopLocationTv, shopNameTv, shopRootView2);
        }
        // Only outer IDs reach here; a gap inside a cell has already thrown from the nested bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
