/*
 * Wraps an inflated comment-dialog layout whose root is a ConstraintLayout and exposes its text
 * input and send view as fields. Callers either go through inflate, which builds the view tree and
 * hands it to bind, or pass an existing tree straight to bind. bind looks up each required child
 * and then either builds the binding or throws, naming the first child it could not find.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveDialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView commentSend;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null.
   */
  private LiveDialogCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentInput, @NonNull TextView commentSend) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentSend = commentSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without attaching the root. The addView below attaches it only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.live_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogCommentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentSend;
      TextView commentSend = ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      return new LiveDialogCommentBinding((ConstraintLayout) rootView, commentInput, commentSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
