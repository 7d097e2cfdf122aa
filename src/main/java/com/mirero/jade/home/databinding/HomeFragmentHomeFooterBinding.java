/*
 * Wraps the home_fragment_home_footer layout, whose root is a ConstraintLayout, and exposes seven
 * of its child views as final fields. inflate creates the view tree and passes it to bind, and
 * bind may also be called on a root inflated elsewhere. bind resolves the ids one by one and
 * throws NullPointerException naming the first id it cannot find, so a returned binding never has
 * a null field.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.home.R;
import com.mirero.jade.ui.background.BgLinearLayout;

public final class HomeFragmentHomeFooterBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view it receives, so a root that is not a ConstraintLayout fails
   * with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeNoticeText;

  @NonNull
  public final BgLinearLayout llNotice;

  @NonNull
  public final HorizontalScrollView noticeScrollView;

  /**
   * Found by R.id.tableLayout inside this footer's root only; the same id in other layouts does
   * not collide, because each bind searches just its own tree.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView tvNoticeTag;

  @NonNull
  public final ViewPager viewPager;

  private HomeFragmentHomeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeNoticeText, @NonNull BgLinearLayout llNotice,
      @NonNull HorizontalScrollView noticeScrollView, @NonNull TabLayout tableLayout,
      @NonNull ImageView tipImage, @NonNull TextView tvNoticeTag, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.homeNoticeText = homeNoticeText;
    this.llNotice = llNotice;
    this.noticeScrollView = noticeScrollView;
    this.tableLayout = tableLayout;
    this.tipImage = tipImage;
    this.tvNoticeTag = tvNoticeTag;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params; adding to it happens below so that bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.home_fragment_home_footer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id home_noticeText is spelled differently from the field homeNoticeText, and
      // this line is the only link between the two.
      id = R.id.home_noticeText;
      TextView homeNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeText == null) {
        break missingId;
      }

      id = R.id.llNotice;
      BgLinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.noticeScrollView;
      HorizontalScrollView noticeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (noticeScrollView == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tvNoticeTag;
      TextView tvNoticeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTag == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeFragmentHomeFooterBinding((ConstraintLayout) rootView, homeNoticeText,
          llNotice, noticeScrollView, tableLayout, tipImage, tvNoticeTag, viewPager);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, a
    // missing tipImage after the first four lookups succeed yields a message ending in
    // id/tipImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
