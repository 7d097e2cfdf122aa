package com.mirero.jade.core.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.floor
import kotlin.math.pow

/**
 * A negative value means no offset is set, so the device clock is used as is.
 */
internal var timeDiff = -1L

/**
 * 获取当前时间戳
 * 考虑了用户可能修改本机时间的情况: 实际时间 = 用户修改的时间 + 实际运行的时间 (不受修改时间的影响)
 *
 * @return
 */
fun getCurrentTimeStamp(): Long {
  return when {
    timeDiff < 0 -> System.currentTimeMillis()
    else -> getCurrentTimeNano() + timeDiff
  }
}

/**
 * 获取当前纳秒(现在是毫秒)
 *
 * @return
 */
fun getCurrentTimeNano(): Long {
  return System.nanoTime() / 1_000_000L
}

/**
 * long转时间字符串
 * @receiver Long? 时间戳，可以是10/13位
 * @param format 日期转成对应规则的字符串
 * @param default
 * @return 转化后的字符串，异常时返回default值
 */
fun Long?.timeString(
  format: String = FunctionsTime.formatDefault(),
  default: String = FunctionsTime.formatEmpty()
): String? {
  if (this == null || this <= 0) return default
  var time = this
  // Shorter stamps are scaled to 13 digits, e.g. a 10-digit seconds value 1620000000 becomes
  // 1620000000000 ms.
  if (this.toString().length < 13) {
    time = this * 10.0.pow((13 - this.toString().length).toDouble()).toLong()
  }
  return this.runCatching {
    // sdf is shared and its pattern is changed on each call, so calls from several threads can mix
    // formats.
    FunctionsTime.sdf.applyPattern(format)
    FunctionsTime.sdf.format(time)
  }.getOrDefault(default)
}

/**
 * 字符串转时间字符串
 * @receiver String? 10/13位时间戳
 * @param format 日期转成对应规则的字符串
 * @param default
 * @return 转化后的字符串，异常时返回default值
 */
fun String?.timeString(format: String, default: String = ""): String? {
  // Text that does not parse becomes -1, which returns default.
  return this.toSafeLong(-1L).timeString(format = format, default = default)
}

/**
 * 获取当前星期几
 * 返回值：1-周1，7-周天
 * @return 返回定义值
 */
fun getCurrentDayOfWeek(): Int {
  // Calendar中周天为1，减1后周天为0，要把0转换成周天，所以：
  var w = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
  if (w == 0) {
    w = 7
  }
  // DAY_OF_WEEK gives 1 for Sunday, so after subtracting 1 and mapping 0 to 7 the range is 1 =
  // Monday to 7 = Sunday.
  return w.coerceIn(1, 7)
}

/**
 * 日期转字符串
 * @receiver Date? 日期
 * @param format 日期转成对应规则的字符串
 * @param default
 * @return 转化后的字符串，异常时返回default值
 */
fun Date?.timeString(
  format: String = FunctionsTime.formatDefault(),
  default: String = FunctionsTime.formatEmpty()
): String? {
  if (this == null) return default
  return runCatching {
    FunctionsTime.sdf.applyPattern(format)
    FunctionsTime.sdf.format(this)
  }.getOrDefault(default)
}

/**
 * 获取简单的日期描述
 * @receiver Long?
 * @return 2021-05 【空字符串或者默认文案】
 */
fun Long?.simpleDayString(default: String = FunctionsTime.formatEmpty()): String {
  if (this == null || this <= 0) return default
  return SimpleDateFormat(FunctionsTime.formatDay()).format(this)
}

/**
 * 获取简单的时间描述
 * @receiver Long?
 * @return 202105
 */
fun Long?.simpleMinString(default: String = FunctionsTime.formatEmpty()): String {
  if (this == null || this <= 0) return default
  return SimpleDateFormat(FunctionsTime.formatMin()).format(this)
}

/**
 * 日期相差的天数
 * @receiver Long?
 * @param other Long?
 * @return Int
 */
fun Long?.dayDiff(other: Long?): Int {
  val d1 = this ?: return 0
  val d2 = other ?: return 0
  // Each time is shifted by timeContrast and floored to whole days before subtracting, so two
  // times on the same shifted day give 0 even if they are hours apart.
  return floor(((d1 - FunctionsTime.timeContrast) / (3600 * 24 * 1000f)).toDouble()).toFloat()
      .toInt() - floor(((d2 - FunctionsTime.timeContrast) / (3600 * 24 * 1000f)).toDouble()).toFloat().toInt()
}

/**
 * 一周
 * @receiver Long
 * @return Long
 */
val Long.week: Long
  get() = day * 7

/**
 * 一周
 * @receiver Int
 * @return Long
 */
val Int.week: Long
  get() = day * 7

/**
 * 一年
 * @receiver Int
 * @return Long
 */
@Deprecated("Year duration is not precise enough for business date calculation.")
val Int.year: Long
  get() = this * 31536000000 + this / 4 * 1.day

/**
 * 天
 * @receiver Int
 * @return Long
 */
val Int.day: Long
  get() = this * 86400000L

/**
 * 天
 * @receiver Long
 * @return Long
 */
val Long.day: Long
  get() = this * 86400000

/**
 * 小时
 * @receiver Int
 * @return Long
 */
val Int.hour: Long
  get() = this * 3600000L

/**
 * 小时
 * @receiver Long
 * @return Long
 */
val Long.hour: Long
  get() = this * 3600000


/**
 * 分钟
 * @receiver Int
 * @return Long
 */
val Int.minute: Long
  get() = this * 60000L

/**
 * 分钟
 * @receiver Long
 * @return Long
 */
val Long.minute: Long
  get() = this * 60000


/**
 * 秒
 * @receiver Int
 * @return Long
 */
val Int.second: Long
  get() = this * 1000L

/**
 * 秒
 * @receiver Long
 * @return Long
 */
val Long.second: Long
  get() = this * 1000
