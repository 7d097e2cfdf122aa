/*
 * Null-tolerant extension helpers for Android views, covering click throttling, visibility and
 * enabled toggles, alpha fades, layout-param edits and a few reflective reads of framework
 * internals. Listener-based throttling wraps callbacks in OnMultiClickListener, while intervalLock
 * guards direct calls using the file-level lastClickTime/lastClickViewId pair or, with singleLock,
 * a per-id map. fade and appear both first cancel or yield to a running view animation, then set
 * the final visibility in the animation's end callback. The reflective helpers turn lookup
 * failures into null or a default value.
 */
package com.mirero.jade.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mirero.jade.core.ext.currentTimeStamp
import com.mirero.jade.core.ext.getOrZero
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * Together with lastClickViewId, this is the single shared record intervalLock uses when
 * singleLock is false or id is null; each accepted call overwrites both.
 */
private var lastClickTime = 0L
private var lastClickViewId = 0

/**
 * Last trigger time per id, used when [intervalLock] is called with singleLock
 */
private val singleIntervalLockMap by lazy { ConcurrentHashMap<Int, Long>() }

/**
 * A null receiver is ignored; otherwise any existing click listener is replaced by an
 * OnMultiClickListener built from time and click.
 */
fun View?.click(time: Long = 500, click: (View) -> Unit) {
    if (this == null) return
    setOnClickListener(object :OnMultiClickListener(time,click){})
}

/**
 * Forwards 500, which matches the default of the two-argument overload.
 */
fun View?.click(click: (View) -> Unit) {
    this.click(500,click)
}

/**
 * One listener object is created and set on every view, so all of them share the same
 * OnMultiClickListener instance.
 */
fun ((View)->Unit).clicks(vararg views: View, time: Long = 500){
    val callback = object : OnMultiClickListener(time) {
        override fun onMultiClick(v: View) {
            this@clicks.invoke(v)
        }
    }
    views.forEach {
        it.setOnClickListener(callback)
    }
}

fun clicks(vararg views: View, time: Long = 500,callback: (View) -> Unit) {
    callback.clicks(*views, time = time)
}

/**
 * Runs [function] unless the same id was triggered less than [time] ms ago.
 * With [singleLock] each id keeps its own timestamp, otherwise only the last id is remembered.
 */
@JvmOverloads
fun intervalLock(
    id: Int? = null,
    time: Long = 500,
    singleLock: Boolean = false,
    function: (() -> Unit)? = null
) {
    // Per-id branch. Example with id 7 and time 500: a call at 1000 stores 1000 and runs; a call
    // at 1300 gives 300 < 500 and returns without updating; a call at 1600 gives 600, runs and
    // stores 1600. Because of abs, a stored time ahead of the clock also blocks.
    if (singleLock && id != null) {
        val lastTime = singleIntervalLockMap[id].getOrZero()
        if (abs(currentTimeStamp - lastTime) < time) {
            return
        }
        singleIntervalLockMap[id] = currentTimeStamp
    } else {
        // A null id is recorded as -1, so all null-id calls share one slot. Only a repeat of the
        // last id is blocked: A at 0 runs, B at 100 runs, and A at 200 runs too because the last
        // id is now B.
        if ((id ?: -1) == lastClickViewId && currentTimeStamp - lastClickTime < time) {
            return
        }
        lastClickTime = currentTimeStamp
        lastClickViewId = id ?: -1
    }
    function?.invoke()
}

/**
 * Replaces any existing touch listener and reports the receiver view to the callback.
 */
fun View.onTouchDown(onTouchDownListener:(View)->Unit){
    setOnTouchListener { _, event ->
        var handle = false
        // Only ACTION_DOWN is consumed; every other event returns false.
        if (event.action == MotionEvent.ACTION_DOWN){
            handle = true
            onTouchDownListener(this)
        }
        handle
    }
}

fun View?.clearClick() {
    if (this == null) return
    setOnClickListener(null)
    // Passing null to setOnClickListener does not reset clickability, so it is cleared explicitly
    // here.
    isClickable = false
}

