/*
 * Wraps the ui_toufu_item layout, whose root is a ConstraintLayout holding a single required
 * ImageView, toufuIv. Both inflate overloads build the view tree detached, optionally add it to a
 * parent, and pass it to bind, which checks for toufuIv and casts the root.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiToufuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toufuIv;

  private UiToufuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toufuIv) {
    this.rootView = rootView;
    this.toufuIv = toufuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiToufuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiToufuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout parameters shape the root
    // without attaching it; addView attaches it only when asked, and a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_toufu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiToufuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toufuIv;
      ImageView toufuIv = ViewBindings.findChildViewById(rootView, id);
      if (toufuIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new UiToufuItemBinding((ConstraintLayout) rootView, toufuIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
