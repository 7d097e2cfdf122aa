/*
 * Binds a state panel made of a progress bar and three text views, giving callers direct fields
 * for loading, login, message and retry. inflate builds the layout from R.layout.ecbase_gift_state
 * and then delegates to bind. bind resolves all four children under the root and creates the
 * binding only if each is present. Otherwise it throws naming the first absent id. The panel's
 * root must be a LinearLayout.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

/**
 * this class was generated for R.layout.ecbase_gift_state.<br/>
 * includes:<br/>
 * <ul>
 *     <li>giftLoading : android.widget.ProgressBar</li>
 *     <li>giftLogin : android.widget.TextView</li>
 *     <li>giftMessage : android.widget.TextView</li>
 *     <li>giftRetry : android.widget.TextView</li>
 * </ul>
 * rootView : android.widget.LinearLayout<br/>
 * it can access the views with the following way:<br/>
 * <ul>
 *     <li><b>get</b>your_binding.giftLoading</li>
 *     <li><b>get</b>your_binding.giftLogin</li>
 *     <li><b>get</b>your_binding.giftMessage</li>
 *     <li><b>get</b>your_binding.giftRetry</li>
 *
 *     <li><b>get</b>your_binding.getRoot()</li>
 * </ul>
 */
public final class EcbaseGiftStateBinding implements ViewBinding {

    /**
     * Root returned by getRoot; this is the view callers add to the screen, not any of the
     * children.
     */
    private final LinearLayout rootView;

    /**
     * None of the four view fields can be null, because bind returns before the constructor if any
     * lookup fails.
     */
    public final ProgressBar giftLoading;
    public final TextView giftLogin;
    public final TextView giftMessage;
    public final TextView giftRetry;

    private EcbaseGiftStateBinding(LinearLayout rootView,
                                   ProgressBar giftLoading,
                                   TextView giftLogin,
                                   TextView giftMessage,
                                   TextView giftRetry) {
        this.rootView = rootView;
        this.giftLoading = giftLoading;
        this.giftLogin = giftLogin;
        this.giftMessage = giftMessage;
        this.giftRetry = giftRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EcbaseGiftStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, leaving the returned root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EcbaseGiftStateBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, so bind searches the panel
        // and not the parent. A non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.ecbase_gift_state, parent, false);
        if (attachToParent) {
            // parent must be non-null here; addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EcbaseGiftStateBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in field order, so if both giftLogin and giftRetry are absent the error
            // names giftLogin, the first one checked.
            id = R.id.giftLoading;
            ProgressBar giftLoading = ViewBindings.findChildViewById(rootView, id);
            if (giftLoading == null) {
                break missingId;
            }

            id = R.id.giftLogin;
            TextView giftLogin = ViewBindings.findChildViewById(rootView, id);
            if (giftLogin == null) {
                break missingId;
            }

            id = R.id.giftMessage;
            TextView giftMessage = ViewBindings.findChildViewById(rootView, id);
            if (giftMessage == null) {
                break missingId;
            }

            id = R.id.giftRetry;
            TextView giftRetry = ViewBindings.findChildViewById(rootView, id);
            if (giftRetry == null) {
                break missingId;
            }

            // Only reached after four successful lookups; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new EcbaseGiftStateBinding((LinearLayout) rootView, giftLoading, giftLogin,
                    giftMessage, giftRetry);
        }
        // getResourceName gives the id's package:type/entry name, making the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
