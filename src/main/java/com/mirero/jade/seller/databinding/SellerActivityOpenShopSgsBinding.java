/*
 * Binds the nineteen ID'd views of the seller_activity_open_shop_sgs layout, several of them
 * EditText and ImageView fields, to final references. inflate builds the tree and hands it to
 * bind, or a caller binds an existing tree directly. bind searches the root's descendants for each
 * ID in a fixed order. It throws at the first ID that is absent, and otherwise passes all the
 * views to the private constructor.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityOpenShopSgsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout's root
   * element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aheadDescView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Each field's declared type is enforced when bind assigns the lookup result, so a view of
   * another class under the same ID fails with a ClassCastException.
   */
  @NonNull
  public final ImageView cardAheadIv;

  @NonNull
  public final ImageView cardCharterIv;

  @NonNull
  public final TextView cardDemoTv;

  @NonNull
  public final TextView cardFtpView;

  @NonNull
  public final ImageView cardOppositeIv;

  @NonNull
  public final ImageView cardPdaIv;

  @NonNull
  public final TextView faRenCodeTv;

  @NonNull
  public final TextView faRenNameTv;

  @NonNull
  public final TextView failReasonDescTv;

  @NonNull
  public final LinearLayout failReasonLl;

  /**
   * The four EditText fields are bound only once. Text typed into them lives in those views, so
   * code reading input must use this binding's references to the current tree.
   */
  @NonNull
  public final EditText licenseIdEt;

  @NonNull
  public final EditText licenseNameEt;

  @NonNull
  public final EditText maintainerEt;

  @NonNull
  public final EditText maintainerIdEt;

  @NonNull
  public final TextView oppositeDescView;

  @NonNull
  public final TextView shopNextTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind with all nineteen views already checked non-null.
   * The constructor only stores them.
   */
  private SellerActivityOpenShopSgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aheadDescView, @NonNull LinearLayout bottomView,
      @NonNull ImageView cardAheadIv, @NonNull ImageView cardCharterIv,
      @NonNull TextView cardDemoTv, @NonNull TextView cardFtpView, @NonNull ImageView cardOppositeIv,
      @NonNull ImageView cardPdaIv, @NonNull TextView faRenCodeTv, @NonNull TextView faRenNameTv,
      @NonNull TextView failReasonDescTv, @NonNull LinearLayout failReasonLl,
      @NonNull EditText licenseIdEt, @NonNull EditText licenseNameEt, @NonNull EditText maintainerEt,
      @NonNull EditText maintainerIdEt, @NonNull TextView oppositeDescView,
      @NonNull TextView shopNextTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.aheadDescView = aheadDescView;
    this.bottomView = bottomView;
    this.cardAheadIv = cardAheadIv;
    this.cardCharterIv = cardCharterIv;
    this.cardDemoTv = cardDemoTv;
    this.cardFtpView = cardFtpView;
    this.cardOppositeIv = cardOppositeIv;
    this.cardPdaIv = cardPdaIv;
    this.faRenCodeTv = faRenCodeTv;
    this.faRenNameTv = faRenNameTv;
    this.failReasonDescTv = failReasonDescTv;
    this.failReasonLl = failReasonLl;
    this.licenseIdEt = licenseIdEt;
    this.licenseNameEt = licenseNameEt;
    this.maintainerEt = maintainerEt;
    this.maintainerIdEt = maintainerIdEt;
    this.oppositeDescView = oppositeDescView;
    this.shopNextTv = shopNextTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). Without a parent, the root's layout_ attributes
   * are not turned into layout parameters.
   */
  @NonNull
  public static SellerActivityOpenShopSgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself, so layout parameters still come
   * from parent and bind receives the layout's root, not the parent. attachToParent true requires
   * a non-null parent.
   */
  @NonNull
  public static SellerActivityOpenShopSgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_activity_open_shop_sgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityOpenShopSgsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out to the shared error code below. id keeps the ID that was
    // being tried, so the exception names exactly that one.
    missingId: {
      id = R.id.aheadDescView;
      TextView aheadDescView = ViewBindings.findChildViewById(rootView, id);
      if (aheadDescView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cardAheadIv;
      ImageView cardAheadIv = ViewBindings.findChildViewById(rootView, id);
      if (cardAheadIv == null) {
        break missingId;
      }

      id = R.id.cardCharterIv;
      ImageView cardCharterIv = ViewBindings.findChildViewById(rootView, id);
      if (cardCharterIv == null) {
        break missingId;
      }

      id = R.id.cardDemoTv;
      TextView cardDemoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardDemoTv == null) {
        break missingId;
      }

      id = R.id.cardFtpView;
      TextView cardFtpView = ViewBindings.findChildViewById(rootView, id);
      if (cardFtpView == null) {
        break missingId;
      }

      id = R.id.cardOppositeIv;
      ImageView cardOppositeIv = ViewBindings.findChildViewById(rootView, id);
      if (cardOppositeIv == null) {
        break missingId;
      }

      id = R.id.cardPdaIv;
      ImageView cardPdaIv = ViewBindings.findChildViewById(rootView, id);
      if (cardPdaIv == null) {
        break missingId;
      }

      // The order is case-sensitive alphabetical: faRenCodeTv and faRenNameTv come before
      // failReasonDescTv because uppercase R sorts before lowercase i. If both faRenNameTv and
      // failReasonDescTv are absent, only faRenNameTv is reported.
      id = R.id.faRenCodeTv;
      TextView faRenCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (faRenCodeTv == null) {
        break missingId;
      }

      id = R.id.faRenNameTv;
      TextView faRenNameTv = ViewBindings.findChildViewById(rootView, id);
      if (faRenNameTv == null) {
        break missingId;
      }

      id = R.id.failReasonDescTv;
      TextView failReasonDescTv = ViewBindings.findChildViewById(rootView, id);
      if (failReasonDescTv == null) {
        break missingId;
      }

      id = R.id.failReasonLl;
      LinearLayout failReasonLl = ViewBindings.findChildViewById(rootView, id);
      if (failReasonLl == null) {
        break missingId;
      }

      id = R.id.licenseIdEt;
      EditText licenseIdEt = ViewBindings.findChildViewById(rootView, id);
      if (licenseIdEt == null) {
        break missingId;
      }

      id = R.id.licenseNameEt;
      EditText licenseNameEt = ViewBindings.findChildViewById(rootView, id);
      if (licenseNameEt == null) {
        break missingId;
      }

      id = R.id.maintainerEt;
      EditText maintainerEt = ViewBindings.findChildViewById(rootView, id);
      if (maintainerEt == null) {
        break missingId;
      }

      id = R.id.maintainerIdEt;
      EditText maintainerIdEt = ViewBindings.findChildViewById(rootView, id);
      if (maintainerIdEt == null) {
        break missingId;
      }

      id = R.id.oppositeDescView;
      TextView oppositeDescView = ViewBindings.findChildViewById(rootView, id);
      if (oppositeDescView == null) {
        break missingId;
      }

      id = R.id.shopNextTv;
      TextView shopNextTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNextTv == null) {
        break missingId;
      }

      // The last required lookup; it is reached only when the eighteen before it all succeeded.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The arguments follow the constructor's
      // parameter order; because many share a type, a swap would compile but bind views to the
      // wrong fields.
      return new SellerActivityOpenShopSgsBinding((ConstraintLayout) rootView, aheadDescView,
          bottomView, cardAheadIv, cardCharterIv, cardDemoTv, cardFtpView, cardOppositeIv,
          cardPdaIv, faRenCodeTv, faRenNameTv, failReasonDescTv, failReasonLl, licenseIdEt,
          licenseNameEt, maintainerEt, maintainerIdEt, oppositeDescView, shopNextTv, titleBar);
    }
    // getResourceName produces a name such as package:id/licenseIdEt from the numeric ID. The
    // NullPointerException keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
