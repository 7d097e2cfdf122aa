/*
 * Binds the share dialog layout to typed fields. inflate expands the layout resource, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up the one required image child
 * and wraps it together with the root, which callers reach through getRoot.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMerged;

  private ShareDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMerged) {
    this.rootView = rootView;
    this.imgMerged = imgMerged;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block to one shared error path, which reports the
    // resource name of the missing ID.
    missingId: {
      id = R.id.img_merged;
      ImageView imgMerged = ViewBindings.findChildViewById(rootView, id);
      if (imgMerged == null) {
        break missingId;
      }

      // The root is cast, so the layout's root element must be a ConstraintLayout.
      return new ShareDialogLayoutBinding((ConstraintLayout) rootView, imgMerged);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
