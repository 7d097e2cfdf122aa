/*
 * Binds the live_activity_add_assistant layout's root LinearLayout, its phone input field and its
 * title bar to typed fields. Both inflate overloads end in bind, which requires both child views
 * and throws if either is missing.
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

public final class LiveActivityAddAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final TitleBar titleBar;

  private LiveActivityAddAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText phoneInput, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityAddAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityAddAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always gets the inflated
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.live_activity_add_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityAddAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run phoneInput first, then titleBar. id keeps the last id tried, so the exception
    // names the first view found missing.
    missingId: {
      id = R.id.phoneInput;
      ClearEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new LiveActivityAddAssistantBinding((LinearLayout) rootView, phoneInput, titleBar);
    }
    // Resolved only on failure, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
