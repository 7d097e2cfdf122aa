/*
 * Gives typed access to the ui_recommend_normal_goods layout: a ConstraintLayout root with eight
 * children. They are a ConstraintLayout Group, a LinearLayout, a RecyclerView, a Space, an
 * ImageView, two TextViews and a plain View. inflate creates the tree from the layout resource and
 * hands it to bind. bind finds the children by id in a fixed order and creates the binding once
 * every lookup succeeds. The binding only holds references and changes no view state.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiRecommendNormalGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recommendGoods;

  @NonNull
  public final LinearLayout recommendGoodsAuctionContainer;

  /**
   * A ConstraintLayout Group passes its visibility and elevation on to the views it references.
   * Changing this one therefore changes all of those views together; the layout decides which
   * views they are.
   */
  @NonNull
  public final Group recommendGoodsAuctionGroup;

  /**
   * This is typed as a plain View, so only generic View members are available without a cast.
   */
  @NonNull
  public final View recommendGoodsAuctionLine;

  @NonNull
  public final TextView recommendGoodsPrice;

  @NonNull
  public final TextView recommendGoodsTitle;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView tagRecycler;

  private UiRecommendNormalGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recommendGoods,
      @NonNull LinearLayout recommendGoodsAuctionContainer, @NonNull Group recommendGoodsAuctionGroup,
      @NonNull View recommendGoodsAuctionLine, @NonNull TextView recommendGoodsPrice,
      @NonNull TextView recommendGoodsTitle, @NonNull Space spacer,
      @NonNull RecyclerView tagRecycler) {
    this.rootView = rootView;
    this.recommendGoods = recommendGoods;
    this.recommendGoodsAuctionContainer = recommendGoodsAuctionContainer;
    this.recommendGoodsAuctionGroup = recommendGoodsAuctionGroup;
    this.recommendGoodsAuctionLine = recommendGoodsAuctionLine;
    this.recommendGoodsPrice = recommendGoodsPrice;
    this.recommendGoodsTitle = recommendGoodsTitle;
    this.spacer = spacer;
    this.tagRecycler = tagRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRecommendNormalGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRecommendNormalGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the inflater leaves the view unattached. Attaching
    // happens only through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_recommend_normal_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRecommendNormalGoodsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recommendGoods;
      ImageView recommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoods == null) {
        break missingId;
      }

      id = R.id.recommendGoodsAuctionContainer;
      LinearLayout recommendGoodsAuctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsAuctionContainer == null) {
        break missingId;
      }

      id = R.id.recommendGoodsAuctionGroup;
      // Group extends View and sits in the hierarchy like any other child, so the same id lookup
      // finds it, and a missing Group is reported by its id like the rest.
      Group recommendGoodsAuctionGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsAuctionGroup == null) {
        break missingId;
      }

      id = R.id.recommendGoodsAuctionLine;
      View recommendGoodsAuctionLine = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsAuctionLine == null) {
        break missingId;
      }

      id = R.id.recommendGoodsPrice;
      TextView recommendGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsPrice == null) {
        break missingId;
      }

      id = R.id.recommendGoodsTitle;
      TextView recommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsTitle == null) {
        break missingId;
      }

      // spacer and tagRecycler are checked last, so when several views are missing the earliest in
      // this order is reported. Missing both recommendGoodsPrice and spacer gives an error naming
      // recommendGoodsPrice.
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tagRecycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      return new UiRecommendNormalGoodsBinding((ConstraintLayout) rootView, recommendGoods,
          recommendGoodsAuctionContainer, recommendGoodsAuctionGroup, recommendGoodsAuctionLine,
          recommendGoodsPrice, recommendGoodsTitle, spacer, tagRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
