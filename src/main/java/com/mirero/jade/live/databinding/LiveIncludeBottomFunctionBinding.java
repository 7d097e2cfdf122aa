/*
 * Binds the two TextViews of the live_include_bottom_function layout, whose root must be a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind. bind finds
 * messageArea and then shopListTv, and builds the binding only when both exist; otherwise it
 * throws, naming the first missing id.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveIncludeBottomFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageArea;

  @NonNull
  public final TextView shopListTv;

  private LiveIncludeBottomFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageArea, @NonNull TextView shopListTv) {
    this.rootView = rootView;
    this.messageArea = messageArea;
    this.shopListTv = shopListTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncludeBottomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are dropped and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncludeBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root, not parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_include_bottom_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncludeBottomFunctionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.messageArea;
      TextView messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
        break missingId;
      }

      id = R.id.shopListTv;
      TextView shopListTv = ViewBindings.findChildViewById(rootView, id);
      if (shopListTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LiveIncludeBottomFunctionBinding((LinearLayout) rootView, messageArea,
          shopListTv);
    }
    // If both views are absent, only messageArea is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
