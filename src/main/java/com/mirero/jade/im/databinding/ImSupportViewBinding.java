/*
 * Binds the im_support_view layout: a ConstraintLayout root with a Barrier, four TextViews and one
 * ImageView, all found by id in bind. Both inflate overloads funnel into bind. bind either returns
 * a binding holding all six non-null views or throws with the resource name of the first one
 * missing.
 */
package com.mirero.jade.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.im.R;

/**
 * A view binding class for the layout R.layout.im_support_view.
 * There are two methods to create an instance of this class:
 * - inflate(LayoutInflater)
 * - bind(View)
 */
public final class ImSupportViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is still a View with an id, so it is looked up and
   * required like the visible children.
   */
  public final Barrier barrier;

  public final TextView supportDescTv;

  public final TextView supportNameTv;

  public final ImageView supportProfileIv;

  public final TextView supportTime;

  public final TextView unreadCountTv;

  private ImSupportViewBinding(ConstraintLayout rootView, Barrier barrier, TextView supportDescTv,
      TextView supportNameTv, ImageView supportProfileIv, TextView supportTime,
      TextView unreadCountTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.supportDescTv = supportDescTv;
    this.supportNameTv = supportNameTv;
    this.supportProfileIv = supportProfileIv;
    this.supportTime = supportTime;
    this.unreadCountTv = unreadCountTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImSupportViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImSupportViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching inside the inflater makes inflate return this layout's root instead of parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.im_support_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImSupportViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order is barrier, supportDescTv, supportNameTv, supportProfileIv, supportTime,
      // unreadCountTv. If both supportTime and unreadCountTv were absent, only supportTime is
      // reported, because the block is left at the first miss.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.supportDescTv;
      TextView supportDescTv = ViewBindings.findChildViewById(rootView, id);
      if (supportDescTv == null) {
        break missingId;
      }

      id = R.id.supportNameTv;
      TextView supportNameTv = ViewBindings.findChildViewById(rootView, id);
      if (supportNameTv == null) {
        break missingId;
      }

      id = R.id.supportProfileIv;
      ImageView supportProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (supportProfileIv == null) {
        break missingId;
      }

      id = R.id.supportTime;
      TextView supportTime = ViewBindings.findChildViewById(rootView, id);
      if (supportTime == null) {
        break missingId;
      }

      id = R.id.unreadCountTv;
      TextView unreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTv == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The root cast still fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ImSupportViewBinding((ConstraintLayout) rootView, barrier, supportDescTv,
          supportNameTv, supportProfileIv, supportTime, unreadCountTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
