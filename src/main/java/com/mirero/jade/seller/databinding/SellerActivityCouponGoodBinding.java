/*
 * View binding for seller_activity_coupon_good that gives typed access to the root
 * ConstraintLayout, bottomView, confirmTv, recyclerView and titleBar. inflate creates the layout
 * and passes it to bind. bind resolves the four children by id and throws, naming the first one
 * missing, so a built instance never holds a null view.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Only bind constructs this class; all its references are final.
 */
public final class SellerActivityCouponGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private SellerActivityCouponGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView confirmTv,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.confirmTv = confirmTv;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Root of the inflated layout, for setContentView or manual attachment.
    return rootView;
  }

  @NonNull
  public static SellerActivityCouponGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityCouponGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; when attachToParent is true the
    // root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.seller_activity_coupon_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottomView, confirmTv, recyclerView and titleBar in that order; the first absent one
   * stops the search.
   */
  @NonNull
  public static SellerActivityCouponGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block reaches the throw with id set to the view id that was just searched.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast expects a ConstraintLayout root.
      return new SellerActivityCouponGoodBinding((ConstraintLayout) rootView, bottomView, confirmTv,
          recyclerView, titleBar);
    }
    // getResourceName gives the full name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
