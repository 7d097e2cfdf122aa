/*
 * Binds the children of the crow_detail_header layout to final fields; it works on its own through
 * inflate and as the nested header of CrowActivityDetailBinding. bind checks each required id in a
 * fixed order. At goodShopView and progressView it hands the found view to
 * GoodShopViewBinding.bind and CrowProgressViewBinding.bind, and stores those bindings instead of
 * the raw views. Binding either returns with every field set or throws a NullPointerException
 * naming the first absent id, so callers never see a partly filled object.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mirero.jade.ecbase.R;

/**
 * Every field is final, so pointing at a different view tree means calling bind again for a new
 * binding.
 */
public final class CrowDetailHeaderBinding implements ViewBinding {
  /**
   * Cast root of the header layout; getRoot returns it, and when bound from the activity binding
   * it is the view found under goodDetailHeader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final TextView couponCountNormalTv;

  @NonNull
  public final LinearLayout couponNormalView;

  @NonNull
  public final View expressSpecView;

  @NonNull
  public final TextView expressTv;

  @NonNull
  public final FrameLayout expressView;

  @NonNull
  public final TextView goodDetailsView;

  @NonNull
  public final TextView goodInfoTv;

  @NonNull
  public final TextView goodInfoView;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final TextView goodPriceTv;

  /**
   * Nested binding for the shop block; use its own fields to reach the children inside
   * goodShopView.
   */
  @NonNull
  public final GoodShopViewBinding goodShopView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView indicatorTv;

  @NonNull
  public final ConstraintLayout normalGoodView;

  /**
   * Nested binding over the progress block; its text views and the CrowProgress widget are reached
   * through it, as in progressView.crowProgress.
   */
  @NonNull
  public final CrowProgressViewBinding progressView;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final RecyclerView smallRecyclerView;

  @NonNull
  public final View topSpecView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once all lookups and both nested binds succeeded; the argument order
   * must match the fields, because many are TextView and a swap would still compile.
   */
  private CrowDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpecView,
      @NonNull TextView couponCountNormalTv, @NonNull LinearLayout couponNormalView,
      @NonNull View expressSpecView, @NonNull TextView expressTv, @NonNull FrameLayout expressView,
      @NonNull TextView goodDetailsView, @NonNull TextView goodInfoTv,
      @NonNull TextView goodInfoView, @NonNull TextView goodNameTv, @NonNull TextView goodPriceTv,
      @NonNull GoodShopViewBinding goodShopView, @NonNull RecyclerView imageRecyclerView,
      @NonNull TextView indicatorTv, @NonNull ConstraintLayout normalGoodView,
      @NonNull CrowProgressViewBinding progressView, @NonNull TextView recommendTv,
      @NonNull RecyclerView smallRecyclerView, @NonNull View topSpecView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomSpecView = bottomSpecView;
    this.couponCountNormalTv = couponCountNormalTv;
    this.couponNormalView = couponNormalView;
    this.expressSpecView = expressSpecView;
    this.expressTv = expressTv;
    this.expressView = expressView;
    this.goodDetailsView = goodDetailsView;
    this.goodInfoTv = goodInfoTv;
    this.goodInfoView = goodInfoView;
    this.goodNameTv = goodNameTv;
    this.goodPriceTv = goodPriceTv;
    this.goodShopView = goodShopView;
    this.imageRecyclerView = imageRecyclerView;
    this.indicatorTv = indicatorTv;
    this.normalGoodView = normalGoodView;
    this.progressView = progressView;
    this.recommendTv = recommendTv;
    this.smallRecyclerView = smallRecyclerView;
    this.topSpecView = topSpecView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached header: no parent and no attach.
   */
  @NonNull
  public static CrowDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it while attachToRoot stays false;
    // the add happens only afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.crow_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any add, so a missing id throws with the root already placed in
    // parent.
    return bind(root);
  }

  @NonNull
  public static CrowDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // id is written before each lookup, so after a break it still names the failed view; e.g. with
    // couponNormalView absent, the first two lookups pass and the message reports
    // couponNormalView.
    missingId: {
      id = R.id.bottomSpecView;
      View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpecView == null) {
        break missingId;
      }

      id = R.id.couponCountNormalTv;
      TextView couponCountNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountNormalTv == null) {
        break missingId;
      }

      id = R.id.couponNormalView;
      LinearLayout couponNormalView = ViewBindings.findChildViewById(rootView, id);
      if (couponNormalView == null) {
        break missingId;
      }

      id = R.id.expressSpecView;
      View expressSpecView = ViewBindings.findChildViewById(rootView, id);
      if (expressSpecView == null) {
        break missingId;
      }

      id = R.id.expressTv;
      TextView expressTv = ViewBindings.findChildViewById(rootView, id);
      if (expressTv == null) {
        break missingId;
      }

      id = R.id.expressView;
      FrameLayout expressView = ViewBindings.findChildViewById(rootView, id);
      if (expressView == null) {
        break missingId;
      }

      id = R.id.goodDetailsView;
      TextView goodDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailsView == null) {
        break missingId;
      }

      id = R.id.goodInfoTv;
      TextView goodInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodInfoTv == null) {
        break missingId;
      }

      id = R.id.goodInfoView;
      TextView goodInfoView = ViewBindings.findChildViewById(rootView, id);
      if (goodInfoView == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodPriceTv;
      TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceTv == null) {
        break missingId;
      }

      id = R.id.goodShopView;
      // Looked up as a View because only the binding built from it is stored.
      View goodShopView = ViewBindings.findChildViewById(rootView, id);
      if (goodShopView == null) {
        break missingId;
      }
      // If GoodShopViewBinding.bind throws, the exception leaves from here, before
      // imageRecyclerView and the later ids are checked.
      GoodShopViewBinding binding_goodShopView = GoodShopViewBinding.bind(goodShopView);

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicatorTv;
      TextView indicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv == null) {
        break missingId;
      }

      id = R.id.normalGoodView;
      ConstraintLayout normalGoodView = ViewBindings.findChildViewById(rootView, id);
      if (normalGoodView == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // CrowProgressViewBinding.bind throws with a child's id, such as crowNameTv, when that child
      // is missing, and it casts progressView to ConstraintLayout, so the included root must be
      // one.
      CrowProgressViewBinding binding_progressView = CrowProgressViewBinding.bind(progressView);

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.smallRecyclerView;
      RecyclerView smallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smallRecyclerView == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last required id; only when it is found is the binding built.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups passed.
      return new CrowDetailHeaderBinding((ConstraintLayout) rootView, bottomSpecView,
          couponCountNormalTv, couponNormalView, expressSpecView, expressTv, expressView,
          goodDetailsView, goodInfoTv, goodInfoView, goodNameTv, goodPriceTv, binding_goodShopView,
          imageRecyclerView, indicatorTv, normalGoodView, binding_progressView, recommendTv,
          smallRecyclerView, topSpecView, viewPager);
    }
    // getResourceName gives the package:id/name form, which is easier to match to the layout than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
