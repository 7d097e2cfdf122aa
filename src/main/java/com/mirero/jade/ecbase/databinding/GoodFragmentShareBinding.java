/*
 * Binds a small share panel holding a message text and a close image, with a LinearLayout root.
 * Inflating builds the layout and passes its root to bind. bind finds both children under the root
 * and creates the binding only when both are present; otherwise it throws naming the missing id.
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
 * this class was generated for R.layout.good_fragment_share.<br/>
 * includes:<br/>
 * <ul>
 *     <li>goodShareMessageTv : android.widget.TextView</li>
 *     <li>pvShareClose : android.widget.ImageView</li>
 * </ul>
 * rootView : android.widget.LinearLayout<br/>
 * it can access the views with the following way:<br/>
 * <ul>
 *     <li><b>get</b>your_binding.goodShareMessageTv</li>
 *     <li><b>get</b>your_binding.pvShareClose</li>
 *
 *     <li><b>get</b>your_binding.getRoot()</li>
 * </ul>
 */
public final class GoodFragmentShareBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Both view fields are final and non-null for any instance, since construction happens only
     * after both lookups succeed.
     */
    public final TextView goodShareMessageTv;
    public final ImageView pvShareClose;

    private GoodFragmentShareBinding(LinearLayout rootView,
                                     TextView goodShareMessageTv,
                                     ImageView pvShareClose) {
        this.rootView = rootView;
        this.goodShareMessageTv = goodShareMessageTv;
        this.pvShareClose = pvShareClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is told not to attach, so bind always receives the panel's own root; a
        // supplied parent still sets its layout params.
        View root = inflater.inflate(R.layout.good_fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodFragmentShareBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.goodShareMessageTv;
            TextView goodShareMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (goodShareMessageTv == null) {
                break missingId;
            }

            // The layout id is pv_share_close while the field is pvShareClose, so an error for
            // this view shows the pv_share_close entry.
            id = R.id.pv_share_close;
            ImageView pvShareClose = ViewBindings.findChildViewById(rootView, id);
            if (pvShareClose == null) {
                break missingId;
            }

            // Runs only after both lookups succeeded; the root must be a LinearLayout or the cast
            // throws.
            return new GoodFragmentShareBinding((LinearLayout) rootView, goodShareMessageTv,
                    pvShareClose);
        }
        // The message carries the resource name of whichever id was checked last before the exit,
        // i.e. the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
