/*
 * View binding for seller_activity_coupon: the root ConstraintLayout plus bottomView,
 * pubConfirmTv, a plain specView, a TabLayout, the title bar and a ViewPager. inflate builds the
 * layout, and bind resolves each id. bind fails with a NullPointerException that names the first
 * absent view, so a returned object always holds all six views.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Built only through bind; its fields are final and set once.
 */
public final class SellerActivityCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView pubConfirmTv;

  /**
   * Held as a plain View, so no widget-specific methods can be reached without a cast.
   */
  @NonNull
  public final View specView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This is the androidx ViewPager rather than ViewPager2, so any adapter set on it must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private SellerActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView pubConfirmTv, @NonNull View specView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.pubConfirmTv = pubConfirmTv;
    this.specView = specView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Root of the inflated layout, for setContentView or manual attachment.
    return rootView;
  }

  @NonNull
  public static SellerActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bottomView, pubConfirmTv, specView, tabLayout, titleBar and viewPager in that order
   * and stops at the first one not found.
   */
  @NonNull
  public static SellerActivityCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break lands on the throw after this block, with id holding the id searched last.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.pubConfirmTv;
      TextView pubConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (pubConfirmTv == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SellerActivityCouponBinding((ConstraintLayout) rootView, bottomView, pubConfirmTv,
          specView, tabLayout, titleBar, viewPager);
    }
    // Turns the numeric id into its resource name so the message names the missing view, for
    // example one ending in viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
