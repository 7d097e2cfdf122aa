/*
 * Wraps the auction snapshot layout in typed references to its seven id-bearing views. The inflate
 * methods create the view tree and pass its root to bind. bind looks up each view under that root
 * in a fixed order and stops at the first one it cannot find. The result is an immutable holder
 * whose fields stay valid for as long as the caller keeps the inflated root.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveAuctionSnapshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView snapDesc;

  @NonNull
  public final TextView snapTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final FrameLayout top;

  private LiveAuctionSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottom, @NonNull TextView btnCancel, @NonNull TextView countDown,
      @NonNull TextView snapDesc, @NonNull TextView snapTitle, @NonNull Space space,
      @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCancel = btnCancel;
    this.countDown = countDown;
    this.snapDesc = snapDesc;
    this.snapTitle = snapTitle;
    this.space = space;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAuctionSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root. The caller must add getRoot() to a container or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAuctionSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching goes through parent.addView after
    // inflation, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.live_auction_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAuctionSnapshotBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // The labeled block is left early only through break. Reaching its end means every lookup
    // succeeded and the constructor already returned, so the code after the block runs only for a
    // missing view.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.snapDesc;
      TextView snapDesc = ViewBindings.findChildViewById(rootView, id);
      if (snapDesc == null) {
        break missingId;
      }

      id = R.id.snapTitle;
      TextView snapTitle = ViewBindings.findChildViewById(rootView, id);
      if (snapTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top;
      // findChildViewById is generic, so if the view found under this id is not a FrameLayout, the
      // assignment throws a ClassCastException instead of returning null.
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout. A layout whose top element is a different
      // type fails here even when all seven children exist.
      return new LiveAuctionSnapshotBinding((ConstraintLayout) rootView, bottom, btnCancel,
          countDown, snapDesc, snapTitle, space, top);
    }
    // getResourceName gives the full name of the id rather than its number, which makes the
    // failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
