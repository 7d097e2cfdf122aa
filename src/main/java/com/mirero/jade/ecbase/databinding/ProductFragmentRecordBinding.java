/*
 * Gives typed access to the views of the product_fragment_record layout. Both inflate overloads
 * build the view hierarchy and pass its root to bind, and a caller that already has a root can
 * call bind directly. bind looks up eight child views by id, in a fixed order. It returns an
 * instance holding all eight, or throws naming the first one it could not find. Every reference is
 * fixed at construction, and the root is reached through getRoot.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot
 * without knowing this concrete class.
 */
public final class ProductFragmentRecordBinding implements ViewBinding {
    /**
     * The root ConstraintLayout is kept private and exposed only through getRoot, while each child
     * view below is a public final field set once by the constructor.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout bottomView;

    @androidx.annotation.NonNull
    public final TextView outPidTv;

    @androidx.annotation.NonNull
    public final TextView privacyAgreementTv;

    @androidx.annotation.NonNull
    public final ImageView pvCloseIv;

    @androidx.annotation.NonNull
    public final TextView recordTitleTv;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView refreshRecordTv;

    @androidx.annotation.NonNull
    public final View viewSpace;

    /**
     * Private, so instances come only from bind, which passes a view here only after checking it
     * was found.
     */
    private ProductFragmentRecordBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull LinearLayout bottomView,
            @androidx.annotation.NonNull TextView outPidTv,
            @androidx.annotation.NonNull TextView privacyAgreementTv,
            @androidx.annotation.NonNull ImageView pvCloseIv,
            @androidx.annotation.NonNull TextView recordTitleTv,
            @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull TextView refreshRecordTv,
            @androidx.annotation.NonNull View viewSpace) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.outPidTv = outPidTv;
        this.privacyAgreementTv = privacyAgreementTv;
        this.pvCloseIv = pvCloseIv;
        this.recordTitleTv = recordTitleTv;
        this.recyclerView = recyclerView;
        this.refreshRecordTv = refreshRecordTv;
        this.viewSpace = viewSpace;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProductFragmentRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProductFragmentRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes can be resolved against it;
        // attaching is always done by the next step, never by the inflater.
        View root = inflater.inflate(R.layout.product_fragment_record, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so the missing-view check applies to freshly inflated
        // layouts as well as to roots passed in by callers.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProductFragmentRecordBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id that
        // failed, so the code after the block can name it; a full success returns from inside and
        // never reaches that code.
        missingId:
        {
            // id is set before each lookup so that on failure it names exactly this view. Because
            // lookups run in this order, if several views are missing only the first in this
            // sequence is reported.
            id = R.id.bottomView;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.outPidTv;
            TextView outPidTv = ViewBindings.findChildViewById(rootView, id);
            if (outPidTv == null) {
                break missingId;
            }

            id = R.id.privacyAgreementTv;
            TextView privacyAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreementTv == null) {
                break missingId;
            }

            id = R.id.pvCloseIv;
            ImageView pvCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (pvCloseIv == null) {
                break missingId;
            }

            id = R.id.recordTitleTv;
            TextView recordTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (recordTitleTv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshRecordTv;
            TextView refreshRecordTv = ViewBindings.findChildViewById(rootView, id);
            if (refreshRecordTv == null) {
                break missingId;
            }

            id = R.id.viewSpace;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, as happens
            // when bind is handed the root of some other layout.
            return new ProductFragmentRecordBinding((ConstraintLayout) rootView, bottomView, outPidTv,
                    privacyAgreementTv, pvCloseIv, recordTitleTv, recyclerView, refreshRecordTv, viewSpace);
        }
        // Example: if outPidTv is absent, id holds the outPidTv id and the message reads "Missing
        // required view with ID: " followed by a name of the form package:id/outPidTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
