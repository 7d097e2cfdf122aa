/*
 * Wraps the live_redpkg_list_header layout. bind finds five TextViews under the ConstraintLayout
 * root, and the private constructor stores them in final fields. Either inflate overload ends in
 * bind, so a returned binding has every field set. An absent view makes bind throw
 * NullPointerException carrying that view's resource name.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveRedpkgListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView redpkgCount;

  @NonNull
  public final TextView redpkgReceiveAmount;

  @NonNull
  public final TextView redpkgReceiveCount;

  @NonNull
  public final TextView redpkgSendTime;

  @NonNull
  public final TextView redpkgTotalAmount;

  private LiveRedpkgListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView redpkgCount, @NonNull TextView redpkgReceiveAmount,
      @NonNull TextView redpkgReceiveCount, @NonNull TextView redpkgSendTime,
      @NonNull TextView redpkgTotalAmount) {
    this.rootView = rootView;
    this.redpkgCount = redpkgCount;
    this.redpkgReceiveAmount = redpkgReceiveAmount;
    this.redpkgReceiveCount = redpkgReceiveCount;
    this.redpkgSendTime = redpkgSendTime;
    this.redpkgTotalAmount = redpkgTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRedpkgListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, and the inflater has no parent
    // from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRedpkgListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects.
    // Attaching, if requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_redpkg_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRedpkgListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Every lookup writes id before searching, so when a lookup returns null and break jumps out,
    // id names exactly that view. For example, if redpkgSendTime is the first absent view, the
    // lookups for redpkgCount, redpkgReceiveAmount and redpkgReceiveCount succeed, and the message
    // names redpkgSendTime.
    missingId: {
      id = R.id.redpkgCount;
      TextView redpkgCount = ViewBindings.findChildViewById(rootView, id);
      if (redpkgCount == null) {
        break missingId;
      }

      id = R.id.redpkgReceiveAmount;
      TextView redpkgReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (redpkgReceiveAmount == null) {
        break missingId;
      }

      id = R.id.redpkgReceiveCount;
      TextView redpkgReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (redpkgReceiveCount == null) {
        break missingId;
      }

      id = R.id.redpkgSendTime;
      TextView redpkgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (redpkgSendTime == null) {
        break missingId;
      }

      id = R.id.redpkgTotalAmount;
      TextView redpkgTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (redpkgTotalAmount == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views. The root must be a
      // ConstraintLayout for this cast to succeed.
      return new LiveRedpkgListHeaderBinding((ConstraintLayout) rootView, redpkgCount,
          redpkgReceiveAmount, redpkgReceiveCount, redpkgSendTime, redpkgTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
