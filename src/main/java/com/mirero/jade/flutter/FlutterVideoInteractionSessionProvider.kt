/*
 * Builds a fresh map on every call, so callers see the current user. Login gates only userId and
 * nickName, which become "" when logged out. Token, avatar, isVip and deviceId are passed on as
 * UserInfoManager returns them in either case.
 */
package com.mirero.jade.flutter

import com.mirero.jade.service.mmkvutils.UserInfoManager

/**
 * The identity the Flutter VIP zone needs to act for the user (likes, comments, purchases): read fresh from the
 * stored current user on every call, empty values when nobody is logged in.
 */
object FlutterVideoInteractionSessionProvider {
    fun create(): Map<String, Any?> {
        val login = UserInfoManager.isLogin()
        return mapOf(
            "isLogin" to login,
            "userId" to if (login) UserInfoManager.getUserId() else "",
            "token" to UserInfoManager.getToken(),
            "nickName" to if (login) UserInfoManager.getUserNickName() else "",
            "avatar" to UserInfoManager.getUserAvatar(),
            "isVip" to UserInfoManager.isVip(),
            "deviceId" to UserInfoManager.getUniqueId()
        )
    }
}
