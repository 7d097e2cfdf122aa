/*
 * Gives typed access to the ui_stroll_empty layout, a ConstraintLayout root holding an image, a
 * title and a subtitle. inflate builds the tree and hands the root to bind, which finds the three
 * children by ID in order and throws at the first one missing. Setting the image or texts is left
 * to callers; this class only finds the views.
 */
package com.mirero.jade.ui.databinding;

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

import com.mirero.jade.ui.R;

public final class UiStrollEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, once the image, subtitle and title are all found.
     */
    private UiStrollEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.img = img;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiStrollEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiStrollEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent is used for layout params and addView below attaches
        // on request.
        View root = inflater.inflate(R.layout.ui_stroll_empty, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiStrollEmptyBinding bind(@NonNull View rootView) {
        // Records the ID of each lookup so the error path knows which view was absent.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new UiStrollEmptyBinding((ConstraintLayout) rootView, img, subTitle, title);
        }
        // Maps the failed ID to its resource name, for example id/subTitle, for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
