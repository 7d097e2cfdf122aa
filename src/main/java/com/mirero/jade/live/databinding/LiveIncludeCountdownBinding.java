/*
 * Binds the seven child views of the live_include_countdown layout under a ConstraintLayout root.
 * It is reached through its own inflate methods and also as a nested binding, since
 * LiveFragmentPushBinding.bind passes it the view found under id finalCountDownRoot. bind checks
 * the ids in a fixed order from couponReceive to redpkgText and throws at the first absent one, so
 * a constructed instance holds all seven.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

/**
 * Every field is final and set only by the private constructor, which only bind calls.
 */
public final class LiveIncludeCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponReceive;

  @NonNull
  public final TextView finalCountDown;

  @NonNull
  public final FrameLayout finalCountDownContainer;

  @NonNull
  public final TextView finalCountDownText;

  @NonNull
  public final ImageView redpkgIcon;

  @NonNull
  public final FrameLayout redpkgReceive;

  @NonNull
  public final TextView redpkgText;

  /**
   * Parameter order must match the call in bind. The two ImageViews, two FrameLayouts and three
   * TextViews each share a type, so a swap would compile and mislabel the views.
   */
  private LiveIncludeCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponReceive, @NonNull TextView finalCountDown,
      @NonNull FrameLayout finalCountDownContainer, @NonNull TextView finalCountDownText,
      @NonNull ImageView redpkgIcon, @NonNull FrameLayout redpkgReceive,
      @NonNull TextView redpkgText) {
    this.rootView = rootView;
    this.couponReceive = couponReceive;
    this.finalCountDown = finalCountDown;
    this.finalCountDownContainer = finalCountDownContainer;
    this.finalCountDownText = finalCountDownText;
    this.redpkgIcon = redpkgIcon;
    this.redpkgReceive = redpkgReceive;
    this.redpkgText = redpkgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncludeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncludeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the countdown root itself; parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.live_include_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncludeCountdownBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.couponReceive;
      ImageView couponReceive = ViewBindings.findChildViewById(rootView, id);
      if (couponReceive == null) {
        break missingId;
      }

      id = R.id.finalCountDown;
      TextView finalCountDown = ViewBindings.findChildViewById(rootView, id);
      if (finalCountDown == null) {
        break missingId;
      }

      id = R.id.finalCountDownContainer;
      FrameLayout finalCountDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalCountDownContainer == null) {
        break missingId;
      }

      id = R.id.finalCountDownText;
      TextView finalCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (finalCountDownText == null) {
        break missingId;
      }

      id = R.id.redpkgIcon;
      ImageView redpkgIcon = ViewBindings.findChildViewById(rootView, id);
      if (redpkgIcon == null) {
        break missingId;
      }

      id = R.id.redpkgReceive;
      FrameLayout redpkgReceive = ViewBindings.findChildViewById(rootView, id);
      if (redpkgReceive == null) {
        break missingId;
      }

      id = R.id.redpkgText;
      TextView redpkgText = ViewBindings.findChildViewById(rootView, id);
      if (redpkgText == null) {
        break missingId;
      }

      // When this is reached through LiveFragmentPushBinding, the cast requires the
      // finalCountDownRoot view to be a ConstraintLayout, or binding the whole fragment layout
      // fails here.
      return new LiveIncludeCountdownBinding((ConstraintLayout) rootView, couponReceive,
          finalCountDown, finalCountDownContainer, finalCountDownText, redpkgIcon, redpkgReceive,
          redpkgText);
    }
    // Inside a nested bind this error names a countdown child such as redpkgText, even when the
    // caller was binding the larger layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
