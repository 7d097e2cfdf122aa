/*
 * Request body that streams a file to the sink in 4096-byte chunks and reports upload progress as
 * a whole percent to an optional listener. Progress is reported only when the percent changes.
 * Completion is reported after the last chunk, or the failure message is reported before an
 * IOException is rethrown.
 */
package com.mirero.jade.http.modern.request

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.IOException

/**
 * requestBody增强版，主要是为了获取到上传进度
 * @param file 文件资源
 * @param contentType
 * @param listener 上传进度监听器
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String = "application/octet-stream",
    private val listener: UploadProgressListener?
) :
    RequestBody() {

    /**
     * Last percent reported, which starts at 0, so 0% itself is never reported.
     */
    private var lastProgress = 0

    private companion object {
        const val DEFAULT_BUFFER_SIZE = 4096
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        try {
            file.inputStream().use { input ->
                var totalBytesRead = 0L
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    totalBytesRead += bytesRead
                    sink.write(buffer, 0, bytesRead)
                    if (fileLength > 0L) {
                        // For example, 2048 of 8192 bytes gives 25, and integer division drops any
                        // fraction. An empty file skips progress but still reports completion.
                        val currentProgress = (100 * totalBytesRead / fileLength).toInt()
                        //只在进度变化时回调
                        if (currentProgress != lastProgress) {
                            lastProgress = currentProgress
                            listener?.onProgress(currentProgress)
                        }
                    }
                }
            }
            listener?.onUploadComplete()
        } catch (e: IOException) {
            listener?.onUploadFailed(e.message ?: "")
            // Rethrown so OkHttp still fails the call after the listener is told.
            throw e
        }
    }

    interface UploadProgressListener {
        fun onProgress(progress: Int)
        fun onUploadComplete()
        fun onUploadFailed(error: String)
    }

}
