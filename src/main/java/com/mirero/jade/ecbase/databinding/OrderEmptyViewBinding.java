/*
 * Binds the order empty layout: inflate creates R.layout.order_empty_view without attaching it,
 * attaches it only on request, then bind checks that the one required child, viewSpace, exists.
 * The top ConstraintLayout is held twice, once as the private root for getRoot and once as the
 * public rootView field.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class OrderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Always the same object as root, because bind passes the cast top view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewSpace;

  private OrderEmptyViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull View viewSpace) {
    this.root = root;
    this.rootView = rootView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when viewSpace is present.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new OrderEmptyViewBinding((ConstraintLayout) rootView, rootView1, viewSpace);
    }
    // id can only hold R.id.viewSpace here, so any failure at this point names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
