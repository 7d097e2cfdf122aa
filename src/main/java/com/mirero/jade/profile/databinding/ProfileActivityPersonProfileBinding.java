/*
 * Exposes the profile_activity_person_profile layout: a LinearLayout root with four FrameLayout
 * containers for the birthday, gender, nickname and head rows, the texts and image inside them,
 * and a testImg ImageView. Either inflate overload produces the tree and passes it to bind. bind
 * checks nine ids in alphabetical field order and constructs the binding only when every one is
 * found. The fields are final, so one instance stays tied to one tree, and getRoot returns its
 * root.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

/**
 * The constructor is private and bind is the only caller, so every instance has all nine children
 * non-null.
 */
public final class ProfileActivityPersonProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final FrameLayout birthdayContainer;

  @NonNull
  public final TextView gender;

  @NonNull
  public final FrameLayout genderContainer;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final FrameLayout nicknameContainer;

  /**
   * testImg is required like the others; removing it from the layout makes every bind call on this
   * layout throw.
   */
  @NonNull
  public final ImageView testImg;

  @NonNull
  public final FrameLayout userHeadContainer;

  @NonNull
  public final ImageView userHeadIv;

  private ProfileActivityPersonProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthday, @NonNull FrameLayout birthdayContainer, @NonNull TextView gender,
      @NonNull FrameLayout genderContainer, @NonNull TextView nickname,
      @NonNull FrameLayout nicknameContainer, @NonNull ImageView testImg,
      @NonNull FrameLayout userHeadContainer, @NonNull ImageView userHeadIv) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayContainer = birthdayContainer;
    this.gender = gender;
    this.genderContainer = genderContainer;
    this.nickname = nickname;
    this.nicknameContainer = nicknameContainer;
    this.testImg = testImg;
    this.userHeadContainer = userHeadContainer;
    this.userHeadIv = userHeadIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and attaching only happens through the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_activity_person_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityPersonProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Nine lookups run in this order. For example, if only userHeadIv is absent, the first eight
      // succeed and the break leaves id equal to R.id.userHeadIv for the message.
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayContainer;
      FrameLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      FrameLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      // Each container and its inner view are checked separately; a nicknameContainer present
      // without a nickname still fails at nickname.
      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameContainer;
      FrameLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.testImg;
      ImageView testImg = ViewBindings.findChildViewById(rootView, id);
      if (testImg == null) {
        break missingId;
      }

      id = R.id.userHeadContainer;
      FrameLayout userHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (userHeadContainer == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the
      // NullPointerException used for missing children.
      return new ProfileActivityPersonProfileBinding((LinearLayout) rootView, birthday,
          birthdayContainer, gender, genderContainer, nickname, nicknameContainer, testImg,
          userHeadContainer, userHeadIv);
    }
    // Converting the id with getResourceName puts the readable name, such as one ending in
    // id/userHeadIv, into the exception instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
