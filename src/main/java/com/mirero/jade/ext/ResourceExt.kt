/*
 * Top-level extension helpers that turn strings and resource ids into colors, drawables, text and
 * inflated views, and that build clickable rich text. String lookups made without a context go
 * through the Application returned by Utils.getApp(). Most helpers catch failures and return a
 * fallback (white, an empty string, the unchanged input, null or false) instead of throwing. The
 * span helpers chain together: toClickableSpannable parses HTML into a SpannableString,
 * handleLinks swaps its URLSpans for ClickableSpans, and handleClickRange and setSafeSpan add one
 * clickable range. TextView.span applies the result of getSpanValue and sets LinkMovementMethod so
 * that taps reach the spans.
 */
package com.mirero.jade.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils

import java.security.MessageDigest

//region 颜色相关扩展方法
val String?.color
    get() = try {
        // Both a null string and an unparseable string fall through to the catch, which yields
        // opaque white.
        Color.parseColor(this)
    } catch (t: Throwable) {
        Color.WHITE
    }

fun String?.color(defColor: String) = try {
    Color.parseColor(this)
} catch (t: Throwable) {
    // Unlike the Int overload, the fallback is parsed too, so defColor must be a valid color
    // string or this call throws.
    Color.parseColor(defColor)
}

fun String?.color(defColor: Int) = try {
    Color.parseColor(this)
} catch (t: Throwable) {
    defColor
}

fun Context.resColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.resDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

fun @receiver:ColorRes Int.resColor(context: Context) = context.resColor(this)

fun @receiver:DrawableRes Int.resDrawable(context: Context) = context.resDrawable(this)
//endregion

//region String 相关扩展方法
fun Activity.dp(dpValue: Float): Int {
    // Multiplies by the display density and truncates toward zero, e.g. 10.5dp at density 1.5
    // gives 15.75, which becomes 15.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        this.resources.displayMetrics
    ).toInt()
}

// 始终从 Application 的资源中读取
fun string(context: Context, @StringRes id: Int) = try {
    // The context parameter is ignored. A missing id returns an empty string rather than throwing.
    Utils.getApp().resources.getString(id)
} catch (t: Throwable) {
    ""
}

fun string(@StringRes id: Int) = string(Utils.getApp(), id)

fun string(context: Context, @StringRes id: Int, vararg params: Any): String {
    // With no params the plain lookup is used, so format specifiers in the resource are left as
    // written.
    if (params.isEmpty()) {
        return string(id)
    }
    return try {
        // Formats with the given context's resources. If the lookup or the formatting fails, the
        // unformatted Application string is returned.
        context.resources.getString(id, *params)
    } catch (t: Throwable) {
        string(id)
    }
}

fun string(@StringRes id: Int, vararg params: Any): String = string(Utils.getApp(), id, *params)

fun String.replaceXml(vararg params: Any): String {
    if (params.isEmpty()) {
        return this
    }
    return try {
        // A mismatch such as "%d" with a String argument throws inside format, and the original
        // template is returned.
        String.format(this, *params)
    } catch (t: Throwable) {
        this
    }
}

val String?.md5: String
    get() {
        // Null and "" both give "" rather than the digest of empty input.
        if (this.isNullOrEmpty()) {
            return ""
        }
        // toByteArray encodes as UTF-8. Each byte becomes two lowercase hex digits, so the result
        // is 32 characters long.
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
        return bytes.joinToString("") {
            "%02x".format(it)
        }
    }

fun TextView.copyToClipBoard(label: String = "text") {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard ?: return
    // A null text is copied as "", so a clip is set whenever the clipboard service exists.
    clipboard.setPrimaryClip(ClipData.newPlainText(label, "${text ?: ""}"))
}

fun String?.copyToClipBoard(context: Context, label: String = "text") {
    this ?: return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(label, this))
}
//endregion

//region 布局加载获取View相关

fun ViewGroup.inflate(@LayoutRes res: Int, attachToRoot: Boolean = false) =
    View.inflate(context, res, if (attachToRoot) this else null)

/**
 * View.inflate attaches the view to root whenever root is non-null. Use the three-argument
 * overload to apply root's layout params without attaching.
 */
fun Context.inflate(@LayoutRes res: Int, root: ViewGroup? = null) = View.inflate(this, res, root)

fun Context.inflate(@LayoutRes res: Int, root: ViewGroup?, attachToRoot: Boolean) =
    LayoutInflater.from(this).inflate(res, root, attachToRoot)
//endregion

/**
 * 关于富文本的扩展方法
 */
//region

fun String?.toSpanned(): Spanned? {
    return if (this == null) null else {
        Html.fromHtml(this)
    }
}

fun String?.toClickableSpannable(
    linkColor: Int = Color.WHITE,
    isUnderlineText: Boolean = false,
    onClick: (url: String) -> Unit
): Spannable? = this?.let {
    Html.fromHtml(it)
        .let {
            // valueOf gives a mutable Spannable, which handleLinks needs so that it can remove and
            // add spans.
            SpannableString.valueOf(it)
        }
        .handleLinks(linkColor, isUnderlineText, onClick)
}

