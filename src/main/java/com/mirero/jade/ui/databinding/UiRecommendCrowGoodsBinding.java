/*
 * Gives typed access to the ui_recommend_crow_goods layout: a ConstraintLayout root with nine
 * children, including a CrowProgress, a RecyclerView, a FrameLayout, a Space, an ImageView and
 * four TextViews. Both inflate overloads read the layout resource and pass the root to bind. bind
 * finds each child by id in declaration order and returns a binding only when all nine are
 * present. The object only holds these references and sets no content, listeners or adapters. bind
 * can also be called directly on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;
import com.mirero.jade.ui.widget.CrowProgress;

public final class UiRecommendCrowGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView crowNum;

  /**
   * CrowProgress comes from com.mirero.jade.ui.widget. The view with id crowProgress must be
   * that class or a subclass.
   */
  @NonNull
  public final CrowProgress crowProgress;

  @NonNull
  public final TextView crowText;

  @NonNull
  public final ImageView recommendGoods;

  @NonNull
  public final TextView recommendGoodsTitle;

  @NonNull
  public final Space spacer;

  /**
   * This is a plain RecyclerView. Nothing here attaches an adapter or layout manager, so the
   * caller has to supply both before any items appear.
   */
  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final FrameLayout typeContainer;

  @NonNull
  public final TextView typeText;

  private UiRecommendCrowGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView crowNum, @NonNull CrowProgress crowProgress, @NonNull TextView crowText,
      @NonNull ImageView recommendGoods, @NonNull TextView recommendGoodsTitle,
      @NonNull Space spacer, @NonNull RecyclerView tagRecycler,
      @NonNull FrameLayout typeContainer, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.crowNum = crowNum;
    this.crowProgress = crowProgress;
    this.crowText = crowText;
    this.recommendGoods = recommendGoods;
    this.recommendGoodsTitle = recommendGoodsTitle;
    this.spacer = spacer;
    this.tagRecycler = tagRecycler;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRecommendCrowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent, so the root element's layout params are not applied and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRecommendCrowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent's layout params; the explicit
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.ui_recommend_crow_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRecommendCrowGoodsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.crowNum;
      TextView crowNum = ViewBindings.findChildViewById(rootView, id);
      if (crowNum == null) {
        break missingId;
      }

      id = R.id.crowProgress;
      // The result is assigned to CrowProgress, so a view of an unrelated class under crowProgress
      // throws ClassCastException instead of reaching the missing-id message.
      CrowProgress crowProgress = ViewBindings.findChildViewById(rootView, id);
      if (crowProgress == null) {
        break missingId;
      }

      id = R.id.crowText;
      TextView crowText = ViewBindings.findChildViewById(rootView, id);
      if (crowText == null) {
        break missingId;
      }

      id = R.id.recommendGoods;
      ImageView recommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoods == null) {
        break missingId;
      }

      id = R.id.recommendGoodsTitle;
      TextView recommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsTitle == null) {
        break missingId;
      }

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

      id = R.id.typeContainer;
      FrameLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // This line runs only after all nine lookups return non-null. The cast then requires the
      // root to be a ConstraintLayout.
      return new UiRecommendCrowGoodsBinding((ConstraintLayout) rootView, crowNum, crowProgress,
          crowText, recommendGoods, recommendGoodsTitle, spacer, tagRecycler, typeContainer,
          typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
