/*
 * Binds the views of the ecbase_gift_activity_logistics layout to final fields so callers can fill
 * them without id lookups. inflate creates the layout and passes its root to bind. bind resolves
 * ten views and one included state layout, which it wraps in EcbaseGiftStateBinding, in a fixed
 * order. If any is absent, bind throws a NullPointerException naming the first missing id, and no
 * instance is created.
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

public final class EcbaseGiftActivityLogisticsBinding implements ViewBinding {
  /**
   * Root of the logistics layout; bind casts the view it is given to LinearLayout and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout giftContent;

  @NonNull
  public final TextView giftDeliveryAddress;

  @NonNull
  public final TextView giftDeliveryCopy;

  @NonNull
  public final TextView giftDeliveryEmpty;

  @NonNull
  public final ImageView giftDeliveryImage;

  @NonNull
  public final TextView giftDeliveryNumber;

  @NonNull
  public final TextView giftDeliveryProduct;

  @NonNull
  public final TextView giftDeliveryStatus;

  @NonNull
  public final RecyclerView giftDeliverySteps;

  /**
   * Holds the binding of the include with id giftState, not the include's root view itself.
   */
  @NonNull
  public final EcbaseGiftStateBinding giftState;

  @NonNull
  public final TitleBar giftTitle;

  /**
   * Private; bind is the only caller, and it calls only once every reference has been found.
   */
  private EcbaseGiftActivityLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout giftContent, @NonNull TextView giftDeliveryAddress,
      @NonNull TextView giftDeliveryCopy, @NonNull TextView giftDeliveryEmpty,
      @NonNull ImageView giftDeliveryImage, @NonNull TextView giftDeliveryNumber,
      @NonNull TextView giftDeliveryProduct, @NonNull TextView giftDeliveryStatus,
      @NonNull RecyclerView giftDeliverySteps, @NonNull EcbaseGiftStateBinding giftState,
      @NonNull TitleBar giftTitle) {
    this.rootView = rootView;
    this.giftContent = giftContent;
    this.giftDeliveryAddress = giftDeliveryAddress;
    this.giftDeliveryCopy = giftDeliveryCopy;
    this.giftDeliveryEmpty = giftDeliveryEmpty;
    this.giftDeliveryImage = giftDeliveryImage;
    this.giftDeliveryNumber = giftDeliveryNumber;
    this.giftDeliveryProduct = giftDeliveryProduct;
    this.giftDeliveryStatus = giftDeliveryStatus;
    this.giftDeliverySteps = giftDeliverySteps;
    this.giftState = giftState;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseGiftActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the method gets the inflated root back; the parent, when given, only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.ecbase_gift_activity_logistics, parent, false);
    // Adding by hand requires a non-null parent; with attachToParent true and a null parent,
    // addView throws a NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftActivityLogisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block with id still naming that view, so
    // for example a missing giftDeliveryImage is reported even if giftDeliverySteps is also
    // absent.
    missingId: {
      id = R.id.giftContent;
      LinearLayout giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.giftDeliveryAddress;
      TextView giftDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.giftDeliveryCopy;
      TextView giftDeliveryCopy = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryCopy == null) {
        break missingId;
      }

      id = R.id.giftDeliveryEmpty;
      TextView giftDeliveryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryEmpty == null) {
        break missingId;
      }

      id = R.id.giftDeliveryImage;
      ImageView giftDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryImage == null) {
        break missingId;
      }

      id = R.id.giftDeliveryNumber;
      TextView giftDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.giftDeliveryProduct;
      TextView giftDeliveryProduct = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryProduct == null) {
        break missingId;
      }

      id = R.id.giftDeliveryStatus;
      TextView giftDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.giftDeliverySteps;
      RecyclerView giftDeliverySteps = ViewBindings.findChildViewById(rootView, id);
      if (giftDeliverySteps == null) {
        break missingId;
      }

      id = R.id.giftState;
      // The include comes back as a plain View because its concrete type comes from the included
      // layout; only its presence is checked here.
      View giftState = ViewBindings.findChildViewById(rootView, id);
      if (giftState == null) {
        break missingId;
      }
      // Bound before giftTitle is looked up, so an error raised inside the nested bind surfaces
      // first, and it is not turned into the missing-id message below.
      EcbaseGiftStateBinding binding_giftState = EcbaseGiftStateBinding.bind(giftState);

      id = R.id.giftTitle;
      TitleBar giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new EcbaseGiftActivityLogisticsBinding((LinearLayout) rootView, giftContent,
          giftDeliveryAddress, giftDeliveryCopy, giftDeliveryEmpty, giftDeliveryImage,
          giftDeliveryNumber, giftDeliveryProduct, giftDeliveryStatus, giftDeliverySteps,
          binding_giftState, giftTitle);
    }
    // Turns the numeric id into its resource name, such as package:id/giftTitle, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
