package com.mirero.jade.core.ext

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern
import kotlin.math.pow

/**
 * String特别扩展
 */

/**
 * String? 存在值的情况
 */
inline fun String?.nonEmpty(block: (String) -> Unit) {
  if (!isNullOrEmpty()) {
    block(this)
  }
}

/**
 * 为空或者为默认的地址
 */
fun String?.isEmptyOrDef(def: String): Boolean {
  return isNullOrEmpty() || this == def
}

/**
 * 空值时返回null
 */
fun CharSequence?.emptyToNull(): String? {
  return if (isNullOrEmpty()) null else toString()
}

/**
 * 集合转string
 * @param separator 分隔符
 * @return 合并的字符串
 */
fun List<String>?.join(separator: String): String {
  if (this.isNullOrEmpty()) return ""
  return this.joinToString(separator = separator)
}

/**
 * 空字符串
 */
val String.Companion.empty: String
  get() = ""

/**
 * 根据range截取字符串，均为从后往前计算
 * 超出最大值则返回 String.empty
 * @param range 范围
 * @return 截取后的字符串
 */
fun String?.subStringFromLast(range: IntRange): String {
  return when {
    this.isNullOrEmpty() -> String.empty
    range.first > lastIndex -> String.empty
    // Range counts from the end: 0 is the last char. When range.last passes the start, the slice
    // is clamped to index 0, e.g. "abcdef" with 2..9 gives "abcd".
    range.last > lastIndex -> substring(IntRange(start = 0, lastIndex - range.first))
    else -> substring(IntRange(start = lastIndex - range.last, lastIndex - range.first))
  }
}

/**
 * 字符串替换
 * @param range 替换范围
 * @param char 替换字符串
 * @param showOrHideRange true-显示range范围内的值，flase-隐藏range范围内的值
 * @return String
 */
fun String?.hide(char: String, showOrHideRange: Boolean, range: String.() -> IntRange): String {
  // Null or empty input still yields two mask chars, never an empty string.
  if (this.isNullOrEmpty()) return char + char
  val start = range(this).first.fitRange(indices)
  // end is clamped to at least start, so a reversed range collapses to a single character instead
  // of failing in substring.
  val end = range(this).last.fitRange(start.until(length))

  val buffer = StringBuilder()
  if (showOrHideRange) {
    if (start > 0) {
      // At most 3 mask chars stand in for the hidden head and 2 for the hidden tail, whatever
      // their real length, so the output length does not reveal the input length.
      repeat(start.coerceAtMost(3)) { buffer.append(char) }
    }
    buffer.append(substring(start..end))
    if (end < lastIndex) {
      repeat((lastIndex - end).coerceAtMost(2)) { buffer.append(char) }
    }
  } else {
    if (start > 0) {
      buffer.append(substring(0 until start))
    }
    // The hidden middle always becomes at most 2 mask chars, e.g. "13812345678" hiding 3..6 gives
    // "138**5678".
    repeat((end - start + 1).coerceAtMost(2)) { buffer.append(char) }

    if (end < lastIndex) {
      buffer.append(substring(IntRange(end + 1, lastIndex)))
    }
  }
  return buffer.toString()
}

/**
 * 为url添加单个请求参数
 * @param key 参数名
 * @param value 参数值
 * @return 拼接好的url
 */
fun String?.addUrlParam(key: String?, value: String?): String? {
  return if (this != null && key != null && value != null) addUrlParam(key to value) else this
}

/**
 * 为url添加请求参数
 * 如果原url中有参数则在原有的情况下新增参数
 * @param pairs 请求参数
 * @return 拼接好的url，异常时返回原url
 */
fun String?.addUrlParam(vararg pairs: Pair<String, String>): String? {
  if (this.isNullOrEmpty()) return this
  if (pairs.isNotEmpty()) {
    return kotlin.runCatching {
      val uri = Uri.parse(this)
      // The query is cleared and rebuilt so existing parameters keep their order and repeated keys
      // keep every value; new pairs are appended after them, even if a key already exists.
      val builder = uri.buildUpon().clearQuery()
      //保留原有的参数
      uri.queryParameterNames
        .forEach { key -> uri.getQueryParameters(key).forEach { builder.appendQueryParameter(key, it) } }
      pairs.forEach { (name, value) ->
        builder.appendQueryParameter(name, value)
      }
      builder.build().toString()
    }.getOrNull().orDef(this)
  }
  return this
}

/**
 * 添加source到url中
 * @receiver String?
 * @param source String
 * @return String?
 */
