/*
 * Binds the activity_address_list layout: the root ConstraintLayout plus a TextView, a
 * LinearLayout, a RecyclerView, a TitleBar and a plain View. inflate creates the layout and hands
 * its root to bind. bind finds the five children in declaration order and returns a binding, or
 * throws NullPointerException naming the first id that is missing. The RecyclerView is handed back
 * as found, with no adapter or layout manager set here.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAddressTv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private ActivityAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAddressTv, @NonNull LinearLayout bottomView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.addAddressTv = addAddressTv;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching is done by addView below, so the returned root is the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both recyclerView and titleBar are absent,
      // the break happens at recyclerView and titleBar is never searched.
      id = R.id.addAddressTv;
      TextView addAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (addAddressTv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The layout element must be the androidx RecyclerView or a subclass, or the assignment
      // throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityAddressListBinding((ConstraintLayout) rootView, addAddressTv, bottomView,
          recyclerView, titleBar, viewSpace);
    }
    // Builds the message from the resource name of the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
