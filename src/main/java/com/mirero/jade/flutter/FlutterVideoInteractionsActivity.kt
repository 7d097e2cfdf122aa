/*
 * Builds a private FlutterEngine in onCreateInit, opens a MethodChannel on its messenger and shows
 * the engine in a FlutterView that fills the activity. Dart drives the screen by calling session,
 * openVideo, login and close on the channel, and the activity pushes sessionChanged back on every
 * resume. Engine, view and channel live as long as the activity and are torn down together in
 * onDestroy.
 */
package com.mirero.jade.flutter

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.service.router.RouterUtil
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/**
 * "My liked / collected videos" (/app/flutterVideoInteractions): a Flutter screen on its own engine. The extra
 * video_interaction_type (1 liked, 2 collected) goes to Dart with the session; a tapped video opens the
 * interactive player (/app/videoTab with video_list_json and video_initial_index).
 */
class FlutterVideoInteractionsActivity : BaseActivity() {
    private var engine: FlutterEngine? = null
    private var flutterView: FlutterView? = null
    private var channel: MethodChannel? = null

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // A new engine for each activity instance, so Dart state starts fresh each time the screen
        // opens and is separate from the VIP zone tab's engine.
        val flutterEngine = FlutterEngine(this)
        engine = flutterEngine
        channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL).apply {
            setMethodCallHandler { call, result ->
                when (call.method) {
                    // Replies with the session plus the interaction type, for example
                    // video_interaction_type=2 when the screen was opened for collected videos.
                    METHOD_SESSION -> result.success(createSession())
                    METHOD_OPEN_VIDEO -> {
                        // orEmpty turns a missing argument into "", so an absent list and a blank
                        // one both fail with INVALID_ARGUMENT and nothing is opened.
                        val listJson = call.argument<String>(ARG_VIDEO_LIST_JSON).orEmpty()
                        if (listJson.isBlank()) {
                            result.error(ERROR_INVALID_ARGUMENT, "Empty video list", null)
                        } else {
                            // The JSON is passed on unchanged, and a missing index defaults to 0,
                            // the first video. Dart gets its reply once navigation starts, not
                            // when the player closes.
                            ARouter.getInstance().build("/app/videoTab")
                                .withString(ARG_VIDEO_LIST_JSON, listJson)
                                .withInt(ARG_VIDEO_INITIAL_INDEX, call.argument<Int>(ARG_VIDEO_INITIAL_INDEX) ?: 0)
                                .navigation()
                            result.success(null)
                        }
                    }
                    METHOD_LOGIN -> {
                        // Only starts the login screen and answers Dart at once. The new session
                        // reaches Dart through sessionChanged when this activity resumes after
                        // login.
                        RouterUtil.navigateLogin()
                        result.success(null)
                    }
                    METHOD_CLOSE -> {
                        // finish() does not destroy the activity at once, so the reply below is
                        // still sent while the handler is set.
                        finish()
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
        }
        flutterView = FlutterView(this).also {
            it.attachToFlutterEngine(flutterEngine)
            setContentView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The user may have logged in or out meanwhile; Dart gets the current session each time the screen shows.
        channel?.invokeMethod(METHOD_SESSION_CHANGED, createSession())
    }

    override fun onDestroy() {
        // The handler is cleared first, so no call that arrives during teardown reaches this
        // activity. The view is then detached before its engine is destroyed.
        channel?.setMethodCallHandler(null)
        channel = null
        flutterView?.detachFromFlutterEngine()
        flutterView = null
        engine?.destroy()
        engine = null
        super.onDestroy()
    }

    /**
     * Adding the pair builds a new map. The extra defaults to 1 (liked), so an intent without it
     * gives video_interaction_type=1.
     */
    private fun createSession(): Map<String, Any?> = FlutterVideoInteractionSessionProvider.create() +
        (ARG_INTERACTION_TYPE to intent.getIntExtra(ARG_INTERACTION_TYPE, 1))

    companion object {
        // Dart must open a channel with this exact name, or none of the calls handled above
        // arrive.
        const val CHANNEL = "com.mirero.jade/video_interactions"
        private const val ARG_INTERACTION_TYPE = "video_interaction_type"
        private const val ARG_VIDEO_LIST_JSON = "video_list_json"
        private const val ARG_VIDEO_INITIAL_INDEX = "video_initial_index"
        private const val METHOD_SESSION = "session"
        private const val METHOD_SESSION_CHANGED = "sessionChanged"
        private const val METHOD_OPEN_VIDEO = "openVideo"
        private const val METHOD_LOGIN = "login"
        private const val METHOD_CLOSE = "close"
        private const val ERROR_INVALID_ARGUMENT = "INVALID_ARGUMENT"
    }
}
