/*
 * Binds the goods_item_pic_hor layout, whose RelativeLayout root contains two required ImageViews.
 * Either inflate overload produces the view tree and passes it to bind. bind finds both images by
 * ID, throws naming the first absent one, and otherwise builds the binding. getRoot returns
 * rootLayout, and the public rootView field points at that same root.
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

public final class GoodsItemPicHorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playVideoIv;

  @NonNull
  public final RelativeLayout rootView;

  private GoodsItemPicHorBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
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
  public static GoodsItemPicHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPicHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params without attaching it.
    // Attaching, when asked for, is done by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.goods_item_pic_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPicHorBinding bind(@NonNull View rootView) {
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

      // A second reference to the root, obtained by a cast rather than a lookup, so it never
      // triggers the missing-ID path. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new GoodsItemPicHorBinding((RelativeLayout) rootView, imageView, playVideoIv,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
