/*
 * Keeps the signed-in user in memory behind a single lazy MMKV read. getUser parses the stored
 * JSON once, saveUser and removeUser update both the cached object and MMKV, and the remaining
 * getters derive login state, id, token and phone binding from getUser. The methods that touch the
 * cache are synchronized on the instance, so memory and storage change together.
 */
package com.mirero.jade.core.manager;

import android.text.TextUtils;

import java.util.UUID;

import com.blankj.utilcode.util.GsonUtils;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.tencent.mmkv.MMKV;

/**
 * The logged-in user: saved as JSON in MMKV at login, read back once per process, removed at
 * logout.
 */
public class UserManager {
  private static final String KEY_USER = "user_manager_user";
  private static final String KEY_UNIQUE_ID = "unique_id";
  private static volatile UserManager sInstance;
  private UserBean user;
  /**
   * Separates not yet read from read with nobody logged in, so a logged-out state does not cause
   * an MMKV read on every call.
   */
  private boolean loaded;

  public static UserManager getInstance() {
    if (sInstance == null) {
      synchronized (UserManager.class) {
        if (sInstance == null) {
          sInstance = new UserManager();
        }
      }
    }
    return sInstance;
  }

  public synchronized UserBean getUser() {
    if (!loaded) {
      String json = MMKV.defaultMMKV().decodeString(KEY_USER, null);
      // A missing or empty stored value means logged out.
      user = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, UserBean.class);
      loaded = true;
    }
    return user;
  }

  public synchronized void saveUser(UserBean userBean) {
    if (userBean == null) {
      return;
    }
    user = userBean;
    // Marks the cache as loaded so that getUser returns this object rather than rereading storage.
    loaded = true;
    MMKV.defaultMMKV().encode(KEY_USER, GsonUtils.toJson(userBean));
  }

  public synchronized void removeUser() {
    user = null;
    // loaded stays true, so getUser returns null after logout without reading MMKV again.
    loaded = true;
    MMKV.defaultMMKV().removeValueForKey(KEY_USER);
  }

  public boolean isLogin() {
    return getUser() != null;
  }

  /**
   * The user's id as text, "" when nobody is logged in.
   */
  public String getUserId() {
    UserBean current = getUser();
    return current != null && current.getId() != null ? String.valueOf(current.getId()) : "";
  }

  public String getToken() {
    UserBean current = getUser();
    return current != null ? current.getToken() : null;
  }

  public boolean isBindPhone() {
    UserBean current = getUser();
    return current != null && current.isExistPhone();
  }

  public boolean isSelf(String userId) {
    // isLogin is checked first because getUserId is empty when logged out, which would otherwise
    // match an empty userId.
    return isLogin() && TextUtils.equals(getUserId(), userId);
  }

  public void saveUserLevel(String level) {
    UserBean current = getUser();
    if (current != null && !TextUtils.isEmpty(level)) {
      // Changes the cached user object in place, then saveUser rewrites the whole JSON. A null
      // user or an empty level changes nothing.
      current.setLevel(level);
      saveUser(current);
    }
  }

  /**
   * The device id: made once and kept under the key UserInfoManager uses, so it stays the same
   * across logins.
   */
  public synchronized String getUniqueId() {
    // Synchronized, so two first calls cannot each create and store a different id. removeUser
    // does not touch this key.
    String uniqueId = MMKV.defaultMMKV().decodeString(KEY_UNIQUE_ID, null);
    if (TextUtils.isEmpty(uniqueId)) {
      uniqueId = UUID.randomUUID().toString();
      MMKV.defaultMMKV().encode(KEY_UNIQUE_ID, uniqueId);
    }
    return uniqueId;
  }
}
