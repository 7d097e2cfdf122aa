/*
 * Binds the seller_item_media_video layout, a RelativeLayout root with three required children.
 * inflate produces the tree and passes the root to bind. bind resolves the delete, drag and
 * picture views in that order, then creates the holder. It shares the id names deleteView,
 * dragView and goodPicIv with the picture item binding, but looks them up in this layout's own
 * tree.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class SellerItemMediaVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout deleteView;

  @NonNull
  public final View dragView;

  @NonNull
  public final RoundImageView goodPicIv;

  private SellerItemMediaVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout deleteView, @NonNull View dragView, @NonNull RoundImageView goodPicIv) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.dragView = dragView;
    this.goodPicIv = goodPicIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.seller_item_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemMediaVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and exit at the first null. id is left pointing at the view that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.deleteView;
      FrameLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.dragView;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.goodPicIv;
      RoundImageView goodPicIv = ViewBindings.findChildViewById(rootView, id);
      if (goodPicIv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout. Otherwise this throws
      // ClassCastException even though all children were found.
      return new SellerItemMediaVideoBinding((RelativeLayout) rootView, deleteView, dragView,
          goodPicIv);
    }
    // Only reached by a break. The resource name of the last tried id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
