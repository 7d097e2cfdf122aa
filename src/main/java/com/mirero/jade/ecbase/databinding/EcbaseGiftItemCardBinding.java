/*
 * Binds one card choice: a LinearLayout root with four named child views. inflate creates the
 * layout and passes its root to bind. bind finds giftCardCheck, giftCardFrame, giftCardImage and
 * giftCardName in that order and builds the binding only when all four exist; otherwise it throws,
 * naming the first one missing. Each inflate call yields a separate instance with its own views.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

/**
 * Holds typed references to the views of R.layout.ecbase_gift_item_card, one greeting-card choice: a framed image with a check mark and the card's name.
 */
public final class EcbaseGiftItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftCardCheck;

  @NonNull
  public final FrameLayout giftCardFrame;

  @NonNull
  public final ImageView giftCardImage;

  @NonNull
  public final TextView giftCardName;

  /**
   * Private, so an instance comes only from bind, after all four lookups have passed.
   */
  private EcbaseGiftItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftCardCheck, @NonNull FrameLayout giftCardFrame, @NonNull ImageView giftCardImage, @NonNull TextView giftCardName) {
    this.rootView = rootView;
    this.giftCardCheck = giftCardCheck;
    this.giftCardFrame = giftCardFrame;
    this.giftCardImage = giftCardImage;
    this.giftCardName = giftCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseGiftItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's LayoutParams. The root, not the parent, must
    // reach bind, so attaching is a separate addView.
    View root = inflater.inflate(R.layout.ecbase_gift_item_card, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftCardCheck;
      ImageView giftCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (giftCardCheck == null) {
        break missingId;
      }

      id = R.id.giftCardFrame;
      FrameLayout giftCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftCardFrame == null) {
        break missingId;
      }

      id = R.id.giftCardImage;
      ImageView giftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImage == null) {
        break missingId;
      }

      id = R.id.giftCardName;
      TextView giftCardName = ViewBindings.findChildViewById(rootView, id);
      if (giftCardName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new EcbaseGiftItemCardBinding((LinearLayout) rootView, giftCardCheck, giftCardFrame, giftCardImage, giftCardName);
    }
    // id still holds the failed lookup's id here. For example, it is R.id.giftCardImage when only
    // the image is missing, and its resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
