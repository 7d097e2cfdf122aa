/*
 * Binds the ui_empty_pager layout, a LinearLayout root holding a description text, an image and a
 * title text. The inflate overloads build the layout and hand it to bind. bind finds each child by
 * id in field order and throws a NullPointerException with the resource name of the first one that
 * is missing. Otherwise it returns the binding wrapping the cast root.
 */
package com.mirero.jade.ui.databinding;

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

import com.mirero.jade.ui.R;

public final class UiEmptyPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyDescTv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTitleTv;

  private UiEmptyPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyDescTv,
      @NonNull ImageView emptyIv, @NonNull TextView emptyTitleTv) {
    this.rootView = rootView;
    this.emptyDescTv = emptyDescTv;
    this.emptyIv = emptyIv;
    this.emptyTitleTv = emptyTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiEmptyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiEmptyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is left to addView below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_empty_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiEmptyPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run description, icon, then title. If emptyDescTv is found but emptyIv is not, id
      // still equals R.id.emptyIv when the block is exited, so that name is reported.
      id = R.id.emptyDescTv;
      TextView emptyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescTv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyTitleTv;
      TextView emptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout fails here with ClassCastException, after all
      // three children were found.
      return new UiEmptyPagerBinding((LinearLayout) rootView, emptyDescTv, emptyIv, emptyTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
