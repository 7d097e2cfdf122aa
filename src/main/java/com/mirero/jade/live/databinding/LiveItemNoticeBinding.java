/*
 * Wraps the live_item_notice layout, whose root is a LinearLayout, and exposes a noticeIcon image,
 * a noticeText label and a userLevel image. As in the other row bindings, inflate delegates to
 * bind, which must find every child by id before building the instance, and getRoot returns the
 * LinearLayout type instead of a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView userLevel;

  private LiveItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView noticeIcon,
      @NonNull TextView noticeText, @NonNull ImageView userLevel) {
    this.rootView = rootView;
    this.noticeIcon = noticeIcon;
    this.noticeText = noticeText;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the view only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is noticeIcon, noticeText, userLevel; id keeps the most recent one, so the
    // first absent child is the one named in the error.
    missingId: {
      id = R.id.noticeIcon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.userLevel;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a ConstraintLayout or other root throws
      // ClassCastException here.
      return new LiveItemNoticeBinding((LinearLayout) rootView, noticeIcon, noticeText, userLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
