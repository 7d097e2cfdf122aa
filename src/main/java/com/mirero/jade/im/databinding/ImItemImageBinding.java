/*
 * Wraps the im_item_image layout, whose whole tree is a single ImageView. There are no child
 * lookups, so bind can only fail on a null or wrongly typed root.
 */
package com.mirero.jade.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.im.R;

/**
 * A view binding class for the layout R.layout.im_item_image.
 * There are two methods to create an instance of this class:
 * - inflate(LayoutInflater)
 * - bind(View)
 */
public final class ImItemImageBinding implements ViewBinding {
  private final ImageView rootView;

  /**
   * This is the same object as rootView, since the layout's root is itself the image.
   */
  public final ImageView image;

  private ImItemImageBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemImageBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, because the annotation does not reject a null
    // argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ImageView image = (ImageView) rootView;

    return new ImItemImageBinding((ImageView) rootView, image);
  }
}
