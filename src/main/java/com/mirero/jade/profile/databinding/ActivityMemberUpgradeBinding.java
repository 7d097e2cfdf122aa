/*
 * Binds the activity_member_upgrade layout: a back text, an open-member button, a protocol
 * checkbox with its row and two texts, and a quiz entry row with its text, all under a root
 * ConstraintLayout. inflate builds the tree and passes it to bind, which resolves each child in
 * the order listed and stops at the first missing one with a NullPointerException naming it. Every
 * field is public and final and is set once by the private constructor; getRoot exposes the root,
 * and main is that same object.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ActivityMemberUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the lookup in bind casts to TextView and a view of an unrelated class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button btnOpenMember;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final LinearLayout layoutProtocol;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout profileQuizEntry;

  @NonNull
  public final TextView profileQuizEntryText;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityMemberUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull Button btnOpenMember, @NonNull CheckBox cbProtocol,
      @NonNull LinearLayout layoutProtocol, @NonNull ConstraintLayout main,
      @NonNull LinearLayout profileQuizEntry, @NonNull TextView profileQuizEntryText,
      @NonNull TextView tvProtocol1, @NonNull TextView tvProtocol2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnOpenMember = btnOpenMember;
    this.cbProtocol = cbProtocol;
    this.layoutProtocol = layoutProtocol;
    this.main = main;
    this.profileQuizEntry = profileQuizEntry;
    this.profileQuizEntryText = profileQuizEntryText;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching; parent is used only for the root's
    // layout params, and addView below attaches it. A true attachToParent with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_member_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so on a missing view the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberUpgradeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    // id is assigned before each lookup so that after a break it names the missing view. Example:
    // with backBtn, btn_open_member and cb_protocol present but layout_protocol absent, the block
    // exits with id equal to R.id.layout_protocol and the later views are never searched.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_open_member;
      Button btnOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMember == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      LinearLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocol == null) {
        break missingId;
      }

      // main is the root itself, needing no lookup; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.profile_quiz_entry;
      LinearLayout profileQuizEntry = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizEntry == null) {
        break missingId;
      }

      id = R.id.profile_quiz_entry_text;
      TextView profileQuizEntryText = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizEntryText == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      TextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and main hold the same object.
      return new ActivityMemberUpgradeBinding((ConstraintLayout) rootView, backBtn, btnOpenMember,
          cbProtocol, layoutProtocol, main, profileQuizEntry, profileQuizEntryText, tvProtocol1,
          tvProtocol2);
    }
    // Reached only by a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
