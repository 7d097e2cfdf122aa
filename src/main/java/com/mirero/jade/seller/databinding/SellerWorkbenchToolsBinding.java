/*
 * Binds seller_workbench_tools, a ConstraintLayout root holding an ImageView and a TextView. Both
 * inflate overloads hand the inflated root to bind, which looks up the two children by ID and
 * throws a NullPointerException naming the first one missing. vgTools is not looked up: bind
 * stores the root in it, so it is the same object getRoot returns.
 */
package com.mirero.jade.seller.databinding;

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

import com.mirero.jade.seller.R;

public final class SellerWorkbenchToolsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgTools;

    @NonNull
    public final TextView tvTools;

    @NonNull
    public final ConstraintLayout vgTools;

    private SellerWorkbenchToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTools,
            @NonNull TextView tvTools, @NonNull ConstraintLayout vgTools) {
        this.rootView = rootView;
        this.imgTools = imgTools;
        this.tvTools = tvTools;
        this.vgTools = vgTools;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellerWorkbenchToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellerWorkbenchToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the returned view the inflated ConstraintLayout rather than parent.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.seller_workbench_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellerWorkbenchToolsBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its ID.
        int id;
        missingId: {
            // id is set before each lookup so the message can name the view not found. For
            // example, if imgTools is found but tvTools is missing, the exception names tvTools.
            id = R.id.imgTools;
            ImageView imgTools = ViewBindings.findChildViewById(rootView, id);
            if (imgTools == null) {
                break missingId;
            }

            id = R.id.tvTools;
            TextView tvTools = ViewBindings.findChildViewById(rootView, id);
            if (tvTools == null) {
                break missingId;
            }

            // Root and vgTools share one object, so changes made through either field affect the
            // same view. A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout vgTools = (ConstraintLayout) rootView;

            return new SellerWorkbenchToolsBinding((ConstraintLayout) rootView, imgTools, tvTools, vgTools);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
