/*
 * Binds the live_fragment_coupon_create layout to sixteen typed children: two EditTexts, a
 * RadioGroup, two RadioButtons, a close image, two inner ConstraintLayouts and eight text views.
 * Inflate builds the tree and hands it to bind, which looks up every child in a fixed order and
 * builds the object only after all are found. The two radio buttons are found from the root
 * independently of radioGroup, so the binding never checks that they sit inside it.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveFragmentCouponCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDescTv;

  @NonNull
  public final ConstraintLayout amountView;

  /**
   * The amount input; like couponNumberEt, the binding only holds the view and does no reading or
   * validation of its text.
   */
  @NonNull
  public final EditText couponAmountEt;

  @NonNull
  public final EditText couponNumberEt;

  @NonNull
  public final TextView couponPubTv;

  @NonNull
  public final TextView leftTitleTv;

  @NonNull
  public final TextView numberDescTv;

  @NonNull
  public final TextView numberIconTv;

  @NonNull
  public final ConstraintLayout numberView;

  /**
   * Found by R.id.pv_close; the field name drops the underscore and capitalises, so a search for
   * the XML ID will not match this name.
   */
  @NonNull
  public final ImageView pvClose;

  /**
   * Held beside reduceCouponRb and shareCouponRb, but bind looks each of the three up on its own
   * rather than through this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton reduceCouponRb;

  @NonNull
  public final TextView reducerDescTv;

  @NonNull
  public final RadioButton shareCouponRb;

  @NonNull
  public final TextView shareDescTv;

  @NonNull
  public final TextView yuanIconTv;

  private LiveFragmentCouponCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDescTv, @NonNull ConstraintLayout amountView,
      @NonNull EditText couponAmountEt, @NonNull EditText couponNumberEt,
      @NonNull TextView couponPubTv, @NonNull TextView leftTitleTv, @NonNull TextView numberDescTv,
      @NonNull TextView numberIconTv, @NonNull ConstraintLayout numberView,
      @NonNull ImageView pvClose, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton reduceCouponRb, @NonNull TextView reducerDescTv,
      @NonNull RadioButton shareCouponRb, @NonNull TextView shareDescTv,
      @NonNull TextView yuanIconTv) {
    this.rootView = rootView;
    this.amountDescTv = amountDescTv;
    this.amountView = amountView;
    this.couponAmountEt = couponAmountEt;
    this.couponNumberEt = couponNumberEt;
    this.couponPubTv = couponPubTv;
    this.leftTitleTv = leftTitleTv;
    this.numberDescTv = numberDescTv;
    this.numberIconTv = numberIconTv;
    this.numberView = numberView;
    this.pvClose = pvClose;
    this.radioGroup = radioGroup;
    this.reduceCouponRb = reduceCouponRb;
    this.reducerDescTv = reducerDescTv;
    this.shareCouponRb = shareCouponRb;
    this.shareDescTv = shareDescTv;
    this.yuanIconTv = yuanIconTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCouponCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCouponCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_fragment_coupon_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCouponCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.amountDescTv;
      // findChildViewById searches only below rootView, so a root that is not a ViewGroup fails on
      // this first lookup and the message names amountDescTv.
      TextView amountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (amountDescTv == null) {
        break missingId;
      }

      id = R.id.amountView;
      ConstraintLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.couponAmountEt;
      EditText couponAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountEt == null) {
        break missingId;
      }

      id = R.id.couponNumberEt;
      EditText couponNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberEt == null) {
        break missingId;
      }

      id = R.id.couponPubTv;
      TextView couponPubTv = ViewBindings.findChildViewById(rootView, id);
      if (couponPubTv == null) {
        break missingId;
      }

      id = R.id.leftTitleTv;
      TextView leftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleTv == null) {
        break missingId;
      }

      id = R.id.numberDescTv;
      TextView numberDescTv = ViewBindings.findChildViewById(rootView, id);
      if (numberDescTv == null) {
        break missingId;
      }

      id = R.id.numberIconTv;
      TextView numberIconTv = ViewBindings.findChildViewById(rootView, id);
      if (numberIconTv == null) {
        break missingId;
      }

      id = R.id.numberView;
      ConstraintLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // The resource ID keeps its underscore here even though the local and field are named
      // pvClose.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reduceCouponRb;
      RadioButton reduceCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (reduceCouponRb == null) {
        break missingId;
      }

      id = R.id.reducerDescTv;
      TextView reducerDescTv = ViewBindings.findChildViewById(rootView, id);
      if (reducerDescTv == null) {
        break missingId;
      }

      id = R.id.shareCouponRb;
      RadioButton shareCouponRb = ViewBindings.findChildViewById(rootView, id);
      if (shareCouponRb == null) {
        break missingId;
      }

      id = R.id.shareDescTv;
      TextView shareDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shareDescTv == null) {
        break missingId;
      }

      id = R.id.yuanIconTv;
      TextView yuanIconTv = ViewBindings.findChildViewById(rootView, id);
      if (yuanIconTv == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException only after all sixteen lookups succeed.
      return new LiveFragmentCouponCreateBinding((ConstraintLayout) rootView, amountDescTv,
          amountView, couponAmountEt, couponNumberEt, couponPubTv, leftTitleTv, numberDescTv,
          numberIconTv, numberView, pvClose, radioGroup, reduceCouponRb, reducerDescTv,
          shareCouponRb, shareDescTv, yuanIconTv);
    }
    // For example, if the nine views before pv_close are found but pv_close is not, id holds
    // R.id.pv_close and the message names that resource. Because checks stop at the first miss,
    // fixing one missing view can expose the next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
