/*
 * Binds the goods_fragment_sku layout, whose ConstraintLayout root holds seventeen required child
 * views: TextViews, an EditText, images, a RecyclerView, a ScrollViewMaxHeight and spacers. Both
 * inflate overloads lead into bind, so every instance has passed the same lookup. bind fetches
 * each view by ID in a fixed order and keeps the current ID in one local. It either returns a
 * fully populated binding or throws, naming the first ID that found nothing. Fields are final and
 * non-null after construction, so callers can use them without checks.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.RoundImageView;
import com.mirero.jade.ui.widget.ScrollViewMaxHeight;

public final class GoodsFragmentSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSpecView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final TextView chooseSpecTv;

  @NonNull
  public final TextView confirmSpecTv;

  @NonNull
  public final RoundImageView goodImageView;

  @NonNull
  public final TextView goodNameTv;

  /**
   * An EditText rather than a TextView, so its content can be edited in place.
   */
  @NonNull
  public final EditText numberSpecTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Bound from the ID pv_close, so the field name and the layout ID differ.
   */
  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout reduceSpecView;

  @NonNull
  public final ScrollViewMaxHeight skuView;

  @NonNull
  public final TextView specPriceTv;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView stockSpecTv;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewTopSpace;

  /**
   * Private, so bind is the only way in; it receives only views that bind has already checked for
   * null.
   */
  private GoodsFragmentSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSpecView, @NonNull LinearLayout centerView,
      @NonNull TextView chooseSpecTv, @NonNull TextView confirmSpecTv,
      @NonNull RoundImageView goodImageView, @NonNull TextView goodNameTv,
      @NonNull EditText numberSpecTv, @NonNull TextView numberTv, @NonNull ImageView pvClose,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout reduceSpecView,
      @NonNull ScrollViewMaxHeight skuView, @NonNull TextView specPriceTv,
      @NonNull TextView specTv, @NonNull TextView stockSpecTv, @NonNull View viewBottomSpace,
      @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.addSpecView = addSpecView;
    this.centerView = centerView;
    this.chooseSpecTv = chooseSpecTv;
    this.confirmSpecTv = confirmSpecTv;
    this.goodImageView = goodImageView;
    this.goodNameTv = goodNameTv;
    this.numberSpecTv = numberSpecTv;
    this.numberTv = numberTv;
    this.pvClose = pvClose;
    this.recyclerView = recyclerView;
    this.reduceSpecView = reduceSpecView;
    this.skuView = skuView;
    this.specPriceTv = specPriceTv;
    this.specTv = specTv;
    this.stockSpecTv = stockSpecTv;
    this.viewBottomSpace = viewBottomSpace;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only supplies layout params for the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.goods_fragment_sku, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws; the one-argument
      // inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentSkuBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups run in this fixed order, and when several views are missing only the first is
    // reported. For example, if both numberTv and specTv are missing, the message names numberTv.
    missingId: {
      id = R.id.addSpecView;
      // findChildViewById is generic, so its result is cast to TextView on assignment. An ID bound
      // to another view type fails with ClassCastException rather than the missing-view error.
      TextView addSpecView = ViewBindings.findChildViewById(rootView, id);
      if (addSpecView == null) {
        break missingId;
      }

      id = R.id.centerView;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.chooseSpecTv;
      TextView chooseSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseSpecTv == null) {
        break missingId;
      }

      id = R.id.confirmSpecTv;
      TextView confirmSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmSpecTv == null) {
        break missingId;
      }

      id = R.id.goodImageView;
      RoundImageView goodImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodImageView == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.numberSpecTv;
      EditText numberSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (numberSpecTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reduceSpecView;
      FrameLayout reduceSpecView = ViewBindings.findChildViewById(rootView, id);
      if (reduceSpecView == null) {
        break missingId;
      }

      id = R.id.skuView;
      // The view under this ID must be a ScrollViewMaxHeight or a subclass of it, or the
      // assignment cast fails.
      ScrollViewMaxHeight skuView = ViewBindings.findChildViewById(rootView, id);
      if (skuView == null) {
        break missingId;
      }

      id = R.id.specPriceTv;
      TextView specPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (specPriceTv == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      id = R.id.stockSpecTv;
      TextView stockSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (stockSpecTv == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.viewTopSpace;
      View viewTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast requires the inflated root
      // to be a ConstraintLayout.
      return new GoodsFragmentSkuBinding((ConstraintLayout) rootView, addSpecView, centerView,
          chooseSpecTv, confirmSpecTv, goodImageView, goodNameTv, numberSpecTv, numberTv, pvClose,
          recyclerView, reduceSpecView, skuView, specPriceTv, specTv, stockSpecTv, viewBottomSpace,
          viewTopSpace);
    }
    // getResourceName turns the last tried ID into its package:type/entry name, so a missing
    // reduceSpecView yields a message ending in id/reduceSpecView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
