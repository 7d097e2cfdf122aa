/*
 * Binds the live_activity_modify_live_title layout, exposing a TitleBar and a ClearEditText
 * alongside the root LinearLayout. Callers get an instance from inflate, which inflates and
 * optionally attaches the tree before delegating to bind, or from bind on an existing tree. bind
 * checks titleBar first and titleInput second, and throws if either is absent.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.ClearEditText;

public final class LiveActivityModifyLiveTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ClearEditText titleInput;

  private LiveActivityModifyLiveTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull ClearEditText titleInput) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityModifyLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityModifyLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; adding to parent is done explicitly below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.live_activity_modify_live_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityModifyLiveTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to the throw below; a successful pass returns
    // from inside it.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleInput;
      // The lookup is generic, so the result becomes a ClearEditText by assignment; a view with
      // this id but of a different class fails with ClassCastException rather than reaching the
      // missing-view path.
      ClearEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      return new LiveActivityModifyLiveTitleBinding((LinearLayout) rootView, titleBar, titleInput);
    }
    // For example, if titleBar is present and titleInput is not, id holds R.id.titleInput here and
    // the message ends with its "package:id/titleInput" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
