/*
 * Gives typed access to the views of the home_fragment_stroll layout. Either inflate overload
 * builds the view tree and passes its root to bind, and bind can also be handed an existing tree.
 * bind looks up eleven required children by id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. A binding is only constructed after every
 * lookup succeeds, so each public field is non-null for the life of the instance.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mirero.jade.home.R;
import com.mirero.jade.home.view.cardswipe.CardRecyclerView;
import com.mirero.jade.ui.widget.avatarlayout.AvatarLayout;

public final class HomeFragmentStrollBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which callers use to attach the tree or hand it
   * to a fragment or window.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarLayout avatarLayout;

  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final View emptyPlaceHolder;

  @NonNull
  public final ImageView like;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CardRecyclerView recycler;

  @NonNull
  public final FrameLayout recyclerContainer;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView unlike;

  /**
   * Private so that bind, after checking all eleven views, is the only place an instance can be
   * made.
   */
  private HomeFragmentStrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarLayout avatarLayout, @NonNull ImageView btnSelect,
      @NonNull View emptyPlaceHolder, @NonNull ImageView like, @NonNull FrameLayout loading,
      @NonNull TextView logoText, @NonNull LottieAnimationView lottieView,
      @NonNull CardRecyclerView recycler, @NonNull FrameLayout recyclerContainer,
      @NonNull View statusBarView, @NonNull ImageView unlike) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.btnSelect = btnSelect;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.like = like;
    this.loading = loading;
    this.logoText = logoText;
    this.lottieView = lottieView;
    this.recycler = recycler;
    this.recyclerContainer = recyclerContainer;
    this.statusBarView = statusBarView;
    this.unlike = unlike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentStrollBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params from the
    // parent without being added yet; with true, LayoutInflater would return the parent instead of
    // the layout root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.home_fragment_stroll, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentStrollBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the child that was
    // missing.
    int id;
    // Each break leaves this labeled block and skips the constructor, falling through to the
    // exception below; the return is the only normal exit.
    missingId: {
      id = R.id.avatarLayout;
      AvatarLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolder;
      View emptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logoText;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recycler;
      CardRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerContainer;
      FrameLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.unlike;
      ImageView unlike = ViewBindings.findChildViewById(rootView, id);
      if (unlike == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeFragmentStrollBinding((ConstraintLayout) rootView, avatarLayout, btnSelect,
          emptyPlaceHolder, like, loading, logoText, lottieView, recycler, recyclerContainer,
          statusBarView, unlike);
    }
    // getResourceName turns the int id into "package:type/entry" form, so a missing like view
    // gives a message ending in ":id/like".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
