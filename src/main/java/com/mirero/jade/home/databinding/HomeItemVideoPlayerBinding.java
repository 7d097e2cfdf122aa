/*
 * Holds direct references to the views of a layout rooted in a RelativeLayout with twenty-three
 * named children: seven TextViews, six ImageViews, four LinearLayouts, two ProgressBars, two
 * SeekBars, a nested RelativeLayout and a FrameLayout. Both inflate overloads build the tree and
 * hand it to bind, which can also be used on an existing view. bind looks up every child by id in
 * one fixed order, stops at the first one that is absent, and constructs the binding only when all
 * twenty-three are found, so none of the final fields is ever null.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemVideoPlayerBinding implements ViewBinding {
    public final ImageView back;
    public final ImageView backTiny;
    public final ImageView batteryLevel;
    public final LinearLayout batteryTimeLayout;
    /**
     * bottomProgress and loading are both ProgressBars found under separate ids; bind checks them
     * independently, so either one missing aborts binding.
     */
    public final ProgressBar bottomProgress;
    /**
     * bottomSeekProgress and seekBar are both SeekBars resolved from separate ids, and both must
     * be present for bind to succeed.
     */
    public final SeekBar bottomSeekProgress;
    public final TextView clarity;
    /**
     * current and videoCurrentTime are separate TextViews from separate ids; both are required.
     */
    public final TextView current;
    public final ImageView fullscreen;
    public final LinearLayout layoutBottom;
    /**
     * layoutTop is a nested RelativeLayout and, like every other child, is searched for below the
     * root rather than matched against the root itself.
     */
    public final RelativeLayout layoutTop;
    public final ProgressBar loading;
    public final ImageView poster;
    public final TextView replayText;
    public final TextView retryBtn;
    public final LinearLayout retryLayout;
    /**
     * Private and typed as RelativeLayout, the same type bind casts the root to, so getRoot needs
     * no cast.
     */
    private final RelativeLayout rootView;
    public final SeekBar seekBar;
    public final ImageView start;
    public final LinearLayout startLayout;
    public final FrameLayout surfaceContainer;
    public final TextView title;
    public final TextView total;
    public final TextView videoCurrentTime;

    /**
     * Takes twenty-four positional arguments, many sharing a type (seven TextViews, six
     * ImageViews); because the order here and in bind must match, swapping two same-typed
     * arguments would still compile but wire fields to the wrong views.
     */
    private HomeItemVideoPlayerBinding(RelativeLayout rootView, ImageView back, ImageView backTiny, ImageView batteryLevel, LinearLayout batteryTimeLayout, ProgressBar bottomProgress, SeekBar bottomSeekProgress, TextView clarity, TextView current, ImageView fullscreen, LinearLayout layoutBottom, RelativeLayout layoutTop, ProgressBar loading, ImageView poster, TextView replayText, TextView retryBtn, LinearLayout retryLayout, SeekBar seekBar, ImageView start, LinearLayout startLayout, FrameLayout surfaceContainer, TextView title, TextView total, TextView videoCurrentTime) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.poster = poster;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.seekBar = seekBar;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.title = title;
        this.total = total;
        this.videoCurrentTime = videoCurrentTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, narrowing the View return type declared by
        // ViewBinding.
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the root gets no parent layout params and is not attached.
     */
    public static HomeItemVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeItemVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false here even when attaching, so inflate returns the layout's
        // root rather than parent; parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.home_item_video_player, parent, false);
        // When true, parent must be non-null, as addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeItemVideoPlayerBinding bind(View rootView) {
        // Lookups run in this fixed order, from back through video_current_time, and id is
        // reassigned before each one so the failure path can name the lookup that returned null.
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            id = R.id.back_tiny;
            // snake_case ids such as back_tiny are stored in camelCase fields like backTiny, so
            // searching the code by id name alone will miss the field.
            ImageView backTiny = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_tiny);
            if (backTiny != null) {
                id = R.id.battery_level;
                ImageView batteryLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.battery_level);
                if (batteryLevel != null) {
                    id = R.id.battery_time_layout;
                    LinearLayout batteryTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.battery_time_layout);
                    if (batteryTimeLayout != null) {
                        id = R.id.bottom_progress;
                        ProgressBar bottomProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.bottom_progress);
                        if (bottomProgress != null) {
                            id = R.id.bottom_seek_progress;
                            SeekBar bottomSeekProgress = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.bottom_seek_progress);
                            if (bottomSeekProgress != null) {
                                id = R.id.clarity;
                                TextView clarity = (TextView) ViewBindings.findChildViewById(rootView, R.id.clarity);
                                if (clarity != null) {
                                    id = R.id.current;
                                    TextView current = (TextView) ViewBindings.findChildViewById(rootView, R.id.current);
                                    if (current != null) {
                                        id = R.id.fullscreen;
                                        ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fullscreen);
                                        if (fullscreen != null) {
                                            id = R.id.layout_bottom;
                                            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
                                            if (layoutBottom != null) {
                                                id = R.id.layout_top;
                                                RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_top);
                                                if (layoutTop != null) {
                                                    id = R.id.loading;
                                                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
                                                    if (loading != null) {
                                                        id = R.id.poster;
                                                        ImageView poster = (ImageView) ViewBindings.findChildViewById(rootView, R.id.poster);
                                                        if (poster != null) {
                                                            id = R.id.replay_text;
                                                            TextView replayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.replay_text);
                                                            if (replayText != null) {
                                                                id = R.id.retry_btn;
                                                                TextView retryBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.retry_btn);
                                                                if (retryBtn != null) {
                                                                    id = R.id.retry_layout;
                                                                    LinearLayout retryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.retry_layout);
                                                                    if (retryLayout != null) {
                                                                        id = R.id.seekBar;
                                                                        // A view carrying R.id.seekBar that is not a SeekBar
                                                                        // fails with ClassCastException on this cast rather
                                                                        // than with the missing-view message, as does any
                                                                        // mistyped child.
                                                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
                                                                        if (seekBar != null) {
                                                                            id = R.id.start;
                                                                            ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, R.id.start);
                                                                            if (start != null) {
                                                                                id = R.id.start_layout;
                                                                                LinearLayout startLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.start_layout);
                                                                                if (startLayout != null) {
                                                                                    id = R.id.surface_container;
                                                                                    FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.surface_container);
                                                                                    // surfaceContainer is the only FrameLayout and is
                                                                                    // found under surface_container; like the others, it
                                                                                    // must exist or binding stops before title, total
                                                                                    // and video_current_time are searched.
                                                                                    if (surfaceContainer != null) {
                                                                                        id = R.id.title;
                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                        if (title != null) {
                                                                                            id = R.id.total;
                                                                                            TextView total = (TextView) ViewBindings.findChildViewById(rootView, R.id.total);
                                                                                            if (total != null) {
                                                                                                id = R.id.video_current_time;
                                                                                                TextView videoCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.video_current_time);
                                                                                                if (videoCurrentTime != null) {
                                                                                                    // The root cast happens only after all twenty-three
                                                                                                    // children are found; a root that is not a
                                                                                                    // RelativeLayout throws ClassCastException here.
                                                                                                    return new HomeItemVideoPlayerBinding((RelativeLayout) rootView, back, backTiny, batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, fullscreen, layoutBottom, layoutTop, loading, poster, replayText, retryBtn, retryLayout, seekBar, start, startLayout, surfaceContainer, title, total, videoCurrentTime);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first null. For example, if back and back_tiny are found but
        // battery_level is absent, id holds R.id.battery_level, the remaining twenty lookups are
        // skipped, and the message names only battery_level even when later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to the message, giving text like Missing required view
        // with ID: package:id/battery_level.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
