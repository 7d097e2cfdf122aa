/*
 * Binds the client management dialog layout to nine typed references: text actions, two divider
 * views, profile, sex and level images, and profile text. inflate creates the view tree and hands
 * its root to bind. bind checks each id in field order and throws at the first one absent, naming
 * it. A binding is returned only when every view was found.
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

public final class LiveDialogClientManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keepSilentTv;

  /**
   * Both dividers are held as plain Views, since only base View methods are needed on them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView liveUserProfile;

  @NonNull
  public final ImageView liveUserSexIv;

  @NonNull
  public final TextView sendOrderTv;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userProfileTv;

  private LiveDialogClientManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keepSilentTv, @NonNull View line, @NonNull View line2,
      @NonNull ImageView liveUserProfile, @NonNull ImageView liveUserSexIv,
      @NonNull TextView sendOrderTv, @NonNull ImageView userLevel,
      @NonNull TextView userProfileTv) {
    this.rootView = rootView;
    this.keepSilentTv = keepSilentTv;
    this.line = line;
    this.line2 = line2;
    this.liveUserProfile = liveUserProfile;
    this.liveUserSexIv = liveUserSexIv;
    this.sendOrderTv = sendOrderTv;
    this.userLevel = userLevel;
    this.userProfileTv = userProfileTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogClientManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogClientManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false in the inflater means bind always gets the layout root; attaching, if
    // asked, happens afterwards through addView on a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_client_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogClientManagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // Any null lookup leaves the block with `id` naming that view. Only a full pass through the
    // block reaches the constructor.
    missingId: {
      id = R.id.keepSilentTv;
      TextView keepSilentTv = ViewBindings.findChildViewById(rootView, id);
      if (keepSilentTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.liveUserProfile;
      ImageView liveUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (liveUserProfile == null) {
        break missingId;
      }

      id = R.id.liveUserSexIv;
      ImageView liveUserSexIv = ViewBindings.findChildViewById(rootView, id);
      if (liveUserSexIv == null) {
        break missingId;
      }

      id = R.id.sendOrderTv;
      TextView sendOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (sendOrderTv == null) {
        break missingId;
      }

      id = R.id.userLevel;
      // The declared type decides the cast. If the view under this id is not an ImageView, this
      // line throws a ClassCastException before the null check.
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userProfileTv;
      TextView userProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTv == null) {
        break missingId;
      }

      // All nine views were checked non-null before this call. The root must also be a
      // ConstraintLayout for the cast to succeed.
      return new LiveDialogClientManagerBinding((ConstraintLayout) rootView, keepSilentTv, line,
          line2, liveUserProfile, liveUserSexIv, sendOrderTv, userLevel, userProfileTv);
    }
    // Only the first missing id is reported. For example, with both keepSilentTv and userLevel
    // absent, the message names keepSilentTv, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
