package com.mirero.jade

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.Utils
import com.mirero.jade.core.util.PrivacyUtil

class PrivacyInterceptor : IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Routes may opt out of the privacy check via the "noPrivacyIntercept" extra
        val bundle = postcard?.extras
        // Stays null when there is no postcard or no extras, so the check below never matches and
        // the route continues even without consent.
        val noPrivacyIntercept = if (postcard != null && bundle != null) {
            bundle.getBoolean("noPrivacyIntercept", false)
        } else {
            null
        }
        // Until the privacy policy is accepted, send the user back to the splash screen instead of continuing
        if (!PrivacyUtil.isAgreePrivacy() && noPrivacyIntercept == false) {
            // The application context is not an activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            Utils.getApp()?.startActivity(Intent(Utils.getApp(), SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            callback?.onInterrupt(RuntimeException("Privacy policy not accepted"))
        } else {
            callback?.onContinue(postcard)
        }
    }

    /**
     * Nothing to prepare here, because consent is read from PrivacyUtil on every call.
     */
    override fun init(context: Context?) {
    }
}
