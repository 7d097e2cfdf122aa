/*
 * Binds the views of the ecbase_gift_activity_detail layout to final fields. inflate inflates the
 * layout and passes its root to bind, which looks up twelve views and one included layout in a
 * fixed order. The included layout is not kept as a view: bind wraps it in an
 * EcbaseGiftStateBinding, so callers reach its children through giftState. Any missing id stops
 * bind with a NullPointerException naming that id, and no partial instance is ever returned.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

public final class EcbaseGiftActivityDetailBinding implements ViewBinding {
  /**
   * The LinearLayout that roots the detail layout; getRoot returns it, and bind casts the passed
   * view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftAction;

  @NonNull
  public final TextView giftBlessing;

  @NonNull
  public final LinearLayout giftCard;

  @NonNull
  public final ImageView giftCardImage;

  @NonNull
  public final LinearLayout giftContent;

  @NonNull
  public final TextView giftCreateTime;

  @NonNull
  public final LinearLayout giftFooter;

  @NonNull
  public final LinearLayout giftOrderInfo;

  @NonNull
  public final TextView giftOrderNo;

  @NonNull
  public final RecyclerView giftProducts;

  /**
   * Holds a binding for the included subtree with id giftState rather than a single widget; the
   * views inside that include are reached through its fields.
   */
  @NonNull
  public final EcbaseGiftStateBinding giftState;

  @NonNull
  public final TextView giftStatus;

  @NonNull
  public final TitleBar giftTitle;

  /**
   * Only bind calls this, so every argument has already been checked as non-null.
   */
  private EcbaseGiftActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftAction, @NonNull TextView giftBlessing, @NonNull LinearLayout giftCard,
      @NonNull ImageView giftCardImage, @NonNull LinearLayout giftContent,
      @NonNull TextView giftCreateTime, @NonNull LinearLayout giftFooter,
      @NonNull LinearLayout giftOrderInfo, @NonNull TextView giftOrderNo,
      @NonNull RecyclerView giftProducts, @NonNull EcbaseGiftStateBinding giftState,
      @NonNull TextView giftStatus, @NonNull TitleBar giftTitle) {
    this.rootView = rootView;
    this.giftAction = giftAction;
    this.giftBlessing = giftBlessing;
    this.giftCard = giftCard;
    this.giftCardImage = giftCardImage;
    this.giftContent = giftContent;
    this.giftCreateTime = giftCreateTime;
    this.giftFooter = giftFooter;
    this.giftOrderInfo = giftOrderInfo;
    this.giftOrderNo = giftOrderNo;
    this.giftProducts = giftProducts;
    this.giftState = giftState;
    this.giftStatus = giftStatus;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseGiftActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root instead of the parent; attachment
    // is then done separately so that bind still gets the right view.
    View root = inflater.inflate(R.layout.ecbase_gift_activity_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the no-parent overload always
    // passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return, leaving id set to the lookup that failed for
    // the error message below.
    missingId: {
      id = R.id.giftAction;
      TextView giftAction = ViewBindings.findChildViewById(rootView, id);
      if (giftAction == null) {
        break missingId;
      }

      id = R.id.giftBlessing;
      TextView giftBlessing = ViewBindings.findChildViewById(rootView, id);
      if (giftBlessing == null) {
        break missingId;
      }

      id = R.id.giftCard;
      LinearLayout giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.giftCardImage;
      ImageView giftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImage == null) {
        break missingId;
      }

      id = R.id.giftContent;
      LinearLayout giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.giftCreateTime;
      TextView giftCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (giftCreateTime == null) {
        break missingId;
      }

      id = R.id.giftFooter;
      LinearLayout giftFooter = ViewBindings.findChildViewById(rootView, id);
      if (giftFooter == null) {
        break missingId;
      }

      id = R.id.giftOrderInfo;
      LinearLayout giftOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftOrderInfo == null) {
        break missingId;
      }

      id = R.id.giftOrderNo;
      TextView giftOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (giftOrderNo == null) {
        break missingId;
      }

      id = R.id.giftProducts;
      RecyclerView giftProducts = ViewBindings.findChildViewById(rootView, id);
      if (giftProducts == null) {
        break missingId;
      }

      id = R.id.giftState;
      // The include is fetched as a plain View, because its type is set by the included layout,
      // then handed to the nested binding.
      View giftState = ViewBindings.findChildViewById(rootView, id);
      if (giftState == null) {
        break missingId;
      }
      // Runs before giftStatus and giftTitle are looked up; an exception thrown inside this nested
      // bind is not caught here and leaves the method without the missing-id message.
      EcbaseGiftStateBinding binding_giftState = EcbaseGiftStateBinding.bind(giftState);

      id = R.id.giftStatus;
      TextView giftStatus = ViewBindings.findChildViewById(rootView, id);
      if (giftStatus == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TitleBar giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root handed to bind is not a LinearLayout.
      return new EcbaseGiftActivityDetailBinding((LinearLayout) rootView, giftAction, giftBlessing,
          giftCard, giftCardImage, giftContent, giftCreateTime, giftFooter, giftOrderInfo,
          giftOrderNo, giftProducts, binding_giftState, giftStatus, giftTitle);
    }
    // Converts the failing id to its resource name, such as package:id/giftOrderNo, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
