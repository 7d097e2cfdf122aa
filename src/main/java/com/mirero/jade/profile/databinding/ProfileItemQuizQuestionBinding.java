/*
 * Binds the quiz question item layout to typed fields, so callers reach its views without doing
 * their own lookups. A caller goes through inflate, which inflates the layout and passes the root
 * to bind, or calls bind directly on a view that is already inflated. bind finds each required
 * child by id in a fixed order. The first id that is not found stops the whole binding with a
 * NullPointerException naming that id's resource. On success the private constructor stores each
 * view once in a final field, so a binding stays tied to one view tree for its whole life.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing which
 * layout was inflated.
 */
public final class ProfileItemQuizQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose root is another
   * type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText in this binding; every other child is a TextView or a LinearLayout.
   */
  @NonNull
  public final EditText profileQuizFillInput;

  /**
   * Option rows A to D each come as a LinearLayout container plus a key TextView and a text
   * TextView, and each of these is bound as its own field.
   */
  @NonNull
  public final LinearLayout profileQuizOptionA;

  @NonNull
  public final TextView profileQuizOptionAKey;

  @NonNull
  public final TextView profileQuizOptionAText;

  @NonNull
  public final LinearLayout profileQuizOptionB;

  @NonNull
  public final TextView profileQuizOptionBKey;

  @NonNull
  public final TextView profileQuizOptionBText;

  @NonNull
  public final LinearLayout profileQuizOptionC;

  @NonNull
  public final TextView profileQuizOptionCKey;

  @NonNull
  public final TextView profileQuizOptionCText;

  @NonNull
  public final LinearLayout profileQuizOptionD;

  @NonNull
  public final TextView profileQuizOptionDKey;

  @NonNull
  public final TextView profileQuizOptionDText;

  /**
   * Looked up by its own id like any other descendant, separately from the four option rows.
   */
  @NonNull
  public final LinearLayout profileQuizOptions;

  /**
   * Same object as rootView. bind assigns the root itself here instead of searching for it,
   * because findChildViewById only searches below the root.
   */
  @NonNull
  public final LinearLayout profileQuizQuestionCard;

  @NonNull
  public final TextView profileQuizQuestionContent;

  @NonNull
  public final TextView profileQuizQuestionNumber;

  @NonNull
  public final TextView profileQuizQuestionType;

  /**
   * Private, so instances come only from bind, after every view has been found to be non-null.
   */
  private ProfileItemQuizQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText profileQuizFillInput, @NonNull LinearLayout profileQuizOptionA,
      @NonNull TextView profileQuizOptionAKey, @NonNull TextView profileQuizOptionAText,
      @NonNull LinearLayout profileQuizOptionB, @NonNull TextView profileQuizOptionBKey,
      @NonNull TextView profileQuizOptionBText, @NonNull LinearLayout profileQuizOptionC,
      @NonNull TextView profileQuizOptionCKey, @NonNull TextView profileQuizOptionCText,
      @NonNull LinearLayout profileQuizOptionD, @NonNull TextView profileQuizOptionDKey,
      @NonNull TextView profileQuizOptionDText, @NonNull LinearLayout profileQuizOptions,
      @NonNull LinearLayout profileQuizQuestionCard,
      @NonNull TextView profileQuizQuestionContent, @NonNull TextView profileQuizQuestionNumber,
      @NonNull TextView profileQuizQuestionType) {
    this.rootView = rootView;
    this.profileQuizFillInput = profileQuizFillInput;
    this.profileQuizOptionA = profileQuizOptionA;
    this.profileQuizOptionAKey = profileQuizOptionAKey;
    this.profileQuizOptionAText = profileQuizOptionAText;
    this.profileQuizOptionB = profileQuizOptionB;
    this.profileQuizOptionBKey = profileQuizOptionBKey;
    this.profileQuizOptionBText = profileQuizOptionBText;
    this.profileQuizOptionC = profileQuizOptionC;
    this.profileQuizOptionCKey = profileQuizOptionCKey;
    this.profileQuizOptionCText = profileQuizOptionCText;
    this.profileQuizOptionD = profileQuizOptionD;
    this.profileQuizOptionDKey = profileQuizOptionDKey;
    this.profileQuizOptionDText = profileQuizOptionDText;
    this.profileQuizOptions = profileQuizOptions;
    this.profileQuizQuestionCard = profileQuizQuestionCard;
    this.profileQuizQuestionContent = profileQuizQuestionContent;
    this.profileQuizQuestionNumber = profileQuizQuestionNumber;
    this.profileQuizQuestionType = profileQuizQuestionType;
  }

  /**
   * Returns the same LinearLayout as profileQuizQuestionCard.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and is not attached
   * to one.
   */
  @NonNull
  public static ProfileItemQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static ProfileItemQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller wants the view attached. With attach true,
    // LayoutInflater would return the parent instead of the item root, and bind needs the item
    // root. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.profile_item_quiz_question, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation places the view the same way as attaching inside
      // inflate, while root keeps pointing at the item.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The order of lookups decides which id is reported
   * when several are missing: if both the fill input and option A are absent, only
   * profile_quiz_fill_input is named.
   */
  @NonNull
  public static ProfileItemQuizQuestionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the id that failed at the moment break
      // missingId runs.
      id = R.id.profile_quiz_fill_input;
      EditText profileQuizFillInput = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizFillInput == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_a;
      LinearLayout profileQuizOptionA = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionA == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_a_key;
      TextView profileQuizOptionAKey = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionAKey == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_a_text;
      TextView profileQuizOptionAText = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionAText == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_b;
      LinearLayout profileQuizOptionB = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionB == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_b_key;
      TextView profileQuizOptionBKey = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionBKey == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_b_text;
      TextView profileQuizOptionBText = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionBText == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_c;
      LinearLayout profileQuizOptionC = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionC == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_c_key;
      TextView profileQuizOptionCKey = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionCKey == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_c_text;
      TextView profileQuizOptionCText = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionCText == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_d;
      LinearLayout profileQuizOptionD = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionD == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_d_key;
      TextView profileQuizOptionDKey = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionDKey == null) {
        break missingId;
      }

      id = R.id.profile_quiz_option_d_text;
      TextView profileQuizOptionDText = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptionDText == null) {
        break missingId;
      }

      id = R.id.profile_quiz_options;
      LinearLayout profileQuizOptions = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizOptions == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException, unless one of
      // the fourteen lookups before it has already failed.
      LinearLayout profileQuizQuestionCard = (LinearLayout) rootView;

      id = R.id.profile_quiz_question_content;
      TextView profileQuizQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizQuestionContent == null) {
        break missingId;
      }

      id = R.id.profile_quiz_question_number;
      TextView profileQuizQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizQuestionNumber == null) {
        break missingId;
      }

      id = R.id.profile_quiz_question_type;
      TextView profileQuizQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (profileQuizQuestionType == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is passed twice, once as
      // rootView and once as profileQuizQuestionCard.
      return new ProfileItemQuizQuestionBinding((LinearLayout) rootView, profileQuizFillInput,
          profileQuizOptionA, profileQuizOptionAKey, profileQuizOptionAText, profileQuizOptionB,
          profileQuizOptionBKey, profileQuizOptionBText, profileQuizOptionC, profileQuizOptionCKey,
          profileQuizOptionCText, profileQuizOptionD, profileQuizOptionDKey, profileQuizOptionDText,
          profileQuizOptions, profileQuizQuestionCard, profileQuizQuestionContent,
          profileQuizQuestionNumber, profileQuizQuestionType);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so any binding that bind returns has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
