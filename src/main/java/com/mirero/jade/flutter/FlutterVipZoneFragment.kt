/*
 * Hosts the VIP zone as a tab. Each onCreateView builds a new FlutterEngine, hands it to the
 * bridge this fragment owns and returns a FlutterView bound to that engine. The session is pushed
 * again on resume and when the tab is shown after being hidden. onDestroyView undoes these steps
 * in reverse, so a later onCreateView starts on a fresh engine.
 */
package com.mirero.jade.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mirero.jade.AppEventBus
import com.mirero.jade.service.config.PageConfig
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import org.greenrobot.eventbus.EventBus

/**
 * The VIP zone tab: a Flutter view on its own engine, joined to the app through [VipZonePlatformBridge]. As a tab
 * it has no screen of its own to close, so the bridge's close asks the main screen for the home tab.
 */
class FlutterVipZoneFragment : Fragment() {
    private var engine: FlutterEngine? = null
    private var flutterView: FlutterView? = null
    /**
     * Created once per fragment and reused when the view is rebuilt; each engine gets one attach
     * and one detach.
     */
    private val bridge = VipZonePlatformBridge(
        closeHost = { EventBus.getDefault().post(AppEventBus.EBStartToTab(PageConfig.HOME_HOME)) },
        isEmbeddedTab = true
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val flutterEngine = FlutterEngine(requireContext())
        engine = flutterEngine
        bridge.attach(flutterEngine)
        return FlutterView(requireContext()).also {
            it.attachToFlutterEngine(flutterEngine)
            flutterView = it
        }
    }

    override fun onResume() {
        super.onResume()
        // The user may have logged in or out elsewhere; Dart gets the current session each time the tab shows.
        bridge.notifySessionOnResume()
    }

    /**
     * Switching tabs by hide and show does not call onResume, so the session is refreshed here
     * when the tab becomes visible; hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            bridge.notifySessionOnResume()
        }
    }

    override fun onDestroyView() {
        // The bridge is detached first, while the engine is still alive.
        bridge.detach()
        flutterView?.detachFromFlutterEngine()
        flutterView = null
        engine?.destroy()
        engine = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FlutterVipZoneFragment = FlutterVipZoneFragment()
    }
}
