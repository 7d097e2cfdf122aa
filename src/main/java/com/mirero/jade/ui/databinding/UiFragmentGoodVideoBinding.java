/*
 * Binds ui_fragment_good_video, a RelativeLayout root holding one FrameLayout found by the id
 * fragment. With a single child to find, bind checks it directly and throws a NullPointerException
 * naming the id if it is absent. The root is stored twice, as rootLayout for getRoot and as the
 * public rootView field, both from the same object.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiFragmentGoodVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RelativeLayout rootView;

  private UiFragmentGoodVideoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout fragment, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.fragment = fragment;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UiFragmentGoodVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentGoodVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater, and parent, when used, supplies layout params.
    // Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_fragment_good_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentGoodVideoBinding bind(@NonNull View rootView) {
    // The inflated tree is searched below the root, so a root that itself has the id fragment does
    // not satisfy this lookup.
    int id = R.id.fragment;
    FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
    if (fragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a wrong root type is reported only once the FrameLayout has
    // been found.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    return new UiFragmentGoodVideoBinding((RelativeLayout) rootView, fragment, rootView_);
  }
}
