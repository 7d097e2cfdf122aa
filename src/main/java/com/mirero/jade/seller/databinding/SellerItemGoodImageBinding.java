/*
 * Binds the seller_item_good_image layout, whose RelativeLayout root holds two image views, one
 * text view and three LinearLayout containers. inflate creates the tree, adds it to a parent when
 * asked, and passes its root to bind. bind resolves the six ids in field order and throws with the
 * first missing one's resource name. Success is the only way to reach the private constructor, so
 * every field of an instance is non-null.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemGoodImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * deleteView, moveView and replaceView are typed as LinearLayout, so the layout must declare
   * them as LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final ImageView imageMovePv;

  @NonNull
  public final TextView imageMoveTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final LinearLayout replaceView;

  private SellerItemGoodImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deleteView, @NonNull ImageView imageMovePv,
      @NonNull TextView imageMoveTv, @NonNull ImageView imageView, @NonNull LinearLayout moveView,
      @NonNull LinearLayout replaceView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.imageMovePv = imageMovePv;
    this.imageMoveTv = imageMoveTv;
    this.imageView = imageView;
    this.moveView = moveView;
    this.replaceView = replaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemGoodImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemGoodImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root itself rather than parent, which is
    // the tree bind must search.
    View root = inflater.inflate(R.layout.seller_item_good_image, parent, false);
    if (attachToParent) {
      // Adds the root with the LayoutParams that were built from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemGoodImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Stops at the first absent view and leaves id holding its id; later ids are not looked up.
    missingId: {
      id = R.id.deleteView;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.imageMovePv;
      ImageView imageMovePv = ViewBindings.findChildViewById(rootView, id);
      if (imageMovePv == null) {
        break missingId;
      }

      id = R.id.imageMoveTv;
      TextView imageMoveTv = ViewBindings.findChildViewById(rootView, id);
      if (imageMoveTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.moveView;
      LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.replaceView;
      LinearLayout replaceView = ViewBindings.findChildViewById(rootView, id);
      if (replaceView == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to succeed.
      return new SellerItemGoodImageBinding((RelativeLayout) rootView, deleteView, imageMovePv,
          imageMoveTv, imageView, moveView, replaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a missing replaceView is named as its entry
    // rather than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
