/*
 * Gives typed access to the views of the goods detail screen layout, so callers do not look each
 * child up by id themselves. The inflate overloads build the view hierarchy from the layout
 * resource and hand its root to bind. bind finds every required child, wraps the nested header
 * view in its own binding, and passes everything to the private constructor. All fields are final
 * and set once, so an instance always reflects the hierarchy it was bound to.
 */
package com.mirero.jade.ecbase.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class GoodsActivityDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind passes the same object to the public
   * rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView backBlackIv;

  @NonNull
  public final ImageView backTopIv;

  @NonNull
  public final FrameLayout backWhitIv;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final LinearLayout checkShopView;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView continuePubTv;

  @NonNull
  public final ConstraintLayout customerView;

  @NonNull
  public final TextView editPubTv;

  @NonNull
  public final TextView giftEntryTv;

  /**
   * Holds a nested binding rather than a view: bind looks up the header view by id and wraps it
   * with GoodsDetailHeaderBinding.bind.
   */
  @NonNull
  public final GoodsDetailHeaderBinding goodDetailHeader;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final TextView likeBuyTv;

  /**
   * Same ConstraintLayout instance as rootView_, since bind passes the cast root view for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareBlackIv;

  @NonNull
  public final TextView shareGoodTv;

  @NonNull
  public final ImageView shareWhiteIv;

  @NonNull
  public final FrameLayout shareWhiteView;

  @NonNull
  public final LinearLayout shopProductOutView;

  @NonNull
  public final TextView shopShareTopTv;

  @NonNull
  public final FrameLayout shopShareView;

  @NonNull
  public final ConstraintLayout topTitleView;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final TextView watchShopTv;

  @NonNull
  public final ConstraintLayout whitTitleView;

  /**
   * Only bind calls this. Many neighbouring parameters share a type, such as the run of TextViews,
   * so swapping two arguments still compiles and silently wires a field to the wrong view; the
   * argument order in bind must match this list exactly.
   */
  private GoodsActivityDetailBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView backBlackIv, @NonNull ImageView backTopIv,
      @NonNull FrameLayout backWhitIv, @NonNull LinearLayout bottomNav,
      @NonNull TextView centerText, @NonNull LinearLayout checkShopView,
      @NonNull TextView collectTv, @NonNull TextView contactTv, @NonNull TextView continuePubTv,
      @NonNull ConstraintLayout customerView, @NonNull TextView editPubTv,
      @NonNull TextView giftEntryTv, @NonNull GoodsDetailHeaderBinding goodDetailHeader,
      @NonNull RecyclerView goodsRecycler, @NonNull TextView likeBuyTv,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareBlackIv, @NonNull TextView shareGoodTv, @NonNull ImageView shareWhiteIv,
      @NonNull FrameLayout shareWhiteView, @NonNull LinearLayout shopProductOutView,
      @NonNull TextView shopShareTopTv, @NonNull FrameLayout shopShareView,
      @NonNull ConstraintLayout topTitleView, @NonNull View viewSpace, @NonNull TextView watchShopTv,
      @NonNull ConstraintLayout whitTitleView) {
    this.rootView_ = rootView_;
    this.backBlackIv = backBlackIv;
    this.backTopIv = backTopIv;
    this.backWhitIv = backWhitIv;
    this.bottomNav = bottomNav;
    this.centerText = centerText;
    this.checkShopView = checkShopView;
    this.collectTv = collectTv;
    this.contactTv = contactTv;
    this.continuePubTv = continuePubTv;
    this.customerView = customerView;
    this.editPubTv = editPubTv;
    this.giftEntryTv = giftEntryTv;
    this.goodDetailHeader = goodDetailHeader;
    this.goodsRecycler = goodsRecycler;
    this.likeBuyTv = likeBuyTv;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.shareBlackIv = shareBlackIv;
    this.shareGoodTv = shareGoodTv;
    this.shareWhiteIv = shareWhiteIv;
    this.shareWhiteView = shareWhiteView;
    this.shopProductOutView = shopProductOutView;
    this.shopShareTopTv = shopShareTopTv;
    this.shopShareView = shopShareView;
    this.topTitleView = topTitleView;
    this.viewSpace = viewSpace;
    this.watchShopTv = watchShopTv;
    this.whitTitleView = whitTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the layout's top-level ConstraintLayout.
    return rootView_;
  }

  @NonNull
  public static GoodsActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams, so the root
    // element's layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflating with attachToRoot true would return the
    // parent instead of the layout root, and bind needs the root itself. The parent is still
    // passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.goods_activity_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just searched,
    // while full success returns from inside the block. Reaching the code after the block
    // therefore always means a view was missing, and the error names the first missing one in this
    // lookup order.
    missingId: {
      id = R.id.backBlackIv;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type on assignment, so a view that has the id
      // but a different class throws ClassCastException rather than the missing-view error.
      ImageView backBlackIv = ViewBindings.findChildViewById(rootView, id);
      if (backBlackIv == null) {
        break missingId;
      }

      id = R.id.backTopIv;
      ImageView backTopIv = ViewBindings.findChildViewById(rootView, id);
      if (backTopIv == null) {
        break missingId;
      }

      id = R.id.backWhitIv;
      FrameLayout backWhitIv = ViewBindings.findChildViewById(rootView, id);
      if (backWhitIv == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.centerText;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.checkShopView;
      LinearLayout checkShopView = ViewBindings.findChildViewById(rootView, id);
      if (checkShopView == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.contactTv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.continuePubTv;
      TextView continuePubTv = ViewBindings.findChildViewById(rootView, id);
      if (continuePubTv == null) {
        break missingId;
      }

      id = R.id.customerView;
      ConstraintLayout customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.editPubTv;
      TextView editPubTv = ViewBindings.findChildViewById(rootView, id);
      if (editPubTv == null) {
        break missingId;
      }

      id = R.id.giftEntryTv;
      TextView giftEntryTv = ViewBindings.findChildViewById(rootView, id);
      if (giftEntryTv == null) {
        break missingId;
      }

      id = R.id.goodDetailHeader;
      // Looked up as a plain View because only its own binding needs the concrete type.
      View goodDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailHeader == null) {
        break missingId;
      }
      // Binds the header immediately, before the remaining lookups run.
      GoodsDetailHeaderBinding binding_goodDetailHeader = GoodsDetailHeaderBinding.bind(goodDetailHeader);

      id = R.id.goodsRecycler;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.likeBuyTv;
      TextView likeBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (likeBuyTv == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps the previous value. If the inflated root is not a
      // ConstraintLayout, this throws ClassCastException, not the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareBlackIv;
      ImageView shareBlackIv = ViewBindings.findChildViewById(rootView, id);
      if (shareBlackIv == null) {
        break missingId;
      }

      id = R.id.shareGoodTv;
      TextView shareGoodTv = ViewBindings.findChildViewById(rootView, id);
      if (shareGoodTv == null) {
        break missingId;
      }

      id = R.id.shareWhiteIv;
      ImageView shareWhiteIv = ViewBindings.findChildViewById(rootView, id);
      if (shareWhiteIv == null) {
        break missingId;
      }

      id = R.id.shareWhiteView;
      FrameLayout shareWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (shareWhiteView == null) {
        break missingId;
      }

      id = R.id.shopProductOutView;
      LinearLayout shopProductOutView = ViewBindings.findChildViewById(rootView, id);
      if (shopProductOutView == null) {
        break missingId;
      }

      id = R.id.shopShareTopTv;
      TextView shopShareTopTv = ViewBindings.findChildViewById(rootView, id);
      if (shopShareTopTv == null) {
        break missingId;
      }

      id = R.id.shopShareView;
      FrameLayout shopShareView = ViewBindings.findChildViewById(rootView, id);
      if (shopShareView == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      ConstraintLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.watchShopTv;
      TextView watchShopTv = ViewBindings.findChildViewById(rootView, id);
      if (watchShopTv == null) {
        break missingId;
      }

      id = R.id.whitTitleView;
      ConstraintLayout whitTitleView = ViewBindings.findChildViewById(rootView, id);
      if (whitTitleView == null) {
        break missingId;
      }

      // The root is cast again for the first argument; together with rootView_ it fills both root
      // fields with one object.
      return new GoodsActivityDetailBinding((ConstraintLayout) rootView, backBlackIv, backTopIv,
          backWhitIv, bottomNav, centerText, checkShopView, collectTv, contactTv, continuePubTv,
          customerView, editPubTv, giftEntryTv, binding_goodDetailHeader, goodsRecycler, likeBuyTv,
          rootView_, scrollView, shareBlackIv, shareGoodTv, shareWhiteIv, shareWhiteView,
          shopProductOutView, shopShareTopTv, shopShareView, topTitleView, viewSpace, watchShopTv,
          whitTitleView);
    }
    // Turns the numeric id into its full resource name so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so that every @NonNull field is guaranteed non-null afterwards; callers
    // never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
