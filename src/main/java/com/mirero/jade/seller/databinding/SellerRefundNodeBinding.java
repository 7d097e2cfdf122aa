/*
 * Holds typed references to the views of the seller_refund_node layout under its ConstraintLayout
 * root. Either inflate overload inflates the layout and hands the result to bind. bind looks up
 * each child by ID in a fixed order and builds the immutable binding only once all six are found.
 * A missing child aborts binding with a NullPointerException naming that ID, so a layout edit that
 * drops or renames one of these IDs fails at bind time rather than later, when a field is used.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerRefundNodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View point;

    @NonNull
    public final TextView refundNodeTime;

    @NonNull
    public final TextView refundNodeTitle;

    @NonNull
    public final RelativeLayout refundNodeVg;

    private SellerRefundNodeBinding(@NonNull ConstraintLayout rootView, @NonNull View line1, @NonNull View line2,
            @NonNull View point, @NonNull TextView refundNodeTime, @NonNull TextView refundNodeTitle,
            @NonNull RelativeLayout refundNodeVg) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.point = point;
        this.refundNodeTime = refundNodeTime;
        this.refundNodeTitle = refundNodeTitle;
        this.refundNodeVg = refundNodeVg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellerRefundNodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellerRefundNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets parent supply layout params while the call still
        // returns the inflated root rather than parent. Because of this, attachToParent true
        // requires a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.seller_refund_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellerRefundNodeBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its ID.
        int id;
        missingId: {
            // id is updated before each lookup so that, on break, it names the view that was not
            // found. For example, if line1 and line2 are found but point is not, the message
            // reports the resource name of R.id.point and the last three lookups never run.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.point;
            View point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.refundNodeTime;
            TextView refundNodeTime = ViewBindings.findChildViewById(rootView, id);
            if (refundNodeTime == null) {
                break missingId;
            }

            id = R.id.refundNodeTitle;
            TextView refundNodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (refundNodeTitle == null) {
                break missingId;
            }

            id = R.id.refundNodeVg;
            RelativeLayout refundNodeVg = ViewBindings.findChildViewById(rootView, id);
            if (refundNodeVg == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a missing child is reported
            // before any ClassCastException from a root that is not a ConstraintLayout.
            return new SellerRefundNodeBinding((ConstraintLayout) rootView, line1, line2, point, refundNodeTime,
                    refundNodeTitle, refundNodeVg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
