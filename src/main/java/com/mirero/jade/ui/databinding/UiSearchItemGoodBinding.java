/*
 * Gives typed access to the views of the ui_search_item_good layout: an inflate call builds the
 * view tree, then bind looks up each required child by ID and passes them all to the private
 * constructor. An instance holds the root ConstraintLayout plus nine child views in final fields,
 * so callers read each child without further lookups. If any child is absent, bind stops at the
 * first one not found and throws, so an instance only exists with every field set.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiSearchItemGoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomSpecView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final TextView city;

    @NonNull
    public final ImageView goodImg;

    @NonNull
    public final TextView goodName;

    @NonNull
    public final TextView goodPrice;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final Space spacer;

    @NonNull
    public final RecyclerView tagRecycler;

    /**
     * Only bind calls this, and only after every lookup has succeeded, which is what lets each
     * argument be non-null.
     */
    private UiSearchItemGoodBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpecView,
            @NonNull LinearLayout bottomView, @NonNull TextView city, @NonNull ImageView goodImg,
            @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull TextView shopName,
            @NonNull Space spacer, @NonNull RecyclerView tagRecycler) {
        this.rootView = rootView;
        this.bottomSpecView = bottomSpecView;
        this.bottomView = bottomView;
        this.city = city;
        this.goodImg = goodImg;
        this.goodName = goodName;
        this.goodPrice = goodPrice;
        this.shopName = shopName;
        this.spacer = spacer;
        this.tagRecycler = tagRecycler;
    }

    /**
     * Returns the same view object that bind received, not a copy or a new wrapper.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is neither attached anywhere nor given layout params from
     * a parent.
     */
    @NonNull
    public static UiSearchItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiSearchItemGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing parent still lets it build layout params for
        // the root, and attaching happens below only on request.
        View root = inflater.inflate(R.layout.ui_search_item_good, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks nine children in a fixed order and returns at the first gap; rootView must itself be
     * a ConstraintLayout, because it is cast to one once all lookups pass.
     */
    @NonNull
    public static UiSearchItemGoodBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block to the shared error path below instead of
        // repeating the throw.
        missingId: {
            id = R.id.bottomSpecView;
            View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpecView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.goodImg;
            ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
            if (goodImg == null) {
                break missingId;
            }

            id = R.id.goodName;
            TextView goodName = ViewBindings.findChildViewById(rootView, id);
            if (goodName == null) {
                break missingId;
            }

            id = R.id.goodPrice;
            TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodPrice == null) {
                break missingId;
            }

            id = R.id.shopName;
            TextView shopName = ViewBindings.findChildViewById(rootView, id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tagRecycler;
            RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tagRecycler == null) {
                break missingId;
            }

            return new UiSearchItemGoodBinding((ConstraintLayout) rootView, bottomSpecView,
                    bottomView, city, goodImg, goodName, goodPrice, shopName, spacer, tagRecycler);
        }
        // Turns the failed numeric ID into its resource name, so a missing city view yields a
        // message naming id/city rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
