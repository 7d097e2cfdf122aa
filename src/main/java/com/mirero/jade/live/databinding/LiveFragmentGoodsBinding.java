/*
 * Wraps the live_fragment_goods layout, whose ConstraintLayout root holds a YztRefreshLayout and a
 * GoodsRecyclerView. The inflate overloads create the view tree and then hand it to bind, which is
 * also usable on its own for a root inflated elsewhere. bind resolves each child by id in order
 * and builds the binding only if all are found, otherwise it throws naming the missing id.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.live.widget.GoodsRecyclerView;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class LiveFragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YztRefreshLayout goodsRefresh;

  @NonNull
  public final GoodsRecyclerView goodsRv;

  private LiveFragmentGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YztRefreshLayout goodsRefresh, @NonNull GoodsRecyclerView goodsRv) {
    this.rootView = rootView;
    this.goodsRefresh = goodsRefresh;
    this.goodsRv = goodsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root has no layout params until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs; the root is added to
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.live_fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.goodsRefresh;
      YztRefreshLayout goodsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (goodsRefresh == null) {
        break missingId;
      }

      // This lookup runs only after goodsRefresh was found, so id now holds R.id.goodsRv and a
      // failure here reports goodsRv.
      id = R.id.goodsRv;
      GoodsRecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      return new LiveFragmentGoodsBinding((ConstraintLayout) rootView, goodsRefresh, goodsRv);
    }
    // id is the last id tried, so when goodsRefresh is missing it is R.id.goodsRefresh and
    // getResourceName gives that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
