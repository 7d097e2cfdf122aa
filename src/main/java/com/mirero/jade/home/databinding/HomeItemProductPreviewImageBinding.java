/*
 * Binds a small layout whose root is a FrameLayout containing one ImageView. inflate creates the
 * tree and bind finds the single image once, keeping it in a final field beside the root. bind
 * fails with the image's resource name when that child is absent.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemProductPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView homeIvProductPreviewImage;

  /**
   * Private, so the only way to get an instance is through bind, which has already located the
   * image.
   */
  private HomeItemProductPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView homeIvProductPreviewImage) {
    this.rootView = rootView;
    this.homeIvProductPreviewImage = homeIvProductPreviewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, because attachToRoot is false; addView then
    // attaches only when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.home_item_product_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductPreviewImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.home_ivProductPreviewImage;
      // The search covers the root's descendants only, so an image that is itself the root would
      // not be found and would be reported missing.
      ImageView homeIvProductPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeIvProductPreviewImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout, even
      // when the image was found.
      return new HomeItemProductPreviewImageBinding((FrameLayout) rootView,
          homeIvProductPreviewImage);
    }
    // With a single lookup, id here can only be R.id.home_ivProductPreviewImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
