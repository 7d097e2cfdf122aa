/*
 * Binds the product_item_image layout, whose root ConstraintLayout is held twice, privately as the
 * value of getRoot and publicly as rootView, both the same object. bind looks up only the two
 * child image views by id. It casts the root itself, so the root needs no lookup.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class ProductItemImageBinding implements ViewBinding {
    /**
     * The trailing underscore keeps this private root apart from the public rootView field;
     * getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView playVideoIv;

    /**
     * Same object as rootView_, taken from the cast root in bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    private ProductItemImageBinding(
            @NonNull ConstraintLayout rootView_,
            @NonNull ImageView imageView,
            @NonNull ImageView playVideoIv,
            @NonNull ConstraintLayout rootView) {
        this.rootView_ = rootView_;
        this.imageView = imageView;
        this.playVideoIv = playVideoIv;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ProductItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.playVideoIv;
            ImageView playVideoIv = ViewBindings.findChildViewById(rootView, id);
            if (playVideoIv == null) {
                break missingId;
            }

            // The root is the view passed in, so it is cast directly rather than searched for; a
            // root that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // Both root arguments are the same instance, so getRoot() == rootView holds for every
            // binding this method returns.
            return new ProductItemImageBinding((ConstraintLayout) rootView, imageView, playVideoIv,
                    rootLayout);
        }
        // Only imageView or playVideoIv can reach this point, since they are the only lookups in
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
