/*
 * Binds the settings layout profile_activity_setting, whose root is a LinearLayout, to fourteen
 * typed children: clickable FrameLayout rows, the ad_switch SwitchCompat, and TextViews for
 * cacheSize, logout and versionName. The inflate overloads create the tree, optionally attach it
 * to a parent, and call bind. bind resolves each ID in declaration order inside a labeled block
 * and throws with the first ID it cannot find. After bind, callers use the public final fields,
 * and getRoot() gives back the LinearLayout to place on screen.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ProfileActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adCheck;

  /**
   * Bound from R.id.ad_switch, whose spelling differs from the field name. Renaming this field
   * alone leaves the lookup unchanged.
   */
  @NonNull
  public final SwitchCompat adSwitch;

  @NonNull
  public final FrameLayout bindAccount;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final FrameLayout cancelAccountTv;

  @NonNull
  public final FrameLayout checkUpgrade;

  @NonNull
  public final FrameLayout clearCache;

  @NonNull
  public final TextView logout;

  @NonNull
  public final FrameLayout personProfile;

  @NonNull
  public final FrameLayout privacyProtocol;

  @NonNull
  public final FrameLayout receiveAddress;

  @NonNull
  public final FrameLayout setPayPasswrod;

  @NonNull
  public final FrameLayout userProtocol;

  @NonNull
  public final TextView versionName;

  private ProfileActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adCheck, @NonNull SwitchCompat adSwitch,
      @NonNull FrameLayout bindAccount, @NonNull TextView cacheSize,
      @NonNull FrameLayout cancelAccountTv, @NonNull FrameLayout checkUpgrade,
      @NonNull FrameLayout clearCache, @NonNull TextView logout,
      @NonNull FrameLayout personProfile, @NonNull FrameLayout privacyProtocol,
      @NonNull FrameLayout receiveAddress, @NonNull FrameLayout setPayPasswrod,
      @NonNull FrameLayout userProtocol, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.adCheck = adCheck;
    this.adSwitch = adSwitch;
    this.bindAccount = bindAccount;
    this.cacheSize = cacheSize;
    this.cancelAccountTv = cancelAccountTv;
    this.checkUpgrade = checkUpgrade;
    this.clearCache = clearCache;
    this.logout = logout;
    this.personProfile = personProfile;
    this.privacyProtocol = privacyProtocol;
    this.receiveAddress = receiveAddress;
    this.setPayPasswrod = setPayPasswrod;
    this.userProtocol = userProtocol;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout's LinearLayout root and not
    // the parent. bind casts that root, so getting the parent back would fail.
    View root = inflater.inflate(R.layout.profile_activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup. When a lookup returns null, break jumps past
    // the return to the error code below with that ID still in id. Later IDs are never searched.
    missingId: {
      id = R.id.adCheck;
      FrameLayout adCheck = ViewBindings.findChildViewById(rootView, id);
      if (adCheck == null) {
        break missingId;
      }

      id = R.id.ad_switch;
      SwitchCompat adSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adSwitch == null) {
        break missingId;
      }

      id = R.id.bindAccount;
      FrameLayout bindAccount = ViewBindings.findChildViewById(rootView, id);
      if (bindAccount == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.cancelAccountTv;
      FrameLayout cancelAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountTv == null) {
        break missingId;
      }

      id = R.id.checkUpgrade;
      FrameLayout checkUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (checkUpgrade == null) {
        break missingId;
      }

      id = R.id.clearCache;
      FrameLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.personProfile;
      FrameLayout personProfile = ViewBindings.findChildViewById(rootView, id);
      if (personProfile == null) {
        break missingId;
      }

      id = R.id.privacyProtocol;
      FrameLayout privacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (privacyProtocol == null) {
        break missingId;
      }

      id = R.id.receiveAddress;
      FrameLayout receiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.setPayPasswrod;
      FrameLayout setPayPasswrod = ViewBindings.findChildViewById(rootView, id);
      if (setPayPasswrod == null) {
        break missingId;
      }

      id = R.id.userProtocol;
      FrameLayout userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      // Example: if versionName is the only absent view, all thirteen earlier lookups pass. The
      // break runs with id equal to R.id.versionName, and the exception names it.
      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found. A root of another
      // class throws ClassCastException at this point rather than a missing-ID error. The root has
      // no public field of its own and is reachable only through getRoot().
      return new ProfileActivitySettingBinding((LinearLayout) rootView, adCheck, adSwitch,
          bindAccount, cacheSize, cancelAccountTv, checkUpgrade, clearCache, logout, personProfile,
          privacyProtocol, receiveAddress, setPayPasswrod, userProtocol, versionName);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the message tells
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops bind at once, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
