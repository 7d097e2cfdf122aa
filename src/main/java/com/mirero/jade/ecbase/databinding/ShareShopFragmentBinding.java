/*
 * Binds the share_shop_fragment layout, a ConstraintLayout root with seven required children of
 * mixed container and image types. These are a FrameLayout, a LinearLayout and a RoundImageView,
 * besides plain views, image views and a text view. Inflate and bind split creation from lookup.
 * bind checks each id in a fixed order and returns a fully populated binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class ShareShopFragmentBinding implements ViewBinding {
    /**
     * The root returned by getRoot; it is private so callers reach it only through that method.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final View centerSpecView;

    @androidx.annotation.NonNull
    public final ImageView shareLogoIv;

    /**
     * Must be a FrameLayout in the layout; another class under this id makes the assignment in
     * bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final FrameLayout shareShopCenterView;

    /**
     * Declared as the project's RoundImageView, so the view under shareShopIv must be that class,
     * not a plain ImageView.
     */
    @androidx.annotation.NonNull
    public final RoundImageView shareShopIv;

    @androidx.annotation.NonNull
    public final TextView shareShopName;

    @androidx.annotation.NonNull
    public final LinearLayout shareShopView;

    @androidx.annotation.NonNull
    public final ImageView shopCodeIv;

    /**
     * Only bind calls this, and only after every argument was found, so the non-null annotations
     * hold for each instance.
     */
    private ShareShopFragmentBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull View centerSpecView,
            @androidx.annotation.NonNull ImageView shareLogoIv,
            @androidx.annotation.NonNull FrameLayout shareShopCenterView,
            @androidx.annotation.NonNull RoundImageView shareShopIv,
            @androidx.annotation.NonNull TextView shareShopName,
            @androidx.annotation.NonNull LinearLayout shareShopView,
            @androidx.annotation.NonNull ImageView shopCodeIv) {
        this.rootView = rootView;
        this.centerSpecView = centerSpecView;
        this.shareLogoIv = shareLogoIv;
        this.shareShopCenterView = shareShopCenterView;
        this.shareShopIv = shareShopIv;
        this.shareShopName = shareShopName;
        this.shareShopView = shareShopView;
        this.shopCodeIv = shopCodeIv;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShareShopFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Creates a detached hierarchy with no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShareShopFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached here; attaching depends solely on attachToParent below.
        View root = inflater.inflate(R.layout.share_shop_fragment, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ShareShopFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the id currently being resolved; on a break it still holds the failing one.
        int id;
        missingId:
        {
            // Lookups start here and follow the field order; the first view that is missing stops
            // the sequence, and later views are never looked up.
            id = R.id.centerSpecView;
            View centerSpecView = ViewBindings.findChildViewById(rootView, id);
            if (centerSpecView == null) {
                break missingId;
            }

            id = R.id.shareLogoIv;
            ImageView shareLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (shareLogoIv == null) {
                break missingId;
            }

            id = R.id.shareShopCenterView;
            // The FrameLayout type is checked by this assignment, before the next lookup.
            FrameLayout shareShopCenterView = ViewBindings.findChildViewById(rootView, id);
            if (shareShopCenterView == null) {
                break missingId;
            }

            id = R.id.shareShopIv;
            // The RoundImageView type is checked here, so a plain ImageView under this id fails at
            // this step.
            RoundImageView shareShopIv = ViewBindings.findChildViewById(rootView, id);
            if (shareShopIv == null) {
                break missingId;
            }

            id = R.id.shareShopName;
            TextView shareShopName = ViewBindings.findChildViewById(rootView, id);
            if (shareShopName == null) {
                break missingId;
            }

            id = R.id.shareShopView;
            LinearLayout shareShopView = ViewBindings.findChildViewById(rootView, id);
            if (shareShopView == null) {
                break missingId;
            }

            id = R.id.shopCodeIv;
            ImageView shopCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (shopCodeIv == null) {
                break missingId;
            }

            // Reached only after all seven lookups passed; the root cast is the final check and
            // throws ClassCastException for a root that is not a ConstraintLayout.
            return new ShareShopFragmentBinding((ConstraintLayout) rootView, centerSpecView, shareLogoIv,
                    shareShopCenterView, shareShopIv, shareShopName, shareShopView, shopCodeIv);
        }
        // Example: if shopCodeIv alone is absent, the six earlier lookups succeed and the message
        // names the shopCodeIv id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
