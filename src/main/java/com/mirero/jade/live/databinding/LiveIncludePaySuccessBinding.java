/*
 * Binds the live_include_pay_success layout: a ConstraintLayout root holding an AvatarLayout, a
 * LottieAnimationView, two text views and an image view. Both inflate overloads funnel into bind,
 * which resolves the five children by ID in declaration order. It either returns a fully populated
 * instance or throws an exception naming the first ID it could not find. Each bind call does its
 * own lookups and returns a new binding object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mirero.jade.live.R;
import com.mirero.jade.ui.widget.avatarlayout.AvatarLayout;

public final class LiveIncludePaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarLayout avatarLayout;

  /**
   * The binding only holds this reference; loading or playing an animation is left to callers.
   */
  @NonNull
  public final LottieAnimationView lottiePlayer;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final ImageView userLevel;

  /**
   * Private and reached only from bind, after every child has been found non-null.
   */
  private LiveIncludePaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarLayout avatarLayout, @NonNull LottieAnimationView lottiePlayer,
      @NonNull TextView payText, @NonNull TextView payTypeText, @NonNull ImageView userLevel) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.lottiePlayer = lottiePlayer;
    this.payText = payText;
    this.payTypeText = payTypeText;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncludePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncludePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached separately below, so the inflater
    // returns the layout's own root rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.live_include_pay_success, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncludePaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception names the first missing view.
    int id;
    // If avatarLayout and lottiePlayer are found but payText is not, the break leaves id at
    // R.id.payText and the last two lookups are skipped.
    missingId: {
      id = R.id.avatarLayout;
      AvatarLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.lottiePlayer;
      LottieAnimationView lottiePlayer = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayer == null) {
        break missingId;
      }

      id = R.id.payText;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.payTypeText;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.userLevel;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveIncludePaySuccessBinding((ConstraintLayout) rootView, avatarLayout,
          lottiePlayer, payText, payTypeText, userLevel);
    }
    // Only a break reaches this line; the message carries the full resource name of the first
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
