/*
 * Decides whether a URL may open a product preview: its path must be one of three fixed product
 * pages and its productNo query value must be non-blank. Relative paths need only that; https also
 * needs the configured web host or a subdomain of it, mirero needs the dl host, and any other
 * scheme fails.
 */
package com.mirero.jade.home.productpreview.navigation

import android.net.Uri
import java.util.Locale

object ProductPreviewRoutePolicy {
    private val ALLOWED_PRODUCT_PATHS = setOf(
        "/packageProduct/pages/fixedPrice/index",
        "/packageProduct/pages/auction/index",
        "/packageProduct/pages/crowdfunding/index"
    )

    @JvmStatic
    fun isAllowed(url: String): Boolean {
        if (url.isBlank()) return false
        // A lone leading slash is a host-less path; "//" begins a scheme-relative URL, which
        // parses with no scheme and so is rejected below.
        if (url.startsWith("/") && !url.startsWith("//")) {
            return Uri.parse(url).isAllowedProductUri()
        }
        val uri = Uri.parse(url)
        return when (uri.scheme?.lowercase(Locale.ROOT)) {
            "https" -> uri.host.isTrustedWebHost() && uri.isAllowedProductUri()
            SCHEME_MIRERO -> uri.host.equals(APP_DEEP_LINK_HOST, ignoreCase = true) && uri.isAllowedProductUri()
            else -> false
        }
    }

    private fun Uri.isAllowedProductUri(): Boolean {
        return path in ALLOWED_PRODUCT_PATHS &&
            getQueryParameter(QUERY_PRODUCT_NO).isNullOrBlank().not()
    }

    private fun String?.isTrustedWebHost(): Boolean {
        val host = this?.trimEnd('.')?.lowercase(Locale.ROOT).orEmpty()
        return host == TRUSTED_WEB_HOST || host.endsWith(".$TRUSTED_WEB_HOST")
    }

    private const val SCHEME_MIRERO = "mirero"
    private const val APP_DEEP_LINK_HOST = "dl"
    private const val TRUSTED_WEB_HOST = "shop-preview.example"
    private const val SCHEME_HTTPS = "https"
    private const val QUERY_PRODUCT_NO = "productNo"
}
