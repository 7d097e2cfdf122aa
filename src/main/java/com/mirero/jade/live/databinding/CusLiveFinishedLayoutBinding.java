/*
 * Binds the views of the cus_live_finished_layout layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each of the eight required child views by id and either builds the binding or throws.
 * The binding only holds view references and does not change the views itself.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class CusLiveFinishedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView cusLiveBg;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CusLiveFinishedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
      @NonNull ImageView cusLiveBg, @NonNull ImageView ivAnchorAvatar,
      @NonNull LinearLayout llAnchorInfo, @NonNull TextView title, @NonNull TextView tvAnchorName,
      @NonNull TextView tvFansCount, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.cusLiveBg = cusLiveBg;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.llAnchorInfo = llAnchorInfo;
    this.title = title;
    this.tvAnchorName = tvAnchorName;
    this.tvFansCount = tvFansCount;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CusLiveFinishedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CusLiveFinishedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always receives the inflated
    // root rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.cus_live_finished_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CusLiveFinishedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if tv_fans_count is absent, the first six lookups succeed and the error names
    // tv_fans_count.
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.cus_live_bg;
      ImageView cusLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (cusLiveBg == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new CusLiveFinishedLayoutBinding((ConstraintLayout) rootView, btnFollow, cusLiveBg,
          ivAnchorAvatar, llAnchorInfo, title, tvAnchorName, tvFansCount, tvViewCount);
    }
    // Turns the int id into its resource name for a readable message. This line runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
