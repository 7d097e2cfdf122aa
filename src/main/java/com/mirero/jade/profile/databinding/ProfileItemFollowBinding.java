/*
 * Binds the ConstraintLayout root of profile_item_follow to its enterShop, shopAvatar,
 * shopAvatarView and shopName views. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves the four ids in that order and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mirero.jade.profile.databinding;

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

import com.mirero.jade.profile.R;

public final class ProfileItemFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterShop;

  @NonNull
  public final ImageView shopAvatar;

  /**
   * A FrameLayout separate from the shopAvatar ImageView; bind resolves each id on its own,
   * searching from rootView.
   */
  @NonNull
  public final FrameLayout shopAvatarView;

  @NonNull
  public final TextView shopName;

  /**
   * Private, so the only way in is bind, which guarantees all four views are non-null before this
   * runs.
   */
  private ProfileItemFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterShop, @NonNull ImageView shopAvatar,
      @NonNull FrameLayout shopAvatarView, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.enterShop = enterShop;
    this.shopAvatar = shopAvatar;
    this.shopAvatarView = shopAvatarView;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the new root is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.profile_item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after this block report which view was missing.
    missingId: {
      id = R.id.enterShop;
      TextView enterShop = ViewBindings.findChildViewById(rootView, id);
      if (enterShop == null) {
        break missingId;
      }

      id = R.id.shopAvatar;
      ImageView shopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.shopAvatarView;
      FrameLayout shopAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatarView == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws a ClassCastException here.
      return new ProfileItemFollowBinding((ConstraintLayout) rootView, enterShop, shopAvatar,
          shopAvatarView, shopName);
    }
    // Reached only through a break; if both enterShop and shopName are absent, enterShop is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
