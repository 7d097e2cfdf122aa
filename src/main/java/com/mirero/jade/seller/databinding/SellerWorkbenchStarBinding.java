/*
 * Binds seller_workbench_star, a layout whose root is a lone ImageView with no child views, so the
 * binding holds only that root. The inflate overloads forward the inflated view to bind, which
 * checks it for null and casts it.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.seller.R;

public final class SellerWorkbenchStarBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private SellerWorkbenchStarBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SellerWorkbenchStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellerWorkbenchStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false makes inflate return the ImageView itself rather than parent. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.seller_workbench_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellerWorkbenchStarBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check keeps a null root from producing a binding
        // with a null root field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SellerWorkbenchStarBinding((ImageView) rootView);
    }
}
