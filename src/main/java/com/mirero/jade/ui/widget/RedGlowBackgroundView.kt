/*
 * Paints a dark red backdrop in four layers on each draw: a flat base colour, a radial glow
 * squeezed into an ellipse, a radial vignette that darkens the edges, and a linear shadow across
 * the top. Every public property's setter stores its value and calls invalidate, and init seeds
 * the same properties from XML. All shaders are rebuilt from the current width and height in each
 * onDraw.
 */
package com.mirero.jade.ui.widget

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.mirero.jade.ui.R

/**
 * 轻量“暗红夜色”背景：
 * 1. 底色覆盖成深红
 * 2. 上方绘制一团明亮的红色辐射光
 * 3. 叠加一层柔和暗角，压出周围更深的边缘
 */
class RedGlowBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 基底背景色，决定整层暗红打底。 */
    var redGlowBackgroundColor: Int = Color.parseColor("#850000")
        set(value) {
            field = value
            // Each setter below follows this pattern, so assigning a property, including from
            // init, schedules a redraw.
            invalidate()
        }

    /** 辐射中心横向位置，0.5 表示正中间。 */
    var glowCenterXRatio: Float = 0.5f
        set(value) {
            field = value
            invalidate()
        }

    /** 辐射中心纵向位置，越小越靠上。 */
    var glowCenterYRatio: Float = 0.58f
        set(value) {
            field = value
            invalidate()
        }

    /** 辐射半径，数值越大，亮区铺得越开。 */
    var glowRadiusRatio: Float = 0.58f
        set(value) {
            field = value
            invalidate()
        }

    /** 中心光晕强度。 */
    var glowAlpha: Int = 200
        set(value) {
            // Out-of-range alphas are clamped here, so 300 becomes 255 and -5 becomes 0.
            field = value.coerceIn(0, 255)
            invalidate()
        }

    /** 暗角强度，四角会更暗。 */
    var vignetteAlpha: Int = 120
        set(value) {
            field = value.coerceIn(0, 255)
            invalidate()
        }

    /** 光晕横向缩放，值越大越宽。 */
    var glowScaleX: Float = 1.2f
        set(value) {
            field = value.coerceAtLeast(0.1f)
            invalidate()
        }

    /** 光晕纵向缩放，值越小越窄。 */
    var glowScaleY: Float = 0.78f
        set(value) {
            field = value.coerceAtLeast(0.1f)
            invalidate()
        }

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
    }

    private val vignettePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
    }

    private val topShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
    }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.RedGlowBackgroundView,
                defStyleAttr,
                0
            )
            // Assigning through the setters makes XML values pass the same clamping; the current
            // field values are the defaults when an attribute is absent.
            redGlowBackgroundColor =
                typedArray.getColor(
                    R.styleable.RedGlowBackgroundView_redGlowBackgroundColor,
                    redGlowBackgroundColor
                )
            glowCenterXRatio =
                typedArray.getFloat(R.styleable.RedGlowBackgroundView_redGlowCenterXRatio, glowCenterXRatio)
            glowCenterYRatio =
                typedArray.getFloat(R.styleable.RedGlowBackgroundView_redGlowCenterYRatio, glowCenterYRatio)
            glowRadiusRatio =
                typedArray.getFloat(R.styleable.RedGlowBackgroundView_redGlowRadiusRatio, glowRadiusRatio)
            glowAlpha =
                typedArray.getInt(R.styleable.RedGlowBackgroundView_redGlowAlpha, glowAlpha)
            vignetteAlpha =
                typedArray.getInt(R.styleable.RedGlowBackgroundView_redGlowVignetteAlpha, vignetteAlpha)
            glowScaleX =
                typedArray.getFloat(R.styleable.RedGlowBackgroundView_redGlowScaleX, glowScaleX)
            glowScaleY =
                typedArray.getFloat(R.styleable.RedGlowBackgroundView_redGlowScaleY, glowScaleY)
            typedArray.recycle()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SCREEN, available from API 29, lightens the red underneath instead of painting over
            // it; older versions keep the paint's default blending.
            glowPaint.blendMode = BlendMode.SCREEN
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A view with no size yet has nothing to paint, and every gradient below is sized from
        // width and height.
        if (width <= 0 || height <= 0) {
            return
        }
        // Each later layer draws on top, so the vignette and shadow also darken the glow.
        canvas.drawColor(redGlowBackgroundColor)
        drawGlow(canvas)
        drawVignette(canvas)
        drawTopShadow(canvas)
    }

    override fun setBackgroundColor(color: Int) {
        // The colour goes to the painted base layer, not to View's own background, because super
        // is not called.
        redGlowBackgroundColor = color
    }

    /**
     * 画中心辐射光。
     */
    private fun drawGlow(canvas: Canvas) {
        val centerX = width * glowCenterXRatio
        val centerY = height * glowCenterYRatio
        // The radius follows width only; on a 1080x1920 view with defaults the centre is (540,
        // 1113.6) and the radius 626.4.
        val radius = width * glowRadiusRatio
        val glowAlphaValue = glowAlpha.coerceIn(0, 255)
        // With glowAlpha 200 the stop alphas are 210, 144, 56 and 0, fading from near white
        // through pink and red to transparent; the first is capped since 255 × 1.05 exceeds 255.
        glowPaint.shader = RadialGradient(
            centerX,
            centerY,
            radius,
            intArrayOf(
                Color.argb((glowAlphaValue * 1.05f).toInt().coerceAtMost(255), 255, 248, 248),
                Color.argb((glowAlphaValue * 0.72f).toInt(), 255, 205, 205),
                Color.argb((glowAlphaValue * 0.28f).toInt(), 196, 20, 20),
                Color.argb(0, 120, 0, 0)
            ),
            floatArrayOf(0f, 0.22f, 0.58f, 1f),
            Shader.TileMode.CLAMP
        )

        canvas.save()
        // Scaling about the centre turns the circle into an ellipse, with semi-axes 751.68 by
        // 488.59 for radius 626.4; restore keeps the scale off later layers.
        canvas.scale(glowScaleX, glowScaleY, centerX, centerY)
        canvas.drawCircle(centerX, centerY, radius, glowPaint)
        canvas.restore()
        glowPaint.shader = null
    }

    /**
     * 叠一层柔和暗角，让整块背景更像夜色边缘发暗。
     */
    private fun drawVignette(canvas: Canvas) {
        val centerX = width * 0.5f
        val centerY = height * 0.55f
        // The radius uses the longer side, 1574.4 on a 1080x1920 view, centred slightly below the
        // middle.
        val radius = maxOf(width, height) * 0.82f
        // With vignetteAlpha 120 the black stops are 0, 45 and 120; CLAMP holds 120 beyond the
        // radius, so the corners are darkest.
        vignettePaint.shader = RadialGradient(
            centerX,
            centerY,
            radius,
            intArrayOf(
                Color.argb(0, 0, 0, 0),
                Color.argb((vignetteAlpha * 0.38f).toInt(), 0, 0, 0),
                Color.argb(vignetteAlpha, 0, 0, 0)
            ),
            floatArrayOf(0f, 0.68f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), vignettePaint)
        vignettePaint.shader = null
    }

    /**
     * 顶部补一道纵向阴影。
     */
    private fun drawTopShadow(canvas: Canvas) {
        // The shadow reuses vignetteAlpha, so with 120 its stops are 50, 16 and 0 over the top 42%
        // of the height.
        topShadowPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height * 0.42f,
            intArrayOf(
                Color.argb((vignetteAlpha * 0.42f).toInt(), 0, 0, 0),
                Color.argb((vignetteAlpha * 0.14f).toInt(), 0, 0, 0),
                Color.argb(0, 0, 0, 0)
            ),
            floatArrayOf(0f, 0.45f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height * 0.42f, topShadowPaint)
        topShadowPaint.shader = null
    }
}
