/*
 * Binds the ui_fragment_good_media layout: a RelativeLayout root containing a PhotoView, a play
 * icon and a second image view. The root is kept twice, as the private rootLayout returned by
 * getRoot and as the public rootView field. bind fills both from the same object. Child lookups
 * follow field order and end in a NullPointerException naming the first missing id.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;
import com.mirero.jade.ui.widget.phoneview.PhotoView;

public final class UiFragmentGoodMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ImageView playVideoIv;

  /**
   * Same object as getRoot(). It is taken from the cast root, not found by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView videoImageView;

  private UiFragmentGoodMediaBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PhotoView imageView, @NonNull ImageView playVideoIv,
      @NonNull RelativeLayout rootView, @NonNull ImageView videoImageView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.playVideoIv = playVideoIv;
    this.rootView = rootView;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UiFragmentGoodMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentGoodMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches when asked, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.ui_fragment_good_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentGoodMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup, so a missing playVideoIv after a found imageView reports
      // playVideoIv.
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playVideoIv;
      ImageView playVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (playVideoIv == null) {
        break missingId;
      }

      // This cast runs before videoImageView is resolved, so a root that is not a RelativeLayout
      // throws ClassCastException even when videoImageView is also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // (RelativeLayout) rootView and rootView_ are the same reference, so rootLayout and rootView
      // end up identical.
      return new UiFragmentGoodMediaBinding((RelativeLayout) rootView, imageView, playVideoIv,
          rootView_, videoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
