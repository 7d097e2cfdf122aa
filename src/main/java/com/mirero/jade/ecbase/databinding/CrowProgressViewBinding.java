/*
 * Binds the children of the crow_progress_view layout, including a CrowProgress widget, to final
 * fields so callers can set them directly. inflate creates the layout and calls bind, which finds
 * each required id in order and builds the object only when all are present; the first absent id
 * throws a NullPointerException naming it. CrowDetailHeaderBinding calls bind on its progressView
 * child, so a failure here surfaces while binding that header.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.CrowProgress;

public final class CrowProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView crowNameTv;

  @NonNull
  public final TextView crowPriceTv;

  @NonNull
  public final CrowProgress crowProgress;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final TextView targetNameTv;

  @NonNull
  public final TextView targetPriceTv;

  @NonNull
  public final TextView timeNameTv;

  /**
   * Reached only from bind with non-null views; the six TextView arguments differ only by
   * position, so their order must match the fields.
   */
  private CrowProgressViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView crowNameTv,
      @NonNull TextView crowPriceTv, @NonNull CrowProgress crowProgress,
      @NonNull TextView currentTimeTv, @NonNull TextView targetNameTv,
      @NonNull TextView targetPriceTv, @NonNull TextView timeNameTv) {
    this.rootView = rootView;
    this.crowNameTv = crowNameTv;
    this.crowPriceTv = crowPriceTv;
    this.crowProgress = crowProgress;
    this.currentTimeTv = currentTimeTv;
    this.targetNameTv = targetNameTv;
    this.targetPriceTv = targetPriceTv;
    this.timeNameTv = timeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added after inflation, so parent must then be non-null;
   * the parent also supplies layout params.
   */
  @NonNull
  public static CrowProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crow_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowProgressViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // Example: if only timeNameTv is missing, six lookups succeed, id ends as R.id.timeNameTv, and
    // the thrown message names timeNameTv.
    missingId: {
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
      // The found view must be a CrowProgress; a view of another class under this id fails with
      // ClassCastException at this assignment rather than breaking out.
      CrowProgress crowProgress = ViewBindings.findChildViewById(rootView, id);
      if (crowProgress == null) {
        break missingId;
      }

      id = R.id.currentTimeTv;
      TextView currentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTv == null) {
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

      // Casting the root here means a root that is not a ConstraintLayout fails only after every
      // child was found.
      return new CrowProgressViewBinding((ConstraintLayout) rootView, crowNameTv, crowPriceTv,
          crowProgress, currentTimeTv, targetNameTv, targetPriceTv, timeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
