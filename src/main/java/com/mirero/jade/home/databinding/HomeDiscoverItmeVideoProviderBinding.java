/*
 * Binds the video provider item layout `R.layout.home_discover_itme_video_provider`. `inflate`
 * creates the tree and always ends in `bind`, which resolves four required children: the title
 * text, the `DiscoverHeadView` header, the video image and the play icon. Any missing child stops
 * binding with a `NullPointerException` naming that ID. On success the root `ConstraintLayout` and
 * the four views are fixed for the binding's lifetime, and `getRoot` returns the same root each
 * time.
 */
package com.mirero.jade.home.databinding;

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

import com.mirero.jade.home.R;
import com.mirero.jade.home.view.DiscoverHeadView;

public final class HomeDiscoverItmeVideoProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverTitleTv;

  @NonNull
  public final DiscoverHeadView discoverTitleView;

  @NonNull
  public final ImageView discoverVideoIv;

  @NonNull
  public final ImageView playVideoIv;

  private HomeDiscoverItmeVideoProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverTitleTv, @NonNull DiscoverHeadView discoverTitleView,
      @NonNull ImageView discoverVideoIv, @NonNull ImageView playVideoIv) {
    this.rootView = rootView;
    this.discoverTitleTv = discoverTitleTv;
    this.discoverTitleView = discoverTitleView;
    this.discoverVideoIv = discoverVideoIv;
    this.playVideoIv = playVideoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverItmeVideoProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached item; the returned root has no parent and no
    // container-specific `LayoutParams`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItmeVideoProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching, when asked, is done by `addView` on the next
    // line, which requires `parent` to be non-null in that case.
    View root = inflater.inflate(R.layout.home_discover_itme_video_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItmeVideoProviderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // Lookups are checked in field order, and `id` always carries the last ID tried. For example,
    // if both `discoverVideoIv` and `playVideoIv` are absent, the break happens at
    // `discoverVideoIv`, so only that name appears in the message.
    missingId: {
      id = R.id.discoverTitleTv;
      TextView discoverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleTv == null) {
        break missingId;
      }

      id = R.id.discoverTitleView;
      DiscoverHeadView discoverTitleView = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleView == null) {
        break missingId;
      }

      id = R.id.discoverVideoIv;
      ImageView discoverVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (discoverVideoIv == null) {
        break missingId;
      }

      id = R.id.playVideoIv;
      ImageView playVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (playVideoIv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast assumes the layout root is a
      // `ConstraintLayout` and throws `ClassCastException` otherwise.
      return new HomeDiscoverItmeVideoProviderBinding((ConstraintLayout) rootView, discoverTitleTv,
          discoverTitleView, discoverVideoIv, playVideoIv);
    }
    // `getResourceName` turns the numeric ID into its package:type/entry form, so the message
    // names the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
