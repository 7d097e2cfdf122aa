/*
 * Binds the home_discover_item_edit layout, whose root is a RelativeLayout, to three looked-up
 * children. The root is also exposed as the public rootView field. inflate builds the tree and
 * calls bind, and bind checks the children before calling the private constructor. The private
 * root field and the public rootView field are assigned the same object, so getRoot() and rootView
 * always refer to one view.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeDiscoverItemEditBinding implements ViewBinding {
  /**
   * Named root here because the public name rootView is taken by a field; this is what getRoot
   * returns.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View dragView;

  /**
   * Set from the same cast root as the private root field, so it is identical to getRoot() rather
   * than a separate child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tagIconIv;

  @NonNull
  public final TextView tagTextView;

  private HomeDiscoverItemEditBinding(@NonNull RelativeLayout root, @NonNull View dragView,
      @NonNull RelativeLayout rootView, @NonNull ImageView tagIconIv,
      @NonNull TextView tagTextView) {
    this.root = root;
    this.dragView = dragView;
    this.rootView = rootView;
    this.tagIconIv = tagIconIv;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeDiscoverItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the value returned is the layout's RelativeLayout root, which both
    // root fields end up holding.
    View root = inflater.inflate(R.layout.home_discover_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItemEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dragView;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // The trailing underscore keeps this local distinct from the parameter rootView. The cast
      // runs after dragView's lookup, so a missing dragView is reported before a wrong root type
      // would throw ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tagIconIv;
      ImageView tagIconIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIconIv == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // The root is passed twice, once cast inline and once as rootView_, which is the same
      // object.
      return new HomeDiscoverItemEditBinding((RelativeLayout) rootView, dragView, rootView_,
          tagIconIv, tagTextView);
    }
    // Only dragView, tagIconIv or tagTextView can reach this line, since the root itself is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
