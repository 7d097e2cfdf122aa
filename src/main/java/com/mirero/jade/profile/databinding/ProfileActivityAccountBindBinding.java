/*
 * Exposes the profile_activity_account_bind layout as a LinearLayout root holding three
 * FrameLayout and TextView pairs: phoneBind, wxBind and zfbBind, each with a matching Show text.
 * Callers inflate through either inflate overload or call bind on an existing tree. bind checks
 * all six ids and builds the binding only if every one is present. The fields are final, and
 * getRoot returns the same LinearLayout that bind received.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

/**
 * The root type is LinearLayout, so getRoot returns that type and bind's final cast requires it.
 */
public final class ProfileActivityAccountBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout phoneBind;

  @NonNull
  public final TextView phoneBindShow;

  @NonNull
  public final FrameLayout wxBind;

  @NonNull
  public final TextView wxBindShow;

  @NonNull
  public final FrameLayout zfbBind;

  @NonNull
  public final TextView zfbBindShow;

  private ProfileActivityAccountBindBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout phoneBind, @NonNull TextView phoneBindShow, @NonNull FrameLayout wxBind,
      @NonNull TextView wxBindShow, @NonNull FrameLayout zfbBind, @NonNull TextView zfbBindShow) {
    this.rootView = rootView;
    this.phoneBind = phoneBind;
    this.phoneBindShow = phoneBindShow;
    this.wxBind = wxBind;
    this.wxBindShow = wxBindShow;
    this.zfbBind = zfbBind;
    this.zfbBindShow = zfbBindShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView is the only attach step; inflate itself never attaches, whatever flag
    // is given.
    View root = inflater.inflate(R.layout.profile_activity_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityAccountBindBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Containers and their Show texts alternate in the lookup order, so if wxBind exists but
      // wxBindShow does not, the failure names wxBindShow even when zfbBind is also absent.
      id = R.id.phoneBind;
      FrameLayout phoneBind = ViewBindings.findChildViewById(rootView, id);
      if (phoneBind == null) {
        break missingId;
      }

      id = R.id.phoneBindShow;
      TextView phoneBindShow = ViewBindings.findChildViewById(rootView, id);
      if (phoneBindShow == null) {
        break missingId;
      }

      id = R.id.wxBind;
      FrameLayout wxBind = ViewBindings.findChildViewById(rootView, id);
      if (wxBind == null) {
        break missingId;
      }

      id = R.id.wxBindShow;
      TextView wxBindShow = ViewBindings.findChildViewById(rootView, id);
      if (wxBindShow == null) {
        break missingId;
      }

      id = R.id.zfbBind;
      FrameLayout zfbBind = ViewBindings.findChildViewById(rootView, id);
      if (zfbBind == null) {
        break missingId;
      }

      id = R.id.zfbBindShow;
      TextView zfbBindShow = ViewBindings.findChildViewById(rootView, id);
      if (zfbBindShow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all six
      // children were already found.
      return new ProfileActivityAccountBindBinding((LinearLayout) rootView, phoneBind,
          phoneBindShow, wxBind, wxBindShow, zfbBind, zfbBindShow);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the id
    // without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
