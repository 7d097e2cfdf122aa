/*
 * Holds typed references to the eight children of the seller_fragment_deadline layout: three text
 * views, four RecyclerViews named for year, day, hour and minute, and viewSpace. Both inflate
 * overloads end in bind, which finds every child by id and builds the binding only when none is
 * missing.
 */
package com.mirero.jade.seller.databinding;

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

import com.mirero.jade.seller.R;

public final class SellerFragmentDeadlineBinding implements ViewBinding {
  /**
   * Private root, set from the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelClassTv;

  @NonNull
  public final TextView classTitleTv;

  @NonNull
  public final TextView confirmClassTv;

  /**
   * Returned as found; this class sets no adapter or layout manager on any of the four
   * RecyclerViews.
   */
  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final RecyclerView hourRecyclerView;

  @NonNull
  public final RecyclerView minuteRecyclerView;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final RecyclerView yearRecyclerView;

  private SellerFragmentDeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelClassTv, @NonNull TextView classTitleTv,
      @NonNull TextView confirmClassTv, @NonNull RecyclerView dayRecyclerView,
      @NonNull RecyclerView hourRecyclerView, @NonNull RecyclerView minuteRecyclerView,
      @NonNull View viewSpace, @NonNull RecyclerView yearRecyclerView) {
    this.rootView = rootView;
    this.cancelClassTv = cancelClassTv;
    this.classTitleTv = classTitleTv;
    this.confirmClassTv = confirmClassTv;
    this.dayRecyclerView = dayRecyclerView;
    this.hourRecyclerView = hourRecyclerView;
    this.minuteRecyclerView = minuteRecyclerView;
    this.viewSpace = viewSpace;
    this.yearRecyclerView = yearRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root rather than parent, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.seller_fragment_deadline, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentDeadlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming that child, skipping the constructor.
    missingId: {
      id = R.id.cancelClassTv;
      TextView cancelClassTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelClassTv == null) {
        break missingId;
      }

      id = R.id.classTitleTv;
      TextView classTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (classTitleTv == null) {
        break missingId;
      }

      id = R.id.confirmClassTv;
      TextView confirmClassTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmClassTv == null) {
        break missingId;
      }

      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.hourRecyclerView;
      RecyclerView hourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourRecyclerView == null) {
        break missingId;
      }

      id = R.id.minuteRecyclerView;
      RecyclerView minuteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (minuteRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, not screen order, so with several children
      // missing the first in that order is reported; yearRecyclerView is checked last, after
      // viewSpace.
      id = R.id.yearRecyclerView;
      RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearRecyclerView == null) {
        break missingId;
      }

      return new SellerFragmentDeadlineBinding((ConstraintLayout) rootView, cancelClassTv,
          classTitleTv, confirmClassTv, dayRecyclerView, hourRecyclerView, minuteRecyclerView,
          viewSpace, yearRecyclerView);
    }
    // Runs only after a break; getResourceName turns the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
