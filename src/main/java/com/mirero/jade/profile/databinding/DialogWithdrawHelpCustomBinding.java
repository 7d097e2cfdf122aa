/*
 * Wraps the dialog_withdraw_help_custom layout, which has a close ImageButton and two TextViews
 * under a LinearLayout root. inflate creates the views and passes the root to bind. bind returns a
 * binding only when all three IDs resolve, and throws otherwise.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class DialogWithdrawHelpCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private DialogWithdrawHelpCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawHelpCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawHelpCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the return value the inflated root,
    // whether or not a parent is used.
    View root = inflater.inflate(R.layout.dialog_withdraw_help_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawHelpCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this labeled block instead of returning, so the single throw after
    // it handles all three cases.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogWithdrawHelpCustomBinding((LinearLayout) rootView, btnClose, tvDialogContent,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the resource, for example the
    // tv_dialog_title entry if only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
