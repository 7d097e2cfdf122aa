/*
 * Lets the user pick one of four server environments, numbered 1 to 4, by tapping a labelled text
 * view, with the current choice shown in red and the rest in gray. The current type is read from
 * UrlManager once, when the activity is created. A tap on any other option runs switchEnv. That
 * method stores the new type, logs out, closes every activity and reopens the login page, so the
 * app restarts its flow on the new environment.
 */
package com.mirero.jade.profile.activity

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.manager.UrlManager
import com.mirero.jade.core.util.Back2HomeHelper
import com.mirero.jade.profile.databinding.ProfileActivityEnvironmentBinding
import com.mirero.jade.service.serviceinterface.LoginService

class EnvironmentActivity : BaseActivity() {

    private lateinit var mBinding: ProfileActivityEnvironmentBinding
    /**
     * Read once at construction and never updated, so the click guards and the highlight always
     * compare against the type that was active when this screen opened.
     */
    private val mType = UrlManager.getInstance().type
    private val grayColor = Color.parseColor("#8c8c8c")
    private val redColor = Color.parseColor("#C82630")

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = ProfileActivityEnvironmentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        // Colors must be applied before the listeners run, so the screen opens showing the current
        // type.
        selectBtn()
        mBinding.devEnv.setOnClickListener {
            // Tapping the option that is already active does nothing, which avoids a needless
            // logout and restart.
            if (mType != 1) {
                switchEnv(1)
            }
        }
        mBinding.fatEnv.setOnClickListener {
            if (mType != 2) {
                switchEnv(2)
            }
        }
        mBinding.preEnv.setOnClickListener {
            if (mType != 3) {
                switchEnv(3)
            }
        }
        mBinding.onlineEnv.setOnClickListener {
            if (mType != 4) {
                switchEnv(4)
            }
        }
    }

    override fun isOpenImmerse(): Boolean {
        return false
    }

    /**
     * The order matters: the URL type is changed first, so the login page opened at the end
     * already talks to the new environment. The logout call is skipped if no LoginService is
     * registered with ARouter.
     */
    private fun switchEnv(type: Int) {
        UrlManager.getInstance().changeUrlType(type)
        ARouter.getInstance().navigation(LoginService::class.java)?.logout()
        ActivityUtils.finishAllActivities()
        Back2HomeHelper.setBack2Home()
        // After login, the login page is asked to redirect to "/app/main".
        ARouter.getInstance().build("/login/loginPage")
            .withString("login_redirect_path", "/app/main")
            .navigation()
    }

    private fun selectBtn() {
        // Exactly one label is red and the other three are gray; a type outside 1 to 4 leaves all
        // four with the colors from the layout.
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
