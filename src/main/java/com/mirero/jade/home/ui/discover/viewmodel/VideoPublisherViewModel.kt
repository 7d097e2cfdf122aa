/*
 * Loads a video publisher's info on a private IO coroutine scope and reports the outcome through
 * LiveData. Each call posts loading true, runs a blocking Retrofit call, and then posts either a
 * VideoPublisherResult or an error message. Loading goes back to false in every case. The scope is
 * cancelled in onCleared.
 */
package com.mirero.jade.home.ui.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mirero.jade.core.viewmodel.BaseViewModel
import com.mirero.jade.home.HomeCoroutineApi
import com.mirero.jade.http.RetrofitManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class VideoPublisherViewModel : BaseViewModel() {

    private val api by lazy {
        RetrofitManager.getInstance().create(HomeCoroutineApi::class.java)
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingLiveData : LiveData<Boolean> = _loadingLiveData

    private val _resultLiveData  = MutableLiveData<VideoPublisherResult>()
    val resultLiveData : LiveData<VideoPublisherResult> = _resultLiveData

    /**
     * Errors go to the inherited errorLiveData, exposed here read-only.
     */
    val loadErrorData : LiveData<String> = errorLiveData

    fun loadPublisherInfo(publisherId: Int, page: Int, type: Int, isRefresh: Boolean) {
        // postValue is used throughout because updates come from IO threads.
        _loadingLiveData.postValue(true)
        scope.launch {
            try {
                val resp = api.queryDiscoverPublisherInfo(page, publisherId, type).execute()
                if (resp.isSuccessful) {
                    val bean = resp.body()
                    // Any non-null body without success or data becomes an error, falling back to
                    // a fixed message.
                    if (bean != null && bean.isSuccess && bean.data != null) {
                        val author = bean.data!!
                        _resultLiveData.postValue(VideoPublisherResult(page, isRefresh, author))
                    } else {
                        val error = bean?.errorMsg ?: "请求返回异常"
                        errorLiveData.postValue(error)
                    }
                } else {
                    errorLiveData.postValue("请求失败(${resp.code()})")
                }
            } catch (e: Throwable) {
                errorLiveData.postValue(e.message?:"网络请求失败")
            }finally {
                // The finally block clears loading after success, error, or exception alike.
                _loadingLiveData.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
