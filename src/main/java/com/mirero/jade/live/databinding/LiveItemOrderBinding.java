/*
 * Wraps the live_item_order layout, a ConstraintLayout whose eleven required children are exposed
 * as final fields: a cover image, seven text views, a HeadView, a userLevel image and a userName
 * label. inflate creates the view tree, optionally adds it to a parent, and hands it to bind. bind
 * looks up the children one by one in declaration order and, when all are found, passes them to
 * the private constructor in that same order; the first missing child ends the lookup and raises a
 * NullPointerException naming it.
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
import com.mirero.jade.ui.widget.HeadView;

public final class LiveItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView sortNum;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final HeadView userHead;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order must match the argument order used in bind; since most parameters share the
   * TextView type, a swapped argument would still compile and bind the wrong view.
   */
  private LiveItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView orderPrice, @NonNull TextView orderTime, @NonNull TextView payStatus,
      @NonNull TextView sortNum, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull HeadView userHead, @NonNull ImageView userLevel,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cover = cover;
    this.orderPrice = orderPrice;
    this.orderTime = orderTime;
    this.payStatus = payStatus;
    this.sortNum = sortNum;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.userHead = userHead;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the order row is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress; for example, if cover through text1 are found but
    // text2 is absent, the block breaks with id equal to R.id.text2, the six views already found
    // are dropped, and the error names text2.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.payStatus;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.sortNum;
      TextView sortNum = ViewBindings.findChildViewById(rootView, id);
      if (sortNum == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.userHead;
      // findChildViewById is generic, so the result is assigned as HeadView; a view of another
      // type at this id would raise ClassCastException here instead of the missing-view error.
      HeadView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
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

      // Reached only after all eleven lookups succeed; the root itself must also be a
      // ConstraintLayout for the cast to succeed.
      return new LiveItemOrderBinding((ConstraintLayout) rootView, cover, orderPrice, orderTime,
          payStatus, sortNum, text1, text2, text3, userHead, userLevel, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing child, such as
    // package:id/payStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
