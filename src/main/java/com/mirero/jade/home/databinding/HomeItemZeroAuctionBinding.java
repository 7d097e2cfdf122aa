/*
 * Holds typed references to the views of the home_item_zero_auction layout under a
 * ConstraintLayout root: a Barrier, a RecyclerView, a text view, a Group, and three text views for
 * hours, minutes and seconds. inflate builds the tree, and bind resolves all seven children by id
 * before constructing the holder. Because the constructor is private and called only from bind, an
 * instance exists only when every view was found.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemZeroAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helpers that act on the views they reference; they are
   * bound by id just like the children that draw content.
   */
  @NonNull
  public final Barrier homeBarrier;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView text;

  @NonNull
  public final Group timeGroup;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final TextView timeMin;

  @NonNull
  public final TextView timeSec;

  private HomeItemZeroAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier homeBarrier, @NonNull RecyclerView recycler, @NonNull TextView text,
      @NonNull Group timeGroup, @NonNull TextView timeHour, @NonNull TextView timeMin,
      @NonNull TextView timeSec) {
    this.rootView = rootView;
    this.homeBarrier = homeBarrier;
    this.recycler = recycler;
    this.text = text;
    this.timeGroup = timeGroup;
    this.timeHour = timeHour;
    this.timeMin = timeMin;
    this.timeSec = timeSec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemZeroAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemZeroAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_zero_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemZeroAuctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in the order below, and the first null breaks out with id still naming
    // that view. For example, if timeGroup is missing, the message names timeGroup and timeHour,
    // timeMin and timeSec are never searched.
    missingId: {
      id = R.id.home_barrier;
      // Assigning to Barrier casts the found view, so a view with this id of another class fails
      // with ClassCastException rather than coming back null.
      Barrier homeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (homeBarrier == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timeGroup;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.timeHour;
      TextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.timeMin;
      TextView timeMin = ViewBindings.findChildViewById(rootView, id);
      if (timeMin == null) {
        break missingId;
      }

      id = R.id.timeSec;
      TextView timeSec = ViewBindings.findChildViewById(rootView, id);
      if (timeSec == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root must be a
      // ConstraintLayout for the cast to pass.
      return new HomeItemZeroAuctionBinding((ConstraintLayout) rootView, homeBarrier, recycler,
          text, timeGroup, timeHour, timeMin, timeSec);
    }
    // Reached only through a break; resolves the numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
