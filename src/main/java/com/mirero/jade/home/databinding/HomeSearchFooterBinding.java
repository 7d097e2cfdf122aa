/*
 * Holds typed references to the views of the home_search_footer layout: a RecyclerView, an
 * ImageView and a TextView under a LinearLayout root. inflate builds the tree and bind looks up
 * the three children by id. bind returns a holder only when all exist, and otherwise throws with
 * the first missing view's resource name.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeSearchFooterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot hands callers LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final ImageView hotSearchIv;

  @NonNull
  public final TextView searchResultTv;

  private HomeSearchFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotRecyclerView, @NonNull ImageView hotSearchIv,
      @NonNull TextView searchResultTv) {
    this.rootView = rootView;
    this.hotRecyclerView = hotRecyclerView;
    this.hotSearchIv = hotSearchIv;
    this.searchResultTv = searchResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.home_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run hotRecyclerView, hotSearchIv, searchResultTv, and the first null breaks out with
    // id naming that view. So a missing hotSearchIv is reported and searchResultTv is not looked
    // up.
    missingId: {
      id = R.id.hotRecyclerView;
      RecyclerView hotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotSearchIv;
      ImageView hotSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchIv == null) {
        break missingId;
      }

      id = R.id.searchResultTv;
      TextView searchResultTv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTv == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new HomeSearchFooterBinding((LinearLayout) rootView, hotRecyclerView, hotSearchIv,
          searchResultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
