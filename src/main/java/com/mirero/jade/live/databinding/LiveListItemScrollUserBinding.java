/*
 * Wraps the live_list_item_scroll_user layout. Its LinearLayout root must hold two TextViews, an
 * ImageView and a nested ConstraintLayout. bind finds all four, and the private constructor keeps
 * them as final fields. Both inflate overloads end in bind, so the fields are never null on a
 * returned binding.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveListItemScrollUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveItemNameTv;

  @NonNull
  public final ImageView liveItemProfileIv;

  @NonNull
  public final ConstraintLayout liveItemProfileLine;

  @NonNull
  public final TextView liveItemStatusTV;

  private LiveListItemScrollUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveItemNameTv, @NonNull ImageView liveItemProfileIv,
      @NonNull ConstraintLayout liveItemProfileLine, @NonNull TextView liveItemStatusTV) {
    this.rootView = rootView;
    this.liveItemNameTv = liveItemNameTv;
    this.liveItemProfileIv = liveItemProfileIv;
    this.liveItemProfileLine = liveItemProfileLine;
    this.liveItemStatusTV = liveItemStatusTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListItemScrollUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static LiveListItemScrollUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. With
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.live_list_item_scroll_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListItemScrollUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.liveItemNameTv;
      TextView liveItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemNameTv == null) {
        break missingId;
      }

      id = R.id.liveItemProfileIv;
      ImageView liveItemProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemProfileIv == null) {
        break missingId;
      }

      id = R.id.liveItemProfileLine;
      // A ConstraintLayout inside the row is looked up like any other child. Only the root's own
      // type is fixed, by the cast on the constructor call.
      ConstraintLayout liveItemProfileLine = ViewBindings.findChildViewById(rootView, id);
      if (liveItemProfileLine == null) {
        break missingId;
      }

      id = R.id.liveItemStatusTV;
      TextView liveItemStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (liveItemStatusTV == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException, which is
      // separate from the missing-view NullPointerException below.
      return new LiveListItemScrollUserBinding((LinearLayout) rootView, liveItemNameTv,
          liveItemProfileIv, liveItemProfileLine, liveItemStatusTV);
    }
    // id still holds the ID that failed (for example, liveItemProfileIv when that is the first
    // absent view), and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
