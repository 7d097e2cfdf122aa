/*
 * Gives typed access to the views of the ecbase_gift_activity_present layout so callers skip
 * repeated lookups. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up eleven typed child views plus the giftState view, which it wraps in its own binding,
 * always in the same order. The first view not found stops the lookups and throws a
 * NullPointerException naming its id. So an instance exists only when every required view was
 * found, and the layout root must be a LinearLayout because bind casts it.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Instances never change: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class EcbaseGiftActivityPresentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftBlessing;

  @NonNull
  public final LinearLayout giftCardChoices;

  @NonNull
  public final ImageView giftCardPreview;

  @NonNull
  public final TextView giftChangeBlessing;

  @NonNull
  public final LinearLayout giftContent;

  @NonNull
  public final TextView giftCountdown;

  @NonNull
  public final LinearLayout giftFooter;

  @NonNull
  public final TextView giftPoster;

  @NonNull
  public final NestedScrollView giftScroll;

  @NonNull
  public final TextView giftShare;

  /**
   * Holds a nested binding rather than a view, so the state layout's own views are reached through
   * this object.
   */
  @NonNull
  public final EcbaseGiftStateBinding giftState;

  @NonNull
  public final TitleBar giftTitle;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private EcbaseGiftActivityPresentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftBlessing, @NonNull LinearLayout giftCardChoices,
      @NonNull ImageView giftCardPreview, @NonNull TextView giftChangeBlessing,
      @NonNull LinearLayout giftContent, @NonNull TextView giftCountdown,
      @NonNull LinearLayout giftFooter, @NonNull TextView giftPoster,
      @NonNull NestedScrollView giftScroll, @NonNull TextView giftShare,
      @NonNull EcbaseGiftStateBinding giftState, @NonNull TitleBar giftTitle) {
    this.rootView = rootView;
    this.giftBlessing = giftBlessing;
    this.giftCardChoices = giftCardChoices;
    this.giftCardPreview = giftCardPreview;
    this.giftChangeBlessing = giftChangeBlessing;
    this.giftContent = giftContent;
    this.giftCountdown = giftCountdown;
    this.giftFooter = giftFooter;
    this.giftPoster = giftPoster;
    this.giftScroll = giftScroll;
    this.giftShare = giftShare;
    this.giftState = giftState;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseGiftActivityPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftActivityPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind gets the same view either way.
    View root = inflater.inflate(R.layout.ecbase_gift_activity_present, parent, false);
    // When attachToRoot is true, parent must be non-null because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftActivityPresentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first miss. For example, if giftCountdown is absent, the break leaves id
    // equal to R.id.giftCountdown, and giftFooter and the views after it are never checked.
    missingId: {
      id = R.id.giftBlessing;
      TextView giftBlessing = ViewBindings.findChildViewById(rootView, id);
      if (giftBlessing == null) {
        break missingId;
      }

      id = R.id.giftCardChoices;
      LinearLayout giftCardChoices = ViewBindings.findChildViewById(rootView, id);
      if (giftCardChoices == null) {
        break missingId;
      }

      id = R.id.giftCardPreview;
      ImageView giftCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPreview == null) {
        break missingId;
      }

      id = R.id.giftChangeBlessing;
      TextView giftChangeBlessing = ViewBindings.findChildViewById(rootView, id);
      if (giftChangeBlessing == null) {
        break missingId;
      }

      id = R.id.giftContent;
      LinearLayout giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.giftCountdown;
      TextView giftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (giftCountdown == null) {
        break missingId;
      }

      id = R.id.giftFooter;
      LinearLayout giftFooter = ViewBindings.findChildViewById(rootView, id);
      if (giftFooter == null) {
        break missingId;
      }

      id = R.id.giftPoster;
      TextView giftPoster = ViewBindings.findChildViewById(rootView, id);
      if (giftPoster == null) {
        break missingId;
      }

      id = R.id.giftScroll;
      NestedScrollView giftScroll = ViewBindings.findChildViewById(rootView, id);
      if (giftScroll == null) {
        break missingId;
      }

      id = R.id.giftShare;
      TextView giftShare = ViewBindings.findChildViewById(rootView, id);
      if (giftShare == null) {
        break missingId;
      }

      id = R.id.giftState;
      // Found as a plain View and wrapped by EcbaseGiftStateBinding.bind before giftTitle is
      // looked up.
      View giftState = ViewBindings.findChildViewById(rootView, id);
      if (giftState == null) {
        break missingId;
      }
      EcbaseGiftStateBinding binding_giftState = EcbaseGiftStateBinding.bind(giftState);

      id = R.id.giftTitle;
      TitleBar giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout; any other root type
      // throws ClassCastException here.
      return new EcbaseGiftActivityPresentBinding((LinearLayout) rootView, giftBlessing,
          giftCardChoices, giftCardPreview, giftChangeBlessing, giftContent, giftCountdown,
          giftFooter, giftPoster, giftScroll, giftShare, binding_giftState, giftTitle);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
