/*
 * Gives typed access to the seller_item_add_video layout: a RelativeLayout root with one required
 * child, dragView. Both inflate paths end in bind, which finds dragView by id or throws, naming
 * it.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemAddVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dragView;

  /**
   * Only bind calls this, after checking that dragView is non-null.
   */
  private SellerItemAddVideoBinding(@NonNull RelativeLayout rootView, @NonNull View dragView) {
    this.rootView = rootView;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.seller_item_add_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemAddVideoBinding bind(@NonNull View rootView) {
    int id = R.id.dragView;
    View dragView = ViewBindings.findChildViewById(rootView, id);
    // A missing dragView raises an unchecked NullPointerException carrying its full resource name.
    if (dragView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new SellerItemAddVideoBinding((RelativeLayout) rootView, dragView);
  }
}
