/*
 * Wraps the login screen layout so callers reach its eight child views as typed, non-null fields
 * instead of looking them up by ID. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each required child in a fixed order and builds the binding only when all of
 * them are present. The root must be a ConstraintLayout, because bind casts it.
 */
package com.mirero.jade.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.login.R;

/**
 * A view Binding object generated from the login_activity.xml file.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView loginChooseTv;

  @NonNull
  public final ImageView loginCloseIv;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final TextView loginOtherLoginTv;

  @NonNull
  public final TextView loginPolicy;

  @NonNull
  public final RecyclerView loginRv;

  @NonNull
  public final LinearLayout loginWxContainer;

  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull TextView loginChooseTv, @NonNull ImageView loginCloseIv,
      @NonNull ImageView loginIcon, @NonNull TextView loginOtherLoginTv,
      @NonNull TextView loginPolicy, @NonNull RecyclerView loginRv,
      @NonNull LinearLayout loginWxContainer) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.loginChooseTv = loginChooseTv;
    this.loginCloseIv = loginCloseIv;
    this.loginIcon = loginIcon;
    this.loginOtherLoginTv = loginOtherLoginTv;
    this.loginPolicy = loginPolicy;
    this.loginRv = loginRv;
    this.loginWxContainer = loginWxContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; addView below does that when
    // asked, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after an early break it holds the ID of the first view not
    // found.
    int id;
    // A lookup that returns null breaks out of this labeled block, which skips the constructor
    // call and falls through to the throw.
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.login_choose_tv;
      TextView loginChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (loginChooseTv == null) {
        break missingId;
      }

      id = R.id.login_close_iv;
      ImageView loginCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (loginCloseIv == null) {
        break missingId;
      }

      id = R.id.login_icon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_other_login_tv;
      TextView loginOtherLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherLoginTv == null) {
        break missingId;
      }

      id = R.id.login_policy;
      TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicy == null) {
        break missingId;
      }

      id = R.id.loginRv;
      RecyclerView loginRv = ViewBindings.findChildViewById(rootView, id);
      if (loginRv == null) {
        break missingId;
      }

      id = R.id.login_wx_container;
      LinearLayout loginWxContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWxContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root is of another type.
      return new LoginActivityBinding((ConstraintLayout) rootView, cbProtocol, loginChooseTv,
          loginCloseIv, loginIcon, loginOtherLoginTv, loginPolicy, loginRv, loginWxContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