fun String?.addSource(source: String): String? {
  return addUrlParam("source" to source)
}

/**
 * uri编码
 * @receiver String?
 * @return String
 */
fun String?.uriEncode(): String? = this?.run(Uri::encode)

/**
 * uri解码
 * @receiver String?
 * @return String?
 */
fun String?.uriDecode(): String? = this?.run(Uri::decode)

/**
 * 正则匹配
 * @receiver String?
 * @param reg String
 * @return Boolean
 */
fun String?.regCheck(reg: String): Boolean {
  if (this == null) return false
  return Pattern.compile(reg).matcher(this).matches()
}

/**
 * unicode转中文编码
 * 例：\u521a
 * 生成新的字符串：\\u195    \196    \\u888\u777
 * 格式大致为\u或者\\u
 * \\u195    直接拼接
 * \196      直接拼接
 * \\u888\u777    888=》主键+替换原来的  777 + 777的剩余内容
 */
fun String?.unicodeDecode(): String? {
  if (this == null) {
    return null
  }
  if (this.indexOf("\\u") < 0) { // 不包含“\u”时直接返回
    return this
  }
  val result = StringBuilder(this.length shr 2)
  val arr: Array<out String> = this.split("\\u").toTypedArray()
  if ((arr.firstOrNull() ?: "").isNotEmpty()) {
    result.append(arr[0])
  }
  return kotlin.runCatching {
    for (i in 1 until arr.size) {
      val tmp: String = arr[i]
      if (tmp.length > 3) {
        val dTmp = if (tmp.length > 4) tmp.substring(4) else ""
        val hex = tmp.substring(0, 4)
        val isSuccess = kotlin.runCatching { hex.toInt(16) }.isSuccess
        if (!isSuccess) {
          result.append("\\u").append(arr[i])
          continue
        }
        var digital = 0
        var temp = 0
        // Adds each hex digit times its power of 16, e.g. "4e2d" is 4*4096 + 14*256 + 2*16 + 13 =
        // 20013.
        hex.forEachIndexed { _, c ->
          digital += c.toString().toInt(16) * (16.0.pow(hex.length.minus(temp).minus(1.0)).toInt())
          temp++
        }
        result.append(digital.toChar()).append(dTmp)
      } else {
        result.append("\\u").append(tmp)
      }
    }
    // Any exception in the loop makes the whole result null rather than partly decoded text.
    result.toString()
  }.getOrNull()
}

/**
 * string 转泛型对象
 * @receiver String
 * @return T
 */
fun <T> String.convertToType(classType: Class<T>): T? {
  return kotlin.runCatching {
    Gson().fromJson(this, classType)
  }.getOrNull()
}

/**
 * string 转泛型对象
 * @receiver String
 * @return T
 */
fun <T> String.convertToType(typeToken: TypeToken<T>): T? {
  return kotlin.runCatching {
    Gson().fromJson<T>(this, typeToken.type)
  }.getOrNull()
}


/**
 * 将手机号/身份证号组合成[首段-中间段-尾段]形式
 * 最多只支持两个分隔符
 * @receiver String
 * @return String
 */
fun String.groupedWithMaxTwoSeparators(): String {
  // Up to 8 chars are grouped in fours from the right, e.g. "1234567" gives "123-4567"; longer
  // strings keep everything before the last 8 as the first group.
  if (length <= 8) {
    val temp = StringBuilder()
    var end = length
    while (end > 0) {
      val begin = (end - 4).coerceAtLeast(0)
      if (temp.isNotEmpty()) {
        temp.insert(0, '-')
      }
      temp.insert(0, substring(begin, end))
      end -= 4
    }
    return temp.toString()
  }
  return substring(0, length - 8) +
      '-' +
      substring(length - 8, length - 4) +
      '-' +
      substring(length - 4)
}

/**
 * 软匹配。 符合任意一个
 * @receiver String
 * @param targets Array<out String>
 * @return Boolean true：包含了其中之一
 */
fun String.softMultiEquals(vararg targets: String): Boolean {
  targets.forEach {
    if (this == it) {
      return true
    }
  }
  return false
}

/**
 * 硬匹配。 需要全都匹配
 * @receiver String
 * @param targets Array<out String>
 * @return Boolean true：与全部都相同
 */
fun String.hardMultiEquals(vararg targets: String): Boolean {
  // With no targets this returns true, while softMultiEquals returns false.
  targets.forEach {
    if (this != it) {
      return false
    }
  }
  return true
}
