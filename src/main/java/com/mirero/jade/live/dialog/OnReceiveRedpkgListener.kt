/*
 * Single-method callback that passes a RedPkgStatus to whoever implements it.
 */
package com.mirero.jade.live.dialog

import com.mirero.jade.live.bean.RedPkgStatus

interface OnReceiveRedpkgListener {
    fun onReceive(bean: RedPkgStatus)
}