fun Spannable?.handleLinks(
    linkColor: Int = Color.WHITE,
    isUnderlineText: Boolean = false,
    onClick: (url: String) -> Unit
): Spannable? = this?.let {
    val urlSpans = getSpans(0, length, URLSpan::class.java)
    urlSpans.forEach {
        val start = getSpanStart(it)
        val end = getSpanEnd(it)
        // Zero-length links are skipped and keep their original URLSpan.
        if (end > start) {
            val url = it.url
            // The url is read before the span is removed. Replacing the span sends taps to onClick
            // instead of opening the URL.
            removeSpan(it)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(url)

                override fun updateDrawState(ds: TextPaint) {
                    // Color.WHITE means "no custom color": white keeps the default link styling
                    // from super and ignores isUnderlineText, so a white link cannot be requested
                    // this way.
                    if (linkColor != Color.WHITE) {
                        ds.color = linkColor // 设置文本颜色
                        // 是否显示下划线
                        ds.isUnderlineText = isUnderlineText
                    } else {
                        super.updateDrawState(ds)
                    }
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    return it;
}

fun Spannable?.handleClickRange(
    text: String,
    linkColor: Int = Color.WHITE,
    isUnderlineText: Boolean = false,
    isBoldText: Boolean = false,
    onClick: (view: View) -> Unit
): Spannable? = this?.let {
    // Only the first occurrence is marked, e.g. "a b a" with "a" covers index 0 to 1.
    val start = indexOf(text)
    if (start < 0) return this
    val end = start + text.length
    setSafeSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            // Here white skips only the color. The underline and bold settings are still applied.
            if (linkColor != Color.WHITE) {
                ds.color = linkColor // 设置文本颜色
            }
            // 是否显示下划线
            ds.isUnderlineText = isUnderlineText
            ds.isFakeBoldText = isBoldText
        }
    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return it;
}

fun Spannable?.setSafeSpan(what: Any, start: Int, end: Int, flags: Int): Spannable? = this?.let {
    // Spans that are empty or out of range are dropped silently, e.g. with length 5, (2, 7) and
    // (3, 3) are both ignored.
    if (start in 0..end && end <= length && start < end) {
        setSpan(what, start, end, flags)
    }
    return it;
}

fun String?.removeLineBreak(): String? = this?.replace("\n", "")?.replace("\r", "")

fun String?.safeSubstring(start: Int, end: Int): String? = when {
    this == null -> null
    // start == length is allowed and returns "". An end past the length is clipped, so "abc" with
    // (1, 10) gives "bc".
    start < 0 || end < start || start > length -> null
    end > length -> substring(start, length)
    else -> substring(start, end)
}
//endregion

fun String?.jumpToExternalWeb(context: Context) = this?.let { Uri.parse(it) }.jumpToExternalWeb(context)

/**
 * Returns true only when startActivity does not throw, e.g. it throws when no app can handle the
 * URI. It returns false for a null URI.
 */
fun Uri?.jumpToExternalWeb(context: Context) = this?.runCatching {
    context.startActivity(Intent(Intent.ACTION_VIEW, this@jumpToExternalWeb))
}?.map { true }?.getOrDefault(false) ?: false

fun TextView.span(
    result: CharSequence,//文本数据源
    spanArray: Array<Pair<String, () -> Unit>>,//点击点击区域数据源
    clickable: Boolean,//是否可以点击
    color: Int,//设置的时候颜色
    isBold: Boolean = false
) {
    val res = getSpanValue(result, *spanArray, clickable = clickable, color = color, isBold = isBold)
    // An empty spanArray leaves the text and the movement method unchanged.
    if (res == null) return
    text = res
    if (clickable) {
        isClickable = true
        isFocusableInTouchMode = true
        // LinkMovementMethod routes taps to the ClickableSpans. Without it, onClick never fires.
        movementMethod = LinkMovementMethod.getInstance()
    } else {
        isClickable = false
        isFocusableInTouchMode = false
        movementMethod = null
    }
    // A transparent highlight hides the background that would otherwise flash when a span is
    // tapped.
    highlightColor = Color.TRANSPARENT
}

fun getSpanValue(
    result: CharSequence,
    vararg spanArray: Pair<String, () -> Unit>,
    clickable: Boolean,
    color: Int,
    isBold: Boolean = false
): SpannableString? {
    if (spanArray.isEmpty()) return null
    val res = SpannableString(result)
    spanArray.forEach {
        // Each key matches only its first occurrence, and keys not found are skipped. The color
        // spans are set even when clickable is false.
        val start = result.indexOf(it.first)
        if (start < 0) return@forEach
        val end = start + it.first.length
        res.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                it.second.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Bold is added as a separate StyleSpan over the same range as the ClickableSpan.
        if (isBold) res.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return res
}
