/*
 * Binds R.layout.goods_fragment_picture, whose root must be a ConstraintLayout holding an
 * ImageView with id imageView beneath it. bind makes that single lookup and then stores the root
 * twice: once as the private root returned by getRoot, and once as the public field rootView.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class GoodsFragmentPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as root: bind passes the one cast rootView for both, so getRoot() == rootView
   * holds for every instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private GoodsFragmentPictureBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsFragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so no search can fail for it, and only a
      // root of another class fails, with ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new GoodsFragmentPictureBinding((ConstraintLayout) rootView, imageView, rootView_);
    }
    // The imageView lookup is the only one that can break here, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
