/*
 * Wraps one inflated receive-product row so callers reach its image, name and quantity views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each child under the root and throws if any is missing. bind is also the only caller of
 * the private constructor. So a binding exists only when every view was found, and its fields are
 * non-null from then on.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

/**
 * this class was generated for R.layout.ecbase_gift_item_receive_product.<br/>
 * includes:<br/>
 * <ul>
 *     <li>giftProductImage : android.widget.ImageView</li>
 *     <li>giftProductName : android.widget.TextView</li>
 *     <li>giftProductQuantity : android.widget.TextView</li>
 * </ul>
 * rootView : android.widget.LinearLayout<br/>
 * it can access the views with the following way:<br/>
 * <ul>
 *     <li><b>get</b>your_binding.giftProductImage</li>
 *     <li><b>get</b>your_binding.giftProductName</li>
 *     <li><b>get</b>your_binding.giftProductQuantity</li>
 *
 *     <li><b>get</b>your_binding.getRoot()</li>
 * </ul>
 */
public final class EcbaseGiftItemReceiveProductBinding implements ViewBinding {

    /**
     * The row's root, handed back by getRoot; the cast in bind requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Each view field is set once in the constructor, and bind builds an instance only after all
     * three lookups returned non-null.
     */
    public final ImageView giftProductImage;
    public final TextView giftProductName;
    public final TextView giftProductQuantity;

    private EcbaseGiftItemReceiveProductBinding(LinearLayout rootView,
                                                ImageView giftProductImage,
                                                TextView giftProductName,
                                                TextView giftProductQuantity) {
        this.rootView = rootView;
        this.giftProductImage = giftProductImage;
        this.giftProductName = giftProductName;
        this.giftProductQuantity = giftProductQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EcbaseGiftItemReceiveProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout params unresolved against any
        // container and the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EcbaseGiftItemReceiveProductBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The third argument stays false so the inflater returns the row's own root rather than
        // the parent, which bind needs. The parent only supplies layout params, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.ecbase_gift_item_receive_product, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, so a parent is required whenever
            // attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EcbaseGiftItemReceiveProductBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.giftProductImage;
            ImageView giftProductImage = ViewBindings.findChildViewById(rootView, id);
            if (giftProductImage == null) {
                break missingId;
            }

            id = R.id.giftProductName;
            TextView giftProductName = ViewBindings.findChildViewById(rootView, id);
            if (giftProductName == null) {
                break missingId;
            }

            id = R.id.giftProductQuantity;
            TextView giftProductQuantity = ViewBindings.findChildViewById(rootView, id);
            if (giftProductQuantity == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root of another type fails this
            // cast with ClassCastException.
            return new EcbaseGiftItemReceiveProductBinding((LinearLayout) rootView, giftProductImage,
                    giftProductName, giftProductQuantity);
        }
        // Turns the int id of the first missing view into its resource name, so a missing name
        // view is reported by its giftProductName entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
