/*
 * Binds the home_activity_discover_author layout: a ConstraintLayout root plus eight required
 * descendants, namely four ImageViews, a TextView, a RecyclerView and two ConstraintLayouts. Both
 * inflate methods hand the inflated root to bind. bind looks up each view by id and either returns
 * a binding holding all of them or throws, naming the first one that is absent. Every view
 * reference is final, so a binding stays tied to the one view tree it was built from.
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

public final class HomeActivityDiscoverAuthorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackBackIv;

  @NonNull
  public final ImageView blackShareIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topTitleView;

  @NonNull
  public final ConstraintLayout whitTitleView;

  @NonNull
  public final ImageView whiteBackIv;

  @NonNull
  public final ImageView whiteShareIv;

  /**
   * Private, so a binding is only built by bind after every lookup has succeeded; no argument is
   * checked here.
   */
  private HomeActivityDiscoverAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackBackIv, @NonNull ImageView blackShareIv,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topTitleView, @NonNull ConstraintLayout whitTitleView,
      @NonNull ImageView whiteBackIv, @NonNull ImageView whiteShareIv) {
    this.rootView = rootView;
    this.blackBackIv = blackBackIv;
    this.blackShareIv = blackShareIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topTitleView = topTitleView;
    this.whitTitleView = whitTitleView;
    this.whiteBackIv = whiteBackIv;
    this.whiteShareIv = whiteShareIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDiscoverAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDiscoverAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout parameters. With
    // attachToParent true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_discover_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDiscoverAuthorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order. A null result breaks out with id still holding that lookup's id,
    // skips every later lookup and drops the views already found.
    missingId: {
      id = R.id.blackBackIv;
      ImageView blackBackIv = ViewBindings.findChildViewById(rootView, id);
      if (blackBackIv == null) {
        break missingId;
      }

      id = R.id.blackShareIv;
      ImageView blackShareIv = ViewBindings.findChildViewById(rootView, id);
      if (blackShareIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      ConstraintLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.whitTitleView;
      ConstraintLayout whitTitleView = ViewBindings.findChildViewById(rootView, id);
      if (whitTitleView == null) {
        break missingId;
      }

      id = R.id.whiteBackIv;
      ImageView whiteBackIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackIv == null) {
        break missingId;
      }

      id = R.id.whiteShareIv;
      ImageView whiteShareIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteShareIv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. A root that is not a
      // ConstraintLayout still throws ClassCastException here.
      return new HomeActivityDiscoverAuthorBinding((ConstraintLayout) rootView, blackBackIv,
          blackShareIv, recyclerView, titleTv, topTitleView, whitTitleView, whiteBackIv,
          whiteShareIv);
    }
    // For example, if the layout lacks titleTv, the first three lookups succeed and id is
    // R.id.titleTv here. The message then ends with that id's full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
