/*
 * Wraps the address cell layout, a FrameLayout root containing an ImageView, three TextViews and a
 * RelativeLayout, in an object with one final field per child. inflate builds the tree from
 * R.layout.cell_address and passes the root to bind. bind finds the five children in a fixed order
 * and either builds the binding or throws an exception naming the first absent one.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class CellAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final RelativeLayout vgCellAddress;

  private CellAddressBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLocation,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull RelativeLayout vgCellAddress) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vgCellAddress = vgCellAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.cell_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order: img_location, tv_address, tv_name, tv_phone, then
      // vg_cell_address. findViewById searches the root and all its descendants.
      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        missingId = "imgLocation";
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        missingId = "tvAddress";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        missingId = "tvPhone";
        break missingId;
      }

      id = R.id.vg_cell_address;
      RelativeLayout vgCellAddress = rootView.findViewById(id);
      if (vgCellAddress == null) {
        missingId = "vgCellAddress";
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CellAddressBinding((FrameLayout) rootView, imgLocation, tvAddress, tvName, tvPhone,
          vgCellAddress);
    }
    // E.g. if tv_address and tv_phone are both absent, the message is "Missing required view with
    // ID: tvAddress", because the first break stops the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
