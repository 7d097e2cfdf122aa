/*
 * Measures elapsed time against one shared static start mark: start records it, and each printCost
 * logs the milliseconds since the last start call.
 */
package com.mirero.jade.core.util;

import android.os.SystemClock;

import timber.log.Timber;

public class CostUtil {

  private static long sStart;

  public static void start() {
    sStart = SystemClock.elapsedRealtime();
  }

  public static void printCost(String prefix) {
    Timber.i(prefix + ",cost time =" + (SystemClock.elapsedRealtime() - sStart));
  }

  public static void printCost() {
    Timber.i("cost time =" + (SystemClock.elapsedRealtime() - sStart));
  }
}
