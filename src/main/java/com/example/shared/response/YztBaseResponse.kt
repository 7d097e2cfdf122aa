/*
 * Wraps a serializable API reply, exposing the result or error text only according to whether both
 * the success flag and a zero error code hold.
 */
package com.example.shared.response

import kotlinx.serialization.Serializable

/**
 * 接口通用响应
 */
@Serializable
data class YztBaseResponse<T>(
    /**
     * 数据结果
     * */
    val result: T? = null,

    /**
     * 编码，0为成功
     * */
    val errorCode: Int,

    /**
     * 失败时响应信息
     * */
    val errorMsg: String,

    /**
     * 请求是否成功
     * */
    val success: Boolean
) {
    /**
     * A reply with success true and errorCode 1 still counts as failure.
     */
    fun isRequestSuccess(): Boolean {
        return success && errorCode == 0
    }

    fun getSuccessResult(): T? {
        return if (isRequestSuccess()) {
            result
        } else {
            null
        }
    }

    fun getErrorMessage(): String {
        return if (isRequestSuccess()) {
            ""
        } else {
            errorMsg
        }
    }
}
