/*
 * Gives typed, final references to the views of the app_item_video_comment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind. bind can
 * also be called directly on a view tree that was inflated elsewhere. bind resolves ten required
 * children by resource id in a fixed order and throws on the first one it cannot find, so every
 * instance that exists holds a non-null reference in each field. Each instance stays tied to the
 * single view tree it was built from.
 */
package com.mirero.jade.databinding;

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

import com.mirero.jade.R;

public final class AppItemVideoCommentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it stays private and is reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCommentAvatar;

  @NonNull
  public final ImageView ivVideoCommentLike;

  @NonNull
  public final LinearLayout llVideoCommentLike;

  @NonNull
  public final LinearLayout llVideoCommentReplies;

  @NonNull
  public final TextView tvVideoCommentContent;

  @NonNull
  public final TextView tvVideoCommentContentToggle;

  @NonNull
  public final TextView tvVideoCommentLike;

  @NonNull
  public final TextView tvVideoCommentReply;

  @NonNull
  public final TextView tvVideoCommentTime;

  @NonNull
  public final TextView tvVideoCommentUserName;

  /**
   * Private, so instances come only from bind, after all ten lookups have returned non-null views.
   */
  private AppItemVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCommentAvatar, @NonNull ImageView ivVideoCommentLike,
      @NonNull LinearLayout llVideoCommentLike, @NonNull LinearLayout llVideoCommentReplies,
      @NonNull TextView tvVideoCommentContent, @NonNull TextView tvVideoCommentContentToggle,
      @NonNull TextView tvVideoCommentLike, @NonNull TextView tvVideoCommentReply,
      @NonNull TextView tvVideoCommentTime, @NonNull TextView tvVideoCommentUserName) {
    this.rootView = rootView;
    this.ivVideoCommentAvatar = ivVideoCommentAvatar;
    this.ivVideoCommentLike = ivVideoCommentLike;
    this.llVideoCommentLike = llVideoCommentLike;
    this.llVideoCommentReplies = llVideoCommentReplies;
    this.tvVideoCommentContent = tvVideoCommentContent;
    this.tvVideoCommentContentToggle = tvVideoCommentContentToggle;
    this.tvVideoCommentLike = tvVideoCommentLike;
    this.tvVideoCommentReply = tvVideoCommentReply;
    this.tvVideoCommentTime = tvVideoCommentTime;
    this.tvVideoCommentUserName = tvVideoCommentUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is neither attached nor given layout params
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent rather than the new root, and bind would search the wrong tree; the parent is still
    // passed so it can supply layout params.
    View root = inflater.inflate(R.layout.app_item_video_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVideoCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.ivVideoCommentAvatar;
      ImageView ivVideoCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCommentAvatar == null) {
        break missingId;
      }

      id = R.id.ivVideoCommentLike;
      ImageView ivVideoCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCommentLike == null) {
        break missingId;
      }

      id = R.id.llVideoCommentLike;
      LinearLayout llVideoCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCommentLike == null) {
        break missingId;
      }

      id = R.id.llVideoCommentReplies;
      LinearLayout llVideoCommentReplies = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCommentReplies == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentContent;
      TextView tvVideoCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentContent == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentContentToggle;
      TextView tvVideoCommentContentToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentContentToggle == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentLike;
      TextView tvVideoCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentLike == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReply;
      TextView tvVideoCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReply == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentTime;
      TextView tvVideoCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentTime == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentUserName;
      TextView tvVideoCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AppItemVideoCommentBinding((LinearLayout) rootView, ivVideoCommentAvatar,
          ivVideoCommentLike, llVideoCommentLike, llVideoCommentReplies, tvVideoCommentContent,
          tvVideoCommentContentToggle, tvVideoCommentLike, tvVideoCommentReply, tvVideoCommentTime,
          tvVideoCommentUserName);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
