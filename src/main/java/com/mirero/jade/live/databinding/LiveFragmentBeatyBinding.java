/*
 * Binds the live_fragment_beaty layout to two images, two text views and a NumSeekBar, all held as
 * final fields beneath a ConstraintLayout root. The inflate overloads build the tree and delegate
 * to bind. Bind resolves the five children in the order beauty, nature, seekBar, textBeauty,
 * textNature, and builds the object only once all are found.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.ui.widget.NumSeekBar;

public final class LiveFragmentBeatyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beauty;

  @NonNull
  public final ImageView nature;

  @NonNull
  public final NumSeekBar seekBar;

  @NonNull
  public final TextView textBeauty;

  @NonNull
  public final TextView textNature;

  private LiveFragmentBeatyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beauty,
      @NonNull ImageView nature, @NonNull NumSeekBar seekBar, @NonNull TextView textBeauty,
      @NonNull TextView textNature) {
    this.rootView = rootView;
    this.beauty = beauty;
    this.nature = nature;
    this.seekBar = seekBar;
    this.textBeauty = textBeauty;
    this.textNature = textNature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentBeatyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentBeatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view; attaching, when asked for, needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.live_fragment_beaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentBeatyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.beauty;
      ImageView beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.nature;
      ImageView nature = ViewBindings.findChildViewById(rootView, id);
      if (nature == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // findChildViewById returns its result as the requested type, so a view with this ID that is
      // not a NumSeekBar throws ClassCastException on this assignment instead of taking the
      // missing-view path.
      NumSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textBeauty;
      TextView textBeauty = ViewBindings.findChildViewById(rootView, id);
      if (textBeauty == null) {
        break missingId;
      }

      id = R.id.textNature;
      TextView textNature = ViewBindings.findChildViewById(rootView, id);
      if (textNature == null) {
        break missingId;
      }

      return new LiveFragmentBeatyBinding((ConstraintLayout) rootView, beauty, nature, seekBar,
          textBeauty, textNature);
    }
    // If beauty and nature are found but seekBar is absent, id holds R.id.seekBar at the break,
    // and its resource name ends the message; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
