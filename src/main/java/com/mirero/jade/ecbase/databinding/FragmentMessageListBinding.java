/*
 * Binds a screen layout whose only looked-up child is a TitleBar, so callers get the bar without
 * calling findViewById. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the id if the bar is absent. The root must be a LinearLayout.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

/**
 * this class was generated for R.layout.fragment_message_list.<br/>
 * includes:<br/>
 * <ul>
 *     <li>titlebar : com.mirero.jade.ui.TitleBar</li>
 * </ul>
 * rootView : android.widget.LinearLayout<br/>
 * it can access the views with the following way:<br/>
 * <ul>
 *     <li><b>get</b>your_binding.titlebar</li>
 *
 *     <li><b>get</b>your_binding.getRoot()</li>
 * </ul>
 */
public final class FragmentMessageListBinding implements ViewBinding {

    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titlebar;

    private FragmentMessageListBinding(LinearLayout rootView,
                                       @NonNull TitleBar titlebar) {
        this.rootView = rootView;
        this.titlebar = titlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller is responsible for placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the value handed to bind is always
        // this layout's root; a requested attach is done by addView below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.titlebar;
            TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            // The only path to an instance; a root that is not a LinearLayout throws
            // ClassCastException here instead.
            return new FragmentMessageListBinding((LinearLayout) rootView, titlebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
