/*
 * Binds the auction-user item layout, whose root is a LinearLayout, to five required child views
 * held in public final fields. Both inflate overloads end in bind, which resolves every child by
 * id and returns a binding only when all five exist. Otherwise bind throws, naming the first
 * absent id. The instance holds no other state, and each binding wraps the one view tree it was
 * built from.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.ui.widget.HeadView;

public final class LiveItemAuctionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  private LiveItemAuctionUserBinding(@NonNull LinearLayout rootView, @NonNull TextView goodPrice,
      @NonNull HeadView headView, @NonNull TextView status, @NonNull ImageView userLevel,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.goodPrice = goodPrice;
    this.headView = headView;
    this.status = status;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemAuctionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemAuctionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params and leaves attachment to the addView below;
    // with attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.live_item_auction_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemAuctionUserBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both goodPrice and userName
      // were absent, the exception would name goodPrice only.
      id = R.id.goodPrice;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.userLevel;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new LiveItemAuctionUserBinding((LinearLayout) rootView, goodPrice, headView, status,
          userLevel, userName);
    }
    // id still holds the id whose lookup failed, because each assignment happens just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
