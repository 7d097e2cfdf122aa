/*
 * Binds the two image views of ui_head_view, which is inflated directly into a required parent;
 * that parent becomes the binding's root. bind finds headViewUserHead and headViewUserSex by id in
 * that order and throws a NullPointerException naming the first one missing.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiHeadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headViewUserHead;

  @NonNull
  public final ImageView headViewUserSex;

  private UiHeadViewBinding(@NonNull View rootView, @NonNull ImageView headViewUserHead,
      @NonNull ImageView headViewUserSex) {
    this.rootView = rootView;
    this.headViewUserHead = headViewUserHead;
    this.headViewUserSex = headViewUserSex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is refused here before the inflater
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches the layout's views to parent, so bind searches parent.
    // getRoot therefore returns the caller's view, not a new one.
    inflater.inflate(R.layout.ui_head_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiHeadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If headViewUserHead is found but headViewUserSex is not, id equals R.id.headViewUserSex
      // when the block is exited, and that name is reported.
      id = R.id.headViewUserHead;
      ImageView headViewUserHead = ViewBindings.findChildViewById(rootView, id);
      if (headViewUserHead == null) {
        break missingId;
      }

      id = R.id.headViewUserSex;
      ImageView headViewUserSex = ViewBindings.findChildViewById(rootView, id);
      if (headViewUserSex == null) {
        break missingId;
      }

      return new UiHeadViewBinding(rootView, headViewUserHead, headViewUserSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
