/*
 * Gives typed, non-null access to every view with an ID in the seller_activity_open_shop_info
 * layout, so an activity can read and update them without doing its own lookups. A caller either
 * calls inflate, which builds the layout and hands the new tree to bind, or calls bind directly on
 * a tree built elsewhere. bind looks up each ID beneath the root and throws at the first one that
 * is absent. Otherwise it passes every view to the private constructor, which stores them in final
 * fields. Nothing is looked up again afterwards, so the references stay tied to the one tree they
 * were bound from.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.RoundImageView;

public final class SellerActivityOpenShopInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the ID of the same name. If that view is later
   * removed or replaced in the tree, the field still points at the old, detached object.
   */
  @NonNull
  public final ImageView addressView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final FrameLayout bottomConfirmView;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * bind assigns the looked-up view straight into a variable of this declared type. A view of
   * another class under this ID therefore fails with a ClassCastException, not with the missing-ID
   * error.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RelativeLayout chooseAddView;

  @NonNull
  public final RelativeLayout classChooseView;

  @NonNull
  public final ImageView classView;

  @NonNull
  public final TextView failReasonDescTv;

  @NonNull
  public final LinearLayout failReasonLl;

  @NonNull
  public final RelativeLayout iconChooseView;

  @NonNull
  public final TextView nameDescTv;

  /**
   * radioGroup and the two radio buttons below are separate required lookups, so each of the three
   * IDs must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView shopAddressTv;

  @NonNull
  public final TextView shopAddressView;

  @NonNull
  public final TextView shopClassTv;

  @NonNull
  public final TextView shopClassView;

  @NonNull
  public final RadioButton shopCompanyRb;

  @NonNull
  public final RadioButton shopHouseRb;

  /**
   * RoundImageView and TitleBar come from the app's own UI package, not the platform. The layout
   * must use exactly those classes under these IDs for the typed assignments in bind to hold.
   */
  @NonNull
  public final RoundImageView shopIconPv;

  @NonNull
  public final TextView shopIconView;

  @NonNull
  public final EditText shopNameEt;

  @NonNull
  public final LinearLayout shopNameView;

  @NonNull
  public final TextView shopNextTv;

  @NonNull
  public final EditText shopPhoneEt;

  @NonNull
  public final TextView shopPhoneView;

  @NonNull
  public final TextView shopTypeView;

  @NonNull
  public final EditText shopWxEt;

  @NonNull
  public final TextView shopWxView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself only copies references and checks nothing.
   */
  private SellerActivityOpenShopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressView, @NonNull TextView agreementTv,
      @NonNull FrameLayout bottomConfirmView, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatCheckBox checkBox, @NonNull RelativeLayout chooseAddView,
      @NonNull RelativeLayout classChooseView, @NonNull ImageView classView,
      @NonNull TextView failReasonDescTv, @NonNull LinearLayout failReasonLl,
      @NonNull RelativeLayout iconChooseView, @NonNull TextView nameDescTv,
      @NonNull RadioGroup radioGroup, @NonNull TextView shopAddressTv,
      @NonNull TextView shopAddressView, @NonNull TextView shopClassTv,
      @NonNull TextView shopClassView, @NonNull RadioButton shopCompanyRb,
      @NonNull RadioButton shopHouseRb, @NonNull RoundImageView shopIconPv,
      @NonNull TextView shopIconView, @NonNull EditText shopNameEt,
      @NonNull LinearLayout shopNameView, @NonNull TextView shopNextTv,
      @NonNull EditText shopPhoneEt, @NonNull TextView shopPhoneView,
      @NonNull TextView shopTypeView, @NonNull EditText shopWxEt, @NonNull TextView shopWxView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.agreementTv = agreementTv;
    this.bottomConfirmView = bottomConfirmView;
    this.bottomView = bottomView;
    this.checkBox = checkBox;
    this.chooseAddView = chooseAddView;
    this.classChooseView = classChooseView;
    this.classView = classView;
    this.failReasonDescTv = failReasonDescTv;
    this.failReasonLl = failReasonLl;
    this.iconChooseView = iconChooseView;
    this.nameDescTv = nameDescTv;
    this.radioGroup = radioGroup;
    this.shopAddressTv = shopAddressTv;
    this.shopAddressView = shopAddressView;
    this.shopClassTv = shopClassTv;
    this.shopClassView = shopClassView;
    this.shopCompanyRb = shopCompanyRb;
    this.shopHouseRb = shopHouseRb;
    this.shopIconPv = shopIconPv;
    this.shopIconView = shopIconView;
    this.shopNameEt = shopNameEt;
    this.shopNameView = shopNameView;
    this.shopNextTv = shopNextTv;
    this.shopPhoneEt = shopPhoneEt;
    this.shopPhoneView = shopPhoneView;
    this.shopTypeView = shopTypeView;
    this.shopWxEt = shopWxEt;
    this.shopWxView = shopWxView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the tree the binding was made from. This is the view to pass to setContentView or add
   * to a container to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's own layout_ attributes from
   * the XML are not turned into layout parameters.
   */
  @NonNull
  public static SellerActivityOpenShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then calls addView itself. Layout parameters are
   * still generated from parent when one is given, and bind receives the layout's root rather than
   * the parent that LayoutInflater returns when attaching. Passing attachToParent as true requires
   * a non-null parent.
   */
  @NonNull
  public static SellerActivityOpenShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_activity_open_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched among the descendants of rootView with ViewBindings.findChildViewById. The
   * cast in the return statement means the layout's root element must itself be a
   * ConstraintLayout.
   */
  @NonNull
  public static SellerActivityOpenShopInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code after it; only a
    // complete set of successful lookups reaches the return inside.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found. For example, if addressView is found but agreementTv is not, the block exits with
      // id equal to R.id.agreementTv, and the exception names agreementTv.
      id = R.id.addressView;
      ImageView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.bottomConfirmView;
      FrameLayout bottomConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfirmView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Lookups run in case-sensitive alphabetical order of ID name. When several views are
      // absent, only the first in that order is reported, and once it is restored the next call
      // fails on the following one.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.chooseAddView;
      RelativeLayout chooseAddView = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddView == null) {
        break missingId;
      }

      id = R.id.classChooseView;
      RelativeLayout classChooseView = ViewBindings.findChildViewById(rootView, id);
      if (classChooseView == null) {
        break missingId;
      }

      id = R.id.classView;
      ImageView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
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

      id = R.id.iconChooseView;
      RelativeLayout iconChooseView = ViewBindings.findChildViewById(rootView, id);
      if (iconChooseView == null) {
        break missingId;
      }

      id = R.id.nameDescTv;
      TextView nameDescTv = ViewBindings.findChildViewById(rootView, id);
      if (nameDescTv == null) {
        break missingId;
      }

      // If an ID occurs more than once in the layout, only one matching descendant is bound, and
      // the others stay unreachable through this binding.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.shopAddressTv;
      TextView shopAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressTv == null) {
        break missingId;
      }

      id = R.id.shopAddressView;
      TextView shopAddressView = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressView == null) {
        break missingId;
      }

      id = R.id.shopClassTv;
      TextView shopClassTv = ViewBindings.findChildViewById(rootView, id);
      if (shopClassTv == null) {
        break missingId;
      }

      id = R.id.shopClassView;
      TextView shopClassView = ViewBindings.findChildViewById(rootView, id);
      if (shopClassView == null) {
        break missingId;
      }

      id = R.id.shopCompanyRb;
      RadioButton shopCompanyRb = ViewBindings.findChildViewById(rootView, id);
      if (shopCompanyRb == null) {
        break missingId;
      }

      id = R.id.shopHouseRb;
      RadioButton shopHouseRb = ViewBindings.findChildViewById(rootView, id);
      if (shopHouseRb == null) {
        break missingId;
      }

      id = R.id.shopIconPv;
      RoundImageView shopIconPv = ViewBindings.findChildViewById(rootView, id);
      if (shopIconPv == null) {
        break missingId;
      }

      id = R.id.shopIconView;
      TextView shopIconView = ViewBindings.findChildViewById(rootView, id);
      if (shopIconView == null) {
        break missingId;
      }

      id = R.id.shopNameEt;
      EditText shopNameEt = ViewBindings.findChildViewById(rootView, id);
      if (shopNameEt == null) {
        break missingId;
      }

      id = R.id.shopNameView;
      LinearLayout shopNameView = ViewBindings.findChildViewById(rootView, id);
      if (shopNameView == null) {
        break missingId;
      }

      id = R.id.shopNextTv;
      TextView shopNextTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNextTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneEt;
      EditText shopPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneEt == null) {
        break missingId;
      }

      id = R.id.shopPhoneView;
      TextView shopPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneView == null) {
        break missingId;
      }

      id = R.id.shopTypeView;
      TextView shopTypeView = ViewBindings.findChildViewById(rootView, id);
      if (shopTypeView == null) {
        break missingId;
      }

      id = R.id.shopWxEt;
      EditText shopWxEt = ViewBindings.findChildViewById(rootView, id);
      if (shopWxEt == null) {
        break missingId;
      }

      id = R.id.shopWxView;
      TextView shopWxView = ViewBindings.findChildViewById(rootView, id);
      if (shopWxView == null) {
        break missingId;
      }

      // titleBar is the last of the thirty required lookups, so a missing titleBar is reported
      // only when every other ID was found.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly; many share the TextView type, so swapping two would
      // still compile but bind the wrong views to the fields.
      return new SellerActivityOpenShopInfoBinding((ConstraintLayout) rootView, addressView,
          agreementTv, bottomConfirmView, bottomView, checkBox, chooseAddView, classChooseView,
          classView, failReasonDescTv, failReasonLl, iconChooseView, nameDescTv, radioGroup,
          shopAddressTv, shopAddressView, shopClassTv, shopClassView, shopCompanyRb, shopHouseRb,
          shopIconPv, shopIconView, shopNameEt, shopNameView, shopNextTv, shopPhoneEt,
          shopPhoneView, shopTypeView, shopWxEt, shopWxView, titleBar);
    }
    // getResourceName turns the numeric ID back into a readable name of the form
    // package:id/agreementTv, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads for every result they do return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
