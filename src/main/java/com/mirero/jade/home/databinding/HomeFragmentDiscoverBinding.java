/*
 * Binds `R.layout.home_fragment_discover`, a `ConstraintLayout` containing a `TextView` and a
 * `RecyclerView`. `inflate` creates the view tree and passes its root to `bind`, which finds both
 * children. If either is absent, binding stops with a `NullPointerException` naming the missing
 * ID.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeFragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverTv;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeFragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.discoverTv = discoverTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller must add `getRoot()` to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameter types here. When `attachToParent` is true it must
    // be non-null, since `addView` is called on it.
    View root = inflater.inflate(R.layout.home_fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDiscoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // The `TextView` is looked up first, so if both children are missing the message names
    // `discoverTv`, not `recyclerView`.
    missingId: {
      id = R.id.discoverTv;
      TextView discoverTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `ConstraintLayout` and throws
      // `ClassCastException` otherwise.
      return new HomeFragmentDiscoverBinding((ConstraintLayout) rootView, discoverTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
