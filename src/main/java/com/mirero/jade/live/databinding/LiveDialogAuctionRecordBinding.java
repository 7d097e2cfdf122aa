/*
 * Binds the auction record dialog layout: a close icon, a tabbed pager with its tab strip, and a
 * text view. inflate creates the tree and passes the root to bind. bind resolves each id in order
 * and either returns a binding holding all four views plus the root, or throws naming the first id
 * not found. Linking the tabs to the pager is left to the code that uses these fields.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.live.R;

public final class LiveDialogAuctionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A plain ViewPager; pages are supplied by whatever adapter the caller sets on it.
   */
  @NonNull
  public final ViewPager orderViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  private LiveDialogAuctionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ViewPager orderViewPager, @NonNull TabLayout tabLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.orderViewPager = orderViewPager;
    this.tabLayout = tabLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogAuctionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogAuctionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.live_dialog_auction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogAuctionRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.orderViewPager;
      ViewPager orderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material components library. A view of another class under this
      // id throws a ClassCastException at this assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout holds only if the layout's top element is one.
      return new LiveDialogAuctionRecordBinding((ConstraintLayout) rootView, close, orderViewPager,
          tabLayout, text);
    }
    // The message names the missing view by resource name, letting a layout mismatch be traced to
    // a specific id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
