/*
 * Typed holder for the ui_botton_fragment_recycler layout: a LinearLayout root with two TextViews,
 * the pvClose ImageView and a RecyclerView. The inflate overloads turn the layout into views, and
 * bind resolves each required child. Callers keep the resulting object as their only handle, and
 * getRoot gives the view to set as content. Views are looked up once, so the fields stay valid for
 * as long as this root lives.
 */
package com.mirero.jade.ui.databinding;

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

import com.mirero.jade.ui.R;

/**
 * Binds the ui_botton_fragment_recycler layout: a bottom sheet with titles, a close button and a list.
 */
public final class UiBottonFragmentRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTitleTv;

  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private UiBottonFragmentRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTitleTv, @NonNull ImageView pvClose, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.leftTitleTv = leftTitleTv;
    this.pvClose = pvClose;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBottonFragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBottonFragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false keeps the return value as the
    // inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.ui_botton_fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottonFragmentRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run leftTitleTv, pvClose, recyclerView, titleTv. The first null jumps past the
    // constructor with id still naming that view, so a layout missing two ids reports only the
    // earlier one.
    missingId: {
      id = R.id.leftTitleTv;
      TextView leftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleTv == null) {
        break missingId;
      }

      id = R.id.pvClose;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching here means all four children exist, which is why every field can be declared
      // NonNull.
      return new UiBottonFragmentRecyclerBinding((LinearLayout) rootView, leftTitleTv, pvClose, recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
