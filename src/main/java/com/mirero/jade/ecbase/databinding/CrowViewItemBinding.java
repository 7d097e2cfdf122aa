/*
 * Holds typed references to the views of the crow_view_item layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind, which
 * can also be called directly on an already inflated view. bind looks up all twelve child views by
 * ID and builds the object only if every one is found. The first missing child stops the lookup
 * and raises a NullPointerException naming that child's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.CrowProgress;

public final class CrowViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView crowNameTv;

  @NonNull
  public final TextView crowPriceTv;

  @NonNull
  public final CrowProgress crowProgress;

  @NonNull
  public final LinearLayout crowTextContainer;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final TextView goodDesc;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView targetNameTv;

  @NonNull
  public final TextView targetPriceTv;

  @NonNull
  public final TextView timeNameTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CrowViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView crowNameTv, @NonNull TextView crowPriceTv,
      @NonNull CrowProgress crowProgress, @NonNull LinearLayout crowTextContainer,
      @NonNull TextView currentTimeTv, @NonNull TextView goodDesc, @NonNull ImageView goodImg,
      @NonNull View line, @NonNull TextView targetNameTv, @NonNull TextView targetPriceTv,
      @NonNull TextView timeNameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.crowNameTv = crowNameTv;
    this.crowPriceTv = crowPriceTv;
    this.crowProgress = crowProgress;
    this.crowTextContainer = crowTextContainer;
    this.currentTimeTv = currentTimeTv;
    this.goodDesc = goodDesc;
    this.goodImg = goodImg;
    this.line = line;
    this.targetNameTv = targetNameTv;
    this.targetPriceTv = targetPriceTv;
    this.timeNameTv = timeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not built against
   * any parent, and the caller must place the root in a hierarchy itself.
   */
  @NonNull
  public static CrowViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; attaching is
    // always left to the explicit addView below.
    View root = inflater.inflate(R.layout.crow_view_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child fails here with the root already attached.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, or the cast in the final constructor call fails,
   * and every ID looked up below must exist under it.
   */
  @NonNull
  public static CrowViewItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // The id variable is set before each lookup, so after a break it holds the ID of the first
    // child not found. Lookups run in a fixed order, so if both crowNameTv and goodImg are absent,
    // only crowNameTv is reported.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.crowNameTv;
      TextView crowNameTv = ViewBindings.findChildViewById(rootView, id);
      if (crowNameTv == null) {
        break missingId;
      }

      id = R.id.crowPriceTv;
      TextView crowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (crowPriceTv == null) {
        break missingId;
      }

      id = R.id.crowProgress;
      CrowProgress crowProgress = ViewBindings.findChildViewById(rootView, id);
      if (crowProgress == null) {
        break missingId;
      }

      id = R.id.crowTextContainer;
      LinearLayout crowTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (crowTextContainer == null) {
        break missingId;
      }

      id = R.id.currentTimeTv;
      TextView currentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTv == null) {
        break missingId;
      }

      id = R.id.goodDesc;
      TextView goodDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodDesc == null) {
        break missingId;
      }

      id = R.id.goodImg;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.targetNameTv;
      TextView targetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (targetNameTv == null) {
        break missingId;
      }

      id = R.id.targetPriceTv;
      TextView targetPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceTv == null) {
        break missingId;
      }

      id = R.id.timeNameTv;
      TextView timeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (timeNameTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is another kind of view.
      return new CrowViewItemBinding((ConstraintLayout) rootView, bottomLine, crowNameTv,
          crowPriceTv, crowProgress, crowTextContainer, currentTimeTv, goodDesc, goodImg, line,
          targetNameTv, targetPriceTv, timeNameTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // line view is reported by a name ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
