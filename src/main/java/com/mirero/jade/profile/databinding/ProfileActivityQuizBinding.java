/*
 * Binds the layout profile_activity_quiz, whose root is a FrameLayout. It holds fourteen typed
 * children: toolbar, title, back button, loading and error groups with their texts, a retry
 * button, a content column with answer header, title and summary, a question RecyclerView and an
 * action button. inflate creates the tree unattached, optionally adds it to a parent, then hands
 * it to bind. bind looks up each child by ID and either returns a binding with every field set or
 * throws. The fields are final, so a binding stays tied to one view tree, and re-inflating needs a
 * new bind.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ProfileActivityQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button profileQuizAction;

  @NonNull
  public final LinearLayout profileQuizAnswerHeader;

  @NonNull
  public final TextView profileQuizAnswerSummary;

  @NonNull
  public final TextView profileQuizAnswerTitle;

  @NonNull
  public final ImageButton profileQuizBack;

  @NonNull
  public final LinearLayout profileQuizContent;

  @NonNull
  public final LinearLayout profileQuizErrorGroup;

  @NonNull
  public final TextView profileQuizErrorText;

  @NonNull
  public final LinearLayout profileQuizLoadingGroup;

  @NonNull
  public final TextView profileQuizLoadingText;

  @NonNull
  public final RecyclerView profileQuizQuestionList;

  @NonNull
  public final Button profileQuizRetry;

  @NonNull
  public final FrameLayout profileQuizRoot;

  @NonNull
  public final FrameLayout profileQuizToolbar;

  @NonNull
  public final TextView profileQuizToolbarTitle;

  private ProfileActivityQuizBinding(@NonNull FrameLayout rootView,
      @NonNull Button profileQuizAction, @NonNull LinearLayout profileQuizAnswerHeader,
      @NonNull TextView profileQuizAnswerSummary, @NonNull TextView profileQuizAnswerTitle,
      @NonNull ImageButton profileQuizBack, @NonNull LinearLayout profileQuizContent,
      @NonNull LinearLayout profileQuizErrorGroup, @NonNull TextView profileQuizErrorText,
      @NonNull LinearLayout profileQuizLoadingGroup, @NonNull TextView profileQuizLoadingText,
      @NonNull RecyclerView profileQuizQuestionList, @NonNull Button profileQuizRetry,
      @NonNull FrameLayout profileQuizRoot, @NonNull FrameLayout profileQuizToolbar,
      @NonNull TextView profileQuizToolbarTitle) {
    this.rootView = rootView;
    this.profileQuizAction = profileQuizAction;
    this.profileQuizAnswerHeader = profileQuizAnswerHeader;
    this.profileQuizAnswerSummary = profileQuizAnswerSummary;
    this.profileQuizAnswerTitle = profileQuizAnswerTitle;
    this.profileQuizBack = profileQuizBack;
    this.profileQuizContent = profileQuizContent;
    this.profileQuizErrorGroup = profileQuizErrorGroup;
    this.profileQuizErrorText = profileQuizErrorText;
    this.profileQuizLoadingGroup = profileQuizLoadingGroup;
    this.profileQuizLoadingText = profileQuizLoadingText;
    this.profileQuizQuestionList = profileQuizQuestionList;
    this.profileQuizRetry = profileQuizRetry;
    this.profileQuizRoot = profileQuizRoot;
    this.profileQuizToolbar = profileQuizToolbar;
    this.profileQuizToolbarTitle = profileQuizToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to resolve against, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.profile_activity_quiz, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching. On the first null, break skips the
    // return, and the code after the block names exactly that ID. Because lookups run in this
    // fixed order, only the first missing view is reported when several are absent.
    missingId: {
      id = R.id.profile_quiz_action;
      Button profileQuizAction = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizAction == null) {
        break missingId;
      }

      id = R.id.profile_quiz_answer_header;
      LinearLayout profileQuizAnswerHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizAnswerHeader == null) {
        break missingId;
      }

      id = R.id.profile_quiz_answer_summary;
      TextView profileQuizAnswerSummary = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizAnswerSummary == null) {
        break missingId;
      }

      id = R.id.profile_quiz_answer_title;
      TextView profileQuizAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizAnswerTitle == null) {
        break missingId;
      }

      id = R.id.profile_quiz_back;
      ImageButton profileQuizBack = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizBack == null) {
        break missingId;
      }

      id = R.id.profile_quiz_content;
      LinearLayout profileQuizContent = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizContent == null) {
        break missingId;
      }

      id = R.id.profile_quiz_error_group;
      LinearLayout profileQuizErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizErrorGroup == null) {
        break missingId;
      }

      id = R.id.profile_quiz_error_text;
      TextView profileQuizErrorText = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizErrorText == null) {
        break missingId;
      }

      id = R.id.profile_quiz_loading_group;
      LinearLayout profileQuizLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizLoadingGroup == null) {
        break missingId;
      }

      id = R.id.profile_quiz_loading_text;
      TextView profileQuizLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizLoadingText == null) {
        break missingId;
      }

      id = R.id.profile_quiz_question_list;
      RecyclerView profileQuizQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizQuestionList == null) {
        break missingId;
      }

      // Example: if only profile_quiz_retry is missing, the eleven earlier lookups succeed. This
      // twelfth one breaks with id still set to it, and the message names profile_quiz_retry.
      id = R.id.profile_quiz_retry;
      Button profileQuizRetry = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizRetry == null) {
        break missingId;
      }

      // The root is cast, not searched, so it has no missing-ID check. A root that is not a
      // FrameLayout throws ClassCastException here, before the two toolbar lookups run.
      FrameLayout profileQuizRoot = (FrameLayout) rootView;

      id = R.id.profile_quiz_toolbar;
      FrameLayout profileQuizToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizToolbar == null) {
        break missingId;
      }

      id = R.id.profile_quiz_toolbar_title;
      TextView profileQuizToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, so every @NonNull field is really
      // non-null. The root is cast a second time for rootView, giving the same object as
      // profileQuizRoot.
      return new ProfileActivityQuizBinding((FrameLayout) rootView, profileQuizAction,
          profileQuizAnswerHeader, profileQuizAnswerSummary, profileQuizAnswerTitle,
          profileQuizBack, profileQuizContent, profileQuizErrorGroup, profileQuizErrorText,
          profileQuizLoadingGroup, profileQuizLoadingText, profileQuizQuestionList,
          profileQuizRetry, profileQuizRoot, profileQuizToolbar, profileQuizToolbarTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail at bind time rather than later,
    // when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