/**
 * A null view counts as not visible.
 */
fun View?.isVisible(): Boolean = this != null && this.visibility == View.VISIBLE

fun View?.visible() {
    if (this == null) return
    // The same check-before-set pattern is used by invisible, gone, enable and disable, so an
    // unchanged state is never reassigned.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View?.invisible() {
    if (this == null) return
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View?.gone() {
    if (this == null) return
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View?.enable() {
    if (this == null) return
    if (!isEnabled) {
        isEnabled = true
    }
}

fun View?.disable() {
    if (this == null) return
    if (isEnabled) {
        isEnabled = false
    }
}

/**
 * bg is a drawable or color resource id passed to setBackgroundResource.
 */
fun View?.background(bg: Int) {
    if (this == null) return
    setBackgroundResource(bg)
}

fun View?.clearBackground() {
    if (this == null) return
    background = null
}

fun View?.fade(time: Long = 500, cancelAnim: Boolean = true) {
    // Views that are null, INVISIBLE or GONE are left untouched.
    if (this == null || !this.isVisible()) {
        return
    }
    // A non-positive time hides the view at once, without cancelling any running animation.
    if (time <= 0L) {
        this.gone()
        return
    }
    if (cancelAnim) {
        this.cancelAnim()
    } else {
        // With cancelAnim false, an animation that has started and not ended makes this call a
        // no-op.
        if ((this.animation != null && this.animation.hasStarted()
                    && (this.animation != null && !this.animation.hasEnded()))
        ) {
            return
        }
    }
    val anim = AlphaAnimation(1.0f, 0.0f)
    anim.fillAfter = false
    anim.duration = time
    anim.interpolator = AccelerateInterpolator()
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
            // fillAfter is false, so alpha returns to 1 when the animation ends; setting GONE here
            // is what keeps the view hidden.
            this@fade.gone()
        }

        override fun onAnimationRepeat(p0: Animation?) {
        }

    })
    startAnimation(anim)
}

fun View?.appear(time: Long = 500, cancelAnim: Boolean = true) {
    // Returns only when the view is already visible and has no running animation, so a visible
    // view that is mid-fade can still be brought back.
    if (this == null || (this.isVisible() && (this.animation == null || this.animation.hasEnded()))) {
        return
    }
    if (time <= 0L) {
        if (cancelAnim) this.cancelAnim()
        this.visible()
        return
    }
    if (cancelAnim) {
        this.cancelAnim()
    } else {
        if ((this.animation != null && this.animation.hasStarted()
                    && (this.animation != null && !this.animation.hasEnded()))
        ) {
            return
        }
    }
    // The view must be VISIBLE before the animation starts; otherwise the fade-in from 0 would not
    // be drawn.
    this.visible()
    val anim = AlphaAnimation(0f, 1f)
    anim.fillAfter = false
    anim.duration = time
    anim.interpolator = AccelerateInterpolator()
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
            this@appear.visible()
        }

        override fun onAnimationRepeat(p0: Animation?) {
        }

    })
    startAnimation(anim)
}

fun View?.cancelAnim() {
    if (this == null) return
    // The listener is cleared before cancel because Animation.cancel fires onAnimationEnd, which
    // would otherwise run fade's gone() or appear's visible().
    this.animation?.setAnimationListener(null)
    this.animation?.cancel()
    // The same order applies to the ViewPropertyAnimator: its listeners are cleared, then it is
    // cancelled.
    this.animate()?.setUpdateListener(null)
    this.animate()?.setListener(null)
    this.animate()?.cancel()
}

