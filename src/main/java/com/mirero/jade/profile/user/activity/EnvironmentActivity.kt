/*
 * Lets the user pick one of four server environments, numbered 1 to 4, and restarts the app on the
 * new one. The current type is read from UrlManager once, and the matching button is shown in red.
 * A click on another button stores the new type in UrlManager and logs out through LoginService.
 * It then finishes every activity and kills the process, so the next launch starts on the chosen
 * environment.
 */
package com.mirero.jade.profile.user.activity

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.manager.UrlManager
import com.mirero.jade.profile.databinding.ProfileActivityEnvironmentBinding
import com.mirero.jade.service.serviceinterface.LoginService
import kotlin.system.exitProcess

class EnvironmentActivity : BaseActivity() {
    private lateinit var mBinding: ProfileActivityEnvironmentBinding

    /**
     * This is read once, when the activity is constructed. The click handlers and selectBtn both
     * compare against this snapshot, not a fresh value.
     */
    private val mType = UrlManager.getInstance().getType()

    private val grayColor = Color.parseColor("#8c8c8c")
    private val redColor = Color.parseColor("#C82630")

    override fun isOpenImmerse(): Boolean {
        return false
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = ProfileActivityEnvironmentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initView()
    }

    private fun initView() {
        selectBtn()

        mBinding.devEnv.setOnClickListener {
            // Clicking the environment that is already active does nothing. The same guard applies
            // to the other three buttons.
            if (mType != 1) switchEnv(1)
        }

        mBinding.fatEnv.setOnClickListener {
            if (mType != 2) switchEnv(2)
        }

        mBinding.preEnv.setOnClickListener {
            if (mType != 3) switchEnv(3)
        }

        mBinding.onlineEnv.setOnClickListener {
            if (mType != 4) switchEnv(4)
        }
    }

    private fun switchEnv(type: Int) {
        // The new type must be stored before the process dies, because nothing in this activity
        // runs after the kill.
        UrlManager.getInstance().changeUrlType(type)

        // If ARouter finds no LoginService, the safe call skips the logout and the switch still
        // goes ahead.
        val service = ARouter.getInstance().navigation(LoginService::class.java)
        service?.logout()
        ActivityUtils.finishAllActivities()
        // The kill runs 500 ms later as a message posted to the root view. The finish calls above
        // therefore return first.
        mBinding.root.postDelayed({ killProcess() }, 500L)
    }

    private fun killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid())
        // exitProcess is a second way to end the process, used only if control ever returns from
        // killProcess.
        exitProcess(0)
    }

    private fun selectBtn() {
        // Only types 1 to 4 are handled. Any other value leaves all four buttons in their layout
        // colours.
        when (mType) {
            1 -> {
                mBinding.devEnv.setTextColor(redColor)
                mBinding.fatEnv.setTextColor(grayColor)
                mBinding.preEnv.setTextColor(grayColor)
                mBinding.onlineEnv.setTextColor(grayColor)
            }

            2 -> {
                mBinding.devEnv.setTextColor(grayColor)
                mBinding.fatEnv.setTextColor(redColor)
                mBinding.preEnv.setTextColor(grayColor)
                mBinding.onlineEnv.setTextColor(grayColor)
            }

            3 -> {
                mBinding.devEnv.setTextColor(grayColor)
                mBinding.fatEnv.setTextColor(grayColor)
                mBinding.preEnv.setTextColor(redColor)
                mBinding.onlineEnv.setTextColor(grayColor)
            }

            4 -> {
                mBinding.devEnv.setTextColor(grayColor)
                mBinding.fatEnv.setTextColor(grayColor)
                mBinding.preEnv.setTextColor(grayColor)
                mBinding.onlineEnv.setTextColor(redColor)
            }
        }
    }
}
