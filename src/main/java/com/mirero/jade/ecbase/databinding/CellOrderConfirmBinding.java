/*
 * Binds the views of the order-confirm cell layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload loads the layout and passes the root to
 * bind. bind looks up each required child by id in a fixed order and binds the nested SKU cell
 * through CellSkuBinding.bind. It then builds the instance through the private constructor. A
 * missing child stops the lookup and throws with that child's resource name, so every field of a
 * returned binding is set; the root must be a LinearLayout because bind casts it.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class CellOrderConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested SKU cell's own binding rather than a raw view, so its four children are
   * already resolved whenever this binding exists.
   */
  @NonNull
  public final CellSkuBinding cellSku;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final TextView tvBuyerComment;

  @NonNull
  public final TextView tvDeliveryInfo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSubPrice;

  @NonNull
  public final TextView tvSubQuantity;

  @NonNull
  public final TextView tvSubTotal;

  private CellOrderConfirmBinding(@NonNull LinearLayout rootView, @NonNull CellSkuBinding cellSku,
      @NonNull EditText etComment, @NonNull ImageView imgRight1, @NonNull TextView tvBuyerComment,
      @NonNull TextView tvDeliveryInfo, @NonNull TextView tvShopName,
      @NonNull TextView tvSubPrice, @NonNull TextView tvSubQuantity, @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.cellSku = cellSku;
    this.etComment = etComment;
    this.imgRight1 = imgRight1;
    this.tvBuyerComment = tvBuyerComment;
    this.tvDeliveryInfo = tvDeliveryInfo;
    this.tvShopName = tvShopName;
    this.tvSubPrice = tvSubPrice;
    this.tvSubQuantity = tvSubQuantity;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, because a true flag would make
    // inflate return parent instead. The parent still supplies layout params, and attaching is
    // done just below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cell_sku;
      View cellSku = ViewBindings.findChildViewById(rootView, id);
      if (cellSku == null) {
        break missingId;
      }
      // If a child inside the SKU cell is missing, CellSkuBinding.bind throws with that child's id
      // before any of the later lookups here run.
      CellSkuBinding binding_cellSku = CellSkuBinding.bind(cellSku);

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_right_1;
      ImageView imgRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight1 == null) {
        break missingId;
      }

      id = R.id.tv_buyer_comment;
      TextView tvBuyerComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerComment == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfo;
      TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_quantity;
      TextView tvSubQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      return new CellOrderConfirmBinding((LinearLayout) rootView, binding_cellSku, etComment,
          imgRight1, tvBuyerComment, tvDeliveryInfo, tvShopName, tvSubPrice, tvSubQuantity,
          tvSubTotal);
    }
    // id still holds the last id tried, which is the first one found missing. getResourceName
    // turns it into a name of the form package:id/entry; for example, the message ends in
    // id/et_comment when the comment field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
