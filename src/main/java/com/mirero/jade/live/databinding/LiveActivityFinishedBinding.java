/*
 * Binds the live_activity_finished layout to sixteen typed view fields plus the root
 * ConstraintLayout. The fields cover a close button, the cover, title, time and duration, several
 * counts, shop and scene details, and a warning area. inflate produces the tree and passes it to
 * bind. bind checks each required view in turn and either returns a complete binding or throws,
 * naming the first missing id. Nothing is cached between calls, so each bind repeats every lookup.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveActivityFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView goodCount;

  /**
   * A ConstraintLayout nested under the root and found among the root's descendants, distinct from
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout liveBaseContainer;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final LinearLayout liveInfoContainer;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView newAddFans;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView pusherPhoneNum;

  @NonNull
  public final TextView sceneId;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView viewCount;

  /**
   * The warning views are required like all the others, so a layout that omits the warning area
   * cannot be bound.
   */
  @NonNull
  public final FrameLayout warningContainer;

  @NonNull
  public final TextView warningText;

  /**
   * Arguments are positional, and many share the TextView type. Swapping two of them would still
   * compile but wire the wrong views to the fields.
   */
  private LiveActivityFinishedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView goodCount, @NonNull ConstraintLayout liveBaseContainer,
      @NonNull ImageView liveCover, @NonNull TextView liveDuration,
      @NonNull LinearLayout liveInfoContainer, @NonNull TextView liveTime,
      @NonNull TextView liveTitle, @NonNull TextView newAddFans, @NonNull TextView orderCount,
      @NonNull TextView pusherPhoneNum, @NonNull TextView sceneId, @NonNull TextView shopName,
      @NonNull TextView viewCount, @NonNull FrameLayout warningContainer,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.close = close;
    this.goodCount = goodCount;
    this.liveBaseContainer = liveBaseContainer;
    this.liveCover = liveCover;
    this.liveDuration = liveDuration;
    this.liveInfoContainer = liveInfoContainer;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
    this.newAddFans = newAddFans;
    this.orderCount = orderCount;
    this.pusherPhoneNum = pusherPhoneNum;
    this.sceneId = sceneId;
    this.shopName = shopName;
    this.viewCount = viewCount;
    this.warningContainer = warningContainer;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root's layout_* attributes wait
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the return value the inflated root, which
    // bind needs. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.live_activity_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityFinishedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if liveTime is absent, the lookups from close through liveInfoContainer
    // succeed. id is then set to R.id.liveTime, the lookup returns null and the break skips the
    // constructor. id still holds that value, so the exception names liveTime.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.goodCount;
      TextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.liveBaseContainer;
      ConstraintLayout liveBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveBaseContainer == null) {
        break missingId;
      }

      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.liveDuration;
      TextView liveDuration = ViewBindings.findChildViewById(rootView, id);
      if (liveDuration == null) {
        break missingId;
      }

      id = R.id.liveInfoContainer;
      LinearLayout liveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoContainer == null) {
        break missingId;
      }

      id = R.id.liveTime;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.newAddFans;
      TextView newAddFans = ViewBindings.findChildViewById(rootView, id);
      if (newAddFans == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.pusherPhoneNum;
      TextView pusherPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (pusherPhoneNum == null) {
        break missingId;
      }

      id = R.id.sceneId;
      TextView sceneId = ViewBindings.findChildViewById(rootView, id);
      if (sceneId == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      FrameLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast requires the layout
      // root to be a ConstraintLayout, or it throws ClassCastException.
      return new LiveActivityFinishedBinding((ConstraintLayout) rootView, close, goodCount,
          liveBaseContainer, liveCover, liveDuration, liveInfoContainer, liveTime, liveTitle,
          newAddFans, orderCount, pusherPhoneNum, sceneId, shopName, viewCount, warningContainer,
          warningText);
    }
    // getResourceName turns the int id into a package:type/name string for the message. It runs
    // only on failure, so a successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
