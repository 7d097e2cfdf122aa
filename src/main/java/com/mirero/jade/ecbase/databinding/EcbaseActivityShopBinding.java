/*
 * Holds typed references to the views of the ecbase_activity_shop layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the root to bind, which
 * can also be used directly on an inflated view. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException with that
 * ID's resource name. The child with ID crowView is not stored as a plain view. It is wrapped in a
 * CrowViewItemBinding, so its own twelve children are checked during the same call.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.waveview.WaveView;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls.
 */
public final class EcbaseActivityShopBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the only private field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCrow;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final ImageView backBlackIv;

  @NonNull
  public final ImageView backImgIv;

  @NonNull
  public final ImageView backWhitIv;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final FrameLayout contactContainer;

  @NonNull
  public final LinearLayout couponBottomView;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final LinearLayout couponTopView;

  @NonNull
  public final ConstraintLayout couponView;

  @NonNull
  public final ConstraintLayout crowContainer;

  @NonNull
  public final TextView crowText;

  /**
   * A nested binding rather than a View. The crowView child is reached through its
   * CrowViewItemBinding, whose getRoot returns that child and whose fields reach into its subtree.
   */
  @NonNull
  public final CrowViewItemBinding crowView;

  @NonNull
  public final FrameLayout followContainer;

  @NonNull
  public final TextView followShopTv;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView headShopIntroTv;

  @NonNull
  public final TabLayout headTabLayout;

  @NonNull
  public final LinearLayout liveIngView;

  @NonNull
  public final WaveView liveWaveView;

  @NonNull
  public final TextView noShopIntroTv;

  @NonNull
  public final ImageView shareBlackIv;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final ImageView shareWhiteIv;

  @NonNull
  public final ImageView shopAvatarIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topTitleView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout whitTitleView;

  /**
   * Argument order must match the call at the end of bind. Many arguments share a type, so
   * swapping two of them, such as the two TabLayouts, would still compile but store the wrong
   * views.
   */
  private EcbaseActivityShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allCrow,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout avatarView,
      @NonNull ImageView backBlackIv, @NonNull ImageView backImgIv, @NonNull ImageView backWhitIv,
      @NonNull LinearLayout bottomNav, @NonNull Space bottomSpace, @NonNull TextView centerText,
      @NonNull FrameLayout contactContainer, @NonNull LinearLayout couponBottomView,
      @NonNull TextView couponCountTv, @NonNull LinearLayout couponTopView,
      @NonNull ConstraintLayout couponView, @NonNull ConstraintLayout crowContainer,
      @NonNull TextView crowText, @NonNull CrowViewItemBinding crowView,
      @NonNull FrameLayout followContainer, @NonNull TextView followShopTv,
      @NonNull TextView followText, @NonNull TextView headShopIntroTv,
      @NonNull TabLayout headTabLayout, @NonNull LinearLayout liveIngView,
      @NonNull WaveView liveWaveView, @NonNull TextView noShopIntroTv,
      @NonNull ImageView shareBlackIv, @NonNull FrameLayout shareContainer,
      @NonNull ImageView shareWhiteIv, @NonNull ImageView shopAvatarIv, @NonNull TextView shopNameTv,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topTitleView,
      @NonNull ViewPager viewPager, @NonNull ConstraintLayout whitTitleView) {
    this.rootView = rootView;
    this.allCrow = allCrow;
    this.appBarLayout = appBarLayout;
    this.avatarView = avatarView;
    this.backBlackIv = backBlackIv;
    this.backImgIv = backImgIv;
    this.backWhitIv = backWhitIv;
    this.bottomNav = bottomNav;
    this.bottomSpace = bottomSpace;
    this.centerText = centerText;
    this.contactContainer = contactContainer;
    this.couponBottomView = couponBottomView;
    this.couponCountTv = couponCountTv;
    this.couponTopView = couponTopView;
    this.couponView = couponView;
    this.crowContainer = crowContainer;
    this.crowText = crowText;
    this.crowView = crowView;
    this.followContainer = followContainer;
    this.followShopTv = followShopTv;
    this.followText = followText;
    this.headShopIntroTv = headShopIntroTv;
    this.headTabLayout = headTabLayout;
    this.liveIngView = liveIngView;
    this.liveWaveView = liveWaveView;
    this.noShopIntroTv = noShopIntroTv;
    this.shareBlackIv = shareBlackIv;
    this.shareContainer = shareContainer;
    this.shareWhiteIv = shareWhiteIv;
    this.shopAvatarIv = shopAvatarIv;
    this.shopNameTv = shopNameTv;
    this.tabLayout = tabLayout;
    this.topTitleView = topTitleView;
    this.viewPager = viewPager;
    this.whitTitleView = whitTitleView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowed by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot in a hierarchy
   * itself, for example through an activity's setContentView.
   */
  @NonNull
  public static EcbaseActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred; passing the parent only lets the root get layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.ecbase_activity_shop, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required child is missing, the exception is thrown with
    // the root already attached.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds every ID looked up below. Under the
   * crowView child, it must also hold every ID that CrowViewItemBinding.bind needs.
   */
  @NonNull
  public static EcbaseActivityShopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Before each lookup, id is set to the ID about to be searched, so a break leaves it naming
    // the first missing child. With both allCrow and viewPager absent, only allCrow is reported
    // because it is checked first.
    missingId: {
      id = R.id.allCrow;
      TextView allCrow = ViewBindings.findChildViewById(rootView, id);
      if (allCrow == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backBlackIv;
      ImageView backBlackIv = ViewBindings.findChildViewById(rootView, id);
      if (backBlackIv == null) {
        break missingId;
      }

      id = R.id.backImgIv;
      ImageView backImgIv = ViewBindings.findChildViewById(rootView, id);
      if (backImgIv == null) {
        break missingId;
      }

      id = R.id.backWhitIv;
      ImageView backWhitIv = ViewBindings.findChildViewById(rootView, id);
      if (backWhitIv == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.centerText;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.contactContainer;
      FrameLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.couponBottomView;
      LinearLayout couponBottomView = ViewBindings.findChildViewById(rootView, id);
      if (couponBottomView == null) {
        break missingId;
      }

      id = R.id.couponCountTv;
      TextView couponCountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.couponTopView;
      LinearLayout couponTopView = ViewBindings.findChildViewById(rootView, id);
      if (couponTopView == null) {
        break missingId;
      }

      id = R.id.couponView;
      ConstraintLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.crowContainer;
      ConstraintLayout crowContainer = ViewBindings.findChildViewById(rootView, id);
      if (crowContainer == null) {
        break missingId;
      }

      id = R.id.crowText;
      TextView crowText = ViewBindings.findChildViewById(rootView, id);
      if (crowText == null) {
        break missingId;
      }

      // Looked up as a plain View, since it only serves as the root handed to the nested binding
      // below.
      id = R.id.crowView;
      View crowView = ViewBindings.findChildViewById(rootView, id);
      if (crowView == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own NullPointerException for a child
      // missing inside this subtree, before any of the later IDs here are checked. It also
      // requires the crowView child to be a ConstraintLayout. That exception leaves this method
      // directly rather than through the break below.
      CrowViewItemBinding binding_crowView = CrowViewItemBinding.bind(crowView);

      // From here the lookups resume on the outer root, so a missing followContainer is only
      // detected once the nested binding has fully succeeded.
      id = R.id.followContainer;
      FrameLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.followShopTv;
      TextView followShopTv = ViewBindings.findChildViewById(rootView, id);
      if (followShopTv == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.headShopIntroTv;
      TextView headShopIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (headShopIntroTv == null) {
        break missingId;
      }

      id = R.id.headTabLayout;
      TabLayout headTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (headTabLayout == null) {
        break missingId;
      }

      id = R.id.liveIngView;
      LinearLayout liveIngView = ViewBindings.findChildViewById(rootView, id);
      if (liveIngView == null) {
        break missingId;
      }

      id = R.id.liveWaveView;
      WaveView liveWaveView = ViewBindings.findChildViewById(rootView, id);
      if (liveWaveView == null) {
        break missingId;
      }

      id = R.id.noShopIntroTv;
      TextView noShopIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (noShopIntroTv == null) {
        break missingId;
      }

      id = R.id.shareBlackIv;
      ImageView shareBlackIv = ViewBindings.findChildViewById(rootView, id);
      if (shareBlackIv == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareWhiteIv;
      ImageView shareWhiteIv = ViewBindings.findChildViewById(rootView, id);
      if (shareWhiteIv == null) {
        break missingId;
      }

      id = R.id.shopAvatarIv;
      ImageView shopAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatarIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      ConstraintLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.whitTitleView;
      ConstraintLayout whitTitleView = ViewBindings.findChildViewById(rootView, id);
      if (whitTitleView == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded. The root cast throws
      // ClassCastException for any other root type, and binding_crowView takes the place of the
      // crowView view.
      return new EcbaseActivityShopBinding((ConstraintLayout) rootView, allCrow, appBarLayout,
          avatarView, backBlackIv, backImgIv, backWhitIv, bottomNav, bottomSpace, centerText,
          contactContainer, couponBottomView, couponCountTv, couponTopView, couponView,
          crowContainer, crowText, binding_crowView, followContainer, followShopTv, followText,
          headShopIntroTv, headTabLayout, liveIngView, liveWaveView, noShopIntroTv, shareBlackIv,
          shareContainer, shareWhiteIv, shopAvatarIv, shopNameTv, tabLayout, topTitleView,
          viewPager, whitTitleView);
    }
    // Runs only after a break, when id holds the missing child's numeric ID; getResourceName turns
    // it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
