/*
 * Holds the ConstraintLayout root of profile_image_custom_dialog and nine views found under it,
 * among them two nested ConstraintLayouts, redGetContainer and redShowContainer. inflate creates
 * the tree and delegates to bind. bind checks each id in the order the fields are declared and
 * stops at the first one it cannot find. The private constructor is called only after every lookup
 * returns non-null, so callers can read all public fields without null checks.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ProfileImageCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so the view under R.id.clickRectView may be of any class.
   */
  @NonNull
  public final View clickRectView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView newPersonRv;

  @NonNull
  public final TextView newPersonSubtitleTv;

  @NonNull
  public final TextView newPersonTitleTv;

  /**
   * Found by searching below the root, which is never matched itself; both this container and
   * redShowContainer are therefore descendants, not the root view.
   */
  @NonNull
  public final ConstraintLayout redGetContainer;

  @NonNull
  public final ImageView redPacketGotoUse;

  @NonNull
  public final ConstraintLayout redShowContainer;

  /**
   * Parameter order must match the constructor call at the end of bind, since several parameters
   * share a type and a swap would still compile.
   */
  private ProfileImageCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickRectView, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull RecyclerView newPersonRv, @NonNull TextView newPersonSubtitleTv,
      @NonNull TextView newPersonTitleTv, @NonNull ConstraintLayout redGetContainer,
      @NonNull ImageView redPacketGotoUse, @NonNull ConstraintLayout redShowContainer) {
    this.rootView = rootView;
    this.clickRectView = clickRectView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.newPersonRv = newPersonRv;
    this.newPersonSubtitleTv = newPersonSubtitleTv;
    this.newPersonTitleTv = newPersonTitleTv;
    this.redGetContainer = redGetContainer;
    this.redPacketGotoUse = redPacketGotoUse;
    this.redShowContainer = redShowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileImageCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached, and the root's XML
    // layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileImageCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root; with true it would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.profile_image_custom_dialog, parent, false);
    // attachToParent requires a non-null parent; otherwise addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileImageCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming exactly the missing view for
    // the message below.
    missingId: {
      id = R.id.clickRectView;
      View clickRectView = ViewBindings.findChildViewById(rootView, id);
      if (clickRectView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.newPersonRv;
      // Only the RecyclerView reference is captured; this binding sets no adapter or layout
      // manager on it.
      RecyclerView newPersonRv = ViewBindings.findChildViewById(rootView, id);
      if (newPersonRv == null) {
        break missingId;
      }

      id = R.id.newPersonSubtitleTv;
      TextView newPersonSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newPersonSubtitleTv == null) {
        break missingId;
      }

      id = R.id.newPersonTitleTv;
      TextView newPersonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newPersonTitleTv == null) {
        break missingId;
      }

      id = R.id.redGetContainer;
      ConstraintLayout redGetContainer = ViewBindings.findChildViewById(rootView, id);
      if (redGetContainer == null) {
        break missingId;
      }

      id = R.id.redPacketGotoUse;
      ImageView redPacketGotoUse = ViewBindings.findChildViewById(rootView, id);
      if (redPacketGotoUse == null) {
        break missingId;
      }

      id = R.id.redShowContainer;
      ConstraintLayout redShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (redShowContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must still be a ConstraintLayout or
      // this cast throws a ClassCastException.
      return new ProfileImageCustomDialogBinding((ConstraintLayout) rootView, clickRectView,
          ivClose, ivImage, newPersonRv, newPersonSubtitleTv, newPersonTitleTv, redGetContainer,
          redPacketGotoUse, redShowContainer);
    }
    // getResourceName gives the full package:id/name form, so the exception names the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
