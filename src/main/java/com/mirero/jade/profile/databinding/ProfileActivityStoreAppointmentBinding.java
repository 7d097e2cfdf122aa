/*
 * Binds the layout profile_activity_store_appointment, a ConstraintLayout root holding five views:
 * a TitleBar, a RecyclerView, the profileAppointmentEmptyGroup LinearLayout, and two TextViews,
 * profileAppointmentCreate and profileAppointmentFab. inflate produces an unattached tree,
 * attaches it only on request, and passes it to bind. bind resolves the five IDs in a fixed order
 * and either returns a binding with every field set or throws, naming the first ID it could not
 * find.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;

public final class ProfileActivityStoreAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileAppointmentCreate;

  @NonNull
  public final LinearLayout profileAppointmentEmptyGroup;

  @NonNull
  public final TextView profileAppointmentFab;

  @NonNull
  public final RecyclerView profileAppointmentRecycler;

  @NonNull
  public final TitleBar profileAppointmentTitleBar;

  private ProfileActivityStoreAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileAppointmentCreate,
      @NonNull LinearLayout profileAppointmentEmptyGroup,
      @NonNull TextView profileAppointmentFab,
      @NonNull RecyclerView profileAppointmentRecycler,
      @NonNull TitleBar profileAppointmentTitleBar) {
    this.rootView = rootView;
    this.profileAppointmentCreate = profileAppointmentCreate;
    this.profileAppointmentEmptyGroup = profileAppointmentEmptyGroup;
    this.profileAppointmentFab = profileAppointmentFab;
    this.profileAppointmentRecycler = profileAppointmentRecycler;
    this.profileAppointmentTitleBar = profileAppointmentTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityStoreAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityStoreAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false so the returned view is the ConstraintLayout root that bind
    // casts. With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.profile_activity_store_appointment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityStoreAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. The first null result breaks out with that ID still stored,
    // skips the constructor call, and reaches the error code below.
    missingId: {
      id = R.id.profileAppointmentCreate;
      TextView profileAppointmentCreate = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentCreate == null) {
        break missingId;
      }

      id = R.id.profileAppointmentEmptyGroup;
      LinearLayout profileAppointmentEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentEmptyGroup == null) {
        break missingId;
      }

      id = R.id.profileAppointmentFab;
      TextView profileAppointmentFab = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentFab == null) {
        break missingId;
      }

      id = R.id.profileAppointmentRecycler;
      RecyclerView profileAppointmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentRecycler == null) {
        break missingId;
      }

      id = R.id.profileAppointmentTitleBar;
      // The generic result is cast to TitleBar on assignment, so a view with this ID of another
      // class throws ClassCastException here instead of being reported as missing.
      TitleBar profileAppointmentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppointmentTitleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to ConstraintLayout last,
      // so a root of another type fails only after the children are found.
      return new ProfileActivityStoreAppointmentBinding((ConstraintLayout) rootView,
          profileAppointmentCreate, profileAppointmentEmptyGroup, profileAppointmentFab,
          profileAppointmentRecycler, profileAppointmentTitleBar);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without profileAppointmentFab passes the first two lookups and breaks
    // at the third. The message then names profileAppointmentFab.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
