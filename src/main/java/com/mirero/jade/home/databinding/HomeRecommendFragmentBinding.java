/*
 * Holds typed references to the views of the home_recommend_fragment layout: a FrameLayout
 * container, a RecyclerView and a YztRefreshLayout under a ConstraintLayout root. inflate creates
 * the tree and bind resolves the three children by id. The holder is built only when all are
 * present; otherwise bind throws with the resource name of the first one missing.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class HomeRecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout recommendContainer;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final YztRefreshLayout refreshLayout;

  private HomeRecommendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout recommendContainer, @NonNull RecyclerView recommendRv,
      @NonNull YztRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recommendContainer = recommendContainer;
    this.recommendRv = recommendRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.home_recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is recommendContainer, recommendRv, refreshLayout. If recommendRv is missing, id is
    // R.id.recommendRv when the break happens and refreshLayout is never searched.
    missingId: {
      id = R.id.recommendContainer;
      FrameLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommendRv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The found view is cast to YztRefreshLayout on assignment, so a view with this id of any
      // other class throws ClassCastException instead of reaching the null check.
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new HomeRecommendFragmentBinding((ConstraintLayout) rootView, recommendContainer,
          recommendRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
