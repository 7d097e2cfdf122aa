/*
 * Ties the share_base_fragment layout to typed fields. inflate builds the tree, and bind finds
 * twelve children by id under a FrameLayout root. The lookups run in the order below, and the
 * first one missing stops binding with a NullPointerException naming its id. Because a child's id
 * is rootView, that name is taken by a public field, the layout root is held in root, and getRoot
 * returns root.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

/**
 * Holds the views of the share_base_fragment layout. The layout root is kept in the private field root, while the public field rootView is the child whose id is rootView.
 */
public final class ShareBaseFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the whole inflated tree, unlike the public rootView field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final FrameLayout posterCenterView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child found by R.id.rootView, not the root of the binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shareBottomView;

  @NonNull
  public final TextView shareCancelTv;

  @NonNull
  public final LinearLayout shareItemView;

  @NonNull
  public final TextView shareMoreTv;

  @NonNull
  public final TextView shareSaveTv;

  @NonNull
  public final TextView shareTitleTv;

  @NonNull
  public final TextView shareWxFriendTv;

  @NonNull
  public final TextView shareWxTv;

  private ShareBaseFragmentBinding(@NonNull FrameLayout root, @NonNull LinearLayout centerView, @NonNull FrameLayout posterCenterView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView, @NonNull LinearLayout shareBottomView, @NonNull TextView shareCancelTv, @NonNull LinearLayout shareItemView, @NonNull TextView shareMoreTv, @NonNull TextView shareSaveTv, @NonNull TextView shareTitleTv, @NonNull TextView shareWxFriendTv, @NonNull TextView shareWxTv) {
    this.root = root;
    this.centerView = centerView;
    this.posterCenterView = posterCenterView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.shareBottomView = shareBottomView;
    this.shareCancelTv = shareCancelTv;
    this.shareItemView = shareItemView;
    this.shareMoreTv = shareMoreTv;
    this.shareSaveTv = shareSaveTv;
    this.shareTitleTv = shareTitleTv;
    this.shareWxFriendTv = shareWxFriendTv;
    this.shareWxTv = shareWxTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.share_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBaseFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the labeled break leaves id naming the child that
    // was missing.
    missingId: {
      id = R.id.centerView;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.posterCenterView;
      FrameLayout posterCenterView = ViewBindings.findChildViewById(rootView, id);
      if (posterCenterView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter rootView is the layout root; this child is stored in
      // the public rootView field.
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.shareBottomView;
      LinearLayout shareBottomView = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomView == null) {
        break missingId;
      }

      id = R.id.shareCancelTv;
      TextView shareCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (shareCancelTv == null) {
        break missingId;
      }

      id = R.id.shareItemView;
      LinearLayout shareItemView = ViewBindings.findChildViewById(rootView, id);
      if (shareItemView == null) {
        break missingId;
      }

      id = R.id.shareMoreTv;
      TextView shareMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (shareMoreTv == null) {
        break missingId;
      }

      id = R.id.shareSaveTv;
      TextView shareSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveTv == null) {
        break missingId;
      }

      id = R.id.shareTitleTv;
      TextView shareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTv == null) {
        break missingId;
      }

      id = R.id.shareWxFriendTv;
      TextView shareWxFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWxFriendTv == null) {
        break missingId;
      }

      id = R.id.shareWxTv;
      TextView shareWxTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWxTv == null) {
        break missingId;
      }

      // The layout root parameter goes to root and the child rootView2 to rootView; a
      // non-FrameLayout root throws ClassCastException.
      return new ShareBaseFragmentBinding((FrameLayout) rootView, centerView, posterCenterView, recyclerView, rootView2, shareBottomView, shareCancelTv, shareItemView, shareMoreTv, shareSaveTv, shareTitleTv, shareWxFriendTv, shareWxTv);
    }
    // Reached only by a break, after at least one required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
