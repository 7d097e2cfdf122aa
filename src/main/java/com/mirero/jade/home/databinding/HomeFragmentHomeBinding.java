/*
 * Holds typed references to the views of the home_fragment_home layout, whose root is a
 * NestedScrollParentLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up fourteen child views by id in a fixed order and builds the instance only when every one is
 * found. Otherwise it throws, naming the first missing id. All fields are final and set once in
 * the private constructor.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.home.R;
import com.mirero.jade.ui.recyclerview.NestedScrollParentLayout;
import com.mirero.jade.ui.recyclerview.VPRecyclerView;
import com.mirero.jade.ui.widget.YztRefreshLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class HomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollParentLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView homeBg;

  @NonNull
  public final TextView homeSearchTv;

  @NonNull
  public final ConstraintLayout logoContainer;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView messageDesc;

  @NonNull
  public final LottieAnimationView messageIcon;

  @NonNull
  public final ConstraintLayout messageTipContainer;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final VPRecyclerView recycler;

  @NonNull
  public final YztRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  @NonNull
  public final TabLayout tableLayout;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
   * always return the same instance.
   */
  @NonNull
  public final NestedScrollParentLayout viewRoot;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private HomeFragmentHomeBinding(@NonNull NestedScrollParentLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView homeBg, @NonNull TextView homeSearchTv,
      @NonNull ConstraintLayout logoContainer, @NonNull ImageView logoIcon,
      @NonNull TextView logoText, @NonNull TextView messageDesc,
      @NonNull LottieAnimationView messageIcon, @NonNull ConstraintLayout messageTipContainer,
      @NonNull TextView messageTitle, @NonNull VPRecyclerView recycler,
      @NonNull YztRefreshLayout refreshLayout, @NonNull FrameLayout tabLayoutContainer,
      @NonNull TabLayout tableLayout, @NonNull NestedScrollParentLayout viewRoot) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.homeBg = homeBg;
    this.homeSearchTv = homeSearchTv;
    this.logoContainer = logoContainer;
    this.logoIcon = logoIcon;
    this.logoText = logoText;
    this.messageDesc = messageDesc;
    this.messageIcon = messageIcon;
    this.messageTipContainer = messageTipContainer;
    this.messageTitle = messageTitle;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tableLayout = tableLayout;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public NestedScrollParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false but still passes parent, so the root gets layout params
    // generated by that parent. Attaching is done by hand below, which keeps the inflated view,
    // not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id holding the first view that was not found, and later views are never searched.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below rootView and yields null when nothing matches. The result
      // is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.homeBg;
      ImageView homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.homeSearchTv;
      TextView homeSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchTv == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoIcon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.logoText;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.messageDesc;
      TextView messageDesc = ViewBindings.findChildViewById(rootView, id);
      if (messageDesc == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      LottieAnimationView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageTipContainer;
      ConstraintLayout messageTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageTipContainer == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      VPRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer;
      FrameLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a view that is not a NestedScrollParentLayout;
      // this check runs only after all fourteen lookups succeed.
      NestedScrollParentLayout viewRoot = (NestedScrollParentLayout) rootView;

      return new HomeFragmentHomeBinding((NestedScrollParentLayout) rootView, barrier, homeBg,
          homeSearchTv, logoContainer, logoIcon, logoText, messageDesc, messageIcon,
          messageTipContainer, messageTitle, recycler, refreshLayout, tabLayoutContainer,
          tableLayout, viewRoot);
    }
    // Reached only through a break. Example: if barrier is found but homeBg is not, id is
    // R.id.homeBg and getResourceName gives a name in package:id/homeBg form. The message then
    // reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
