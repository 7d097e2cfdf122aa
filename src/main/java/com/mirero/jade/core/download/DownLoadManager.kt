/*
 * Downloads a file over HTTP and streams it to a local path, reporting start, progress, success
 * and failure to an optional listener. A lazily built singleton owns one Retrofit client with long
 * read and write timeouts. download rewrites the URL through localUrl and runs the request on the
 * RxJava io scheduler. onNext hands the streamed body to writeResponseToDisk, which recreates the
 * target file and copies the bytes through writeFileFromIS on that background thread. Every
 * listener call is posted through mHandler to the thread whose looper it was created on.
 */
package com.mirero.jade.core.download

import com.mirero.jade.core.manager.UrlManager
import android.os.Handler
import com.blankj.utilcode.util.FileUtils
import io.reactivex.observers.ResourceObserver
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import timber.log.Timber

class DownLoadManager private constructor() {
    /**
     * Built in init with the no-argument constructor, so it binds to the looper of the thread that
     * first reads instance, and all listener callbacks run there.
     */
    private val mHandler: Handler
    val BUFFER_SIZE = 16 * 1024 // 16K
    /**
     * Minimum number of bytes written between two progress callbacks, counted in sendSize.
     */
    val PROGRESS_CALLBACK_BUFFER = 128 * 1024 // 128K

    private lateinit var mRetrofit: Retrofit
    private lateinit var mDownloadApi: DownloadApi

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the single instance, and with it the handler and Retrofit
         * client, on first access only.
         */
        val instance: DownLoadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownLoadManager()
        }
    }

    init {
        mHandler = Handler()

        val okHttpClient = OkHttpClient.Builder()
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

        mRetrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://dev-trade.example/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        mDownloadApi = mRetrofit.create(DownloadApi::class.java)
    }

    /**
     * Returns at once after subscribing; with no observeOn, onNext and the file writing run on the
     * io thread.
     */
    fun download(url: String, path: String, listener: IDownloadListener?) {
        mDownloadApi
                .download(localUrl(url))
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResourceObserver<ResponseBody>() {
                    override fun onNext(t: ResponseBody) {
                        writeResponseToDisk(path, t, listener)
                    }

                    // Network and HTTP errors arrive here; write failures inside onNext are
                    // reported by writeResponseToDisk instead.
                    override fun onError(e: Throwable) {
                        mHandler.post {
                            if (listener != null) {
                                listener.onFail(e)
                            }
                        }
                    }

                    // Called from onSubscribe on the thread that calls download, before the
                    // request starts; the listener call is still posted to mHandler.
                    override fun onStart() {
                        super.onStart()
                        mHandler.post {
                            if (listener != null) {
                                listener.onStart()
                            }
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }

    /** The file's host is the server the app is set to (UrlManager.localServer) when one is set. */
    private fun localUrl(url: String): String {
        // With no configured server, the URL is used unchanged.
        val server = UrlManager.localServer() ?: return url
        val start = url.indexOf("://")
        // Index of the first slash after the scheme separator, where the path begins; it is -1
        // when there is no scheme or no path.
        val slash = if (start < 0) -1 else url.indexOf('/', start + 3)
        return server.trimEnd('/') + if (slash < 0) "/" else url.substring(slash)
    }

    private fun writeResponseToDisk(path: String, resp: ResponseBody, listener: IDownloadListener?) {
        // Any existing file at path is deleted first, so the old content is never kept.
        FileUtils.createFileByDeleteOldFile(path)
        val writeIS = writeFileFromIS(path, resp.byteStream(), resp.contentLength(), listener)
        // The outcome is reported once: onSuccess if the copy finished, otherwise onFail with a
        // generic Throwable.
        mHandler.post {
            if (writeIS) {
                if (listener != null) {
                    listener.onSuccess()
                }
            } else {
                if (listener != null) {
                    listener.onFail(Throwable("writeFileFromIS IOException"))
                }
            }
        }
    }

    private fun writeFileFromIS(file: String, inputStream: InputStream?, totalSize: Long, listener: IDownloadListener?): Boolean {
        // A false result here skips all progress calls; the caller still reports onFail.
        if (inputStream == null || !FileUtils.createOrExistsFile(file)) return false
        var os: BufferedOutputStream? = null
        var ret = true
        try {
            os = BufferedOutputStream(FileOutputStream(file, false), BUFFER_SIZE)
            when (listener) {
                null -> {
                    val data = ByteArray(BUFFER_SIZE)
                    var len: Int
                    while (inputStream.read(data).also { len = it } != -1) {
                        os.write(data, 0, len)
                    }
                }
                else -> {
                    var downLoadSize = 0
                    var sendSize = 0
                    mHandler.post { listener.onProgress(0F, totalSize) }
                    val data = ByteArray(BUFFER_SIZE)
                    var len: Int
                    while (inputStream.read(data).also { len = it } != -1) {
                        os.write(data, 0, len)
                        downLoadSize += len
                        sendSize += len
                        //每128K回调一次
                        if (sendSize > PROGRESS_CALLBACK_BUFFER) {
                            sendSize = 0
                            mHandler.post { listener.onProgress(downLoadSize.toFloat() / totalSize, totalSize) }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Any read or write IOException ends the copy and becomes a false return.
            Timber.e(e)
            ret = false
        } finally {
            // Both streams are closed whatever happened; close errors are only printed and leave
            // ret unchanged.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ret
    }
}
