package com.example.shared.dto.result

/**
 * 网络请求结果：成功、失败或加载中
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val exception: Throwable, val message: String) : NetworkResult<Nothing>()
    data object Loading : NetworkResult<Nothing>()

    fun isSuccess(): Boolean = this is Success

    val dataOrNull: T?
        get() = (this as? Success)?.data

    val errorOrNull: String?
        get() = (this as? Error)?.message
}
