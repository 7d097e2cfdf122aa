/*
 * Binds the goods_title layout, a RelativeLayout root with one required ImageView. Both inflate
 * overloads hand the inflated tree to bind. bind finds the image by ID, casts the root and builds
 * the binding, throwing if the image is absent.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class GoodsTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareTitleIv;

  private GoodsTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shareTitleIv) {
    this.rootView = rootView;
    this.shareTitleIv = shareTitleIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; attaching happens only through the addView branch, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.shareTitleIv;
      ImageView shareTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleIv == null) {
        break missingId;
      }

      return new GoodsTitleBinding((RelativeLayout) rootView, shareTitleIv);
    }
    // Reached only when shareTitleIv is missing, so the message always ends with that ID's
    // resource name, id/shareTitleIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
