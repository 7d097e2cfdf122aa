/*
 * Declares a one-method callback, onReCapture, for implementers to be notified through.
 */
package com.mirero.jade.live.dialog

interface RecaptureListener {
    fun onReCapture()
}
