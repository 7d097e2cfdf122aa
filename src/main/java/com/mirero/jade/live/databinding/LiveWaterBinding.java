/*
 * Wraps the inflated live_water layout and holds its FrameLayout root and its roomId TextView, so
 * callers reach both without repeated lookups. Both inflate overloads inflate the layout and then
 * pass it to bind. bind finds the child view and builds the binding, or throws when the child is
 * absent.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView roomId;

  private LiveWaterBinding(@NonNull FrameLayout rootView, @NonNull TextView roomId) {
    this.rootView = rootView;
    this.roomId = roomId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that it is added to the parent once, below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWaterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, while a
    // found view returns early.
    missingId: {
      id = R.id.roomId;
      TextView roomId = ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout.
      return new LiveWaterBinding((FrameLayout) rootView, roomId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
