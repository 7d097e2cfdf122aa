/*
 * Binds the shop address layout, a ConstraintLayout holding four EditText fields, several
 * TextViews, two LinearLayouts, a FrameLayout, a spacer View and a title bar, to twelve final
 * fields. Control runs from inflate to bind, or straight to bind for an existing tree. bind
 * resolves each id in turn and builds the binding once every lookup succeeds; otherwise it throws,
 * naming the first absent view. Nothing changes the fields after construction.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityShopAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final TextView chooseAddressTv;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final FrameLayout chooseView;

  @NonNull
  public final EditText postCodeEt;

  @NonNull
  public final EditText receiverEt;

  @NonNull
  public final EditText receiverPhoneEt;

  @NonNull
  public final TextView saveAddressTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as a plain View, so any view type that carries this id satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View viewSpace;

  private SellerActivityShopAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressEt, @NonNull LinearLayout bottomView,
      @NonNull LinearLayout centerView, @NonNull TextView chooseAddressTv,
      @NonNull TextView chooseTv, @NonNull FrameLayout chooseView, @NonNull EditText postCodeEt,
      @NonNull EditText receiverEt, @NonNull EditText receiverPhoneEt,
      @NonNull TextView saveAddressTv, @NonNull TitleBar titleBar, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.chooseAddressTv = chooseAddressTv;
    this.chooseTv = chooseTv;
    this.chooseView = chooseView;
    this.postCodeEt = postCodeEt;
    this.receiverEt = receiverEt;
    this.receiverPhoneEt = receiverPhoneEt;
    this.saveAddressTv = saveAddressTv;
    this.titleBar = titleBar;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the very view that bind was given, already narrowed to ConstraintLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it; a null parent
    // with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.seller_activity_shop_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityShopAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches below rootView through ViewBindings.findChildViewById; a null result
      // leaves the block at once, so the later ids are never checked.
      id = R.id.addressEt;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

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

      id = R.id.chooseAddressTv;
      TextView chooseAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressTv == null) {
        break missingId;
      }

      id = R.id.chooseTv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.chooseView;
      FrameLayout chooseView = ViewBindings.findChildViewById(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      id = R.id.postCodeEt;
      EditText postCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEt == null) {
        break missingId;
      }

      id = R.id.receiverEt;
      EditText receiverEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverEt == null) {
        break missingId;
      }

      id = R.id.receiverPhoneEt;
      EditText receiverPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneEt == null) {
        break missingId;
      }

      id = R.id.saveAddressTv;
      TextView saveAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The last lookup; if only viewSpace is missing, every earlier view was found, but none is
      // returned because the exception discards them.
      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; otherwise a
      // ClassCastException follows the successful lookups.
      return new SellerActivityShopAddressBinding((ConstraintLayout) rootView, addressEt,
          bottomView, centerView, chooseAddressTv, chooseTv, chooseView, postCodeEt, receiverEt,
          receiverPhoneEt, saveAddressTv, titleBar, viewSpace);
    }
    // Reached only through a break, with id holding the resource id of the failed lookup; the
    // method throws instead of returning null, so its non-null result holds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
