/*
 * Gives typed access to the video tab layout: a FrameLayout root holding two text views and a
 * ViewPager2. inflate creates the layout and passes its root to bind, which finds the three child
 * ids and only then calls the private constructor. A binding therefore exists only when every view
 * is present.
 */
package com.mirero.jade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.mirero.jade.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AppFragmentVideoTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoTabEmptyTv;

  @NonNull
  public final TextView videoTabMyVideosTv;

  @NonNull
  public final ViewPager2 videoTabPager;

  private AppFragmentVideoTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView videoTabEmptyTv,
      @NonNull TextView videoTabMyVideosTv,
      @NonNull ViewPager2 videoTabPager) {
    this.rootView = rootView;
    this.videoTabEmptyTv = videoTabEmptyTv;
    this.videoTabMyVideosTv = videoTabMyVideosTv;
    this.videoTabPager = videoTabPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets its LayoutParams. Attaching is done through
    // addView below because inflate with attach true would return the parent, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.app_fragment_video_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentVideoTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, and the break leaves id set to that lookup's id. For
    // example, R.id.videoTabPager stays in id when only the pager is missing, and getResourceName
    // below turns it into the message.
    missingId: {
      id = R.id.videoTabEmptyTv;
      TextView videoTabEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabEmptyTv == null) {
        break missingId;
      }

      id = R.id.videoTabMyVideosTv;
      TextView videoTabMyVideosTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabMyVideosTv == null) {
        break missingId;
      }

      id = R.id.videoTabPager;
      ViewPager2 videoTabPager = ViewBindings.findChildViewById(rootView, id);
      if (videoTabPager == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AppFragmentVideoTabBinding((FrameLayout) rootView, videoTabEmptyTv, videoTabMyVideosTv, videoTabPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
