/*
 * Gives typed access to the ui_no_more layout, a LinearLayout root holding one TextView. Either
 * inflate overload builds the view tree and passes it to bind, which finds the child by id and
 * creates the instance; bind also works on a tree that already exists.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoMore;

  private UiNoMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching the view, and
    // attaching happens just below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNoMoreBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvNoMore;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new UiNoMoreBinding((LinearLayout) rootView, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
