/*
 * Wraps the single-image tile layout: a ConstraintLayout root holding one required ImageView,
 * loginItemIv, exposed as a field. inflate creates the layout and passes it to bind, which looks
 * the image up by ID and throws if it is absent. LoginScrollAdapter inflates the same layout
 * itself instead of using this class.
 */
package com.mirero.jade.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.login.R;

/**
 * A view Binding object generated from the login_item_img.xml file.
 */
public final class LoginItemImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginItemIv;

  private LoginItemImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loginItemIv) {
    this.rootView = rootView;
    this.loginItemIv = loginItemIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked for, is done by addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginItemIv;
      ImageView loginItemIv = ViewBindings.findChildViewById(rootView, id);
      if (loginItemIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LoginItemImgBinding((ConstraintLayout) rootView, loginItemIv);
    }
    // Builds the message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
