/*
 * Binds the live_item_assistant_info layout: a FrameLayout root holding a plain View, two text
 * views and an image view. inflate builds the hierarchy and hands its root to bind. bind finds the
 * four children by ID and constructs the binding only when none of them is missing; otherwise it
 * throws an exception naming the first absent ID.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveItemAssistantInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any view class under this ID satisfies the lookup, and no narrowing
   * cast can fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final ImageView userhead;

  /**
   * Private and called only from bind, with all four children non-null.
   */
  private LiveItemAssistantInfoBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull TextView nickName, @NonNull TextView phoneNum, @NonNull ImageView userhead) {
    this.rootView = rootView;
    this.line = line;
    this.nickName = nickName;
    this.phoneNum = phoneNum;
    this.userhead = userhead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemAssistantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemAssistantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is what bind receives;
    // attaching happens on the next step when requested.
    View root = inflater.inflate(R.layout.live_item_assistant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemAssistantInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception names the first missing view.
    int id;
    // The lookups run in sequence. With line and nickName present but phoneNum absent, the block
    // breaks at phoneNum, id keeps R.id.phoneNum, and userhead is never checked.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.userhead;
      ImageView userhead = ViewBindings.findChildViewById(rootView, id);
      if (userhead == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new LiveItemAssistantInfoBinding((FrameLayout) rootView, line, nickName, phoneNum,
          userhead);
    }
    // Only a break leads here; the resource name of the first missing child goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
