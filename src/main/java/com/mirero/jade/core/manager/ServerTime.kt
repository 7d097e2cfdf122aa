/*
 * Reads server time from the local clock plus a stored offset. updateTime fetches server time
 * asynchronously and stores its difference from the local clock. Until that succeeds, the offset
 * stays 0 and getServerTime returns plain local time.
 */
package com.mirero.jade.core.manager

import com.mirero.jade.core.api.CommonApi
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import timber.log.Timber

object ServerTime {
    private val api = RetrofitManager.getInstance().create(CommonApi::class.java)

    //与服务器的时间差
    private var mServerTimeDiff: Long = 0

    fun updateTime() {
        HttpLauncher.execute(api.syncServerTime(), object : HttpObserver<BaseBean<Long>>() {
            override fun onSuccess(response: BaseBean<Long>) {
                if (response.isSuccess && response.data != null) {
                    // Example: a server time of 1000500 against a local time of 1000000 stores an
                    // offset of 500.
                    mServerTimeDiff = response.data!! - System.currentTimeMillis()
                    Timber.i("mServerTimeDiff=$mServerTimeDiff")
                }
            }

        })
    }

    fun getServerTime(): Long {
        return System.currentTimeMillis() + mServerTimeDiff
    }

}
