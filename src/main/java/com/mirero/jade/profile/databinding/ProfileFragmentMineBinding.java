/*
 * Gives typed access to the recycler, refreshBg and refreshLayout views of profile_fragment_mine,
 * whose root is a FrameLayout. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves the three ids in that order and builds the binding only when all three are
 * present; otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class ProfileFragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Plain View type, so the view under R.id.refreshBg may be of any class.
   */
  @NonNull
  public final View refreshBg;

  /**
   * The view under R.id.refreshLayout must be a YztRefreshLayout or a subclass, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final YztRefreshLayout refreshLayout;

  private ProfileFragmentMineBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler,
      @NonNull View refreshBg, @NonNull YztRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshBg = refreshBg;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root, which bind needs; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id set to the one that was not found.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshBg;
      View refreshBg = ViewBindings.findChildViewById(rootView, id);
      if (refreshBg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast fails with a ClassCastException if the root is another class, even
      // when all three ids were found.
      return new ProfileFragmentMineBinding((FrameLayout) rootView, recycler, refreshBg,
          refreshLayout);
    }
    // Reached only through a break. If both recycler and refreshLayout were missing, for example,
    // only recycler is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
