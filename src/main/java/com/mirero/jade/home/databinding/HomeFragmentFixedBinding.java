/*
 * Binds `R.layout.home_fragment_fixed`, a `ConstraintLayout` holding a background `ImageView`, a
 * logo `TextView`, a `RecyclerView` and a `YztRefreshLayout`. `inflate` creates the tree and
 * always finishes in `bind`, which finds the four children in order and throws a
 * `NullPointerException` naming the first one absent. The root is stored twice: privately for
 * `getRoot`, and publicly as `viewRoot`. `bind` fills both from the same cast, so they always
 * refer to one object.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class HomeFragmentFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeBg;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YztRefreshLayout refreshLayout;

  /**
   * Not found by lookup: `bind` sets it to the root view itself, so it is the same object that
   * `getRoot` returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private HomeFragmentFixedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeBg,
      @NonNull TextView logoText, @NonNull RecyclerView recycler,
      @NonNull YztRefreshLayout refreshLayout, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.homeBg = homeBg;
    this.logoText = logoText;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. A true `attachToParent` with a null `parent` would
    // reach `addView` on null, so a parent is required in that case.
    View root = inflater.inflate(R.layout.home_fragment_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFixedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // `id` holds the ID of the lookup in progress. For example, if `recycler` is absent, `id` is
    // `R.id.recycler` at the break, and the refresh layout is never looked up.
    missingId: {
      id = R.id.homeBg;
      ImageView homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.logoText;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root itself fills `viewRoot`. A root of another type throws `ClassCastException` here,
      // after all four children were found.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The first and last arguments are the same view, filling the private root and the public
      // `viewRoot` field.
      return new HomeFragmentFixedBinding((ConstraintLayout) rootView, homeBg, logoText, recycler,
          refreshLayout, viewRoot);
    }
    // Converts the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
