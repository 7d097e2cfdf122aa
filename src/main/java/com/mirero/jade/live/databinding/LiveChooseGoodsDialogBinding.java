/*
 * Binds the goods-choosing dialog layout to typed fields: confirm and cancel text, a divider, a
 * refresh container, a list and a title. inflate creates the tree and defers to bind. bind
 * resolves the six ids in field order, and the first one not found ends the search and raises an
 * exception naming it. Callers that already hold the dialog's root view can skip inflate and call
 * bind on that root directly.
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
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class LiveChooseGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseGoodConfirm;

  @NonNull
  public final TextView chooseGoodsCancelTv;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View chooseGoodsLine;

  /**
   * Stored as the library's own refresh layout type. The list below is looked up separately by its
   * own id, not reached through this field.
   */
  @NonNull
  public final YztRefreshLayout chooseGoodsRefresh;

  @NonNull
  public final RecyclerView chooseGoodsRv;

  @NonNull
  public final TextView chooseGoodsTitleTv;

  private LiveChooseGoodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseGoodConfirm, @NonNull TextView chooseGoodsCancelTv,
      @NonNull View chooseGoodsLine, @NonNull YztRefreshLayout chooseGoodsRefresh,
      @NonNull RecyclerView chooseGoodsRv, @NonNull TextView chooseGoodsTitleTv) {
    this.rootView = rootView;
    this.chooseGoodConfirm = chooseGoodConfirm;
    this.chooseGoodsCancelTv = chooseGoodsCancelTv;
    this.chooseGoodsLine = chooseGoodsLine;
    this.chooseGoodsRefresh = chooseGoodsRefresh;
    this.chooseGoodsRv = chooseGoodsRv;
    this.chooseGoodsTitleTv = chooseGoodsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChooseGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any container. Layout params in the root element that depend on a parent
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChooseGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build fitting layout params
    // without adding the view; the addView call then attaches it only on request.
    View root = inflater.inflate(R.layout.live_choose_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChooseGoodsDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.chooseGoodConfirm;
      TextView chooseGoodConfirm = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodConfirm == null) {
        break missingId;
      }

      id = R.id.chooseGoodsCancelTv;
      TextView chooseGoodsCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsCancelTv == null) {
        break missingId;
      }

      id = R.id.chooseGoodsLine;
      View chooseGoodsLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsLine == null) {
        break missingId;
      }

      id = R.id.chooseGoodsRefresh;
      // The lookup's result type comes from the variable it is assigned to. A view of a different
      // class under this id would throw a ClassCastException on this line instead of reaching the
      // null check.
      YztRefreshLayout chooseGoodsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsRefresh == null) {
        break missingId;
      }

      id = R.id.chooseGoodsRv;
      RecyclerView chooseGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsRv == null) {
        break missingId;
      }

      id = R.id.chooseGoodsTitleTv;
      TextView chooseGoodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsTitleTv == null) {
        break missingId;
      }

      // All six references were checked non-null before this point, which is what lets the
      // constructor parameters and fields carry the NonNull annotation.
      return new LiveChooseGoodsDialogBinding((ConstraintLayout) rootView, chooseGoodConfirm,
          chooseGoodsCancelTv, chooseGoodsLine, chooseGoodsRefresh, chooseGoodsRv,
          chooseGoodsTitleTv);
    }
    // Only the first failing id reaches the message. For example, if the confirm and title views
    // are both absent, the confirm view's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
