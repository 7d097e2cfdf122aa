/*
 * Wraps the live_item_function layout, rooted at a ConstraintLayout, and exposes its functionIcon
 * image and functionName label. Each inflate overload delegates to bind, which looks up the two
 * children in a fixed order and fails with a NullPointerException naming the first one absent.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionName;

  private LiveItemFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView functionIcon, @NonNull TextView functionName) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionName = functionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_function, parent, false);
    // The view is added here and not by the inflater, so bind always runs on a root that was
    // inflated without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for the error: if both children are absent, the message names
      // functionIcon, because the block breaks before functionName is tried.
      id = R.id.functionIcon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.functionName;
      TextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout, even
      // though both children were found.
      return new LiveItemFunctionBinding((ConstraintLayout) rootView, functionIcon, functionName);
    }
    // Runs only after a break; at that point id holds the failed lookup, for example
    // R.id.functionName when only the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
