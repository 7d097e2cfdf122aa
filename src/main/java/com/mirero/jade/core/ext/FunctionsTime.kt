/*
 * Holds the date patterns as functions and one SimpleDateFormat built from the default pattern and
 * the device locale when the object is first accessed. That formatter keeps the time zone that was
 * current at its creation. timeContrast, in contrast, reads TimeZone.getDefault() on every call
 * and so follows later zone changes.
 */
package com.mirero.jade.core.ext

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Formats and the shared formatter used by the time extensions in TimeExt.kt.
 */
object FunctionsTime {

  /**
   * Shared formatter; callers set the pattern before each use.
   */
  @JvmStatic
  val sdf: SimpleDateFormat = SimpleDateFormat(formatDefault(), Locale.getDefault())

  /**
   * Offset subtracted from a time stamp before it is floored to whole days, so that days begin at
   * local midnight: minus the device time zone's raw offset (-8 h for UTC+8).
   */
  @JvmStatic
  val timeContrast: Long
    get() = -TimeZone.getDefault().rawOffset.toLong()

  @JvmStatic
  fun formatDefault(): String = "yyyy-MM-dd HH:mm:ss"

  /** Text returned when there is no time to show. */
  @JvmStatic
  fun formatEmpty(): String = ""

  @JvmStatic
  fun formatDay(): String = "yyyy-MM-dd"

  @JvmStatic
  fun formatMin(): String = "yyyy-MM-dd HH:mm"
}
