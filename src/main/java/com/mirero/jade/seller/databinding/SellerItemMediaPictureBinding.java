/*
 * Binds the seller_item_media_picture layout, a RelativeLayout root holding five required child
 * views. inflate creates the tree, optionally attaches it to a parent, then hands the root to
 * bind. bind finds each child by id in a fixed order and stops at the first one absent. Only when
 * all five are found does the private constructor store them with the root, so every public field
 * is non-null once an instance exists.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class SellerItemMediaPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout deleteView;

  @NonNull
  public final View dragView;

  @NonNull
  public final TextView firstPicTv;

  @NonNull
  public final RoundImageView goodPicIv;

  @NonNull
  public final TextView numberPicTv;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private SellerItemMediaPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout deleteView, @NonNull View dragView, @NonNull TextView firstPicTv,
      @NonNull RoundImageView goodPicIv, @NonNull TextView numberPicTv) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.dragView = dragView;
    this.firstPicTv = firstPicTv;
    this.goodPicIv = goodPicIv;
    this.numberPicTv = numberPicTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemMediaPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemMediaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_item_media_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemMediaPictureBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. For example, if deleteView and dragView resolve but firstPicTv does not, id
    // equals R.id.firstPicTv when control leaves the block.
    int id;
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

      id = R.id.firstPicTv;
      TextView firstPicTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPicTv == null) {
        break missingId;
      }

      id = R.id.goodPicIv;
      // findChildViewById's generic return lets the result be assigned as the custom
      // RoundImageView. A view with this id of another type would fail the implicit cast with
      // ClassCastException rather than a null.
      RoundImageView goodPicIv = ViewBindings.findChildViewById(rootView, id);
      if (goodPicIv == null) {
        break missingId;
      }

      id = R.id.numberPicTv;
      TextView numberPicTv = ViewBindings.findChildViewById(rootView, id);
      if (numberPicTv == null) {
        break missingId;
      }

      return new SellerItemMediaPictureBinding((RelativeLayout) rootView, deleteView, dragView,
          firstPicTv, goodPicIv, numberPicTv);
    }
    // Converts the failing id into its resource name so the NullPointerException identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
