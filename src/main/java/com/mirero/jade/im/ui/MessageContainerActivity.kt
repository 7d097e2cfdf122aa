/*
 * Hosts one MessageFragment in a full-screen FrameLayout built in code rather than from a layout
 * file, and keeps the status bar shown.
 */
package com.mirero.jade.im.ui

import android.os.Bundle
import android.widget.FrameLayout
import com.mirero.jade.core.base.BaseActivity

class MessageContainerActivity : BaseActivity() {

    companion object {
        private const val CONTAINER_ID = 16809986
    }

    override fun isHideStatusBar(): Boolean = false

    override fun onCreateInit(savedInstanceState: Bundle?) {
        val container = FrameLayout(this)
        container.id = CONTAINER_ID

        setContentView(container, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the earlier one into the same container id, so another replace would stack a
        // new instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, MessageFragment.newContainerInstance())
                .commit()
        }
    }
}
