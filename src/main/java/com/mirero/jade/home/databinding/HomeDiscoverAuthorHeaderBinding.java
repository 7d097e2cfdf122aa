/*
 * Binds the home_discover_author_header layout to four typed child views and its ConstraintLayout
 * root. inflate creates the tree and passes the root to bind. bind looks up the four children, and
 * only a complete set reaches the private constructor. The fields are final and public, so callers
 * read them directly once the binding exists.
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

public final class HomeDiscoverAuthorHeaderBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot hands it out so a caller can place the header in a list
   * or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorDescTv;

  @NonNull
  public final ImageView authorIv;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final TextView followShopTv;

  private HomeDiscoverAuthorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorDescTv, @NonNull ImageView authorIv, @NonNull TextView authorNameTv,
      @NonNull TextView followShopTv) {
    this.rootView = rootView;
    this.authorDescTv = authorDescTv;
    this.authorIv = authorIv;
    this.authorNameTv = authorNameTv;
    this.followShopTv = followShopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so inflate returns this layout's root
    // rather than the parent, and bind is given the right view.
    View root = inflater.inflate(R.layout.home_discover_author_header, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException before bind runs, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverAuthorHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order shown and stop at the first null. If both authorIv and followShopTv
    // were missing, only authorIv would be reported.
    missingId: {
      id = R.id.authorDescTv;
      TextView authorDescTv = ViewBindings.findChildViewById(rootView, id);
      if (authorDescTv == null) {
        break missingId;
      }

      id = R.id.authorIv;
      ImageView authorIv = ViewBindings.findChildViewById(rootView, id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      id = R.id.followShopTv;
      TextView followShopTv = ViewBindings.findChildViewById(rootView, id);
      if (followShopTv == null) {
        break missingId;
      }

      // The cast is the last step, so a non-ConstraintLayout root is reported as a
      // ClassCastException only after all four children were found.
      return new HomeDiscoverAuthorHeaderBinding((ConstraintLayout) rootView, authorDescTv,
          authorIv, authorNameTv, followShopTv);
    }
    // Converts the stored numeric ID into its full resource name so the exception message points
    // to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
