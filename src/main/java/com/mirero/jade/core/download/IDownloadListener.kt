/*
 * Callbacks a download reports through, each posted to one handler thread.
 */
package com.mirero.jade.core.download

/**
 * 下载回调
 */
interface IDownloadListener {
    fun onStart()


    fun onSuccess()

    fun onProgress(progress: Float, total: Long)

    fun onFail(throwable: Throwable)
}
