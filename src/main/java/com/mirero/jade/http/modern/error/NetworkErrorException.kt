/*
 * IOException carrying the failure kind, HTTP status and request URL, all set after construction.
 */
package com.mirero.jade.http.modern.error

import java.io.IOException

class NetworkErrorException : IOException() {
    var type: NetErrorType = NetErrorType.ERROR_UNKNOWN
    var statusCode = -1
    var url: String = ""
}
