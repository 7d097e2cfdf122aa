/*
 * Binds the category_searchsort_menu layout, a LinearLayout root with four sort options: asc,
 * default, desc and time. Each option has a RelativeLayout, an ImageView and a TextView whose IDs
 * share the option's prefix. inflate produces the tree, and bind fetches all twelve children by
 * ID. Callers therefore receive every option's views in one object, or an exception if any is
 * absent.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class CategorySearchsortMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The option views are grouped by prefix: categorySortAsc, its Image and its Title form one set,
   * and the same pattern holds for Default, Desc and Time.
   */
  @NonNull
  public final RelativeLayout categorySortAsc;

  @NonNull
  public final ImageView categorySortAscImage;

  @NonNull
  public final TextView categorySortAscTitle;

  @NonNull
  public final RelativeLayout categorySortDefault;

  @NonNull
  public final ImageView categorySortDefaultImage;

  @NonNull
  public final TextView categorySortDefaultTitle;

  @NonNull
  public final RelativeLayout categorySortDesc;

  @NonNull
  public final ImageView categorySortDescImage;

  @NonNull
  public final TextView categorySortDescTitle;

  @NonNull
  public final RelativeLayout categorySortTime;

  @NonNull
  public final ImageView categorySortTimeImage;

  @NonNull
  public final TextView categorySortTimeTitle;

  /**
   * The constructor takes twelve views in a fixed order (asc, default, desc, time), and within
   * each option the layout, the image, then the title. Swapping two arguments of the same type
   * would still compile and bind the wrong view to a field.
   */
  private CategorySearchsortMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categorySortAsc, @NonNull ImageView categorySortAscImage,
      @NonNull TextView categorySortAscTitle, @NonNull RelativeLayout categorySortDefault,
      @NonNull ImageView categorySortDefaultImage, @NonNull TextView categorySortDefaultTitle,
      @NonNull RelativeLayout categorySortDesc, @NonNull ImageView categorySortDescImage,
      @NonNull TextView categorySortDescTitle, @NonNull RelativeLayout categorySortTime,
      @NonNull ImageView categorySortTimeImage, @NonNull TextView categorySortTimeTitle) {
    this.rootView = rootView;
    this.categorySortAsc = categorySortAsc;
    this.categorySortAscImage = categorySortAscImage;
    this.categorySortAscTitle = categorySortAscTitle;
    this.categorySortDefault = categorySortDefault;
    this.categorySortDefaultImage = categorySortDefaultImage;
    this.categorySortDefaultTitle = categorySortDefaultTitle;
    this.categorySortDesc = categorySortDesc;
    this.categorySortDescImage = categorySortDescImage;
    this.categorySortDescTitle = categorySortDescTitle;
    this.categorySortTime = categorySortTime;
    this.categorySortTimeImage = categorySortTimeImage;
    this.categorySortTimeTitle = categorySortTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchsortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned unattached and without parent-derived
    // layout params, so whoever adds it to a container supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchsortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation rather than by the inflater, so the view
    // passed to bind is always the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.category_searchsort_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchsortMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor order, so for a root with no matching children the exception
    // names categorySortAsc, the first ID tried.
    missingId: {
      id = R.id.categorySortAsc;
      RelativeLayout categorySortAsc = ViewBindings.findChildViewById(rootView, id);
      if (categorySortAsc == null) {
        break missingId;
      }

      id = R.id.categorySortAscImage;
      ImageView categorySortAscImage = ViewBindings.findChildViewById(rootView, id);
      if (categorySortAscImage == null) {
        break missingId;
      }

      id = R.id.categorySortAscTitle;
      TextView categorySortAscTitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySortAscTitle == null) {
        break missingId;
      }

      id = R.id.categorySortDefault;
      RelativeLayout categorySortDefault = ViewBindings.findChildViewById(rootView, id);
      if (categorySortDefault == null) {
        break missingId;
      }

      id = R.id.categorySortDefaultImage;
      ImageView categorySortDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (categorySortDefaultImage == null) {
        break missingId;
      }

      id = R.id.categorySortDefaultTitle;
      TextView categorySortDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySortDefaultTitle == null) {
        break missingId;
      }

      id = R.id.categorySortDesc;
      RelativeLayout categorySortDesc = ViewBindings.findChildViewById(rootView, id);
      if (categorySortDesc == null) {
        break missingId;
      }

      id = R.id.categorySortDescImage;
      ImageView categorySortDescImage = ViewBindings.findChildViewById(rootView, id);
      if (categorySortDescImage == null) {
        break missingId;
      }

      id = R.id.categorySortDescTitle;
      TextView categorySortDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySortDescTitle == null) {
        break missingId;
      }

      // From here on only the time option remains. A layout that lacks only the time set fails at
      // this lookup after nine successful ones.
      id = R.id.categorySortTime;
      RelativeLayout categorySortTime = ViewBindings.findChildViewById(rootView, id);
      if (categorySortTime == null) {
        break missingId;
      }

      id = R.id.categorySortTimeImage;
      ImageView categorySortTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (categorySortTimeImage == null) {
        break missingId;
      }

      id = R.id.categorySortTimeTitle;
      TextView categorySortTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySortTimeTitle == null) {
        break missingId;
      }

      // All twelve views are non-null here. The cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new CategorySearchsortMenuBinding((LinearLayout) rootView, categorySortAsc,
          categorySortAscImage, categorySortAscTitle, categorySortDefault,
          categorySortDefaultImage, categorySortDefaultTitle, categorySortDesc,
          categorySortDescImage, categorySortDescTitle, categorySortTime, categorySortTimeImage,
          categorySortTimeTitle);
    }
    // id still holds the lookup that failed. It is turned into its resource name so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
