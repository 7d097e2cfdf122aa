/*
 * Adds a signature to outgoing POST requests. It MD5-hashes the package name, body text, current
 * milliseconds and a secret, then puts the hex digest and the same timestamp on the supplied
 * builder as headers.
 */
package com.mirero.jade.http.modern.sign

import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.security.MessageDigest

object SignHelper {

    private const val METHOD_POST = "POST"

    @JvmStatic
    fun sign(
        request: Request,
        requestBuilder: Request.Builder,
        packageName: String,
        secretProvider: () -> String,
    ) {
        // Other methods, and blank secrets, leave the builder unchanged.
        if (request.method != METHOD_POST) return

        val secret = secretProvider().takeIf { it.isNotBlank() } ?: return

        // A missing body, or one that fails to serialize, adds nothing to the hashed string.
        val bodyString = request.body?.bodyToString().orEmpty()
        val currentTime = System.currentTimeMillis()

        requestBuilder.addHeader("Sign", "$packageName$bodyString$currentTime$secret".md5())
        requestBuilder.addHeader("Timestamp", currentTime.toString())
    }

    @JvmStatic
    fun RequestBody.bodyToString(): String? = runCatching {
        val buffer = Buffer()
        writeTo(buffer)
        buffer.readUtf8()
    }.getOrNull()
}

private fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val hash = md.digest(toByteArray(Charsets.UTF_8))
    // Each byte becomes two lowercase hex digits, so 16 digest bytes give 32 characters.
    return hash.joinToString(separator = "") { "%02x".format(it) }
}
