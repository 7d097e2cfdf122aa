/*
 * Binds the goods_item_image layout: a RelativeLayout root with two required ImageViews. inflate
 * builds the view tree and hands it to bind, which looks both images up by ID and throws with the
 * missing ID's name if either is absent. The root is exposed twice, privately as rootLayout for
 * getRoot and publicly as the rootView field, and both hold the same object.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class GoodsItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playVideoIv;

  /**
   * This is the root itself, not a child, and no lookup is made for it. A layout whose root is not
   * a RelativeLayout therefore fails in the cast rather than reporting a missing ID.
   */
  @NonNull
  public final RelativeLayout rootView;

  private GoodsItemImageBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull ImageView playVideoIv, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.playVideoIv = playVideoIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; the optional addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playVideoIv;
      ImageView playVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (playVideoIv == null) {
        break missingId;
      }

      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new GoodsItemImageBinding((RelativeLayout) rootView, imageView, playVideoIv,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
