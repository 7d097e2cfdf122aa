/*
 * Resolves the gateway base URL. The jade.server system property is checked first; otherwise the
 * environment type stored in MMKV is mapped onto a fixed table. getInstance is a lazy
 * double-checked singleton, and the volatile field makes the finished instance visible to every
 * thread. The instance holds no state, since each call reads MMKV again, so a changed type takes
 * effect on the next getBaseUrl.
 */
package com.mirero.jade.core.manager;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * Server environment of the app: 1 dev, 2 fat, 3 pre, 4 online (switched from EnvironmentActivity
 * and kept in MMKV), and the base URL of the gateway for that environment.
 * The system property "jade.server" (e.g. "http://127.0.0.1:8123/"), when set, replaces every base
 * URL the app uses.
 */
public class UrlManager {
  public static final String SERVER_PROPERTY = "jade.server";
  private static final String KEY_URL_TYPE = "url_type";
  private static final int DEFAULT_TYPE = 4;
  private static final String[] BASE_URLS = {
      "https://dev-app.example/", "https://fat-app.example/", "https://pre-app.example/", "https://app.example/"};
  private static volatile UrlManager sInstance;

  public static UrlManager getInstance() {
    if (sInstance == null) {
      synchronized (UrlManager.class) {
        if (sInstance == null) {
          sInstance = new UrlManager();
        }
      }
    }
    return sInstance;
  }

  /**
   * The server every host is pointed at, or null when the property "jade.server" is not set.
   */
  public static String localServer() {
    String server = System.getProperty(SERVER_PROPERTY);
    // An empty property counts as unset, so a blank value never becomes a base URL.
    return TextUtils.isEmpty(server) ? null : server;
  }

  public int getType() {
    int type = MMKV.defaultMMKV().decodeInt(KEY_URL_TYPE, DEFAULT_TYPE);
    // A stored value outside 1 to 4, such as 0 or 7, falls back to 4, so BASE_URLS[type - 1] in
    // getBaseUrl is always in range.
    return type >= 1 && type <= BASE_URLS.length ? type : DEFAULT_TYPE;
  }

  public void changeUrlType(int type) {
    // Stores the value unchecked; getType rejects out-of-range values on read.
    MMKV.defaultMMKV().encode(KEY_URL_TYPE, type);
  }

  public static String getBaseUrl() {
    String server = localServer();
    return server != null ? server : BASE_URLS[getInstance().getType() - 1];
  }
}
