/*
 * Binds the views of the ecbase_gift_activity_list layout: a list, two text views, a refresh
 * container, a title bar and an included state layout. inflate hands its root to bind, which looks
 * each one up in a fixed order and wraps the include in EcbaseGiftStateBinding. The instance
 * exists only when all six are found; otherwise bind throws naming the first missing id.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class EcbaseGiftActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView giftReceived;

  /**
   * Typed as the project widget YztRefreshLayout, so the id in the layout must belong to a view of
   * that class for the lookup's assignment to succeed.
   */
  @NonNull
  public final YztRefreshLayout giftRefreshLayout;

  @NonNull
  public final TextView giftSent;

  /**
   * Nested binding for the include with id giftState; the include's own views are reached through
   * it.
   */
  @NonNull
  public final EcbaseGiftStateBinding giftState;

  @NonNull
  public final TitleBar giftTitle;

  private EcbaseGiftActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftList, @NonNull TextView giftReceived,
      @NonNull YztRefreshLayout giftRefreshLayout, @NonNull TextView giftSent,
      @NonNull EcbaseGiftStateBinding giftState, @NonNull TitleBar giftTitle) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.giftReceived = giftReceived;
    this.giftRefreshLayout = giftRefreshLayout;
    this.giftSent = giftSent;
    this.giftState = giftState;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseGiftActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root; when asked to, it is added to the parent by
    // hand on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ecbase_gift_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftActivityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in field order; the first null breaks out with id still set to that lookup.
    missingId: {
      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.giftReceived;
      TextView giftReceived = ViewBindings.findChildViewById(rootView, id);
      if (giftReceived == null) {
        break missingId;
      }

      id = R.id.giftRefreshLayout;
      YztRefreshLayout giftRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftRefreshLayout == null) {
        break missingId;
      }

      id = R.id.giftSent;
      TextView giftSent = ViewBindings.findChildViewById(rootView, id);
      if (giftSent == null) {
        break missingId;
      }

      id = R.id.giftState;
      View giftState = ViewBindings.findChildViewById(rootView, id);
      if (giftState == null) {
        break missingId;
      }
      // The include, found as a plain View, is wrapped here; failures inside
      // EcbaseGiftStateBinding.bind propagate unchanged rather than through the message below.
      EcbaseGiftStateBinding binding_giftState = EcbaseGiftStateBinding.bind(giftState);

      id = R.id.giftTitle;
      TitleBar giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EcbaseGiftActivityListBinding((LinearLayout) rootView, giftList, giftReceived,
          giftRefreshLayout, giftSent, binding_giftState, giftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
