/*
 * Binds a share panel with a money row, support and share texts, a remaining-time text and a close
 * image, under a ConstraintLayout root. Callers create it with one of the inflate overloads or
 * call bind on a view they already have. Both routes pass through bind's chain of seven lookups.
 * The chain exits at the first absent child and throws with that child's resource name. Because
 * the private constructor runs only after every lookup succeeds, an existing binding never holds a
 * null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

/**
 * this class was generated for R.layout.good_fragment_crow_share.<br/>
 * includes:<br/>
 * <ul>
 *     <li>crowMoneyTv : android.widget.TextView</li>
 *     <li>crowMoneyView : android.widget.LinearLayout</li>
 *     <li>haveSupportTv : android.widget.TextView</li>
 *     <li>ivClose : android.widget.ImageView</li>
 *     <li>leftTimeTv : android.widget.TextView</li>
 *     <li>shareTv : android.widget.TextView</li>
 *     <li>supportTv : android.widget.TextView</li>
 * </ul>
 * rootView : androidx.constraintlayout.widget.ConstraintLayout<br/>
 * it can access the views with the following way:<br/>
 * <ul>
 *     <li><b>get</b>your_binding.crowMoneyTv</li>
 *     <li><b>get</b>your_binding.crowMoneyView</li>
 *     <li><b>get</b>your_binding.haveSupportTv</li>
 *     <li><b>get</b>your_binding.ivClose</li>
 *     <li><b>get</b>your_binding.leftTimeTv</li>
 *     <li><b>get</b>your_binding.shareTv</li>
 *     <li><b>get</b>your_binding.supportTv</li>
 *
 *     <li><b>get</b>your_binding.getRoot()</li>
 * </ul>
 */
public final class GoodFragmentCrowShareBinding implements ViewBinding {

    /**
     * Root returned by getRoot; declared as ConstraintLayout because bind casts the supplied view
     * to that type.
     */
    private final ConstraintLayout rootView;

    /**
     * All seven view fields are set exactly once by the constructor and are non-null for any
     * instance bind returns.
     */
    public final TextView crowMoneyTv;
    /**
     * This field is a LinearLayout container rather than a leaf view, so callers can show or hide
     * the whole money row through it.
     */
    public final LinearLayout crowMoneyView;
    public final TextView haveSupportTv;
    public final ImageView ivClose;
    public final TextView leftTimeTv;
    public final TextView shareTv;
    public final TextView supportTv;

    private GoodFragmentCrowShareBinding(ConstraintLayout rootView,
                                         TextView crowMoneyTv,
                                         LinearLayout crowMoneyView,
                                         TextView haveSupportTv,
                                         ImageView ivClose,
                                         TextView leftTimeTv,
                                         TextView shareTv,
                                         TextView supportTv) {
        this.rootView = rootView;
        this.crowMoneyTv = crowMoneyTv;
        this.crowMoneyView = crowMoneyView;
        this.haveSupportTv = haveSupportTv;
        this.ivClose = ivClose;
        this.leftTimeTv = leftTimeTv;
        this.shareTv = shareTv;
        this.supportTv = supportTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodFragmentCrowShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root keeps no parent-derived layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodFragmentCrowShareBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false is passed even when attaching is wanted, so the inflater returns the panel's root
        // and not the parent. The parent, if given, only shapes layout params.
        View root = inflater.inflate(R.layout.good_fragment_crow_share, parent, false);
        if (attachToParent) {
            // Attaching happens here by hand and needs parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodFragmentCrowShareBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The seven lookups run in field order and stop at the first miss. E.g. if leftTimeTv
            // and supportTv are both absent, the error names leftTimeTv, the fifth one checked.
            id = R.id.crowMoneyTv;
            TextView crowMoneyTv = ViewBindings.findChildViewById(rootView, id);
            if (crowMoneyTv == null) {
                break missingId;
            }

            id = R.id.crowMoneyView;
            LinearLayout crowMoneyView = ViewBindings.findChildViewById(rootView, id);
            if (crowMoneyView == null) {
                break missingId;
            }

            id = R.id.haveSupportTv;
            TextView haveSupportTv = ViewBindings.findChildViewById(rootView, id);
            if (haveSupportTv == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.leftTimeTv;
            TextView leftTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTimeTv == null) {
                break missingId;
            }

            id = R.id.shareTv;
            TextView shareTv = ViewBindings.findChildViewById(rootView, id);
            if (shareTv == null) {
                break missingId;
            }

            id = R.id.supportTv;
            TextView supportTv = ViewBindings.findChildViewById(rootView, id);
            if (supportTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new GoodFragmentCrowShareBinding((ConstraintLayout) rootView, crowMoneyTv,
                    crowMoneyView, haveSupportTv, ivClose, leftTimeTv, shareTv, supportTv);
        }
        // getResourceName converts the saved int id into its readable package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
