/*
 * Binds the live_fragment_coupon_record layout to a title text view, a close image, a TabLayout
 * and a ViewPager under a ConstraintLayout root. Bind finds the four children in that order and
 * builds the object only once all are found. The binding holds the TabLayout and ViewPager but
 * does not connect them to each other.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.live.R;

public final class LiveFragmentCouponRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTitleTv;

  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private LiveFragmentCouponRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftTitleTv, @NonNull ImageView pvClose, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftTitleTv = leftTitleTv;
    this.pvClose = pvClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCouponRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCouponRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view; attaching needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.live_fragment_coupon_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCouponRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.leftTitleTv;
      TextView leftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleTv == null) {
        break missingId;
      }

      // The create binding also looks up R.id.pv_close; that works because each lookup searches
      // only below the root it is given.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LiveFragmentCouponRecordBinding((ConstraintLayout) rootView, leftTitleTv, pvClose,
          tabLayout, viewPager);
    }
    // If the title and close views are found but tabLayout is missing, id holds R.id.tabLayout and
    // the message names it; viewPager is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