fun View?.byHardwareAccelerate(paint: Paint = Paint()) {
    if (this == null) return
    // The paint is applied to the layer that is drawn for the view.
    this.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

fun View?.stopHardwareAccelerate() {
    if (this == null) return
    // Switches to a software layer rather than LAYER_TYPE_NONE.
    this.setLayerType(View.LAYER_TYPE_SOFTWARE, Paint())
}

fun View?.margin(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    if (this == null) return
    // This is a no-op when the parent's params do not support margins. A null argument keeps the
    // current margin on that side.
    val marginLp = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let {
        // Both the relative and the absolute field are written, so the value holds whichever one
        // the layout reads.
        marginLp.marginStart = it
        marginLp.leftMargin = it
    }
    top?.let {
        marginLp.topMargin = it
    }
    end?.let {
        marginLp.marginEnd = it
        marginLp.rightMargin = it
    }
    bottom?.let {
        marginLp.bottomMargin = it
    }
    // Reassigning layoutParams requests a new layout pass so the edited margins take effect.
    this.layoutParams = marginLp
}

fun View?.padding(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    if (this == null) return
    // Relative padding is used; a null argument keeps the current value on that side.
    setPaddingRelative(
        start ?: this.paddingStart,
        top ?: this.paddingTop,
        end ?: this.paddingEnd,
        bottom ?: this.paddingBottom
    )
}

fun View?.paddingAll(padding: Int){
    if (this == null ) return
    setPaddingRelative(padding,padding,padding,padding)
}

fun View?.size(width: Int? = null, height: Int? = null) {
    if (this == null) return
    var params = this.layoutParams
    // Existing params are edited in place. When there are none, plain ViewGroup.LayoutParams are
    // created with WRAP_CONTENT for any missing dimension.
    when {
        params != null -> {
            if (width != null) params.width = width
            if (height != null) params.height = height
        }
        else -> params = ViewGroup.LayoutParams(
            width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    this.layoutParams = params
}

fun View?.doOnceAfterLayout(listener: () -> Unit) {
    if (this == null) return
    // The listener removes itself before invoking the callback, so the callback runs only on the
    // first global layout, even if it triggers another layout.
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            listener()
        }
    })
}

var View?.layoutGravity: Int
    get() {
        // Returns 0 for a null view or for any parent other than LinearLayout or FrameLayout.
        return when (this?.parent) {
            is LinearLayout -> {
                val params = this?.layoutParams as LinearLayout.LayoutParams
                params.gravity
            }
            is FrameLayout -> {
                val params = this?.layoutParams as FrameLayout.LayoutParams
                params.gravity
            }
            else -> {
                0
            }
        }

    }
    set(value) {
        // For other parents the setter does nothing.
        when (this?.parent) {
            is LinearLayout -> {
                val params = this?.layoutParams as LinearLayout.LayoutParams
                params.gravity = value
                this?.layoutParams = params
            }
            is FrameLayout -> {
                val params = this?.layoutParams as FrameLayout.LayoutParams
                params.gravity = value
                this?.layoutParams = params
            }
        }
    }

fun ViewGroup?.foreachChild(loop: (view: View) -> Unit) {
    if (this == null) return
    // Iterates by index over the children present at each step.
    for (i in 0 until this.childCount) {
        loop(this.getChildAt(i))
    }
}

private fun Any.getDeclaredMethod(
    methodName: String,
    vararg parameterTypes: Class<*>
): Method? {
    // Walks from the runtime class up through its superclasses, stopping at Object, and returns
    // the first declared match, private ones included. If the chain runs out, the loop breaks and
    // the function returns null.
    var clazz: Class<*>? = this::class.java
    while (clazz != Any::class.java) {
        try {
            return clazz!!.getDeclaredMethod(methodName, *parameterTypes)
        } catch (e: Exception) {
            clazz = clazz?.superclass ?: break
        }
    }
    return null
}

private fun Any?.getFieldValue(fieldName: String): Any? {
    if (this == null) {
        return null
    }
    return runCatching {
        // Only the runtime class's own declared fields are searched, not those of its
        // superclasses; any failure yields null.
        val field = this::class.java.getDeclaredField(fieldName)
        field.isAccessible = true
        field.get(this)
    }.getOrNull()
}

private fun View.getListenerInfo(): Any? {
    // Invokes View's internal getListenerInfo. Its returned holder object's mOnClickListener field
    // is what getOnClickListener reads.
    val method = getDeclaredMethod("getListenerInfo")
    method?.isAccessible = true
    return method?.invoke(this)
}

