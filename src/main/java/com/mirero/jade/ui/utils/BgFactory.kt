package com.mirero.jade.ui.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

import com.blankj.utilcode.util.SizeUtils

class BgFactory {
    companion object {

        /**
         * 创建圆角背景色
         * @param color 颜色
         * @param corner 角度 dp
         * @return 圆角背景
         */
        fun createSolidCornerDrawable(
            @ColorInt color: Int,
            corner: Int = 2
        ): Drawable {
            return GradientDrawable().apply {
                // cornerRadius wants pixels, so the dp value is converted first; the default of 2
                // gives 2dp.
                cornerRadius = SizeUtils.dp2px(corner.toFloat()).toFloat()
                setColor(color)
            }
        }

        /**
         * 创建边框圆角drawable
         * @param color 边框颜色
         * @param corner 圆角度数 dp
         * @param width 边框粗细 dp
         */
        fun createStrokeCornerDrawable(
            color: Int,
            corner: Float = 2f,
            width: Int = 1
        ): Drawable {
            return GradientDrawable().apply {
                // Unlike the other builders, the corner here takes a Float, so fractional dp radii
                // are allowed.
                cornerRadius = SizeUtils.dp2px(corner).toFloat()
                // Stroke width is converted from dp to whole pixels; the default of 1 gives at
                // least a hairline on dense screens.
                setStroke(SizeUtils.dp2px(width.toFloat()), color)
            }
        }

        /**
         * 创建渐变圆角背景
         * @param corner 圆角度数 dp
         * @param orientation 渐变方向
         * @param colors 渐变颜色组
         * @return 渐变圆角背景
         */
        fun createGradientCornerDrawable(
            corner: Int,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            vararg colors: Int
        ): Drawable {
            // Since colors is vararg after a defaulted parameter, callers must name the colors or
            // pass the orientation explicitly.
            return GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(corner.toFloat()).toFloat()
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.LINEAR_GRADIENT
                this.orientation = orientation
                // setColors needs at least two colors to form a gradient.
                setColors(colors)
            }
        }

    }
}
