/*
 * Binds the quiz result header layout to a LinearLayout root and five TextViews for the score, its
 * comment, detail and total, and a banner. inflate inflates without attaching, adds the root to
 * the parent if asked, and passes it to bind. bind casts the root and then finds the five text
 * views by id in order. It throws a NullPointerException with the resource name of the first one
 * that is missing.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ProfileItemQuizResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout profileQuizResultHeader;

  @NonNull
  public final TextView profileQuizScore;

  @NonNull
  public final TextView profileQuizScoreComment;

  @NonNull
  public final TextView profileQuizScoreDetail;

  @NonNull
  public final TextView profileQuizScoreTotal;

  @NonNull
  public final TextView profileQuizVipBanner;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ProfileItemQuizResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileQuizResultHeader, @NonNull TextView profileQuizScore,
      @NonNull TextView profileQuizScoreComment, @NonNull TextView profileQuizScoreDetail,
      @NonNull TextView profileQuizScoreTotal, @NonNull TextView profileQuizVipBanner) {
    this.rootView = rootView;
    this.profileQuizResultHeader = profileQuizResultHeader;
    this.profileQuizScore = profileQuizScore;
    this.profileQuizScoreComment = profileQuizScoreComment;
    this.profileQuizScoreDetail = profileQuizScoreDetail;
    this.profileQuizScoreTotal = profileQuizScoreTotal;
    this.profileQuizVipBanner = profileQuizVipBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemQuizResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ProfileItemQuizResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the header view; attaching inside inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.profile_item_quiz_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemQuizResultHeaderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with a ClassCastException instead
      // of the missing-id error.
      LinearLayout profileQuizResultHeader = (LinearLayout) rootView;

      // Lookup order decides which id is reported. If both the score and the banner are missing,
      // profile_quiz_score is named.
      id = R.id.profile_quiz_score;
      TextView profileQuizScore = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizScore == null) {
        break missingId;
      }

      id = R.id.profile_quiz_score_comment;
      TextView profileQuizScoreComment = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizScoreComment == null) {
        break missingId;
      }

      id = R.id.profile_quiz_score_detail;
      TextView profileQuizScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizScoreDetail == null) {
        break missingId;
      }

      id = R.id.profile_quiz_score_total;
      TextView profileQuizScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizScoreTotal == null) {
        break missingId;
      }

      id = R.id.profile_quiz_vip_banner;
      TextView profileQuizVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizVipBanner == null) {
        break missingId;
      }

      return new ProfileItemQuizResultHeaderBinding((LinearLayout) rootView,
          profileQuizResultHeader, profileQuizScore, profileQuizScoreComment, profileQuizScoreDetail,
          profileQuizScoreTotal, profileQuizVipBanner);
    }
    // Turns the id kept from the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
