/*
 * Binds the horizontal live item from home_item_live_hor: background and avatar images, title,
 * location, notice and shop name texts, the statusLiving and statusNotice containers, a city
 * container and a plain View named specView. Both inflate overloads end in bind, which checks the
 * ids in alphabetical field order and stops at the first missing one. The layout's root
 * ConstraintLayout is held twice, privately as rootView_ returned by getRoot and publicly as
 * rootView, so callers reach the same view either way.
 */
package com.mirero.jade.home.databinding;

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

import com.mirero.jade.home.R;

public final class HomeItemLiveHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final ImageView liveBgIv;

  @NonNull
  public final TextView liveItemLocationIv;

  @NonNull
  public final TextView liveTitleTv;

  @NonNull
  public final TextView noticeText;

  /**
   * Unlike the other public fields, this is not looked up by id; bind sets it to the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shopAvatarIv;

  @NonNull
  public final FrameLayout shopAvatarView;

  @NonNull
  public final TextView shopNameTv;

  /**
   * Typed only as View, so callers can change visibility or size but must cast for anything more
   * specific.
   */
  @NonNull
  public final View specView;

  @NonNull
  public final LinearLayout statusLiving;

  @NonNull
  public final FrameLayout statusNotice;

  private HomeItemLiveHorBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout cityView, @NonNull ImageView liveBgIv,
      @NonNull TextView liveItemLocationIv, @NonNull TextView liveTitleTv,
      @NonNull TextView noticeText, @NonNull ConstraintLayout rootView,
      @NonNull ImageView shopAvatarIv, @NonNull FrameLayout shopAvatarView,
      @NonNull TextView shopNameTv, @NonNull View specView, @NonNull LinearLayout statusLiving,
      @NonNull FrameLayout statusNotice) {
    this.rootView_ = rootView_;
    this.cityView = cityView;
    this.liveBgIv = liveBgIv;
    this.liveItemLocationIv = liveItemLocationIv;
    this.liveTitleTv = liveTitleTv;
    this.noticeText = noticeText;
    this.rootView = rootView;
    this.shopAvatarIv = shopAvatarIv;
    this.shopAvatarView = shopAvatarView;
    this.shopNameTv = shopNameTv;
    this.specView = specView;
    this.statusLiving = statusLiving;
    this.statusNotice = statusNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeItemLiveHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_live_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveHorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cityView;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.liveBgIv;
      ImageView liveBgIv = ViewBindings.findChildViewById(rootView, id);
      if (liveBgIv == null) {
        break missingId;
      }

      id = R.id.liveItemLocationIv;
      TextView liveItemLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemLocationIv == null) {
        break missingId;
      }

      id = R.id.liveTitleTv;
      TextView liveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleTv == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // The root is taken directly instead of through findChildViewById, because that helper
      // searches the root's children and would not match the root's own id; its place between
      // noticeText and shopAvatarIv matches the field order.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.shopAvatarIv;
      ImageView shopAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatarIv == null) {
        break missingId;
      }

      id = R.id.shopAvatarView;
      FrameLayout shopAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatarView == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.specView;
      // Any View type is accepted here, so the layout may change this element's class without
      // breaking bind.
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.statusLiving;
      LinearLayout statusLiving = ViewBindings.findChildViewById(rootView, id);
      if (statusLiving == null) {
        break missingId;
      }

      id = R.id.statusNotice;
      FrameLayout statusNotice = ViewBindings.findChildViewById(rootView, id);
      if (statusNotice == null) {
        break missingId;
      }

      // The same root object goes in twice, as rootView_ and as rootView; with eleven lookups done
      // in order, a layout missing only statusNotice fails at the very last check.
      return new HomeItemLiveHorBinding((ConstraintLayout) rootView, cityView, liveBgIv,
          liveItemLocationIv, liveTitleTv, noticeText, rootView_, shopAvatarIv, shopAvatarView,
          shopNameTv, specView, statusLiving, statusNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
