/*
 * Binds the beauty dialog layout to a refresh image, a tab strip and a pager of the module's own
 * NoScrollViewPager type. inflate builds the layout and calls bind. bind looks up the three ids in
 * order and returns an immutable holder only if all are found, otherwise throwing with the missing
 * id's name.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.live.R;
import com.mirero.jade.live.widget.NoScrollViewPager;

public final class LiveDialogBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beautyRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the module's own pager subclass rather than the library ViewPager, so its extra
   * behavior is reachable without a cast.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private LiveDialogBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beautyRefresh, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.beautyRefresh = beautyRefresh;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.live_dialog_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogBeautyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.beautyRefresh;
      ImageView beautyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (beautyRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup result is cast to NoScrollViewPager on assignment. A plain ViewPager under this
      // id would throw a ClassCastException here rather than fall into the null check.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must also be a ConstraintLayout
      // for this cast.
      return new LiveDialogBeautyBinding((ConstraintLayout) rootView, beautyRefresh, tabLayout,
          viewPager);
    }
    // Lookups run in field order, so a missing refresh image is reported ahead of a missing pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
