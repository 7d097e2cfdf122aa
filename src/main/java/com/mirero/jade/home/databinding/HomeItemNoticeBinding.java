/*
 * Gives typed access to one inflated notice row: a ConstraintLayout root holding a text view, an
 * image view and a horizontal scroll view. Both inflate overloads end in bind, which finds each
 * child once and stores it in a final field. After that, callers reach the views without further
 * lookups. Construction either yields every field non-null or throws, naming the first child that
 * could not be found.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemNoticeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View so getRoot can return the concrete class; the cast
   * in bind is what guarantees this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeNoticeText;

  @NonNull
  public final ImageView noticeImg;

  @NonNull
  public final HorizontalScrollView noticeScrollView;

  private HomeItemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeNoticeText, @NonNull ImageView noticeImg,
      @NonNull HorizontalScrollView noticeScrollView) {
    this.rootView = rootView;
    this.homeNoticeText = homeNoticeText;
    this.noticeImg = noticeImg;
    this.noticeScrollView = noticeScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes in the XML are not turned into
    // layout params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so bind receives the layout's own root rather than
    // parent; parent only supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.home_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.home_noticeText;
      TextView homeNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeText == null) {
        break missingId;
      }

      id = R.id.noticeImg;
      ImageView noticeImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeImg == null) {
        break missingId;
      }

      id = R.id.noticeScrollView;
      HorizontalScrollView noticeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (noticeScrollView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new HomeItemNoticeBinding((ConstraintLayout) rootView, homeNoticeText, noticeImg,
          noticeScrollView);
    }
    // id still holds the lookup that failed. If only the image is absent, it is R.id.noticeImg,
    // the scroll view was never searched, and the message ends with the full package:id/noticeImg
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
