/*
 * Binds the member_upgrade_dialog_fragment layout, whose only child looked up by id is
 * btn_open_member. The root is stored twice: privately as root for getRoot, and publicly as
 * rootView. Both refer to the same ConstraintLayout. Inflation follows the same inflate-then-bind
 * path as the other bindings here.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class MemberUpgradeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnOpenMember;

  /**
   * Same object as root; it is taken from the view passed to bind, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private MemberUpgradeDialogFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnOpenMember, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.btnOpenMember = btnOpenMember;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MemberUpgradeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberUpgradeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the addView below so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.member_upgrade_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberUpgradeDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_open_member;
      Button btnOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMember == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById only searches below rootView and would
      // never return rootView itself.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new MemberUpgradeDialogFragmentBinding((ConstraintLayout) rootView, btnOpenMember,
          rootView_);
    }
    // Only btn_open_member can be missing here, so the message names that id whenever bind fails
    // this way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
