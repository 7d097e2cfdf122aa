/*
 * Binds the seven ID'd views of the seller_activity_open_shop_result layout to final fields.
 * inflate creates the tree and passes it to bind, which looks up each ID below the root. bind
 * either builds the binding from all seven views or throws, naming the first missing ID.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityOpenShopResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven lookups are required. If the layout drops any of these IDs, bind fails at run time
   * even if no code reads that field.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView checkStatusIv;

  @NonNull
  public final TextView checkStatusTv;

  @NonNull
  public final TextView connectServiceTv;

  @NonNull
  public final LinearLayout failReasonLl;

  @NonNull
  public final TextView statusDescTv;

  @NonNull
  public final TitleBar titleBar;

  private SellerActivityOpenShopResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ImageView checkStatusIv,
      @NonNull TextView checkStatusTv, @NonNull TextView connectServiceTv,
      @NonNull LinearLayout failReasonLl, @NonNull TextView statusDescTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkStatusIv = checkStatusIv;
    this.checkStatusTv = checkStatusTv;
    this.connectServiceTv = connectServiceTv;
    this.failReasonLl = failReasonLl;
    this.statusDescTv = statusDescTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static SellerActivityOpenShopResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView, so bind always gets the layout's root. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static SellerActivityOpenShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_activity_open_shop_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityOpenShopResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being tried, so the code after the block knows which one failed. For
    // example, if the first five are found but statusDescTv is not, id equals R.id.statusDescTv at
    // the throw.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkStatusIv;
      ImageView checkStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusIv == null) {
        break missingId;
      }

      id = R.id.checkStatusTv;
      TextView checkStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusTv == null) {
        break missingId;
      }

      id = R.id.connectServiceTv;
      TextView connectServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (connectServiceTv == null) {
        break missingId;
      }

      id = R.id.failReasonLl;
      LinearLayout failReasonLl = ViewBindings.findChildViewById(rootView, id);
      if (failReasonLl == null) {
        break missingId;
      }

      id = R.id.statusDescTv;
      TextView statusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDescTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The argument order must match
      // the constructor's parameters, since four of them share the TextView type.
      return new SellerActivityOpenShopResultBinding((ConstraintLayout) rootView, bottomView,
          checkStatusIv, checkStatusTv, connectServiceTv, failReasonLl, statusDescTv, titleBar);
    }
    // Converts the failing numeric ID into its package:id/name form, so the exception names the
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
