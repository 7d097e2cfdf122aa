/*
 * Holds typed references to a sortable goods list and its description text, taken from one
 * inflated layout. inflate builds the tree and calls bind, and bind resolves the list and then the
 * text by id. If either is absent, bind throws an exception naming the first missing id, so no
 * binding exists without both views.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveChooseSortGoodsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseRv;

  @NonNull
  public final TextView chooseShopDesc;

  private LiveChooseSortGoodsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chooseRv, @NonNull TextView chooseShopDesc) {
    this.rootView = rootView;
    this.chooseRv = chooseRv;
    this.chooseShopDesc = chooseShopDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChooseSortGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChooseSortGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the manual addView below runs on
    // it.
    View root = inflater.inflate(R.layout.live_choose_sort_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChooseSortGoodsViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // `id` is set before each lookup, so when the block is left early it still names the view that
    // was not found.
    missingId: {
      id = R.id.chooseRv;
      RecyclerView chooseRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseRv == null) {
        break missingId;
      }

      id = R.id.chooseShopDesc;
      TextView chooseShopDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseShopDesc == null) {
        break missingId;
      }

      // This cast succeeds only when the root element of the layout is a ConstraintLayout.
      return new LiveChooseSortGoodsViewBinding((ConstraintLayout) rootView, chooseRv,
          chooseShopDesc);
    }
    // The thrown exception carries the resource name of the missing id. A view present in the
    // layout but of the wrong class fails earlier, at its lookup, with a ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
