/*
 * Gives typed access to the fifteen named views of the poster sheet layout plus its root. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up every required id
 * in a fixed order and calls the private constructor only after all fifteen are found, so an
 * instance either holds every view or is never made. All fields are final, so the views a binding
 * refers to never change after construction.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

/**
 * Holds typed references to the views of R.layout.ecbase_gift_dialog_poster, the poster share sheet: a mask, the shaded panel with the poster preview, the WeChat / Moments / save actions and the close button.
 */
public final class EcbaseGiftDialogPosterBinding implements ViewBinding {
  /**
   * Holds the layout's outermost view. It is not looked up by id because bind receives it directly
   * and casts it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout giftPosterActions;

  @NonNull
  public final ImageView giftPosterClose;

  /**
   * Declared as plain View, so whatever widget class the layout uses for this id matches. The
   * other fields need their exact declared class or a subclass.
   */
  @NonNull
  public final View giftPosterMask;

  @NonNull
  public final LinearLayout giftPosterMoments;

  @NonNull
  public final ImageView giftPosterMomentsIcon;

  @NonNull
  public final TextView giftPosterMomentsLabel;

  @NonNull
  public final LinearLayout giftPosterPanel;

  @NonNull
  public final ImageView giftPosterPreview;

  @NonNull
  public final LinearLayout giftPosterSave;

  @NonNull
  public final ImageView giftPosterSaveIcon;

  @NonNull
  public final TextView giftPosterSaveLabel;

  @NonNull
  public final FrameLayout giftPosterShade;

  @NonNull
  public final LinearLayout giftPosterWechat;

  @NonNull
  public final ImageView giftPosterWechatIcon;

  @NonNull
  public final TextView giftPosterWechatLabel;

  private EcbaseGiftDialogPosterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout giftPosterActions, @NonNull ImageView giftPosterClose, @NonNull View giftPosterMask, @NonNull LinearLayout giftPosterMoments, @NonNull ImageView giftPosterMomentsIcon, @NonNull TextView giftPosterMomentsLabel, @NonNull LinearLayout giftPosterPanel, @NonNull ImageView giftPosterPreview, @NonNull LinearLayout giftPosterSave, @NonNull ImageView giftPosterSaveIcon, @NonNull TextView giftPosterSaveLabel, @NonNull FrameLayout giftPosterShade, @NonNull LinearLayout giftPosterWechat, @NonNull ImageView giftPosterWechatIcon, @NonNull TextView giftPosterWechatLabel) {
    this.rootView = rootView;
    this.giftPosterActions = giftPosterActions;
    this.giftPosterClose = giftPosterClose;
    this.giftPosterMask = giftPosterMask;
    this.giftPosterMoments = giftPosterMoments;
    this.giftPosterMomentsIcon = giftPosterMomentsIcon;
    this.giftPosterMomentsLabel = giftPosterMomentsLabel;
    this.giftPosterPanel = giftPosterPanel;
    this.giftPosterPreview = giftPosterPreview;
    this.giftPosterSave = giftPosterSave;
    this.giftPosterSaveIcon = giftPosterSaveIcon;
    this.giftPosterSaveLabel = giftPosterSaveLabel;
    this.giftPosterShade = giftPosterShade;
    this.giftPosterWechat = giftPosterWechat;
    this.giftPosterWechatIcon = giftPosterWechatIcon;
    this.giftPosterWechatLabel = giftPosterWechatLabel;
  }

  /**
   * Returns the same view that was passed to bind, which after inflate is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied. Use the three-argument form
   * when the view will sit in a known container.
   */
  @NonNull
  public static EcbaseGiftDialogPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftDialogPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams. Attaching is
    // left to addView below because inflate with attach true would return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.ecbase_gift_dialog_poster, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftDialogPosterBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names exactly the view
    // that was absent.
    int id;
    // Lookups run in this fixed alphabetical order and stop at the first null. With giftPosterMask
    // and giftPosterPanel both absent, the message names giftPosterMask only.
    missingId: {
      id = R.id.giftPosterActions;
      // findChildViewById returns a generic type. A view of another class under this id therefore
      // throws ClassCastException at this assignment instead of taking the null branch.
      LinearLayout giftPosterActions = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterActions == null) {
        break missingId;
      }

      id = R.id.giftPosterClose;
      ImageView giftPosterClose = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterClose == null) {
        break missingId;
      }

      id = R.id.giftPosterMask;
      View giftPosterMask = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterMask == null) {
        break missingId;
      }

      id = R.id.giftPosterMoments;
      LinearLayout giftPosterMoments = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterMoments == null) {
        break missingId;
      }

      id = R.id.giftPosterMomentsIcon;
      ImageView giftPosterMomentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterMomentsIcon == null) {
        break missingId;
      }

      id = R.id.giftPosterMomentsLabel;
      TextView giftPosterMomentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterMomentsLabel == null) {
        break missingId;
      }

      id = R.id.giftPosterPanel;
      LinearLayout giftPosterPanel = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterPanel == null) {
        break missingId;
      }

      id = R.id.giftPosterPreview;
      ImageView giftPosterPreview = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterPreview == null) {
        break missingId;
      }

      id = R.id.giftPosterSave;
      LinearLayout giftPosterSave = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterSave == null) {
        break missingId;
      }

      id = R.id.giftPosterSaveIcon;
      ImageView giftPosterSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterSaveIcon == null) {
        break missingId;
      }

      id = R.id.giftPosterSaveLabel;
      TextView giftPosterSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterSaveLabel == null) {
        break missingId;
      }

      id = R.id.giftPosterShade;
      FrameLayout giftPosterShade = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterShade == null) {
        break missingId;
      }

      id = R.id.giftPosterWechat;
      LinearLayout giftPosterWechat = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterWechat == null) {
        break missingId;
      }

      id = R.id.giftPosterWechatIcon;
      ImageView giftPosterWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterWechatIcon == null) {
        break missingId;
      }

      id = R.id.giftPosterWechatLabel;
      TextView giftPosterWechatLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftPosterWechatLabel == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a FrameLayout. Binding any other view
      // type fails here even when all fifteen ids were found.
      return new EcbaseGiftDialogPosterBinding((FrameLayout) rootView, giftPosterActions, giftPosterClose, giftPosterMask, giftPosterMoments, giftPosterMomentsIcon, giftPosterMomentsLabel, giftPosterPanel, giftPosterPreview, giftPosterSave, giftPosterSaveIcon, giftPosterSaveLabel, giftPosterShade, giftPosterWechat, giftPosterWechatIcon, giftPosterWechatLabel);
    }
    // This is reached only through a break. getResourceName gives the package:id/entry form, for
    // example ending in id/giftPosterSaveIcon, and the failure surfaces as a NullPointerException
    // rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
