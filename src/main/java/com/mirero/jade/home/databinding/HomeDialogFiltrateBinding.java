/*
 * Turns the home_dialog_filtrate layout into a typed holder of its views. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds eight required children and hands
 * them with the root to the private constructor. Every field is final and set once, so a binding
 * keeps the views found at bind time for its whole life. A layout without one of those children
 * makes bind throw a NullPointerException naming the first absent ID, so no partly filled binding
 * is ever returned.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mirero.jade.home.R;

public final class HomeDialogFiltrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView filtrateTip;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Typed as the Lottie library's animation view, so callers can use its animation calls directly
   * without casting.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private HomeDialogFiltrateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull TextView filtrateTip, @NonNull View line1,
      @NonNull View line2, @NonNull LottieAnimationView loading, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.filtrateTip = filtrateTip;
    this.line1 = line1;
    this.line2 = line2;
    this.loading = loading;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent-derived layout params and is
    // left detached, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // stays false and attaching is done by the explicit addView below, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.home_dialog_filtrate, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the
      // single-argument overload never gets here because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFiltrateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below, so only the
    // return at its end can produce a binding, and only when all eight lookups succeed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.filtrateTip;
      TextView filtrateTip = ViewBindings.findChildViewById(rootView, id);
      if (filtrateTip == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException, even after every child was found.
      return new HomeDialogFiltrateBinding((ConstraintLayout) rootView, close, confirm,
          filtrateTip, line1, line2, loading, recycler, title);
    }
    // id still holds the ID whose lookup failed. For example, if close and confirm exist but
    // filtrateTip does not, id is R.id.filtrateTip, and getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
