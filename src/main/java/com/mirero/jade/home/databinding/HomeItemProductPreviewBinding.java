/*
 * Binds the product preview card layout: a ConstraintLayout root whose descendants include a buy
 * button, two image views, three text views, a ViewPager2 and several LinearLayout and FrameLayout
 * containers. inflate builds the view tree and hands it to bind. bind resolves all fourteen
 * children in one pass and stores them in final public fields, so the card can be filled without
 * repeated findViewById calls. Either every field is non-null or bind throws, naming the first
 * child it could not find. Instances never change after construction.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mirero.jade.home.R;

public final class HomeItemProductPreviewBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns the concrete type; bind casts the inflated root to
   * it before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton homeBtnProductPreviewBuy;

  @NonNull
  public final LinearLayout homeCardProductPreview;

  @NonNull
  public final ImageView homeIvProductPreviewFavorite;

  @NonNull
  public final ImageView homeIvProductPreviewThumb;

  @NonNull
  public final LinearLayout homeLayoutProductPreviewActions;

  @NonNull
  public final LinearLayout homeLayoutProductPreviewDetail;

  @NonNull
  public final FrameLayout homeLayoutProductPreviewFavorite;

  @NonNull
  public final LinearLayout homeLayoutProductPreviewFavoriteContent;

  @NonNull
  public final LinearLayout homeLayoutProductPreviewIndicators;

  @NonNull
  public final LinearLayout homeLayoutProductPreviewInfo;

  @NonNull
  public final TextView homeTvProductPreviewOriginalPrice;

  @NonNull
  public final TextView homeTvProductPreviewPrice;

  @NonNull
  public final TextView homeTvProductPreviewTitle;

  /**
   * Only the pager view itself is bound here; the pages it shows depend on whatever adapter is set
   * on it elsewhere, not on this class.
   */
  @NonNull
  public final ViewPager2 homeVpProductPreviewImages;

  /**
   * Private so instances come only from bind, after every argument has been checked non-null. The
   * parameter order must match the argument order of the new call in bind.
   */
  private HomeItemProductPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton homeBtnProductPreviewBuy,
      @NonNull LinearLayout homeCardProductPreview,
      @NonNull ImageView homeIvProductPreviewFavorite,
      @NonNull ImageView homeIvProductPreviewThumb,
      @NonNull LinearLayout homeLayoutProductPreviewActions,
      @NonNull LinearLayout homeLayoutProductPreviewDetail,
      @NonNull FrameLayout homeLayoutProductPreviewFavorite,
      @NonNull LinearLayout homeLayoutProductPreviewFavoriteContent,
      @NonNull LinearLayout homeLayoutProductPreviewIndicators,
      @NonNull LinearLayout homeLayoutProductPreviewInfo,
      @NonNull TextView homeTvProductPreviewOriginalPrice, @NonNull TextView homeTvProductPreviewPrice,
      @NonNull TextView homeTvProductPreviewTitle, @NonNull ViewPager2 homeVpProductPreviewImages) {
    this.rootView = rootView;
    this.homeBtnProductPreviewBuy = homeBtnProductPreviewBuy;
    this.homeCardProductPreview = homeCardProductPreview;
    this.homeIvProductPreviewFavorite = homeIvProductPreviewFavorite;
    this.homeIvProductPreviewThumb = homeIvProductPreviewThumb;
    this.homeLayoutProductPreviewActions = homeLayoutProductPreviewActions;
    this.homeLayoutProductPreviewDetail = homeLayoutProductPreviewDetail;
    this.homeLayoutProductPreviewFavorite = homeLayoutProductPreviewFavorite;
    this.homeLayoutProductPreviewFavoriteContent = homeLayoutProductPreviewFavoriteContent;
    this.homeLayoutProductPreviewIndicators = homeLayoutProductPreviewIndicators;
    this.homeLayoutProductPreviewInfo = homeLayoutProductPreviewInfo;
    this.homeTvProductPreviewOriginalPrice = homeTvProductPreviewOriginalPrice;
    this.homeTvProductPreviewPrice = homeTvProductPreviewPrice;
    this.homeTvProductPreviewTitle = homeTvProductPreviewTitle;
    this.homeVpProductPreviewImages = homeVpProductPreviewImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the XML's layout_ attributes on the root do not
    // produce layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the layout params,
    // and the returned root is the layout's own root. Attaching then requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.home_item_product_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Adding a view to this layout means adding a lookup block here, a field, and a constructor
    // parameter, with the new argument placed in the same position in the new call below.
    missingId: {
      id = R.id.home_btnProductPreviewBuy;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // view typed by the assignment target. A view with this id but another class fails with
      // ClassCastException rather than returning null.
      AppCompatButton homeBtnProductPreviewBuy = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnProductPreviewBuy == null) {
        break missingId;
      }

      id = R.id.home_cardProductPreview;
      LinearLayout homeCardProductPreview = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProductPreview == null) {
        break missingId;
      }

      id = R.id.home_ivProductPreviewFavorite;
      // The favorite and thumbnail images share the ImageView type, so only their ids keep them
      // apart; swapping the ids would bind without any error.
      ImageView homeIvProductPreviewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (homeIvProductPreviewFavorite == null) {
        break missingId;
      }

      id = R.id.home_ivProductPreviewThumb;
      ImageView homeIvProductPreviewThumb = ViewBindings.findChildViewById(rootView, id);
      if (homeIvProductPreviewThumb == null) {
        break missingId;
      }

      id = R.id.home_layoutProductPreviewActions;
      LinearLayout homeLayoutProductPreviewActions = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutProductPreviewActions == null) {
        break missingId;
      }

      id = R.id.home_layoutProductPreviewDetail;
      LinearLayout homeLayoutProductPreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutProductPreviewDetail == null) {
        break missingId;
      }

      id = R.id.home_layoutProductPreviewFavorite;
      FrameLayout homeLayoutProductPreviewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutProductPreviewFavorite == null) {
        break missingId;
      }

      id = R.id.home_layoutProductPreviewFavoriteContent;
      LinearLayout homeLayoutProductPreviewFavoriteContent = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutProductPreviewFavoriteContent == null) {
        break missingId;
      }

      id = R.id.home_layoutProductPreviewIndicators;
      LinearLayout homeLayoutProductPreviewIndicators = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutProductPreviewIndicators == null) {
        break missingId;
      }

      id = R.id.home_layoutProductPreviewInfo;
      LinearLayout homeLayoutProductPreviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutProductPreviewInfo == null) {
        break missingId;
      }

      id = R.id.home_tvProductPreviewOriginalPrice;
      TextView homeTvProductPreviewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (homeTvProductPreviewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.home_tvProductPreviewPrice;
      // Price is checked before title, so if both home_tvProductPreviewPrice and
      // home_tvProductPreviewTitle are absent, the exception names only the price id.
      TextView homeTvProductPreviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (homeTvProductPreviewPrice == null) {
        break missingId;
      }

      id = R.id.home_tvProductPreviewTitle;
      TextView homeTvProductPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTvProductPreviewTitle == null) {
        break missingId;
      }

      id = R.id.home_vpProductPreviewImages;
      // Checked last, so a missing pager is reported only after all thirteen earlier views were
      // found.
      ViewPager2 homeVpProductPreviewImages = ViewBindings.findChildViewById(rootView, id);
      if (homeVpProductPreviewImages == null) {
        break missingId;
      }

      // The cast is the only check on the root's class. A layout whose root is another ViewGroup
      // passes every lookup and then throws ClassCastException here.
      return new HomeItemProductPreviewBinding((ConstraintLayout) rootView, homeBtnProductPreviewBuy,
          homeCardProductPreview, homeIvProductPreviewFavorite, homeIvProductPreviewThumb,
          homeLayoutProductPreviewActions, homeLayoutProductPreviewDetail,
          homeLayoutProductPreviewFavorite, homeLayoutProductPreviewFavoriteContent,
          homeLayoutProductPreviewIndicators, homeLayoutProductPreviewInfo,
          homeTvProductPreviewOriginalPrice, homeTvProductPreviewPrice, homeTvProductPreviewTitle,
          homeVpProductPreviewImages);
    }
    // id holds whichever lookup broke out, for example R.id.home_tvProductPreviewPrice, and
    // getResourceName expands it to the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
