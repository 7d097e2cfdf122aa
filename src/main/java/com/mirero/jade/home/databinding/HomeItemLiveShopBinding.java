/*
 * Binds the live shop card from home_item_live_shop, with a background image, live title, notice
 * text, shop avatar and name, and the statusLiving and statusNotice containers. inflate always
 * detaches during inflation and then optionally adds the root to the parent, after which bind
 * resolves the seven child views in a fixed order. Any missing child stops bind with a
 * NullPointerException naming that id, so callers get either a fully populated binding or none.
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

public final class HomeItemLiveShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveBgIv;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView shopAvatar;

  @NonNull
  public final TextView shopName;

  /**
   * The two status containers differ in type, LinearLayout here and FrameLayout below, so swapping
   * their ids in the layout would surface as a ClassCastException at the lookup rather than a
   * missing-id error.
   */
  @NonNull
  public final LinearLayout statusLiving;

  @NonNull
  public final FrameLayout statusNotice;

  private HomeItemLiveShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liveBgIv,
      @NonNull TextView liveTitle, @NonNull TextView noticeText, @NonNull ImageView shopAvatar,
      @NonNull TextView shopName, @NonNull LinearLayout statusLiving,
      @NonNull FrameLayout statusNotice) {
    this.rootView = rootView;
    this.liveBgIv = liveBgIv;
    this.liveTitle = liveTitle;
    this.noticeText = noticeText;
    this.shopAvatar = shopAvatar;
    this.shopName = shopName;
    this.statusLiving = statusLiving;
    this.statusNotice = statusNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params even though attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.home_item_live_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveShopBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.liveBgIv;
      ImageView liveBgIv = ViewBindings.findChildViewById(rootView, id);
      if (liveBgIv == null) {
        break missingId;
      }

      // This layout names the title liveTitle, not liveTitleTv as in home_item_live_hor, so the
      // two bindings look up different ids.
      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.shopAvatar;
      ImageView shopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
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

      // All seven children have been found by this point; the root must still be a
      // ConstraintLayout for the cast to succeed.
      return new HomeItemLiveShopBinding((ConstraintLayout) rootView, liveBgIv, liveTitle,
          noticeText, shopAvatar, shopName, statusLiving, statusNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
