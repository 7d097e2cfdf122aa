/*
 * Gives typed access to the ui_push_open_dialog layout: a ConstraintLayout root plus five
 * children, namely an ImageView, three TextViews and a LottieAnimationView from the Lottie
 * library. inflate builds the tree from the layout resource and passes it to bind. bind finds the
 * children one by one in a fixed order and returns a binding only if every lookup succeeds. The
 * constructor is private and the fields are final, so callers get instances only through inflate
 * or bind.
 */
package com.mirero.jade.ui.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.mirero.jade.ui.R;

public final class UiPushOpenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pushOpenCloseIv;

  @NonNull
  public final TextView pushOpenDescTv;

  /**
   * bind assigns the looked-up view to this type, so a view of another class under this id throws
   * ClassCastException there instead of taking the missing-view path.
   */
  @NonNull
  public final LottieAnimationView pushOpenImageIv;

  @NonNull
  public final TextView pushOpenStartTv;

  @NonNull
  public final TextView pushOpenTitleTv;

  private UiPushOpenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pushOpenCloseIv, @NonNull TextView pushOpenDescTv,
      @NonNull LottieAnimationView pushOpenImageIv, @NonNull TextView pushOpenStartTv,
      @NonNull TextView pushOpenTitleTv) {
    this.rootView = rootView;
    this.pushOpenCloseIv = pushOpenCloseIv;
    this.pushOpenDescTv = pushOpenDescTv;
    this.pushOpenImageIv = pushOpenImageIv;
    this.pushOpenStartTv = pushOpenStartTv;
    this.pushOpenTitleTv = pushOpenTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPushOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPushOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, so its layout params still
    // apply. It is attached below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_push_open_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPushOpenDialogBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // Lookups follow field order. If pushOpenStartTv, the fourth, is absent, id still holds
    // R.id.pushOpenStartTv at the break, pushOpenTitleTv is never searched, and only that first
    // missing view is reported.
    missingId: {
      id = R.id.pushOpenCloseIv;
      ImageView pushOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (pushOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.pushOpenDescTv;
      TextView pushOpenDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pushOpenDescTv == null) {
        break missingId;
      }

      id = R.id.pushOpenImageIv;
      LottieAnimationView pushOpenImageIv = ViewBindings.findChildViewById(rootView, id);
      if (pushOpenImageIv == null) {
        break missingId;
      }

      id = R.id.pushOpenStartTv;
      TextView pushOpenStartTv = ViewBindings.findChildViewById(rootView, id);
      if (pushOpenStartTv == null) {
        break missingId;
      }

      id = R.id.pushOpenTitleTv;
      TextView pushOpenTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pushOpenTitleTv == null) {
        break missingId;
      }

      return new UiPushOpenDialogBinding((ConstraintLayout) rootView, pushOpenCloseIv,
          pushOpenDescTv, pushOpenImageIv, pushOpenStartTv, pushOpenTitleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
