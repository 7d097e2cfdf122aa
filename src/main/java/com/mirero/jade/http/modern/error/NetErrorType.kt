/*
 * Numeric codes that classify the failure carried by NetworkErrorException.
 */
package com.mirero.jade.http.modern.error

enum class NetErrorType(val value: Int) {
    ERROR_UNKNOWN(-1),
    ERROR_NETWORK(-100),
    ERROR_EMPTY_BODY(-200),
    ERROR_GSON(-300)
}
