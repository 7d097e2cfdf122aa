/*
 * Binds the live_include_top_function layout, whose ConstraintLayout root carries one LinearLayout
 * and twelve text views. The inflate overloads create the view tree and pass its root to bind;
 * bind can also be called directly on a root that was inflated elsewhere. bind checks the thirteen
 * child IDs one after another, and the object is built only after every check passes, so a
 * returned binding never holds a null field.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveIncludeTopFunctionBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beautyLevelAdd;

  @NonNull
  public final TextView beautyLevelDe;

  @NonNull
  public final TextView beautyStyle;

  /**
   * The only child here that is a container rather than a text view.
   */
  @NonNull
  public final LinearLayout bottomTestLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView mirror;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView mute;

  @NonNull
  public final TextView ruddyLevelAdd;

  @NonNull
  public final TextView ruddyLevelDe;

  @NonNull
  public final TextView switchCamera;

  @NonNull
  public final TextView whiteningLevelAdd;

  @NonNull
  public final TextView whiteningLevelDe;

  /**
   * Takes the thirteen children in the same alphabetical order in which bind resolves them.
   * Because most share the TextView type, two swapped arguments would still compile but would bind
   * the wrong views.
   */
  private LiveIncludeTopFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beautyLevelAdd, @NonNull TextView beautyLevelDe,
      @NonNull TextView beautyStyle, @NonNull LinearLayout bottomTestLayout, @NonNull TextView close,
      @NonNull TextView mirror, @NonNull TextView more, @NonNull TextView mute,
      @NonNull TextView ruddyLevelAdd, @NonNull TextView ruddyLevelDe,
      @NonNull TextView switchCamera, @NonNull TextView whiteningLevelAdd,
      @NonNull TextView whiteningLevelDe) {
    this.rootView = rootView;
    this.beautyLevelAdd = beautyLevelAdd;
    this.beautyLevelDe = beautyLevelDe;
    this.beautyStyle = beautyStyle;
    this.bottomTestLayout = bottomTestLayout;
    this.close = close;
    this.mirror = mirror;
    this.more = more;
    this.mute = mute;
    this.ruddyLevelAdd = ruddyLevelAdd;
    this.ruddyLevelDe = ruddyLevelDe;
    this.switchCamera = switchCamera;
    this.whiteningLevelAdd = whiteningLevelAdd;
    this.whiteningLevelDe = whiteningLevelDe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncludeTopFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncludeTopFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, which bind needs;
    // the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.live_include_top_function, parent, false);
    if (attachToParent) {
      // Attached here at most once. A null parent combined with attachToParent true would fail on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncludeTopFunctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception names the first missing view.
    int id;
    // The thirteen lookups follow the constructor's argument order. If a layout lacks only mute,
    // the first seven lookups succeed, id is left at R.id.mute, and the block exits before
    // ruddyLevelAdd is searched.
    missingId: {
      id = R.id.beautyLevelAdd;
      TextView beautyLevelAdd = ViewBindings.findChildViewById(rootView, id);
      if (beautyLevelAdd == null) {
        break missingId;
      }

      id = R.id.beautyLevelDe;
      TextView beautyLevelDe = ViewBindings.findChildViewById(rootView, id);
      if (beautyLevelDe == null) {
        break missingId;
      }

      id = R.id.beautyStyle;
      TextView beautyStyle = ViewBindings.findChildViewById(rootView, id);
      if (beautyStyle == null) {
        break missingId;
      }

      id = R.id.bottomTestLayout;
      // The generic lookup result is cast to LinearLayout on assignment, so a view of a different
      // type under this ID throws ClassCastException instead of yielding null.
      LinearLayout bottomTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTestLayout == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mirror;
      TextView mirror = ViewBindings.findChildViewById(rootView, id);
      if (mirror == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mute;
      TextView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.ruddyLevelAdd;
      TextView ruddyLevelAdd = ViewBindings.findChildViewById(rootView, id);
      if (ruddyLevelAdd == null) {
        break missingId;
      }

      id = R.id.ruddyLevelDe;
      TextView ruddyLevelDe = ViewBindings.findChildViewById(rootView, id);
      if (ruddyLevelDe == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      TextView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.whiteningLevelAdd;
      TextView whiteningLevelAdd = ViewBindings.findChildViewById(rootView, id);
      if (whiteningLevelAdd == null) {
        break missingId;
      }

      id = R.id.whiteningLevelDe;
      TextView whiteningLevelDe = ViewBindings.findChildViewById(rootView, id);
      if (whiteningLevelDe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LiveIncludeTopFunctionBinding((ConstraintLayout) rootView, beautyLevelAdd,
          beautyLevelDe, beautyStyle, bottomTestLayout, close, mirror, more, mute, ruddyLevelAdd,
          ruddyLevelDe, switchCamera, whiteningLevelAdd, whiteningLevelDe);
    }
    // Only reached through a break; getResourceName converts the stored ID into a readable
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
