/*
 * Binds the profile_activity_environment layout, providing four text views named devEnv, fatEnv,
 * onlineEnv and preEnv plus a TitleBar. As in the other bindings, inflate delegates to bind. bind
 * resolves the five ids in alphabetical field order and throws for the first one absent. The
 * instance keeps the ConstraintLayout root for getRoot, and all references stay fixed for its
 * lifetime.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;

public final class ProfileActivityEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devEnv;

  @NonNull
  public final TextView fatEnv;

  @NonNull
  public final TextView onlineEnv;

  @NonNull
  public final TextView preEnv;

  /**
   * The type is declared in com.mirero.jade.ui, so the layout must use that class or a subclass
   * under id titleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  private ProfileActivityEnvironmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView devEnv, @NonNull TextView fatEnv, @NonNull TextView onlineEnv,
      @NonNull TextView preEnv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.devEnv = devEnv;
    this.fatEnv = fatEnv;
    this.onlineEnv = onlineEnv;
    this.preEnv = preEnv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call needs it.
    View root = inflater.inflate(R.layout.profile_activity_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityEnvironmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for which id is reported. For example, with devEnv present and both
      // fatEnv and titleBar absent, the break happens at fatEnv, so titleBar is never checked.
      id = R.id.devEnv;
      TextView devEnv = ViewBindings.findChildViewById(rootView, id);
      if (devEnv == null) {
        break missingId;
      }

      id = R.id.fatEnv;
      TextView fatEnv = ViewBindings.findChildViewById(rootView, id);
      if (fatEnv == null) {
        break missingId;
      }

      id = R.id.onlineEnv;
      TextView onlineEnv = ViewBindings.findChildViewById(rootView, id);
      if (onlineEnv == null) {
        break missingId;
      }

      id = R.id.preEnv;
      TextView preEnv = ViewBindings.findChildViewById(rootView, id);
      if (preEnv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The generic lookup infers TitleBar, and the implicit cast throws if the view with this id
      // is another type.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ProfileActivityEnvironmentBinding((ConstraintLayout) rootView, devEnv, fatEnv,
          onlineEnv, preEnv, titleBar);
    }
    // Reached only through a break, never after the return, so id here is always the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
