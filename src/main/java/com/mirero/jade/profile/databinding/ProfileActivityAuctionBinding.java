/*
 * Typed view holder for the auction screen layout. inflate builds the view tree and hands the root
 * to bind. bind looks up the tab layout, title bar and view pager by ID, then either returns a
 * binding that holds all three or throws an exception naming the first view it could not find.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.TitleBar;

public final class ProfileActivityAuctionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tableLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ProfileActivityAuctionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tableLayout, @NonNull TitleBar titleBar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tableLayout = tableLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileActivityAuctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes get no parent LayoutParams until it is
        // attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileActivityAuctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so root is the inflated layout
        // itself; attached inflation would return the parent, which bind could not cast. parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.profile_activity_auction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileActivityAuctionBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // Each failed lookup breaks out of the labeled block with missingId already set. If
        // tableLayout is found but titleBar is not, the exception names "titleBar".
        found: {
            missingId = "tableLayout";
            TabLayout tableLayout = rootView.findViewById(R.id.tableLayout);
            if (tableLayout == null) {
                break found;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.titleBar);
            if (titleBar == null) {
                break found;
            }

            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break found;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ProfileActivityAuctionBinding((ConstraintLayout) rootView, tableLayout,
                    titleBar, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
