/*
 * Binds the views of the h5_act_h5 layout to typed final fields. inflate loads the layout and
 * passes it to bind, which looks up each required child by id and builds the binding only when all
 * seven are found. The root must be a ConstraintLayout, because bind casts it. Callers use getRoot
 * as the content view and reach the web view, title bar, progress bar and like controls through
 * the fields.
 */
package com.mirero.jade.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.h5.R;
import com.mirero.jade.ui.TitleBar;

import wendu.dsbridge.DWebView;

public final class H5ActH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DWebView dsWebView;

  @NonNull
  public final LinearLayout h5LikeContainer;

  @NonNull
  public final ImageView h5LikeIv;

  @NonNull
  public final TextView h5LikeTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TitleBar titleBar;

  private H5ActH5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull DWebView dsWebView, @NonNull LinearLayout h5LikeContainer,
      @NonNull ImageView h5LikeIv, @NonNull TextView h5LikeTv, @NonNull ProgressBar progressbar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.close = close;
    this.dsWebView = dsWebView;
    this.h5LikeContainer = h5LikeContainer;
    this.h5LikeIv = h5LikeIv;
    this.h5LikeTv = h5LikeTv;
    this.progressbar = progressbar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5ActH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5ActH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached and is attached in the next step. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.h5_act_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5ActH5Binding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it still names the first missing view for the
    // error message.
    int id;
    // Lookups run in field order. The first null breaks out of this labeled block and skips the
    // constructor, so later views are not looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dsWebView;
      DWebView dsWebView = ViewBindings.findChildViewById(rootView, id);
      if (dsWebView == null) {
        break missingId;
      }

      id = R.id.h5LikeContainer;
      LinearLayout h5LikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (h5LikeContainer == null) {
        break missingId;
      }

      id = R.id.h5LikeIv;
      ImageView h5LikeIv = ViewBindings.findChildViewById(rootView, id);
      if (h5LikeIv == null) {
        break missingId;
      }

      id = R.id.h5LikeTv;
      TextView h5LikeTv = ViewBindings.findChildViewById(rootView, id);
      if (h5LikeTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new H5ActH5Binding((ConstraintLayout) rootView, close, dsWebView, h5LikeContainer,
          h5LikeIv, h5LikeTv, progressbar, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
