/*
 * Binds the ui_yzt_time_pick_fragment layout to typed fields, all under a ConstraintLayout root.
 * The fields are cancel, title and confirm TextViews, four RecyclerViews named for year, day, hour
 * and minute, and a spacer View. inflate creates the tree and bind resolves the eight children,
 * stopping at the first missing one. bind only looks views up and sets nothing on them, so
 * adapters and layout managers for the RecyclerViews are the caller's job.
 */
package com.mirero.jade.ecbase.databinding;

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

import com.mirero.jade.ecbase.R;

public final class UiYztTimePickFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelClassTv;

  @NonNull
  public final TextView classTitleTv;

  @NonNull
  public final TextView confirmClassTv;

  /**
   * Each of the four RecyclerView fields is found by its own ID, and this class configures none of
   * them.
   */
  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final RecyclerView hourRecyclerView;

  @NonNull
  public final RecyclerView minuteRecyclerView;

  @NonNull
  public final View viewSpace;

  /**
   * Declared last, after viewSpace, to match the lookup order in bind. That order is alphabetical
   * by field name, not year first.
   */
  @NonNull
  public final RecyclerView yearRecyclerView;

  private UiYztTimePickFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static UiYztTimePickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiYztTimePickFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ui_yzt_time_pick_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiYztTimePickFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // Lookups run in alphabetical field order, so when several views are missing, the one reported
    // is the earliest in that order. For example, with both dayRecyclerView and yearRecyclerView
    // absent, the break happens at dayRecyclerView and only its name reaches the message.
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

      id = R.id.yearRecyclerView;
      RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearRecyclerView == null) {
        break missingId;
      }

      // All eight views were found. The cast requires a ConstraintLayout root; any other type
      // throws ClassCastException.
      return new UiYztTimePickFragmentBinding((ConstraintLayout) rootView, cancelClassTv,
          classTitleTv, confirmClassTv, dayRecyclerView, hourRecyclerView, minuteRecyclerView,
          viewSpace, yearRecyclerView);
    }
    // Resource names are resolved only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
