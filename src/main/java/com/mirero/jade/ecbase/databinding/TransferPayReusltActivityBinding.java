/*
 * Binds the views of the transfer_pay_reuslt_activity layout to typed fields: a status image, two
 * status texts, three TextView fields named btn, and a TitleBar. inflate builds the tree and
 * passes it to bind, which checks the seven required children in a fixed order. bind throws on the
 * first missing child. Only bind creates instances, so every field is non-null once an object
 * exists.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

public final class TransferPayReusltActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnIm;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSub;

  private TransferPayReusltActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackHome, @NonNull TextView btnFinish, @NonNull TextView btnIm,
      @NonNull ImageView imgStatus, @NonNull TitleBar titleBar, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusSub) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnFinish = btnFinish;
    this.btnIm = btnIm;
    this.imgStatus = imgStatus;
    this.titleBar = titleBar;
    this.tvStatus = tvStatus;
    this.tvStatusSub = tvStatusSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPayReusltActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPayReusltActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout parameters here. Attachment
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_pay_reuslt_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPayReusltActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The IDs here are snake_case, such as btn_back_home, while the fields use camelCase. Search
      // the layout by the R.id name, not the field name.
      id = R.id.btn_back_home;
      TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_im;
      TextView btnIm = ViewBindings.findChildViewById(rootView, id);
      if (btnIm == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // The transfer payment binding also looks up the titleBar ID. Each lookup searches only
      // under this rootView, so the two layouts do not interfere.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_sub;
      TextView tvStatusSub = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSub == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new TransferPayReusltActivityBinding((ConstraintLayout) rootView, btnBackHome,
          btnFinish, btnIm, imgStatus, titleBar, tvStatus, tvStatusSub);
    }
    // For example, if img_status is missing, the three btn lookups pass and the fourth breaks with
    // id set to R.id.img_status. That resource name then appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
