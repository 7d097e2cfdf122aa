/*
 * Holds references to the six views of the home_fragment_record layout, whose root is a
 * ConstraintLayout. Views are obtained through inflate, which calls bind, or by calling bind on an
 * existing root. bind fetches each id in turn and throws NullPointerException naming the first one
 * absent, so every field of a returned binding is non-null.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeFragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView draftIv;

  /**
   * One of two RecyclerViews in this layout; the pair is told apart only by id, hotRecyclerView
   * versus recyclerView.
   */
  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final ImageView hotSearchIv;

  /**
   * A ConstraintLayout Group, found by id like the other views; setting its visibility applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group recordGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchRecordTv;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private HomeFragmentRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView draftIv,
      @NonNull RecyclerView hotRecyclerView, @NonNull ImageView hotSearchIv,
      @NonNull Group recordGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchRecordTv) {
    this.rootView = rootView;
    this.draftIv = draftIv;
    this.hotRecyclerView = hotRecyclerView;
    this.hotSearchIv = hotSearchIv;
    this.recordGroup = recordGroup;
    this.recyclerView = recyclerView;
    this.searchRecordTv = searchRecordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attachment is done below so
    // the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.home_fragment_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view that was missing, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.draftIv;
      ImageView draftIv = ViewBindings.findChildViewById(rootView, id);
      if (draftIv == null) {
        break missingId;
      }

      id = R.id.hotRecyclerView;
      RecyclerView hotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotSearchIv;
      ImageView hotSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchIv == null) {
        break missingId;
      }

      id = R.id.recordGroup;
      Group recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchRecordTv;
      TextView searchRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException; it is
      // checked only after all six lookups succeed.
      return new HomeFragmentRecordBinding((ConstraintLayout) rootView, draftIv, hotRecyclerView,
          hotSearchIv, recordGroup, recyclerView, searchRecordTv);
    }
    // Example: if recordGroup is missing, id is R.id.recordGroup, the later recyclerView and
    // searchRecordTv are not searched, and the message ends with id/recordGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
