/*
 * Binds the home_discover_header layout to nine typed child views plus its ConstraintLayout root.
 * The inflate overloads create the tree, and bind resolves each child by ID. The result is handed
 * to a private constructor, so callers can get an instance only through inflate or bind. A root
 * whose layout lacks any of the nine IDs cannot be bound, and bind throws naming the first one it
 * could not find.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;
import com.mirero.jade.ui.banner.Banner;

public final class HomeDiscoverHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner is the project's own view class; the field is typed with it so callers reach its
   * methods without casting.
   */
  @NonNull
  public final Banner banner;

  /**
   * Held as a RelativeLayout, so it exposes that container's child and layout-parameter calls
   * rather than only those of View.
   */
  @NonNull
  public final RelativeLayout discoverBanner;

  @NonNull
  public final ImageView discoverBgIv;

  /**
   * Typed as a plain View, so only View methods are available on it; any subclass the layout uses
   * is not visible through this field.
   */
  @NonNull
  public final View discoverBgView;

  @NonNull
  public final ImageView porcelainIv;

  @NonNull
  public final TextView recommendBottomTv;

  @NonNull
  public final TextView recommendTv;

  /**
   * The RecyclerView whose adapter and layout manager the caller must set; the binding only finds
   * it.
   */
  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final ImageView tagEditIv;

  private HomeDiscoverHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout discoverBanner, @NonNull ImageView discoverBgIv,
      @NonNull View discoverBgView, @NonNull ImageView porcelainIv,
      @NonNull TextView recommendBottomTv, @NonNull TextView recommendTv,
      @NonNull RecyclerView tabRecyclerView, @NonNull ImageView tagEditIv) {
    this.rootView = rootView;
    this.banner = banner;
    this.discoverBanner = discoverBanner;
    this.discoverBgIv = discoverBgIv;
    this.discoverBgView = discoverBgView;
    this.porcelainIv = porcelainIv;
    this.recommendBottomTv = recommendBottomTv;
    this.recommendTv = recommendTv;
    this.tabRecyclerView = tabRecyclerView;
    this.tagEditIv = tagEditIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the new root; with attachToRoot false the
    // returned view is this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.home_discover_header, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a missing child still throws even though the root has
      // already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Nine lookups, in the order shown, all guard this block. The first null breaks to the throw,
    // and the later lookups never run.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns an inferred type, so a view with this ID that is not a Banner
      // fails with ClassCastException at this assignment rather than with the missing-ID error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.discoverBanner;
      RelativeLayout discoverBanner = ViewBindings.findChildViewById(rootView, id);
      if (discoverBanner == null) {
        break missingId;
      }

      id = R.id.discoverBgIv;
      ImageView discoverBgIv = ViewBindings.findChildViewById(rootView, id);
      if (discoverBgIv == null) {
        break missingId;
      }

      id = R.id.discoverBgView;
      View discoverBgView = ViewBindings.findChildViewById(rootView, id);
      if (discoverBgView == null) {
        break missingId;
      }

      id = R.id.porcelainIv;
      ImageView porcelainIv = ViewBindings.findChildViewById(rootView, id);
      if (porcelainIv == null) {
        break missingId;
      }

      id = R.id.recommendBottomTv;
      TextView recommendBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendBottomTv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagEditIv;
      ImageView tagEditIv = ViewBindings.findChildViewById(rootView, id);
      if (tagEditIv == null) {
        break missingId;
      }

      // Constructed only after all nine lookups returned non-null, which keeps the @NonNull fields
      // true; the root must be a ConstraintLayout for the cast.
      return new HomeDiscoverHeaderBinding((ConstraintLayout) rootView, banner, discoverBanner,
          discoverBgIv, discoverBgView, porcelainIv, recommendBottomTv, recommendTv,
          tabRecyclerView, tagEditIv);
    }
    // For example, if only tagEditIv is absent, the first eight lookups succeed, id is
    // R.id.tagEditIv, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
