/*
 * Wraps the tab item layout, a RelativeLayout root with an indicator View and a label TextView, so
 * callers can reach both children through final fields. inflate creates the tree, and bind finds
 * the two children by id, throwing with the field name of the first one absent.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class OrderTitleTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view type with id tab_item_indicator is accepted.
   */
  @NonNull
  public final View tabItemIndicator;

  @NonNull
  public final TextView tabItemText;

  private OrderTitleTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View tabItemIndicator, @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemIndicator = tabItemIndicator;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTitleTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTitleTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached with parent-derived layout params; added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_title_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTitleTabViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tab_item_indicator;
      View tabItemIndicator = rootView.findViewById(id);
      if (tabItemIndicator == null) {
        missingId = "tabItemIndicator";
        break missingId;
      }

      id = R.id.tab_item_text;
      TextView tabItemText = rootView.findViewById(id);
      if (tabItemText == null) {
        missingId = "tabItemText";
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new OrderTitleTabViewBinding((RelativeLayout) rootView, tabItemIndicator, tabItemText);
    }
    // E.g. a root with tab_item_indicator but no tab_item_text throws "Missing required view with
    // ID: tabItemText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
