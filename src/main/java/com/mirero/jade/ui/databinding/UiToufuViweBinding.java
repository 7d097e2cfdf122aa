/*
 * Wraps the ui_toufu_viwe layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the tree detached, adds it to parent only when
 * attachToParent is true, and hands it to bind.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ui.R;

public final class UiToufuViweBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UiToufuViweBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiToufuViweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiToufuViweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_toufu_viwe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiToufuViweBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only validation; a root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiToufuViweBinding((ConstraintLayout) rootView);
  }
}
