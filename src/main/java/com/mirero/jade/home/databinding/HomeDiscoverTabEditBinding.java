/*
 * Binds the tab edit layout `R.layout.home_discover_tab_edit`. It holds a top and a bottom
 * `RecyclerView`, a cancel, an edit, a title and two tag-add `TextView`s, and a spacer `View`.
 * `inflate` creates the tree and delegates to `bind`, which looks up each child in turn and throws
 * on the first one that is absent. The root appears twice: the private `rootView_` that `getRoot`
 * returns, and the public `rootView` field. `bind` fills both from the same cast root, so they
 * always hold the same object.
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

public final class HomeDiscoverTabEditBinding implements ViewBinding {
  /**
   * The object `getRoot` returns. The trailing underscore keeps it apart from the public
   * `rootView` field, which holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView editTv;

  /**
   * Filled by casting the root rather than by a child lookup, so it is the very view `getRoot`
   * returns. Changes made through either reference affect one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tagAddTv;

  @NonNull
  public final TextView tagEditAddTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final View viewSpace;

  private HomeDiscoverTabEditBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView bottomRecyclerView, @NonNull TextView cancelTv, @NonNull TextView editTv,
      @NonNull ConstraintLayout rootView, @NonNull TextView tagAddTv,
      @NonNull TextView tagEditAddTv, @NonNull TextView titleTv,
      @NonNull RecyclerView topRecyclerView, @NonNull View viewSpace) {
    this.rootView_ = rootView_;
    this.bottomRecyclerView = bottomRecyclerView;
    this.cancelTv = cancelTv;
    this.editTv = editTv;
    this.rootView = rootView;
    this.tagAddTv = tagAddTv;
    this.tagEditAddTv = tagEditAddTv;
    this.titleTv = titleTv;
    this.topRecyclerView = topRecyclerView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeDiscoverTabEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must attach `getRoot()` itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverTabEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When `attachToParent` is true, `parent` must
    // be non-null because `addView` is called on it directly.
    View root = inflater.inflate(R.layout.home_discover_tab_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverTabEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // `id` tracks the lookup in progress. A break therefore reports exactly the first absent view
    // among the eight lookups, in the order written.
    missingId: {
      id = R.id.bottomRecyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is cast and reused. A root that is not a
      // `ConstraintLayout` throws `ClassCastException` here, before the later children are
      // searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tagAddTv;
      TextView tagAddTv = ViewBindings.findChildViewById(rootView, id);
      if (tagAddTv == null) {
        break missingId;
      }

      id = R.id.tagEditAddTv;
      TextView tagEditAddTv = ViewBindings.findChildViewById(rootView, id);
      if (tagEditAddTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The first argument and the fifth (`rootView_` local) are the same cast root. They fill the
      // private `rootView_` and the public `rootView` field respectively, keeping the two
      // identical.
      return new HomeDiscoverTabEditBinding((ConstraintLayout) rootView, bottomRecyclerView,
          cancelTv, editTv, rootView_, tagAddTv, tagEditAddTv, titleTv, topRecyclerView, viewSpace);
    }
    // Turns the integer ID into its resource name, for example an entry like `id/tagAddTv` with
    // its package prefix, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
