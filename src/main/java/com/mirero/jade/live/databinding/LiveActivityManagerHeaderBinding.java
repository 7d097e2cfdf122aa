/*
 * Wraps the live_activity_manager_header layout in a holder with typed fields for the cover image,
 * title text, progress bar and title container, plus a nested binding for the included pusher-info
 * section. inflate creates the tree and hands it to bind. bind resolves the children in a fixed
 * order and either builds the holder or throws, naming the first child it could not find.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveActivityManagerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LiveItemAssistantInfoBinding pusherInfo;

  @NonNull
  public final LinearLayout titleContainer;

  private LiveActivityManagerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveCover, @NonNull TextView liveTitle, @NonNull ProgressBar progressBar,
      @NonNull LiveItemAssistantInfoBinding pusherInfo, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.liveCover = liveCover;
    this.liveTitle = liveTitle;
    this.progressBar = progressBar;
    this.pusherInfo = pusherInfo;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_activity_manager_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityManagerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both liveTitle and
    // titleContainer were absent, id is R.id.liveTitle at the break, and only that name appears in
    // the message.
    missingId: {
      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pusherInfo;
      // The included section is fetched as a plain View because it is wrapped next rather than
      // stored directly.
      View pusherInfo = ViewBindings.findChildViewById(rootView, id);
      if (pusherInfo == null) {
        break missingId;
      }
      // The nested binding is built from the included view's own subtree and is what the
      // pusherInfo field holds, so callers reach its children through pusherInfo rather than
      // through this class.
      LiveItemAssistantInfoBinding binding_pusherInfo = LiveItemAssistantInfoBinding.bind(pusherInfo);

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; casting rootView requires the root to be a
      // LinearLayout.
      return new LiveActivityManagerHeaderBinding((LinearLayout) rootView, liveCover, liveTitle,
          progressBar, binding_pusherInfo, titleContainer);
    }
    // Reached only through a break, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
