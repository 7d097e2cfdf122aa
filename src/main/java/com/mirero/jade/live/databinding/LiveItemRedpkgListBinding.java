/*
 * Wraps the live_item_redpkg_list layout, a ConstraintLayout with a headView image, three text
 * views (receiveTime, redpkgAmount, userName) and a userLevel image. Callers inflate it or bind an
 * existing view; both reach bind, which resolves the five children in declaration order and
 * constructs the binding only if every one is present, otherwise throwing a NullPointerException
 * that names the missing id.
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

public final class LiveItemRedpkgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final TextView redpkgAmount;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  private LiveItemRedpkgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headView, @NonNull TextView receiveTime, @NonNull TextView redpkgAmount,
      @NonNull ImageView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headView = headView;
    this.receiveTime = receiveTime;
    this.redpkgAmount = redpkgAmount;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemRedpkgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is returned detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemRedpkgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done separately below so that bind receives the
    // inflated root in both cases.
    View root = inflater.inflate(R.layout.live_item_redpkg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemRedpkgListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run headView, receiveTime, redpkgAmount, userLevel, userName; for example, a layout
    // lacking redpkgAmount and userName breaks at redpkgAmount, and only that id is reported.
    missingId: {
      id = R.id.headView;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.receiveTime;
      TextView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.redpkgAmount;
      TextView redpkgAmount = ViewBindings.findChildViewById(rootView, id);
      if (redpkgAmount == null) {
        break missingId;
      }

      id = R.id.userLevel;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException even
      // when all children were found.
      return new LiveItemRedpkgListBinding((ConstraintLayout) rootView, headView, receiveTime,
          redpkgAmount, userLevel, userName);
    }
    // getResourceName converts the stored id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
