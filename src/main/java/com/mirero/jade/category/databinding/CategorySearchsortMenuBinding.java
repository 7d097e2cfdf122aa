/*
 * Holds direct references to the twelve views of the category_searchsort_menu layout: four sort
 * rows (asc, default, desc and time), each a RelativeLayout holding an ImageView and a TextView,
 * under a LinearLayout root. Callers get an instance either through inflate, which builds the view
 * tree, or through bind, which looks up each id in an existing tree. Both paths end in bind, the
 * only caller of the private constructor. Every public field is therefore non-null once the object
 * exists, because bind throws instead of building when any lookup fails.
 */
package com.mirero.jade.category.databinding;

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

import com.mirero.jade.category.R;

public final class CategorySearchsortMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchsortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is always the layout root rather than
    // the parent; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.category_searchsort_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchsortMenuBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String idName;
    // The labeled block lets any failed lookup jump past the return straight to the throw. idName
    // is set before each lookup, so it names exactly the view not found. For example, if
    // categorySortDescImage is absent the message ends in that name and the time-row lookups never
    // run.
    missingId: {
      idName = "categorySortAsc";
      RelativeLayout categorySortAsc = (RelativeLayout) rootView.findViewById(R.id.categorySortAsc);
      if (categorySortAsc == null) {
        break missingId;
      }

      idName = "categorySortAscImage";
      ImageView categorySortAscImage = (ImageView) rootView.findViewById(R.id.categorySortAscImage);
      if (categorySortAscImage == null) {
        break missingId;
      }

      idName = "categorySortAscTitle";
      TextView categorySortAscTitle = (TextView) rootView.findViewById(R.id.categorySortAscTitle);
      if (categorySortAscTitle == null) {
        break missingId;
      }

      idName = "categorySortDefault";
      RelativeLayout categorySortDefault = (RelativeLayout) rootView.findViewById(R.id.categorySortDefault);
      if (categorySortDefault == null) {
        break missingId;
      }

      idName = "categorySortDefaultImage";
      ImageView categorySortDefaultImage = (ImageView) rootView.findViewById(R.id.categorySortDefaultImage);
      if (categorySortDefaultImage == null) {
        break missingId;
      }

      idName = "categorySortDefaultTitle";
      TextView categorySortDefaultTitle = (TextView) rootView.findViewById(R.id.categorySortDefaultTitle);
      if (categorySortDefaultTitle == null) {
        break missingId;
      }

      idName = "categorySortDesc";
      RelativeLayout categorySortDesc = (RelativeLayout) rootView.findViewById(R.id.categorySortDesc);
      if (categorySortDesc == null) {
        break missingId;
      }

      idName = "categorySortDescImage";
      ImageView categorySortDescImage = (ImageView) rootView.findViewById(R.id.categorySortDescImage);
      if (categorySortDescImage == null) {
        break missingId;
      }

      idName = "categorySortDescTitle";
      TextView categorySortDescTitle = (TextView) rootView.findViewById(R.id.categorySortDescTitle);
      if (categorySortDescTitle == null) {
        break missingId;
      }

      idName = "categorySortTime";
      RelativeLayout categorySortTime = (RelativeLayout) rootView.findViewById(R.id.categorySortTime);
      if (categorySortTime == null) {
        break missingId;
      }

      idName = "categorySortTimeImage";
      ImageView categorySortTimeImage = (ImageView) rootView.findViewById(R.id.categorySortTimeImage);
      if (categorySortTimeImage == null) {
        break missingId;
      }

      idName = "categorySortTimeTitle";
      TextView categorySortTimeTitle = (TextView) rootView.findViewById(R.id.categorySortTimeTitle);
      if (categorySortTimeTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires rootView itself to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-id error.
      return new CategorySearchsortMenuBinding((LinearLayout) rootView, categorySortAsc,
          categorySortAscImage, categorySortAscTitle, categorySortDefault, categorySortDefaultImage,
          categorySortDefaultTitle, categorySortDesc, categorySortDescImage, categorySortDescTitle,
          categorySortTime, categorySortTimeImage, categorySortTimeTitle);
    }
    // Reached only through a break, so idName holds the id of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
