/*
 * Binds the views of the product_activity_detail layout to typed fields, so callers reach each
 * child without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and passes the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each required child by ID and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. Only when every lookup succeeds does it call the
 * private constructor. The resulting object holds nothing but final view references, with no other
 * state.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.RoundImageView;

public final class ProductActivityDetailBinding implements ViewBinding {
  /**
   * Backing field for getRoot. bind passes the same ConstraintLayout here as to the public
   * rootView field, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView backTopIv;

  @NonNull
  public final TextView bidNumberTv;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final LinearLayout checkShopView;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final FrameLayout continuePubView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView currentPriceTv;

  @NonNull
  public final ConstraintLayout customerView;

  @NonNull
  public final FrameLayout editPubView;

  @NonNull
  public final TextView gameNotStartTv;

  @NonNull
  public final RoundImageView headImgIv;

  /**
   * A ConstraintLayout Group is a helper, not a container: changing its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group newRecordGroup;

  @NonNull
  public final ConstraintLayout newRecordView;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView noneRecordTv;

  @NonNull
  public final TextView offerBuyTv;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final View rightSpaceView;

  /**
   * Public handle on the root view itself, filled from the cast in bind rather than from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shareGoodTv;

  @NonNull
  public final LinearLayout shopProductOutView;

  @NonNull
  public final TextView shopShareTopTv;

  @NonNull
  public final FrameLayout shopShareView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topSpecView;

  @NonNull
  public final ImageView userLevelIv;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final TextView watchShopTv;

  private ProductActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backTopIv, @NonNull TextView bidNumberTv,
      @NonNull LinearLayout bottomNav, @NonNull LinearLayout checkShopView,
      @NonNull TextView collectTv, @NonNull TextView contactTv,
      @NonNull FrameLayout continuePubView, @NonNull TextView countDownTv,
      @NonNull TextView currentPriceTv, @NonNull ConstraintLayout customerView,
      @NonNull FrameLayout editPubView, @NonNull TextView gameNotStartTv,
      @NonNull RoundImageView headImgIv, @NonNull Group newRecordGroup,
      @NonNull ConstraintLayout newRecordView, @NonNull TextView nickNameTv,
      @NonNull TextView noneRecordTv, @NonNull TextView offerBuyTv,
      @NonNull RecyclerView recommendRecyclerView, @NonNull View rightSpaceView,
      @NonNull ConstraintLayout rootView2, @NonNull TextView shareGoodTv,
      @NonNull LinearLayout shopProductOutView, @NonNull TextView shopShareTopTv,
      @NonNull FrameLayout shopShareView, @NonNull TitleBar titleBar, @NonNull View topSpecView,
      @NonNull ImageView userLevelIv, @NonNull View viewSpace, @NonNull TextView watchShopTv) {
    this.rootView_ = rootView;
    this.backTopIv = backTopIv;
    this.bidNumberTv = bidNumberTv;
    this.bottomNav = bottomNav;
    this.checkShopView = checkShopView;
    this.collectTv = collectTv;
    this.contactTv = contactTv;
    this.continuePubView = continuePubView;
    this.countDownTv = countDownTv;
    this.currentPriceTv = currentPriceTv;
    this.customerView = customerView;
    this.editPubView = editPubView;
    this.gameNotStartTv = gameNotStartTv;
    this.headImgIv = headImgIv;
    this.newRecordGroup = newRecordGroup;
    this.newRecordView = newRecordView;
    this.nickNameTv = nickNameTv;
    this.noneRecordTv = noneRecordTv;
    this.offerBuyTv = offerBuyTv;
    this.recommendRecyclerView = recommendRecyclerView;
    this.rightSpaceView = rightSpaceView;
    this.rootView = rootView2;
    this.shareGoodTv = shareGoodTv;
    this.shopProductOutView = shopProductOutView;
    this.shopShareTopTv = shopShareTopTv;
    this.shopShareView = shopShareView;
    this.titleBar = titleBar;
    this.topSpecView = topSpecView;
    this.userLevelIv = userLevelIv;
    this.viewSpace = viewSpace;
    this.watchShopTv = watchShopTv;
  }

  /**
   * Satisfies ViewBinding. The returned view is the whole inflated layout, the one to attach to a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * No parent is given, so the root gets no LayoutParams derived from a parent and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static ProductActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation, and attachment is a separate step
   * after it. Passing attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ProductActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, which keeps getRoot() the inflated layout rather than
    // the parent; inflate with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.product_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required ID fails at inflation time.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected IDs, not only one produced by inflate
   * above.
   */
  @NonNull
  public static ProductActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the ID searched last. The return at the end of the block is reached only when every
    // lookup succeeded.
    missingId: {
      id = R.id.backTopIv;
      // findChildViewById searches rootView's children and returns null when none has the ID. Its
      // result is cast to the declared type on assignment, so a view of a different class fails
      // with a ClassCastException, not the missing-ID error.
      ImageView backTopIv = ViewBindings.findChildViewById(rootView, id);
      if (backTopIv == null) {
        break missingId;
      }

      id = R.id.bidNumberTv;
      TextView bidNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (bidNumberTv == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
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

      id = R.id.continuePubView;
      FrameLayout continuePubView = ViewBindings.findChildViewById(rootView, id);
      if (continuePubView == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.currentPriceTv;
      TextView currentPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTv == null) {
        break missingId;
      }

      id = R.id.customerView;
      ConstraintLayout customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.editPubView;
      FrameLayout editPubView = ViewBindings.findChildViewById(rootView, id);
      if (editPubView == null) {
        break missingId;
      }

      id = R.id.gameNotStartTv;
      TextView gameNotStartTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNotStartTv == null) {
        break missingId;
      }

      id = R.id.headImgIv;
      RoundImageView headImgIv = ViewBindings.findChildViewById(rootView, id);
      if (headImgIv == null) {
        break missingId;
      }

      id = R.id.newRecordGroup;
      Group newRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (newRecordGroup == null) {
        break missingId;
      }

      id = R.id.newRecordView;
      ConstraintLayout newRecordView = ViewBindings.findChildViewById(rootView, id);
      if (newRecordView == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.noneRecordTv;
      TextView noneRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (noneRecordTv == null) {
        break missingId;
      }

      id = R.id.offerBuyTv;
      TextView offerBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (offerBuyTv == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.rightSpaceView;
      View rightSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (rightSpaceView == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID. Because of where this cast sits, a root that
      // is not a ConstraintLayout throws a ClassCastException only after the earlier lookups have
      // passed.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.shareGoodTv;
      TextView shareGoodTv = ViewBindings.findChildViewById(rootView, id);
      if (shareGoodTv == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      id = R.id.userLevelIv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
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

      // The root is cast a second time for rootView_, so getRoot() and the rootView field return
      // the same instance.
      return new ProductActivityDetailBinding((ConstraintLayout) rootView, backTopIv, bidNumberTv,
          bottomNav, checkShopView, collectTv, contactTv, continuePubView, countDownTv,
          currentPriceTv, customerView, editPubView, gameNotStartTv, headImgIv, newRecordGroup,
          newRecordView, nickNameTv, noneRecordTv, offerBuyTv, recommendRecyclerView,
          rightSpaceView, rootView2, shareGoodTv, shopProductOutView, shopShareTopTv,
          shopShareView, titleBar, topSpecView, userLevelIv, viewSpace, watchShopTv);
    }
    // Reached only through a break. For example, if bidNumberTv is absent, id still equals
    // R.id.bidNumberTv, and getResourceName turns it into the readable resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, so several missing IDs surface one
    // per run as each one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
