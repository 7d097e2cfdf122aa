/*
 * Gives the announcement dialog typed access to its close icon, publish and history text, a
 * publishing container, a text input and a list. Views come either from inflate, which builds the
 * layout and then calls bind, or from bind on an existing root. bind searches for the six ids in
 * field order and throws on the first one absent. A returned binding therefore always holds all
 * six views and the root it was built from.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView publishAnnouncement;

  @NonNull
  public final FrameLayout publishContainer;

  @NonNull
  public final TextView publishHistory;

  /**
   * The editable input is held as an EditText, so text entry and changes go through this
   * reference.
   */
  @NonNull
  public final EditText publishInput;

  @NonNull
  public final RecyclerView recycler;

  private LiveDialogAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView publishAnnouncement,
      @NonNull FrameLayout publishContainer, @NonNull TextView publishHistory,
      @NonNull EditText publishInput, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.publishAnnouncement = publishAnnouncement;
    this.publishContainer = publishContainer;
    this.publishHistory = publishHistory;
    this.publishInput = publishInput;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form. The returned root has no parent and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. Attaching is a separate step so that bind always
    // receives the bare layout root rather than the parent.
    View root = inflater.inflate(R.layout.live_dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // Each failed lookup jumps straight past the constructor call to the error path with `id`
    // still set.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.publishAnnouncement;
      TextView publishAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (publishAnnouncement == null) {
        break missingId;
      }

      id = R.id.publishContainer;
      FrameLayout publishContainer = ViewBindings.findChildViewById(rootView, id);
      if (publishContainer == null) {
        break missingId;
      }

      id = R.id.publishHistory;
      TextView publishHistory = ViewBindings.findChildViewById(rootView, id);
      if (publishHistory == null) {
        break missingId;
      }

      id = R.id.publishInput;
      // The variable's declared type fixes what the lookup must return. If the view under this id
      // is not an EditText, this line throws a ClassCastException.
      EditText publishInput = ViewBindings.findChildViewById(rootView, id);
      if (publishInput == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null views.
      return new LiveDialogAnnouncementBinding((ConstraintLayout) rootView, close,
          publishAnnouncement, publishContainer, publishHistory, publishInput, recycler);
    }
    // With several views missing, only the one checked first appears here. Since close is looked
    // up first, its absence hides any later gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
