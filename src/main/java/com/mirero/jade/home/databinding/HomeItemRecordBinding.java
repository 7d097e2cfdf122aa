/*
 * Binds a layout that consists of a single TextView. No child lookup takes place: bind casts the
 * root and exposes it twice, once as getRoot and once as the textView field. Both refer to the
 * same object.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.home.R;

public final class HomeItemRecordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * Both arguments are the same TextView when built by bind, so setting text through either field
   * changes the one view.
   */
  private HomeItemRecordBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecordBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation does not stop a null at runtime; without
    // it the null would pass straight into the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so no search happens; a root of another class throws
    // ClassCastException here.
    TextView textView = (TextView) rootView;

    // The same reference is passed twice, which keeps getRoot and textView identical.
    return new HomeItemRecordBinding((TextView) rootView, textView);
  }
}
