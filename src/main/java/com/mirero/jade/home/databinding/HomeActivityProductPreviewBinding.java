/*
 * Binds the home_activity_product_preview layout: a FrameLayout root holding an ImageView, a
 * LinearLayout, two TextViews and a ViewPager2, all required. Both inflate methods end in bind,
 * which resolves each view by id in turn. The first failed lookup aborts with a
 * NullPointerException carrying that view's resource name, so a partly matching layout never
 * yields a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mirero.jade.home.R;

public final class HomeActivityProductPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView homeIvProductPreviewBack;

  @NonNull
  public final LinearLayout homeLayoutProductPreviewHeader;

  @NonNull
  public final TextView homeTvProductPreviewEmpty;

  @NonNull
  public final TextView homeTvProductPreviewShopName;

  @NonNull
  public final ViewPager2 homeVpProductPreview;

  /**
   * Only stores views that bind has already found non-null. A view added to the layout needs a
   * field, a parameter here and a lookup in bind.
   */
  private HomeActivityProductPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView homeIvProductPreviewBack,
      @NonNull LinearLayout homeLayoutProductPreviewHeader,
      @NonNull TextView homeTvProductPreviewEmpty,
      @NonNull TextView homeTvProductPreviewShopName, @NonNull ViewPager2 homeVpProductPreview) {
    this.rootView = rootView;
    this.homeIvProductPreviewBack = homeIvProductPreviewBack;
    this.homeLayoutProductPreviewHeader = homeLayoutProductPreviewHeader;
    this.homeTvProductPreviewEmpty = homeTvProductPreviewEmpty;
    this.homeTvProductPreviewShopName = homeTvProductPreviewShopName;
    this.homeVpProductPreview = homeVpProductPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means the parent gives layout parameters only. addView attaches the root
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_product_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityProductPreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups follow field order. id is reassigned before each one, so at the break it names the
    // lookup that just failed.
    missingId: {
      // These ids keep their home_ prefix and underscore while the field names drop them, so
      // searching for a field name will not find the id in the layout.
      id = R.id.home_ivProductPreviewBack;
      ImageView homeIvProductPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (homeIvProductPreviewBack == null) {
        break missingId;
      }

      id = R.id.home_layoutProductPreviewHeader;
      LinearLayout homeLayoutProductPreviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutProductPreviewHeader == null) {
        break missingId;
      }

      id = R.id.home_tvProductPreviewEmpty;
      TextView homeTvProductPreviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeTvProductPreviewEmpty == null) {
        break missingId;
      }

      id = R.id.home_tvProductPreviewShopName;
      TextView homeTvProductPreviewShopName = ViewBindings.findChildViewById(rootView, id);
      if (homeTvProductPreviewShopName == null) {
        break missingId;
      }

      id = R.id.home_vpProductPreview;
      ViewPager2 homeVpProductPreview = ViewBindings.findChildViewById(rootView, id);
      if (homeVpProductPreview == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new HomeActivityProductPreviewBinding((FrameLayout) rootView,
          homeIvProductPreviewBack, homeLayoutProductPreviewHeader, homeTvProductPreviewEmpty,
          homeTvProductPreviewShopName, homeVpProductPreview);
    }
    // For example, if home_tvProductPreviewShopName is absent, three lookups pass and the fourth
    // breaks, so the message names that id. home_vpProductPreview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
