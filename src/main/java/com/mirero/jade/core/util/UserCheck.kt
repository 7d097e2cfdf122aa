/*
 * Checks account state before an action. It returns true only for a logged-in user with a bound
 * phone; otherwise it starts the login or phone-binding flow and returns false.
 */
package com.mirero.jade.core.util

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.service.serviceinterface.LoginService
import kotlin.jvm.JvmStatic

object UserCheck {

    @JvmStatic
    fun checkLoginAndBindPhone(): Boolean {
        if (!UserManager.getInstance().isLogin) {
            RouterUtil.navigateLogin()
            return false;
        } else if (!UserManager.getInstance().isBindPhone) {
            val service = ARouter.getInstance().navigation(LoginService::class.java)
            // If the login service is missing, no binding flow starts but false is still returned.
            // A bind failure shows its message as a toast.
            if (service != null) {
                service.binPhone(object : LoginService.OnBindListener {
                    override fun bindSuccess() {}
                    override fun bindFail(message: String) {
                        ToastUtils.showShort(message)
                    }
                })
            }
            return false;
        }
        return true;
    }
}
