/*
 * Wraps the address-list cell layout in an object with one final field per child. Its
 * RelativeLayout root holds a CheckBox, three TextViews, the vgDelete and vgEdite LinearLayouts,
 * and a plain View named viewLine. bind finds all seven children by id in declaration order and
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the field of the first missing view. The inflate overloads create the tree from
 * R.layout.cell_address_list and then call bind.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class CellAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout vgDelete;

  @NonNull
  public final LinearLayout vgEdite;

  /**
   * Typed as plain View, so any widget carrying view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private CellAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDefaultAddress, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull LinearLayout vgDelete, @NonNull LinearLayout vgEdite,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbDefaultAddress = cbDefaultAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vgDelete = vgDelete;
    this.vgEdite = vgEdite;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView then runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddressListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // The CheckBox is looked up first, so its absence is reported ahead of any TextView or
      // layout.
      id = R.id.cb_default_address;
      CheckBox cbDefaultAddress = rootView.findViewById(id);
      if (cbDefaultAddress == null) {
        missingId = "cbDefaultAddress";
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

      id = R.id.vg_delete;
      LinearLayout vgDelete = rootView.findViewById(id);
      if (vgDelete == null) {
        missingId = "vgDelete";
        break missingId;
      }

      id = R.id.vg_edite;
      LinearLayout vgEdite = rootView.findViewById(id);
      if (vgEdite == null) {
        missingId = "vgEdite";
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new CellAddressListBinding((RelativeLayout) rootView, cbDefaultAddress, tvAddress,
          tvName, tvPhone, vgDelete, vgEdite, viewLine);
    }
    // E.g. a root lacking only vg_edite throws "Missing required view with ID: vgEdite" after the
    // six earlier lookups succeed, and view_line is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
