/*
 * Binds R.layout.home_user_admire_view. After inflating the layout or receiving its root, bind
 * resolves eight required children by ID and stores them as public final fields beside the root
 * ConstraintLayout. Both inflate overloads end in bind, so a binding exists only when every child
 * was found; otherwise bind throws, naming the first absent ID. The fields are set once in the
 * private constructor and never reassigned.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeUserAdmireViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverShareTv;

  /**
   * Typed as plain View, so any widget kind carrying R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView userAdmireIv;

  @NonNull
  public final LinearLayout userAdmireLikeContainer;

  @NonNull
  public final TextView userAdmireLikeCount;

  @NonNull
  public final ImageView userAdmireLikeIv;

  @NonNull
  public final TextView userAdmireNameTv;

  @NonNull
  public final TextView userAdmireTimeTv;

  /**
   * Private and reached only through bind, which checks every argument for null before calling it.
   */
  private HomeUserAdmireViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverShareTv, @NonNull View line, @NonNull ImageView userAdmireIv,
      @NonNull LinearLayout userAdmireLikeContainer, @NonNull TextView userAdmireLikeCount,
      @NonNull ImageView userAdmireLikeIv, @NonNull TextView userAdmireNameTv,
      @NonNull TextView userAdmireTimeTv) {
    this.rootView = rootView;
    this.discoverShareTv = discoverShareTv;
    this.line = line;
    this.userAdmireIv = userAdmireIv;
    this.userAdmireLikeContainer = userAdmireLikeContainer;
    this.userAdmireLikeCount = userAdmireLikeCount;
    this.userAdmireLikeIv = userAdmireLikeIv;
    this.userAdmireNameTv = userAdmireNameTv;
    this.userAdmireTimeTv = userAdmireTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUserAdmireViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUserAdmireViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent. That root is
    // attached manually only when asked and is handed to bind either way.
    View root = inflater.inflate(R.layout.home_user_admire_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUserAdmireViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its ID.
    int id;
    // Lookups run in field order and stop at the first null, so id holds the ID that failed. For
    // example, if userAdmireIv and userAdmireNameTv are both absent, the error names userAdmireIv,
    // which is checked third.
    missingId: {
      id = R.id.discoverShareTv;
      TextView discoverShareTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverShareTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.userAdmireIv;
      ImageView userAdmireIv = ViewBindings.findChildViewById(rootView, id);
      if (userAdmireIv == null) {
        break missingId;
      }

      id = R.id.userAdmireLikeContainer;
      LinearLayout userAdmireLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAdmireLikeContainer == null) {
        break missingId;
      }

      id = R.id.userAdmireLikeCount;
      TextView userAdmireLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (userAdmireLikeCount == null) {
        break missingId;
      }

      id = R.id.userAdmireLikeIv;
      ImageView userAdmireLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (userAdmireLikeIv == null) {
        break missingId;
      }

      id = R.id.userAdmireNameTv;
      TextView userAdmireNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userAdmireNameTv == null) {
        break missingId;
      }

      id = R.id.userAdmireTimeTv;
      TextView userAdmireTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAdmireTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // eight children were found.
      return new HomeUserAdmireViewBinding((ConstraintLayout) rootView, discoverShareTv, line,
          userAdmireIv, userAdmireLikeContainer, userAdmireLikeCount, userAdmireLikeIv,
          userAdmireNameTv, userAdmireTimeTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
