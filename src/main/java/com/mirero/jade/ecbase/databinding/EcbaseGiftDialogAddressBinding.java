/*
 * Gives typed access to the views of the ecbase_gift_dialog_address layout, a scrolling form with
 * three text inputs and three text views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the six views in a fixed order and builds the instance through the
 * private constructor. If any is missing, it throws a NullPointerException naming the first
 * missing id. It only resolves views; reading or checking what is typed into the inputs is left to
 * callers.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

/**
 * Fields are final and set once by the private constructor, so each binding stays tied to the root
 * it was built from.
 */
public final class EcbaseGiftDialogAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView giftAddressClose;

  /**
   * The three EditText fields are the only typed-input views; the close, region and submit views
   * are plain TextViews.
   */
  @NonNull
  public final EditText giftAddressDetail;

  @NonNull
  public final EditText giftAddressName;

  @NonNull
  public final EditText giftAddressPhone;

  @NonNull
  public final TextView giftAddressRegion;

  @NonNull
  public final TextView giftAddressSubmit;

  private EcbaseGiftDialogAddressBinding(@NonNull ScrollView rootView,
      @NonNull TextView giftAddressClose, @NonNull EditText giftAddressDetail,
      @NonNull EditText giftAddressName, @NonNull EditText giftAddressPhone,
      @NonNull TextView giftAddressRegion, @NonNull TextView giftAddressSubmit) {
    this.rootView = rootView;
    this.giftAddressClose = giftAddressClose;
    this.giftAddressDetail = giftAddressDetail;
    this.giftAddressName = giftAddressName;
    this.giftAddressPhone = giftAddressPhone;
    this.giftAddressRegion = giftAddressRegion;
    this.giftAddressSubmit = giftAddressSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseGiftDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container resolves the root's layout parameters and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches, so it returns the root itself; when attachToRoot is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.ecbase_gift_dialog_address, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftDialogAddressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The lookups stop at the first miss. For example, if giftAddressName is absent, id stays
    // R.id.giftAddressName, and giftAddressPhone and the views after it are never checked.
    missingId: {
      id = R.id.giftAddressClose;
      TextView giftAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressClose == null) {
        break missingId;
      }

      id = R.id.giftAddressDetail;
      EditText giftAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressDetail == null) {
        break missingId;
      }

      id = R.id.giftAddressName;
      EditText giftAddressName = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressName == null) {
        break missingId;
      }

      id = R.id.giftAddressPhone;
      EditText giftAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressPhone == null) {
        break missingId;
      }

      id = R.id.giftAddressRegion;
      TextView giftAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressRegion == null) {
        break missingId;
      }

      id = R.id.giftAddressSubmit;
      TextView giftAddressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (giftAddressSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; any other root throws
      // ClassCastException here.
      return new EcbaseGiftDialogAddressBinding((ScrollView) rootView, giftAddressClose,
          giftAddressDetail, giftAddressName, giftAddressPhone, giftAddressRegion,
          giftAddressSubmit);
    }
    // Only reached through a break, so id names the first missing view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
