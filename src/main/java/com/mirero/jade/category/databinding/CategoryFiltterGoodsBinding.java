/*
 * Binds the category_filtter_goods layout. inflate creates the view tree, and bind finds four
 * required children under the root: an ImageView, a plain View and two TextViews. It stores them
 * in final public fields for callers to use. Lookups run in constructor order and stop at the
 * first absent view; the resulting NullPointerException carries the Java field name rather than
 * the resource id.
 */
package com.mirero.jade.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.category.R;

public final class CategoryFiltterGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryProductImage;

  @NonNull
  public final View categoryProductLine;

  @NonNull
  public final TextView categoryProductPrice;

  @NonNull
  public final TextView categoryProductTitle;

  private CategoryFiltterGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryProductImage, @NonNull View categoryProductLine,
      @NonNull TextView categoryProductPrice, @NonNull TextView categoryProductTitle) {
    this.rootView = rootView;
    this.categoryProductImage = categoryProductImage;
    this.categoryProductLine = categoryProductLine;
    this.categoryProductPrice = categoryProductPrice;
    this.categoryProductTitle = categoryProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFiltterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFiltterGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_filtter_goods, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws; the one-argument
      // inflate always passes false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFiltterGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.categoryProductImage;
      missingId = "categoryProductImage";
      ImageView categoryProductImage = rootView.findViewById(id);
      if (categoryProductImage == null) {
        break missingId;
      }

      id = R.id.categoryProductLine;
      missingId = "categoryProductLine";
      View categoryProductLine = rootView.findViewById(id);
      if (categoryProductLine == null) {
        break missingId;
      }

      id = R.id.categoryProductPrice;
      missingId = "categoryProductPrice";
      TextView categoryProductPrice = rootView.findViewById(id);
      if (categoryProductPrice == null) {
        break missingId;
      }

      id = R.id.categoryProductTitle;
      missingId = "categoryProductTitle";
      TextView categoryProductTitle = rootView.findViewById(id);
      if (categoryProductTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks categoryProductPrice, the image and line lookups succeed, the
      // third returns null, and the exception reads "Missing required view with ID:
      // categoryProductPrice". This return runs only when all four lookups succeed.
      return new CategoryFiltterGoodsBinding((ConstraintLayout) rootView, categoryProductImage,
          categoryProductLine, categoryProductPrice, categoryProductTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
