/*
 * Binds the seller_activity_shop_image layout, turning its root ConstraintLayout and eight child
 * views, among them a Switch, a RecyclerView and a TitleBar, into non-null final fields. Both
 * inflate overloads inflate the layout without attaching it and then hand the root to bind. bind
 * looks up each id in turn and either returns a fully populated instance or throws, naming the
 * first id it could not find.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityShopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final TextView openShopView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout shopDescView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView uploadTv;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private SellerActivityShopImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout centerView,
      @NonNull Switch defaultSwitch, @NonNull TextView openShopView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout shopDescView,
      @NonNull TitleBar titleBar, @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.defaultSwitch = defaultSwitch;
    this.openShopView = openShopView;
    this.recyclerView = recyclerView;
    this.shopDescView = shopDescView;
    this.titleBar = titleBar;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityShopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the addView call.
   */
  @NonNull
  public static SellerActivityShopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's root rather than parent; if
    // attaching is requested, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.seller_activity_shop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityShopImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id before searching, so a break leaves id pointing at the
    // absent view; for example, a missing recyclerView stops the search after four hits and skips
    // shopDescView, titleBar and uploadTv entirely.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.centerView;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.openShopView;
      TextView openShopView = ViewBindings.findChildViewById(rootView, id);
      if (openShopView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopDescView;
      RelativeLayout shopDescView = ViewBindings.findChildViewById(rootView, id);
      if (shopDescView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.uploadTv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs last, after all the child checks.
      return new SellerActivityShopImageBinding((ConstraintLayout) rootView, bottomView, centerView,
          defaultSwitch, openShopView, recyclerView, shopDescView, titleBar, uploadTv);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
