/*
 * Gives typed access to the views of the ui_search_item_master_good layout: inflate builds the
 * tree, then bind finds six required children by ID and builds an instance from them. The root
 * ConstraintLayout is kept twice, as the private rootLayout returned by getRoot and as the public
 * rootView field; both hold the same object. A child missing from the tree makes bind throw at the
 * first gap, naming that ID.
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

public final class UiSearchItemMasterGoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView goodImg;

    @NonNull
    public final TextView goodName;

    @NonNull
    public final TextView masterDesc;

    @NonNull
    public final ImageView masterHead;

    @NonNull
    public final TextView masterName;

    @NonNull
    public final TextView masterTag;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Called only from bind, once all six children are found; rootLayout and rootView arrive as
     * the same object.
     */
    private UiSearchItemMasterGoodBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView goodImg, @NonNull TextView goodName, @NonNull TextView masterDesc,
            @NonNull ImageView masterHead, @NonNull TextView masterName,
            @NonNull TextView masterTag, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        this.goodImg = goodImg;
        this.goodName = goodName;
        this.masterDesc = masterDesc;
        this.masterHead = masterHead;
        this.masterName = masterName;
        this.masterTag = masterTag;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the private rootLayout, which is the same view exposed through the public
        // rootView field.
        return rootLayout;
    }

    @NonNull
    public static UiSearchItemMasterGoodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiSearchItemMasterGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater; parent only informs layout params, and the
        // addView below attaches on request.
        View root = inflater.inflate(R.layout.ui_search_item_master_good, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiSearchItemMasterGoodBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, which is the one reported if the block is left by a break.
        int id;
        missingId: {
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

            id = R.id.masterDesc;
            TextView masterDesc = ViewBindings.findChildViewById(rootView, id);
            if (masterDesc == null) {
                break missingId;
            }

            id = R.id.masterHead;
            ImageView masterHead = ViewBindings.findChildViewById(rootView, id);
            if (masterHead == null) {
                break missingId;
            }

            id = R.id.masterName;
            TextView masterName = ViewBindings.findChildViewById(rootView, id);
            if (masterName == null) {
                break missingId;
            }

            id = R.id.masterTag;
            TextView masterTag = ViewBindings.findChildViewById(rootView, id);
            if (masterTag == null) {
                break missingId;
            }

            // The root is not searched for; it is the rootView field itself, cast directly, so a
            // root of another type fails here with a cast error.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            return new UiSearchItemMasterGoodBinding((ConstraintLayout) rootView, goodImg, goodName,
                    masterDesc, masterHead, masterName, masterTag, rootView2);
        }
        // Resolves the missing ID to its resource name so the exception text shows something like
        // id/masterTag rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
