/*
 * Wraps the ui_share_item layout, whose root is a single TextView with no children to look up.
 * bind checks the view for null and casts it, and the root is exposed as shareTextView as well as
 * through getRoot, both holding the same object.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ui.R;

public final class UiShareItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView shareTextView;

    /**
     * Both arguments are the same TextView, passed in by bind.
     */
    private UiShareItemBinding(@NonNull TextView rootView, @NonNull TextView shareTextView) {
        this.rootView = rootView;
        this.shareTextView = shareTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is done below when requested, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.ui_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiShareItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search: the root itself is the text view the layout provides.
        TextView shareTextView = (TextView) rootView;

        return new UiShareItemBinding((TextView) rootView, shareTextView);
    }
}
