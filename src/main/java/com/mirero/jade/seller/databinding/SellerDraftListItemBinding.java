/*
 * Holds typed references to the nine child views of the seller_draft_list_item layout. Either
 * inflate overload inflates it and passes the root to bind. bind looks up each ID in field order
 * and stops at the first one missing with a NullPointerException carrying that ID's resource name.
 * Otherwise it casts the root to ConstraintLayout and hands all views to the private constructor,
 * so a binding never exists with a null view field.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class SellerDraftListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  /**
   * bind casts the found view to RoundImageView on assignment, so another view class under
   * R.id.productCover throws ClassCastException there.
   */
  @NonNull
  public final RoundImageView productCover;

  /**
   * Plain View type, so any view class at R.id.productLine satisfies bind.
   */
  @NonNull
  public final View productLine;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productStatus;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout vgButtons;

  /**
   * Reached only from bind after all nine lookups succeeded. Several parameters share the TextView
   * type, so the argument order in bind must follow this list or views would land in the wrong
   * fields without a compile error.
   */
  private SellerDraftListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit,
      @NonNull RoundImageView productCover, @NonNull View productLine,
      @NonNull TextView productName, @NonNull TextView productStatus,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvTime,
      @NonNull LinearLayout vgButtons) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.productCover = productCover;
    this.productLine = productLine;
    this.productName = productName;
    this.productStatus = productStatus;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTime = tvTime;
    this.vgButtons = vgButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerDraftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerDraftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of parent, which
    // bind needs; attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.seller_draft_list_item, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerDraftListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Example: with btnDelete, btnEdit and productCover found and productLine missing, the break
    // leaves id equal to R.id.productLine. The error then names productLine, and the remaining
    // five IDs are never looked up.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.productCover;
      RoundImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.productLine;
      View productLine = ViewBindings.findChildViewById(rootView, id);
      if (productLine == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productStatus;
      TextView productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vgButtons;
      LinearLayout vgButtons = ViewBindings.findChildViewById(rootView, id);
      if (vgButtons == null) {
        break missingId;
      }

      return new SellerDraftListItemBinding((ConstraintLayout) rootView, btnDelete, btnEdit,
          productCover, productLine, productName, productStatus, tvPriceLabel, tvTime, vgButtons);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
