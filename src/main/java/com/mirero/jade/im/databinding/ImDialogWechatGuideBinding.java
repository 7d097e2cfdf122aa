/*
 * Binds the im_dialog_wechat_guide layout, whose root is a FrameLayout, to five typed child views:
 * a ViewPager2, a CircleIndicator3, two TextViews and an ImageView. inflate creates the tree and
 * passes its root to bind, which returns a binding only when all five are found.
 */
package com.mirero.jade.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mirero.jade.im.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * A view binding class for the layout R.layout.im_dialog_wechat_guide.
 * There are two methods to create an instance of this class:
 * - inflate(LayoutInflater)
 * - bind(View)
 */
public final class ImDialogWechatGuideBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewPager2 banner;

  public final TextView btnNext;

  public final ImageView close;

  /**
   * CircleIndicator3 is a view type from the me.relex.circleindicator package; bind finds and
   * requires it by id in the same way as the platform views.
   */
  public final CircleIndicator3 pageIndicator;

  public final TextView title;

  private ImDialogWechatGuideBinding(FrameLayout rootView, ViewPager2 banner, TextView btnNext,
      ImageView close, CircleIndicator3 pageIndicator, TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnNext = btnNext;
    this.close = close;
    this.pageIndicator = pageIndicator;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogWechatGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogWechatGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the layout's own FrameLayout root rather than
    // parent. Attaching, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_dialog_wechat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogWechatGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // banner is checked first and title last. The id of the first absent view is what the
      // exception below names; for example, R.id.pageIndicator when only that view is missing.
      // Later lookups are skipped.
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the layout root is a type other than FrameLayout, this cast throws ClassCastException
      // rather than the missing-view error.
      return new ImDialogWechatGuideBinding((FrameLayout) rootView, banner, btnNext, close,
          pageIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
