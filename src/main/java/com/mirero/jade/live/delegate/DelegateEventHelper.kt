/*
 * Keeps one process-wide DelegateDispatcher, set by init and cleared by release. sendDelegateEvent
 * passes the class and event to it, and drops the event while none is set.
 */
package com.mirero.jade.live.delegate

import kotlin.jvm.JvmStatic

/**
 * @Description: 全局代理事件传递助手
 */
object DelegateEventHelper {

    @JvmField
    var sDelegateDispatcher: DelegateDispatcher? = null

    @JvmStatic
    fun init(delegateDispatcher: DelegateDispatcher) {
        sDelegateDispatcher = delegateDispatcher
    }

    @JvmStatic
    fun release() {
        sDelegateDispatcher = null
    }

    @JvmStatic
    fun sendDelegateEvent(clz: Class<out Any>, event: DelegateEvent) {
        sDelegateDispatcher?.dispatchDelegateEvent(clz, event)
    }
}
