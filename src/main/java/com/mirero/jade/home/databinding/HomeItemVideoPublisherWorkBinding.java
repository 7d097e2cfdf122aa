/*
 * Holds direct references to a small layout rooted in a ConstraintLayout with four children: two
 * FrameLayouts, an ImageView and a TextView. Both inflate overloads end in bind, which resolves
 * the four ids in order and constructs the binding only when every one is found.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemVideoPublisherWorkBinding implements ViewBinding {
    public final FrameLayout coverContainer;
    public final FrameLayout playIcon;
    /**
     * Private and typed as ConstraintLayout to match the cast made in bind.
     */
    private final ConstraintLayout rootView;
    public final ImageView workCover;
    public final TextView workTitle;

    private HomeItemVideoPublisherWorkBinding(ConstraintLayout rootView, FrameLayout coverContainer, FrameLayout playIcon, ImageView workCover, TextView workTitle) {
        this.rootView = rootView;
        this.coverContainer = coverContainer;
        this.playIcon = playIcon;
        this.workCover = workCover;
        this.workTitle = workTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static HomeItemVideoPublisherWorkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is called with attachToRoot false so it returns the root, with parent used for
     * layout params; attaching is left to addView, which needs a non-null parent.
     */
    public static HomeItemVideoPublisherWorkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_video_publisher_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeItemVideoPublisherWorkBinding bind(View rootView) {
        // id is updated before each lookup; the first null leaves it on that id and skips the
        // rest.
        int id = R.id.coverContainer;
        FrameLayout coverContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.coverContainer);
        if (coverContainer != null) {
            id = R.id.playIcon;
            FrameLayout playIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.playIcon);
            if (playIcon != null) {
                id = R.id.workCover;
                ImageView workCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.workCover);
                if (workCover != null) {
                    id = R.id.workTitle;
                    TextView workTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.workTitle);
                    if (workTitle != null) {
                        return new HomeItemVideoPublisherWorkBinding((ConstraintLayout) rootView, coverContainer, playIcon, workCover, workTitle);
                    }
                }
            }
        }
        // For example, if coverContainer and playIcon resolve but workCover does not, id is
        // R.id.workCover, workTitle is never searched, and the message names workCover's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
