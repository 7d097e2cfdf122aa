/*
 * Binds the category_filtter_goods layout: a ConstraintLayout root with an ImageView, a plain View
 * and two TextViews. inflate creates the layout and passes its root to bind. bind finds the four
 * children in declaration order and returns a binding, or throws NullPointerException naming the
 * first missing id.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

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

  /**
   * Private; bind checks each view for null before calling it.
   */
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
    // Delegates with a null parent and false, so the root comes back detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFiltterGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, addView below attaches the root,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.category_filtter_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFiltterGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. For example, with categoryProductLine and
      // categoryProductTitle both absent, the break happens at categoryProductLine and the message
      // names that id.
      id = R.id.categoryProductImage;
      ImageView categoryProductImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductImage == null) {
        break missingId;
      }

      id = R.id.categoryProductLine;
      // Declared as a plain View, so any view class with this id satisfies the lookup.
      View categoryProductLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductLine == null) {
        break missingId;
      }

      id = R.id.categoryProductPrice;
      TextView categoryProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductPrice == null) {
        break missingId;
      }

      id = R.id.categoryProductTitle;
      TextView categoryProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a ConstraintLayout for
      // this cast.
      return new CategoryFiltterGoodsBinding((ConstraintLayout) rootView, categoryProductImage,
          categoryProductLine, categoryProductPrice, categoryProductTitle);
    }
    // Turns the id left by the failed step into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
