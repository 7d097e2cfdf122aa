/*
 * Connects one Flutter engine to native navigation through a single MethodChannel. attach installs
 * a handler that maps each incoming method name to a router call, to the host's close callback or
 * to a session map, and it answers every known call with success or an error. The channel field is
 * the only shared state: notifySessionOnResume pushes a fresh session only while attached, and
 * detach clears it.
 */
package com.mirero.jade.flutter

import com.alibaba.android.arouter.launcher.ARouter
import com.mirero.jade.service.profile.OpenQiyuService
import com.mirero.jade.service.router.RouterUtil
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Owns the MethodChannel of the Flutter engine showing the VIP zone. It handles the product,
 * upgrade, login, close and customer-service actions and serves the session data.
 */
class VipZonePlatformBridge(
    private val closeHost: () -> Unit,
    private val isEmbeddedTab: Boolean = false
) {
    private var channel: MethodChannel? = null

    fun attach(engine: FlutterEngine) {
        // Unhooks the previous channel's handler, so attaching to a new engine leaves no stale
        // handler behind.
        channel?.setMethodCallHandler(null)
        channel = MethodChannel(engine.dartExecutor.binaryMessenger, CHANNEL).apply {
            setMethodCallHandler { call, result ->
                when (call.method) {
                    METHOD_OPEN_PRODUCT -> openProduct(call, result)
                    METHOD_UPGRADE -> {
                        ARouter.getInstance().build("/profile/memberUpgrade").navigation()
                        result.success(null)
                    }
                    METHOD_CLOSE -> {
                        closeHost()
                        result.success(null)
                    }
                    METHOD_LOGIN -> {
                        RouterUtil.navigateLogin()
                        result.success(null)
                    }
                    METHOD_SERVICE -> {
                        // If the router returns no service, the safe call skips opening it but
                        // still reports success to Dart.
                        ARouter.getInstance().navigation(OpenQiyuService::class.java)?.openService()
                        result.success(null)
                    }
                    // Replies with the same map that notifySessionOnResume pushes as
                    // sessionChanged.
                    METHOD_SESSION -> result.success(createSession())
                    else -> result.notImplemented()
                }
            }
        }
    }

    fun notifySessionOnResume() {
        // Does nothing before attach or after detach, because channel is null then.
        channel?.invokeMethod(METHOD_SESSION_CHANGED, createSession())
    }

    fun detach() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    private fun openProduct(call: MethodCall, result: MethodChannel.Result) {
        // Missing arguments become an empty string and type 0. The empty string fails the pattern,
        // so a call without productNo gets INVALID_ARGUMENT.
        val productNo = call.argument<String>(ARG_PRODUCT_NO).orEmpty()
        val productType = call.argument<Int>(ARG_PRODUCT_TYPE) ?: 0
        if (!PRODUCT_NO_PATTERN.matches(productNo)) {
            result.error(ERROR_INVALID_ARGUMENT, "Invalid product number", null)
            return
        }
        // Only type 2 opens the auction page; for example, type 0, type 1 or a missing type opens
        // the fixed-price page.
        val productPath = if (productType == AUCTION_PRODUCT_TYPE) {
            "/product/pid"
        } else {
            "/product/fixedPrice"
        }
        // A navigation exception is sent to Dart as OPEN_PRODUCT_FAILED, with its message as
        // details, and is not rethrown.
        try {
            ARouter.getInstance()
                .build(productPath)
                .withString("productNo", productNo)
                .withString("memberSource", "member")
                .navigation()
            result.success(null)
        } catch (error: Exception) {
            result.error(ERROR_OPEN_PRODUCT, "Unable to open product", error.message)
        }
    }

    /**
     * Includes the Flutter identity fields plus the native layout flag.
     */
    private fun createSession(): Map<String, Any?> = FlutterVideoInteractionSessionProvider.create() +
        (ARG_EMBEDDED_TAB to isEmbeddedTab)

    companion object {
        const val CHANNEL = "com.mirero.jade/vip_zone"
        private const val ARG_PRODUCT_NO = "productNo"
        private const val ARG_PRODUCT_TYPE = "type"
        private const val METHOD_OPEN_PRODUCT = "openProduct"
        private const val METHOD_UPGRADE = "upgrade"
        private const val METHOD_CLOSE = "close"
        private const val METHOD_LOGIN = "login"
        private const val METHOD_SERVICE = "service"
        private const val METHOD_SESSION = "session"
        private const val METHOD_SESSION_CHANGED = "sessionChanged"
        private const val ARG_EMBEDDED_TAB = "embeddedVipTab"
        private const val ERROR_INVALID_ARGUMENT = "INVALID_ARGUMENT"
        private const val ERROR_OPEN_PRODUCT = "OPEN_PRODUCT_FAILED"
        private const val AUCTION_PRODUCT_TYPE = 2
        // Accepts 1 to 128 letters, digits, underscores or hyphens; for example, "AB-12_3" passes
        // and "AB 12" fails on the space.
        private val PRODUCT_NO_PATTERN = Regex("^[A-Za-z0-9_-]{1,128}$")
    }
}
