/*
 * Binds `R.layout.home_fragment_auction`, whose `ConstraintLayout` root must contain a
 * `RecyclerView` with ID `auctionRecycler`. `inflate` creates the tree and passes it to `bind`,
 * which throws a `NullPointerException` naming that ID if the list is absent.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeFragmentAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView auctionRecycler;

  private HomeFragmentAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView auctionRecycler) {
    this.rootView = rootView;
    this.auctionRecycler = auctionRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree not attached to any parent; the caller decides where `getRoot()` goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If `attachToParent` is true, `parent` must be non-null, because
    // `addView` is called on it directly.
    View root = inflater.inflate(R.layout.home_fragment_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentAuctionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // With a single lookup, a break here always reports `auctionRecycler`.
    missingId: {
      id = R.id.auctionRecycler;
      RecyclerView auctionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (auctionRecycler == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`; any other type fails with `ClassCastException`.
      return new HomeFragmentAuctionBinding((ConstraintLayout) rootView, auctionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
