/*
 * Reacts once to the footer's next layout pass, then hands the height work to the fragment.
 */
package com.mirero.jade.home.ui

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class FooterLayoutListener internal constructor(
    private val footerRoot: ConstraintLayout,
    private val fragment: HomeFragmentV4
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val observer = footerRoot.viewTreeObserver
        // A dead observer can't be unregistered from; removing this listener stops later passes
        // from repeating the update.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        }
        fragment.applyFooterPagerHeight()
    }
}
