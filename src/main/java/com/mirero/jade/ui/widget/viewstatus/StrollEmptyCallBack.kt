/*
 * Supplies an empty-state layout resource id for the status container.
 */
package com.mirero.jade.ui.widget.viewstatus

import android.content.Context
import android.view.View

import com.mirero.jade.ui.R
import com.mirero.jade.ui.loadsir.callback.Callback

/**
 * 探一下空态
 */
class StrollEmptyCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.ui_stroll_empty
    }

    /**
     * Returns true for any context or view, null included.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
