/*
 * Binds the app_item_video_comment_reply layout, rooted in a LinearLayout, to ten final public
 * fields. The inflate overloads load that layout and then call bind, while bind alone wraps a view
 * tree inflated by other means. bind checks each child id in declaration order and stops at the
 * first absent view, raising an exception that names it, so no instance is ever built with a
 * missing reference. Because the fields are final, a binding describes one view tree for its whole
 * life and must be recreated for another.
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

public final class AppItemVideoCommentReplyBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object that was given to bind, and what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCommentReplyAvatar;

  @NonNull
  public final ImageView ivVideoCommentReplyLike;

  @NonNull
  public final LinearLayout llVideoCommentReplyLike;

  @NonNull
  public final TextView tvVideoCommentReplyAction;

  @NonNull
  public final TextView tvVideoCommentReplyContent;

  @NonNull
  public final TextView tvVideoCommentReplyContentToggle;

  @NonNull
  public final TextView tvVideoCommentReplyDelete;

  @NonNull
  public final TextView tvVideoCommentReplyLike;

  @NonNull
  public final TextView tvVideoCommentReplyRelation;

  @NonNull
  public final TextView tvVideoCommentReplyTime;

  /**
   * Only bind calls this, and only once every child has been found.
   */
  private AppItemVideoCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCommentReplyAvatar, @NonNull ImageView ivVideoCommentReplyLike,
      @NonNull LinearLayout llVideoCommentReplyLike, @NonNull TextView tvVideoCommentReplyAction,
      @NonNull TextView tvVideoCommentReplyContent,
      @NonNull TextView tvVideoCommentReplyContentToggle,
      @NonNull TextView tvVideoCommentReplyDelete, @NonNull TextView tvVideoCommentReplyLike,
      @NonNull TextView tvVideoCommentReplyRelation, @NonNull TextView tvVideoCommentReplyTime) {
    this.rootView = rootView;
    this.ivVideoCommentReplyAvatar = ivVideoCommentReplyAvatar;
    this.ivVideoCommentReplyLike = ivVideoCommentReplyLike;
    this.llVideoCommentReplyLike = llVideoCommentReplyLike;
    this.tvVideoCommentReplyAction = tvVideoCommentReplyAction;
    this.tvVideoCommentReplyContent = tvVideoCommentReplyContent;
    this.tvVideoCommentReplyContentToggle = tvVideoCommentReplyContentToggle;
    this.tvVideoCommentReplyDelete = tvVideoCommentReplyDelete;
    this.tvVideoCommentReplyLike = tvVideoCommentReplyLike;
    this.tvVideoCommentReplyRelation = tvVideoCommentReplyRelation;
    this.tvVideoCommentReplyTime = tvVideoCommentReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVideoCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root gets no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVideoCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root, which bind
    // needs; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_item_video_comment_reply, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflating, and it requires parent to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVideoCommentReplyBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the failure path can report it.
    int id;
    missingId: {
      // If this view and a later one are both absent, only this first id is reported, since the
      // block is left on the first failure.
      id = R.id.ivVideoCommentReplyAvatar;
      ImageView ivVideoCommentReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCommentReplyAvatar == null) {
        break missingId;
      }

      id = R.id.ivVideoCommentReplyLike;
      ImageView ivVideoCommentReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCommentReplyLike == null) {
        break missingId;
      }

      id = R.id.llVideoCommentReplyLike;
      LinearLayout llVideoCommentReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCommentReplyLike == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReplyAction;
      TextView tvVideoCommentReplyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReplyAction == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReplyContent;
      TextView tvVideoCommentReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReplyContent == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReplyContentToggle;
      TextView tvVideoCommentReplyContentToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReplyContentToggle == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReplyDelete;
      TextView tvVideoCommentReplyDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReplyDelete == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReplyLike;
      TextView tvVideoCommentReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReplyLike == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReplyRelation;
      TextView tvVideoCommentReplyRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReplyRelation == null) {
        break missingId;
      }

      id = R.id.tvVideoCommentReplyTime;
      TextView tvVideoCommentReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCommentReplyTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout fails
      // with ClassCastException.
      return new AppItemVideoCommentReplyBinding((LinearLayout) rootView, ivVideoCommentReplyAvatar,
          ivVideoCommentReplyLike, llVideoCommentReplyLike, tvVideoCommentReplyAction,
          tvVideoCommentReplyContent, tvVideoCommentReplyContentToggle, tvVideoCommentReplyDelete,
          tvVideoCommentReplyLike, tvVideoCommentReplyRelation, tvVideoCommentReplyTime);
    }
    // Resolves the int id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null return, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
