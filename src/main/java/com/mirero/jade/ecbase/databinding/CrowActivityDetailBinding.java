/*
 * Binds the views of the crow_activity_detail layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind searches the tree for each required id and builds the nested CrowDetailHeaderBinding
 * from the goodDetailHeader child. It constructs the object only after all of these steps succeed.
 * The first absent id ends binding with a NullPointerException naming that id, so no instance
 * exists with a missing view, and every field points into the one tree held by the root.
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

/**
 * Holds view references and nothing else, so the views it exposes live only as long as the tree
 * returned by getRoot.
 */
public final class CrowActivityDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field, because bind passes the one
   * cast root into both constructor slots.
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
  public final TextView collectTv;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ConstraintLayout customerView;

  /**
   * Kept as a nested binding rather than a view; its own fields reach the header layout's
   * children, and its getRoot gives the header root.
   */
  @NonNull
  public final CrowDetailHeaderBinding goodDetailHeader;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final TextView likeBuyTv;

  /**
   * Filled from bind's local rootView_, which is the cast root, so this and the private root field
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareBlackIv;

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
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; arguments
   * must follow the field order, since many share a type and a swap would still compile.
   */
  private CrowActivityDetailBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView backBlackIv, @NonNull ImageView backTopIv, @NonNull FrameLayout backWhitIv,
      @NonNull LinearLayout bottomNav, @NonNull TextView centerText, @NonNull TextView collectTv,
      @NonNull TextView contactTv, @NonNull ConstraintLayout customerView,
      @NonNull CrowDetailHeaderBinding goodDetailHeader, @NonNull RecyclerView goodsRecycler,
      @NonNull TextView likeBuyTv, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shareBlackIv,
      @NonNull ImageView shareWhiteIv, @NonNull FrameLayout shareWhiteView,
      @NonNull LinearLayout shopProductOutView, @NonNull TextView shopShareTopTv,
      @NonNull FrameLayout shopShareView, @NonNull ConstraintLayout topTitleView,
      @NonNull View viewSpace, @NonNull TextView watchShopTv,
      @NonNull ConstraintLayout whitTitleView) {
    this.rootView_ = rootView_;
    this.backBlackIv = backBlackIv;
    this.backTopIv = backTopIv;
    this.backWhitIv = backWhitIv;
    this.bottomNav = bottomNav;
    this.centerText = centerText;
    this.collectTv = collectTv;
    this.contactTv = contactTv;
    this.customerView = customerView;
    this.goodDetailHeader = goodDetailHeader;
    this.goodsRecycler = goodsRecycler;
    this.likeBuyTv = likeBuyTv;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.shareBlackIv = shareBlackIv;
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

  /**
   * Gives the root that bind cast to ConstraintLayout; when inflated with attachToParent false,
   * the caller must place it somewhere itself for the views to show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CrowActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params; attaching is done
   * afterwards by addView, so passing true with a null parent throws at parent.addView before any
   * lookup.
   */
  @NonNull
  public static CrowActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crow_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CrowActivityDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // A break jumps past the block while id still holds the value set just before the failed
    // lookup; e.g. if backWhitIv is absent, the first two lookups pass, id is R.id.backWhitIv, and
    // the message ends with its name in the package:id/backWhitIv form.
    missingId: {
      id = R.id.backBlackIv;
      // findChildViewById searches the descendants of rootView and returns a generic type cast at
      // this assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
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

      id = R.id.customerView;
      ConstraintLayout customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.goodDetailHeader;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View goodDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailHeader == null) {
        break missingId;
      }
      // Binding the header here means a missing child inside it throws from
      // CrowDetailHeaderBinding.bind with that child's id, before later ids of this layout such as
      // goodsRecycler are checked.
      CrowDetailHeaderBinding binding_goodDetailHeader = CrowDetailHeaderBinding.bind(goodDetailHeader);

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

      // Needs no lookup because the root itself fills the rootView field; a root of another class
      // throws ClassCastException here, after the earlier lookups have already run.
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

      // The root is cast again for the first argument and rootView_ fills the rootView slot, so
      // getRoot and the public rootView field return the same object.
      return new CrowActivityDetailBinding((ConstraintLayout) rootView, backBlackIv, backTopIv,
          backWhitIv, bottomNav, centerText, collectTv, contactTv, customerView,
          binding_goodDetailHeader, goodsRecycler, likeBuyTv, rootView_, scrollView, shareBlackIv,
          shareWhiteIv, shareWhiteView, shopProductOutView, shopShareTopTv, shopShareView,
          topTitleView, viewSpace, watchShopTv, whitTitleView);
    }
    // Reached only through a break, so id names the view that was not found; getResourceName turns
    // the int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
