/*
 * Binds the quiz result item layout, whose root is a LinearLayout, to typed fields. These cover
 * its content, answer, label, mark, number and type text views and the correct-answer row. inflate
 * inflates the layout without attaching and passes the root to bind. bind looks up each child by
 * id in declaration order and stops at the first missing one with a NullPointerException naming
 * it. A finished binding keeps the views in final fields, set once by the private constructor.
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

/**
 * getRoot returns the same LinearLayout that profileQuizResultCard holds.
 */
public final class ProfileItemQuizResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout profileQuizResultCard;

  @NonNull
  public final TextView profileQuizResultContent;

  @NonNull
  public final TextView profileQuizResultCorrectAnswer;

  @NonNull
  public final TextView profileQuizResultCorrectLabel;

  /**
   * A LinearLayout container, unlike the other looked-up children, which are all TextViews.
   */
  @NonNull
  public final LinearLayout profileQuizResultCorrectRow;

  @NonNull
  public final TextView profileQuizResultMark;

  @NonNull
  public final TextView profileQuizResultNumber;

  @NonNull
  public final TextView profileQuizResultType;

  @NonNull
  public final TextView profileQuizResultUserAnswer;

  @NonNull
  public final TextView profileQuizResultUserLabel;

  /**
   * Private; bind is its only caller and passes only views that were found non-null.
   */
  private ProfileItemQuizResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileQuizResultCard, @NonNull TextView profileQuizResultContent,
      @NonNull TextView profileQuizResultCorrectAnswer,
      @NonNull TextView profileQuizResultCorrectLabel,
      @NonNull LinearLayout profileQuizResultCorrectRow, @NonNull TextView profileQuizResultMark,
      @NonNull TextView profileQuizResultNumber, @NonNull TextView profileQuizResultType,
      @NonNull TextView profileQuizResultUserAnswer, @NonNull TextView profileQuizResultUserLabel) {
    this.rootView = rootView;
    this.profileQuizResultCard = profileQuizResultCard;
    this.profileQuizResultContent = profileQuizResultContent;
    this.profileQuizResultCorrectAnswer = profileQuizResultCorrectAnswer;
    this.profileQuizResultCorrectLabel = profileQuizResultCorrectLabel;
    this.profileQuizResultCorrectRow = profileQuizResultCorrectRow;
    this.profileQuizResultMark = profileQuizResultMark;
    this.profileQuizResultNumber = profileQuizResultNumber;
    this.profileQuizResultType = profileQuizResultType;
    this.profileQuizResultUserAnswer = profileQuizResultUserAnswer;
    this.profileQuizResultUserLabel = profileQuizResultUserLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ProfileItemQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the returned view is the item root and not the parent; parent is
    // still used for the root's layout params.
    View root = inflater.inflate(R.layout.profile_item_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Given a view whose root is not a LinearLayout, this fails on its first line with a
   * ClassCastException, before any lookup runs.
   */
  @NonNull
  public static ProfileItemQuizResultBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the card, which is the root itself, is
      // taken by a cast.
      LinearLayout profileQuizResultCard = (LinearLayout) rootView;

      // id is updated before each lookup so the code after the block reports the one that failed.
      // If content and mark are both missing, content is named because it is checked first.
      id = R.id.profile_quiz_result_content;
      TextView profileQuizResultContent = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultContent == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_correct_answer;
      TextView profileQuizResultCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_correct_label;
      TextView profileQuizResultCorrectLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultCorrectLabel == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_correct_row;
      LinearLayout profileQuizResultCorrectRow = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultCorrectRow == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_mark;
      TextView profileQuizResultMark = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultMark == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_number;
      TextView profileQuizResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultNumber == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_type;
      TextView profileQuizResultType = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultType == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_user_answer;
      TextView profileQuizResultUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultUserAnswer == null) {
        break missingId;
      }

      id = R.id.profile_quiz_result_user_label;
      TextView profileQuizResultUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizResultUserLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root is passed twice, as rootView
      // and as the card.
      return new ProfileItemQuizResultBinding((LinearLayout) rootView, profileQuizResultCard,
          profileQuizResultContent, profileQuizResultCorrectAnswer, profileQuizResultCorrectLabel,
          profileQuizResultCorrectRow, profileQuizResultMark, profileQuizResultNumber,
          profileQuizResultType, profileQuizResultUserAnswer, profileQuizResultUserLabel);
    }
    // Reached only through break missingId, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