fun View?.getOnClickListener(): View.OnClickListener? {
    if (this == null) return null
    // Returns null when there is no listener, or when the info object or its field cannot be
    // obtained.
    return this.getListenerInfo()?.getFieldValue("mOnClickListener") as? View.OnClickListener
}

fun View?.getBitmapFromView(): Bitmap? = runCatching {
    return this?.let { v ->
        Bitmap.createBitmap(v.width,v.height, Bitmap.Config.RGB_565).also {
            val c = Canvas(it)
            c.drawColor(Color.WHITE)
            v.draw(c)
        }
    }
}.getOrNull()

fun ImageView?.tint(@ColorRes res: Int) {
    if (this == null) return
    // res is resolved to a color through the view's context before it is applied as a color
    // filter.
    setColorFilter(ContextCompat.getColor(context, res))
}

fun ImageView?.tintColor(@ColorInt color: Int) {
    if (this == null) return
    setColorFilter(color)
}

fun ImageView?.clearTint() {
    if (this == null) return
    clearColorFilter()
}

fun DrawerLayout?.getDrawerLeftEdgeSize(): Int {
    val density = this?.context?.resources?.displayMetrics?.density ?: 1f
    // The default is 20 dp rounded; for example, density 2.75 gives 55 + 0.5 = 55.5, which becomes
    // 55. A null drawer uses density 1, giving 20.
    val defaultEdgeSize = (20 * density + 0.5f).toInt()

    if (this == null) return defaultEdgeSize

    return runCatching {
        // Reads the private left ViewDragHelper and its edge size, then caps the result at the
        // default. Any reflection failure returns the default instead.
        val dragLeft = this.javaClass.getDeclaredField("mLeftDragger").let {
            it.isAccessible = true
            it.get(this) as? ViewDragHelper
        } ?: return@runCatching defaultEdgeSize
        dragLeft::class.java.getDeclaredField("mEdgeSize").let {
            it.isAccessible = true
            (it.getInt(dragLeft)).coerceAtMost(defaultEdgeSize)
        }
    }.getOrElse { defaultEdgeSize }
}

fun RecyclerView?.removeAnim() {
    (this?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    this?.itemAnimator = null
}


fun EditText.selectionLast() {
    // Moves the cursor to the end of the text. Empty text is skipped, and any exception is
    // swallowed.
    runCatching {
        val length = text.length
        if (length > 0) {
            setSelection(length)
        }
    }
}

/**
 * 仅在 ConstraintLayout 内有效
 */
fun View?.horizontalBias(bias: Float) {
    // A view whose params are not ConstraintLayout.LayoutParams is left unchanged.
    if (this == null) return
    val lp = this.layoutParams as? ConstraintLayout.LayoutParams ?: return
    lp.horizontalBias = bias
    this.layoutParams = lp
}

/**
 * 仅在 ConstraintLayout 内有效
 */
var View?.horizontalWeight: Float
    get() {
        val lp = this?.layoutParams as? ConstraintLayout.LayoutParams
        // A null view or non-ConstraintLayout params pass null to getOrZero.
        return lp?.horizontalWeight.getOrZero()
    }
    set(value) {
        if (this == null) return
        val lp = this.layoutParams as? ConstraintLayout.LayoutParams ?: return
        lp.horizontalWeight = value
        this.layoutParams = lp
    }

/**
 * 仅在 ConstraintLayout 内有效
 */
var View?.verticalWeight: Float
    get() {
        val lp = this?.layoutParams as? ConstraintLayout.LayoutParams
        return lp?.verticalWeight.getOrZero()
    }
    set(value) {
        if (this == null) return
        val lp = this.layoutParams as? ConstraintLayout.LayoutParams ?: return
        lp.verticalWeight = value
        this.layoutParams = lp
    }

fun View.resize(width:Int , height:Int) {
    // Unlike size, this does nothing when the view has no layout params yet.
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

fun View.height(height:Int) {
    // Only the height is replaced; the width keeps its current value.
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}
