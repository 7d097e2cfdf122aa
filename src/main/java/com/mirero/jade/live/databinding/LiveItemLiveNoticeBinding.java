/*
 * Wraps the live_item_live_notice layout, a ConstraintLayout with three text views: countDown,
 * editLiveNotice and liveTitle. inflate creates the view tree and hands it to bind, which looks up
 * each child by id and constructs the binding only when all three are present, otherwise throwing
 * a NullPointerException that names the first missing id.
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

public final class LiveItemLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView editLiveNotice;

  @NonNull
  public final TextView liveTitle;

  private LiveItemLiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDown, @NonNull TextView editLiveNotice, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.editLiveNotice = editLiveNotice;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are taken from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done on the next line so that
    // the root view is the one passed to bind.
    View root = inflater.inflate(R.layout.live_item_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemLiveNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup, for example
    // R.id.editLiveNotice when countDown was found but editLiveNotice was not.
    missingId: {
      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.editLiveNotice;
      TextView editLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (editLiveNotice == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout root is another
      // type.
      return new LiveItemLiveNoticeBinding((ConstraintLayout) rootView, countDown, editLiveNotice,
          liveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
