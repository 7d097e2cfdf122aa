/*
 * Binds the store appointment item layout, rooted at a ConstraintLayout, to four TextViews for
 * creation time, date, name and phone. inflate inflates without attaching, adds the root to the
 * parent when asked, and hands it to bind. bind looks up the four views by id in order and throws
 * a NullPointerException naming the first one not found. On success the private constructor keeps
 * them in final fields.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ProfileItemStoreAppointmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileAppointmentItemCreateTime;

  @NonNull
  public final TextView profileAppointmentItemDate;

  @NonNull
  public final TextView profileAppointmentItemName;

  @NonNull
  public final TextView profileAppointmentItemPhone;

  /**
   * Private, so a binding exists only once bind has found all four views.
   */
  private ProfileItemStoreAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileAppointmentItemCreateTime,
      @NonNull TextView profileAppointmentItemDate, @NonNull TextView profileAppointmentItemName,
      @NonNull TextView profileAppointmentItemPhone) {
    this.rootView = rootView;
    this.profileAppointmentItemCreateTime = profileAppointmentItemCreateTime;
    this.profileAppointmentItemDate = profileAppointmentItemDate;
    this.profileAppointmentItemName = profileAppointmentItemName;
    this.profileAppointmentItemPhone = profileAppointmentItemPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemStoreAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called.
   */
  @NonNull
  public static ProfileItemStoreAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the item view for bind; parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.profile_item_store_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemStoreAppointmentBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error after the block names it. If name and
      // phone are both missing, name is reported because it is checked first.
      id = R.id.profileAppointmentItemCreateTime;
      TextView profileAppointmentItemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentItemCreateTime == null) {
        break missingId;
      }

      id = R.id.profileAppointmentItemDate;
      TextView profileAppointmentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentItemDate == null) {
        break missingId;
      }

      id = R.id.profileAppointmentItemName;
      TextView profileAppointmentItemName = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentItemName == null) {
        break missingId;
      }

      id = R.id.profileAppointmentItemPhone;
      TextView profileAppointmentItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentItemPhone == null) {
        break missingId;
      }

      return new ProfileItemStoreAppointmentBinding((ConstraintLayout) rootView,
          profileAppointmentItemCreateTime, profileAppointmentItemDate, profileAppointmentItemName,
          profileAppointmentItemPhone);
    }
    // Reached only through break missingId; the message carries the resource name of the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
