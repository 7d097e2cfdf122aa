/*
 * Fades a view between two alpha values with ObjectAnimator, after clearing any animation already
 * on the view.
 */
package com.mirero.jade.core.util

import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.JvmStatic

object AnimatorHelper {
    @JvmStatic
    fun alpha(view: View, duration: Long, from: Float, to: Float) {
        view.clearAnimation()
        val animator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animator.duration = duration
        animator.start()
    }
}
