/*
 * Holds direct references to the views of a layout rooted in a LinearLayout with nine children: an
 * ImageView, four TextViews, a ConstraintLayout, a nested LinearLayout, a plain View and an
 * app-defined RedGlowBackgroundView. The inflate overloads create the tree and pass it to bind,
 * which also serves already-inflated views. bind looks up the nine ids in a fixed order and builds
 * the binding only if all are found; otherwise it throws, naming the first absent id.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;
import com.mirero.jade.ui.widget.RedGlowBackgroundView;

public final class HomeItemVideoPublisherHeaderBinding implements ViewBinding {
    public final ImageView avatarIv;
    /**
     * divider is held as a plain View, so bind applies no cast and accepts any view type under
     * that id.
     */
    public final View divider;
    public final ConstraintLayout headerContent;
    public final TextView publisherDescTv;
    public final TextView publisherNameTv;
    /**
     * The only field of an app-defined type; if the view at redGlowBackground is some other class,
     * bind fails with ClassCastException rather than the missing-view message.
     */
    public final RedGlowBackgroundView redGlowBackground;
    /**
     * Typed as LinearLayout to match the cast in bind, letting getRoot return it directly.
     */
    private final LinearLayout rootView;
    public final LinearLayout tabContainer;
    public final TextView topTitleTv;
    public final TextView workTabTv;

    private HomeItemVideoPublisherHeaderBinding(LinearLayout rootView, ImageView avatarIv, View divider, ConstraintLayout headerContent, TextView publisherDescTv, TextView publisherNameTv, RedGlowBackgroundView redGlowBackground, LinearLayout tabContainer, TextView topTitleTv, TextView workTabTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.divider = divider;
        this.headerContent = headerContent;
        this.publisherDescTv = publisherDescTv;
        this.publisherNameTv = publisherNameTv;
        this.redGlowBackground = redGlowBackground;
        this.tabContainer = tabContainer;
        this.topTitleTv = topTitleTv;
        this.workTabTv = workTabTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HomeItemVideoPublisherHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false gives the root parent-derived layout params while
     * inflate still returns the root itself; addView then attaches it only when asked, and needs a
     * non-null parent.
     */
    public static HomeItemVideoPublisherHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_video_publisher_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeItemVideoPublisherHeaderBinding bind(View rootView) {
        // id tracks the current lookup so the failure path names exactly the child that was
        // missing; lookups after the first failure never run.
        int id = R.id.avatarIv;
        ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIv);
        if (avatarIv != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                id = R.id.headerContent;
                ConstraintLayout headerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerContent);
                if (headerContent != null) {
                    id = R.id.publisherDescTv;
                    TextView publisherDescTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.publisherDescTv);
                    if (publisherDescTv != null) {
                        id = R.id.publisherNameTv;
                        TextView publisherNameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.publisherNameTv);
                        if (publisherNameTv != null) {
                            id = R.id.redGlowBackground;
                            RedGlowBackgroundView redGlowBackground = (RedGlowBackgroundView) ViewBindings.findChildViewById(rootView, R.id.redGlowBackground);
                            if (redGlowBackground != null) {
                                id = R.id.tabContainer;
                                LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tabContainer);
                                if (tabContainer != null) {
                                    id = R.id.topTitleTv;
                                    TextView topTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.topTitleTv);
                                    if (topTitleTv != null) {
                                        id = R.id.workTabTv;
                                        TextView workTabTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.workTabTv);
                                        if (workTabTv != null) {
                                            // The root is cast to LinearLayout only after all nine
                                            // children resolve; the nested tabContainer is a
                                            // separate LinearLayout found below it.
                                            return new HomeItemVideoPublisherHeaderBinding((LinearLayout) rootView, avatarIv, divider, headerContent, publisherDescTv, publisherNameTv, redGlowBackground, tabContainer, topTitleTv, workTabTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with avatarIv and divider present but headerContent absent, id is
        // R.id.headerContent and the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
