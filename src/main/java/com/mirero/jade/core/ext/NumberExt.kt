/*
 * Null-tolerant number helpers: fallbacks for null, dp and sp to pixel conversion, lenient text
 * parsing that falls back to a default, BigDecimal rounding to fixed-decimal strings, and clamping
 * to bounds. The functions hold no shared state and are independent except in two places.
 * toFixedWithoutZero passes its output through removeEndZero, and both price formatters go through
 * toBig. The dp and sp properties read the system display metrics, while the Context overloads
 * read the metrics of that context's resources.
 */
package com.mirero.jade.core.ext

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import java.math.BigDecimal
import java.math.RoundingMode

val Int?.orZero: Int
    get() = this ?: 0

val Long?.orZero: Long
    get() = this ?: 0L

val Float?.orZero: Float
    get() = this ?: 0f

val Double?.orZero: Double
    get() = this ?: 0.0

val BigDecimal?.orZero: BigDecimal
    get() = this ?: BigDecimal.ZERO

val Boolean?.orFalse: Boolean
    get() = this ?: false

val Boolean?.orTrue: Boolean
    get() = this ?: true

@Suppress("DEPRECATION")
//λ dp to px
val Number?.dp: Int
    get() {
        this ?: return 0
        // applyDimension returns a float, and toInt truncates it toward zero. For example, 1 dp at
        // density 2.625 gives 2.625 and so yields 2 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

@Suppress("DEPRECATION")
val Number?.sp: Int
    get() {
        this ?: return 0
        // For sp, the result also includes the system font scale, because it reads system-wide
        // metrics rather than an Activity's.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

fun Number?.dp(context: Context): Int {
    this ?: return 0
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun Number?.sp(context: Context): Int {
    this ?: return 0
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

//λ 安全toInt
fun CharSequence?.toSafeInt(default: Number = 0): Int {
    // A null or empty input returns the default without parsing. Any other text that Int parsing
    // rejects, such as "1.5" or " 3", also falls back to the default.
    if (this.isNullOrEmpty()) {
        return default.toInt()
    }
    return runCatching {
        toString().toInt()
    }.getOrDefault(default.toInt())
}

/**
 * A non-null Double is truncated, not rounded, so 3.9 becomes 3.
 */
fun Number?.toSafeInt(default: Number = 0): Int {
    if (this == null) {
        return default.toInt()
    }
    return this.toInt()
}

//λ 安全toLong
fun CharSequence?.toSafeLong(default: Number = 0L): Long {
    // Long parsing rejects decimals, so "2.0" returns the default rather than 2.
    when {
        this.isNullOrEmpty() -> {
            return default.toLong()
        }
        "." == this -> {
            return default.toLong()
        }
        else -> {
            return runCatching {
                toString().toLong()
            }.getOrDefault(default.toLong())
        }
    }
}

fun Number?.toSafeLong(default: Number = 0L): Long {
    if (this == null) {
        return default.toLong()
    }
    return this.toLong()
}

//λ 安全toDouble
fun CharSequence?.toSafeDouble(default: Number = 0.0): Double {
    when {
        this.isNullOrEmpty() -> {
            return default.toDouble()
        }
        "." == this -> {
            return default.toDouble()
        }
        else -> {
            return runCatching {
                toString().toDouble()
            }.getOrDefault(default.toDouble())
        }
    }
}

fun Number?.toSafeDouble(default: Number = 0.0): Double {
    if (this == null) {
        return default.toDouble()
    }
    return this.toDouble()
}

//λ 安全toFloat
fun CharSequence?.toSafeFloat(default: Number = 0.0f): Float {
    when {
        this.isNullOrEmpty() -> {
            return default.toFloat()
        }
        "." == this -> {
            return default.toFloat()
        }
        else -> {
            return runCatching {
                toString().toFloat()
            }.getOrDefault(default.toFloat())
        }
    }
}

fun Number?.toSafeFloat(default: Number = 0.0f): Float {
    if (this == null) {
        return default.toFloat()
    }
    return this.toFloat()
}

//λ 安全toBigDecimal
fun CharSequence?.toSafeBigDecimal(default: Number = 0): BigDecimal {
    // The default is rebuilt from its string form, so a default of 0 gives scale 0 and a default
    // of 0.0 gives scale 1.
    when {
        this.isNullOrEmpty() -> {
            return BigDecimal(default.toString())
        }
        "." == this -> {
            return BigDecimal(default.toString())
        }
        else -> {
            return runCatching {
                BigDecimal(this.toString())
            }.getOrDefault(BigDecimal(default.toString()))
        }
    }
}

fun Number?.toSafeBigDecimal(default: Number = BigDecimal.ZERO): BigDecimal {
    if (this == null) {
        return BigDecimal(default.toString())
    }
    // Going through toString keeps a Double's short decimal form, so 0.1 becomes exactly 0.1
    // rather than its full binary expansion.
    return BigDecimal(this.toString())
}

//λ 安全toBoolean
fun CharSequence?.toSafeBoolean(default: Boolean = false): Boolean {
    when {
        this.isNullOrEmpty() -> {
            return default
        }
        "." == this -> {
            return default
        }
        else -> {
            // Matching is exact and case-sensitive. Only "1", "0", "true" and "false" are
            // recognised, so "TRUE" or "yes" returns the default.
            return when (toString()) {
                "1" -> {
                    true
                }
                "0" -> {
                    false
                }
                "true" -> {
                    true
                }
                "false" -> {
                    false
                }
                else -> {
                    default
                }
            }
        }
    }
}

//λ 留几位小数

fun Number?.toFixed(fixed: Int = 2, mode: Int = BigDecimal.ROUND_UP): String {
    // ROUND_UP rounds away from zero, so 1.231 gives "1.24" and -1.231 gives "-1.24". A null value
    // gives "0.00".
    return BigDecimal((this ?: 0).toString()).setScale(fixed, mode).toString()
}

fun Number?.toFixedDouble(
    fixed: Int = 2,
    mode: Int = BigDecimal.ROUND_UP,
): Double {
    return BigDecimal((this ?: 0).toString()).setScale(fixed, mode).toDouble()
}

fun BigDecimal?.toFixed(
    fixed: Int = 2,
    mode: Int = BigDecimal.ROUND_UP,
): String {
    val p: BigDecimal = this ?: BigDecimal.ZERO
    return p.setScale(fixed, mode).toString()
}

@JvmOverloads
fun Number?.toFixedWithoutZero(
    fixed: Int = 2,
    mode: Int = BigDecimal.ROUND_HALF_UP,
): String {
    // Half-up rounding runs before trailing zeros are stripped. For example, 1.205 becomes "1.21",
    // 1.5 becomes "1.50" and then "1.5", and 2 becomes "2.00" and then "2".
    return BigDecimal((this ?: 0).toString()).setScale(fixed, mode).toPlainString()
        .removeEndZero()
}

@JvmOverloads
fun Double?.toPriceString(
    fixed: Int = 2,
    mode: Int = BigDecimal.ROUND_HALF_UP,
): String? {
    // A null value returns null rather than a zero string. Unlike toFixedWithoutZero, trailing
    // zeros stay, so 2.0 gives "2.00".
    return this?.toBig(fixed, mode)?.toPlainString()
}

@JvmOverloads
fun Double?.toPriceStringRoundUp(
    fixed: Int = 2,
    mode: Int = BigDecimal.ROUND_UP,
): String? {
    // The default ROUND_UP turns 1.231 into "1.24".
    return this?.toBig(fixed, mode)?.toPlainString()
}

//λ 向左向右取整
fun Double.toBig(
    digits: Int,
    mode: Int = BigDecimal.ROUND_HALF_UP,
): BigDecimal {
    // valueOf uses the Double's canonical string, so 0.1 is scaled as exactly 0.1.
    return BigDecimal.valueOf(this).setScale(digits, mode)
}

//λ 最小值
fun Int?.min(min: Int): Int {
    if (this == null) {
        return min
    }
    // The argument acts as a lower bound: 3.min(5) gives 5 and 7.min(5) gives 7.
    return this.coerceAtLeast(min)
}

fun Long?.min(min: Long): Long {
    if (this == null) {
        return min
    }
    return this.coerceAtLeast(min)
}

fun Float?.min(min: Float): Float {
    if (this == null) {
        return min
    }
    return this.coerceAtLeast(min)
}

fun Double?.min(min: Double): Double {
    if (this == null) {
        return min
    }
    return this.coerceAtLeast(min)
}

fun BigDecimal?.min(min: BigDecimal): BigDecimal {
    if (this == null) {
        return min
    }
    // This compares with compareTo, so equal values with different scales, such as 2.0 and 2.00,
    // return the argument.
    return if (this > min) this else min
}

//λ 最大值
fun Int?.max(max: Int): Int {
    if (this == null) {
        return max
    }
    // The argument acts as an upper bound: 7.max(5) gives 5, and null gives 5.
    return this.coerceAtMost(max)
}

fun Long?.max(max: Long): Long {
    if (this == null) {
        return max
    }
    return this.coerceAtMost(max)
}

fun Float?.max(max: Float): Float {
    if (this == null) {
        return max
    }
    return this.coerceAtMost(max)
}

fun Double?.max(max: Double): Double {
    if (this == null) {
        return max
    }
    return this.coerceAtMost(max)
}

fun Int.toStringAndFix0(minDigits: Int = 2): String {
    val str = toString()
    // When the text is already at least minDigits long, it is returned unchanged. For example, 123
    // stays "123", while 5 becomes "05".
    val diff = (minDigits - str.length).takeIf { it > 0 } ?: return str
    return buildString {
        repeat(diff) {
            append('0')
        }
        append(str)
    }
}

fun String.removeEndZero(): String {
    // Without this guard, an integer string like "100" would lose its zeros.
    if (!contains(".")) return this
    return toMutableList().apply {
        while (lastOrNull() == '0') {
            removeAt(lastIndex)
        }
        // A dot left with nothing after it is dropped as well, so "2.000" becomes "2".
        if (lastOrNull() == '.') {
            removeAt(lastIndex)
        }
    }.joinToString("")
}

fun Double.hundredInt(): Int {
    // Rounding happens on the decimal string before scaling by 100. For example, 12.345 becomes
    // 12.35 and then 1235.
    val s = BigDecimal(toString())
        .setScale(2, RoundingMode.HALF_UP)
    val hundred = BigDecimal(100)
        .setScale(2)
    val ans = s.multiply(hundred)
    // The product has scale 4, so toInt only drops zero fractional digits.
    return ans.toInt()
}

// null is treated as 0 and then clamped into the range
fun Int?.fitRange(range: IntRange): Int {
    // coerceIn throws IllegalArgumentException when the range is empty, such as 10..5.
    return (this ?: 0).coerceIn(range.first, range.last)
}

fun Long?.fitRange(range: LongRange): Long {
    return (this ?: 0L).coerceIn(range.first, range.last)
}

fun Double?.fitRange(range: ClosedFloatingPointRange<Double>): Double {
    return (this ?: 0.0).coerceIn(range.start, range.endInclusive)
}

fun Float?.fitRange(range: ClosedFloatingPointRange<Float>): Float {
    return (this ?: 0.0f).coerceIn(range.start, range.endInclusive)
}

fun Double?.fitRange(range: IntRange): Double {
    // The integer bounds are widened to Double, so 7.5 in 0..5 gives 5.0.
    return (this ?: 0.0).coerceIn(range.first.toDouble(), range.last.toDouble())
}

fun Float?.fitRange(range: IntRange): Float {
    return (this ?: 0.0f).coerceIn(range.first.toFloat(), range.last.toFloat())
}

fun Float.percentReverse(reverse: Boolean): Float {
    return if (reverse) {
        // This complements a fraction, so 0.3 becomes 0.7.
        1f - this
    } else {
        this
    }
}

fun Float.reverse(reverse: Boolean): Float {
    // This negates the value only when the flag is set.
    return if (reverse) -this else this
}

fun Int.reverse(reverse: Boolean): Int {
    return if (reverse) -this else this
}
