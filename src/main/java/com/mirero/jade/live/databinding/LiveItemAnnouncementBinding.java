/*
 * Binds the live_item_announcement layout, a LinearLayout root holding two text views named text
 * and time. The inflate overloads produce the root and bind resolves both children, throwing an
 * exception with the resource name of whichever is missing first.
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

public final class LiveItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  /**
   * Private; only bind calls it, and only after both children have been found.
   */
  private LiveItemAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.live_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception names the first missing view.
    int id;
    // If text is missing, id stays at R.id.text and time is never looked up; the binding is
    // created only when both views exist.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new LiveItemAnnouncementBinding((LinearLayout) rootView, text, time);
    }
    // Reached only through a break, and names the missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
