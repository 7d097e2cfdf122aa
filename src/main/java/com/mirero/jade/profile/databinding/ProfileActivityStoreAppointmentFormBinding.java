/*
 * Holds typed references to sixteen views found under the ConstraintLayout root of
 * profile_activity_store_appointment_form, so callers reach each input, label and button without
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every id once, in a fixed order, and hands the results to the private constructor. A
 * binding is therefore either complete, with every field non-null, or never created: the first id
 * that cannot be found makes bind throw a NullPointerException naming that id. No field changes
 * after construction, so one instance can be kept as long as the views it wraps.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.background.BgTextView;

public final class ProfileActivityStoreAppointmentFormBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given root to ConstraintLayout, so a
   * layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so when this id is absent it is the one named in the exception,
   * whatever else is missing.
   */
  @NonNull
  public final EditText profileAppointmentCode;

  @NonNull
  public final TextView profileAppointmentCodeLabel;

  @NonNull
  public final TextView profileAppointmentDate;

  @NonNull
  public final TextView profileAppointmentDateLabel;

  @NonNull
  public final ImageView profileAppointmentFormBack;

  @NonNull
  public final LinearLayout profileAppointmentFormContent;

  @NonNull
  public final NestedScrollView profileAppointmentFormScroll;

  @NonNull
  public final ImageView profileAppointmentHeaderPlaceholder;

  @NonNull
  public final Space profileAppointmentHeaderSpacer;

  @NonNull
  public final EditText profileAppointmentName;

  @NonNull
  public final TextView profileAppointmentNameLabel;

  @NonNull
  public final EditText profileAppointmentPhone;

  @NonNull
  public final TextView profileAppointmentPhoneLabel;

  @NonNull
  public final EditText profileAppointmentRemark;

  /**
   * Declared as BgTextView rather than TextView, so the view under R.id.profileAppointmentSendCode
   * must be that class or a subclass; otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final BgTextView profileAppointmentSendCode;

  @NonNull
  public final TextView profileAppointmentSubmit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The argument order must stay in step with the constructor call at the end of bind.
   */
  private ProfileActivityStoreAppointmentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText profileAppointmentCode, @NonNull TextView profileAppointmentCodeLabel,
      @NonNull TextView profileAppointmentDate, @NonNull TextView profileAppointmentDateLabel,
      @NonNull ImageView profileAppointmentFormBack,
      @NonNull LinearLayout profileAppointmentFormContent,
      @NonNull NestedScrollView profileAppointmentFormScroll,
      @NonNull ImageView profileAppointmentHeaderPlaceholder,
      @NonNull Space profileAppointmentHeaderSpacer, @NonNull EditText profileAppointmentName,
      @NonNull TextView profileAppointmentNameLabel, @NonNull EditText profileAppointmentPhone,
      @NonNull TextView profileAppointmentPhoneLabel, @NonNull EditText profileAppointmentRemark,
      @NonNull BgTextView profileAppointmentSendCode, @NonNull TextView profileAppointmentSubmit) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.profileAppointmentCode = profileAppointmentCode;
    this.profileAppointmentCodeLabel = profileAppointmentCodeLabel;
    this.profileAppointmentDate = profileAppointmentDate;
    this.profileAppointmentDateLabel = profileAppointmentDateLabel;
    this.profileAppointmentFormBack = profileAppointmentFormBack;
    this.profileAppointmentFormContent = profileAppointmentFormContent;
    this.profileAppointmentFormScroll = profileAppointmentFormScroll;
    this.profileAppointmentHeaderPlaceholder = profileAppointmentHeaderPlaceholder;
    this.profileAppointmentHeaderSpacer = profileAppointmentHeaderSpacer;
    this.profileAppointmentName = profileAppointmentName;
    this.profileAppointmentNameLabel = profileAppointmentNameLabel;
    this.profileAppointmentPhone = profileAppointmentPhone;
    this.profileAppointmentPhoneLabel = profileAppointmentPhoneLabel;
    this.profileAppointmentRemark = profileAppointmentRemark;
    this.profileAppointmentSendCode = profileAppointmentSendCode;
    this.profileAppointmentSubmit = profileAppointmentSubmit;
  }

  /**
   * Narrows ViewBinding.getRoot to return ConstraintLayout, so callers can use constraint-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater does not apply the
   * root's XML layout parameters.
   */
  @NonNull
  public static ProfileActivityStoreAppointmentFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ProfileActivityStoreAppointmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but attachment
    // is forced to false. With true, inflate would return the parent instead of the new root, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.profile_activity_store_appointment_form, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, not only by inflate; it must be a ConstraintLayout
   * holding every id looked up below.
   */
  @NonNull
  public static ProfileActivityStoreAppointmentFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null the break leaves id holding
    // exactly the id that was missing; the code after this block relies on that.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when the id is absent. The declared type adds a cast, so a view of the wrong
      // class throws here instead of being skipped.
      id = R.id.profileAppointmentCode;
      EditText profileAppointmentCode = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentCode == null) {
        break missingId;
      }

      id = R.id.profileAppointmentCodeLabel;
      TextView profileAppointmentCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentCodeLabel == null) {
        break missingId;
      }

      id = R.id.profileAppointmentDate;
      TextView profileAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentDate == null) {
        break missingId;
      }

      id = R.id.profileAppointmentDateLabel;
      TextView profileAppointmentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentDateLabel == null) {
        break missingId;
      }

      id = R.id.profileAppointmentFormBack;
      ImageView profileAppointmentFormBack = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentFormBack == null) {
        break missingId;
      }

      id = R.id.profileAppointmentFormContent;
      LinearLayout profileAppointmentFormContent = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentFormContent == null) {
        break missingId;
      }

      id = R.id.profileAppointmentFormScroll;
      NestedScrollView profileAppointmentFormScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentFormScroll == null) {
        break missingId;
      }

      id = R.id.profileAppointmentHeaderPlaceholder;
      ImageView profileAppointmentHeaderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentHeaderPlaceholder == null) {
        break missingId;
      }

      id = R.id.profileAppointmentHeaderSpacer;
      Space profileAppointmentHeaderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentHeaderSpacer == null) {
        break missingId;
      }

      id = R.id.profileAppointmentName;
      EditText profileAppointmentName = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentName == null) {
        break missingId;
      }

      id = R.id.profileAppointmentNameLabel;
      TextView profileAppointmentNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentNameLabel == null) {
        break missingId;
      }

      id = R.id.profileAppointmentPhone;
      EditText profileAppointmentPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentPhone == null) {
        break missingId;
      }

      id = R.id.profileAppointmentPhoneLabel;
      TextView profileAppointmentPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentPhoneLabel == null) {
        break missingId;
      }

      id = R.id.profileAppointmentRemark;
      EditText profileAppointmentRemark = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentRemark == null) {
        break missingId;
      }

      id = R.id.profileAppointmentSendCode;
      BgTextView profileAppointmentSendCode = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentSendCode == null) {
        break missingId;
      }

      id = R.id.profileAppointmentSubmit;
      TextView profileAppointmentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentSubmit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the ConstraintLayout cast is the last
      // check that can fail.
      return new ProfileActivityStoreAppointmentFormBinding((ConstraintLayout) rootView,
          profileAppointmentCode, profileAppointmentCodeLabel, profileAppointmentDate,
          profileAppointmentDateLabel, profileAppointmentFormBack, profileAppointmentFormContent,
          profileAppointmentFormScroll, profileAppointmentHeaderPlaceholder,
          profileAppointmentHeaderSpacer, profileAppointmentName, profileAppointmentNameLabel,
          profileAppointmentPhone, profileAppointmentPhoneLabel, profileAppointmentRemark,
          profileAppointmentSendCode, profileAppointmentSubmit);
    }
    // Turns the numeric id into its full resource name, of the form
    // package:id/profileAppointmentDate when that lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null because getRoot and every field are declared non-null, and
    // a partial binding is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
