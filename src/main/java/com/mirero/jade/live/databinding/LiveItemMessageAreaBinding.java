/*
 * Wraps the live_item_message_area layout, a ConstraintLayout with two image views, sex and
 * userhead, around a text view, text. inflate creates the tree and passes it to bind, which
 * requires all three children and throws a NullPointerException naming the first one absent; the
 * resulting instance only holds references and keeps no other state.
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

public final class LiveItemMessageAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView userhead;

  private LiveItemMessageAreaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sex,
      @NonNull TextView text, @NonNull ImageView userhead) {
    this.rootView = rootView;
    this.sex = sex;
    this.text = text;
    this.userhead = userhead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemMessageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemMessageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_message_area, parent, false);
    // A null parent with attachToParent true fails here when addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemMessageAreaBinding bind(@NonNull View rootView) {
    int id;
    // With sex, text and userhead looked up in that order, a layout lacking text and userhead
    // reports text, since the block breaks at the first null.
    missingId: {
      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userhead;
      ImageView userhead = ViewBindings.findChildViewById(rootView, id);
      if (userhead == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new LiveItemMessageAreaBinding((ConstraintLayout) rootView, sex, text, userhead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
