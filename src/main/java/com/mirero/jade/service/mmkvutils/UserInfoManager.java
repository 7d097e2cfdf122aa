/*
 * Keeps the logged-in user's profile in the key-value store behind MVUtils, with each profile
 * field as its own entry and one entry for the current user ID. saveUser splits a UserInfo into
 * those entries and only then records the user as current, while getCurrentUser rebuilds a new
 * UserInfo from them on every call. The single-field save and get methods read the current user ID
 * first and do nothing, or return a default, when no one is logged in. removeCurrentUser deletes
 * that user's entries and then the current ID.
 */
package com.mirero.jade.service.mmkvutils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Objects;
import java.util.UUID;

/**
 * 用户信息管理工具类
 * 使用单一key存储当前用户ID，每个字段独立存储
 */
public class UserInfoManager {
    
    private static final String TAG = "UserInfoManager";
    
    /**
     * Holds the ID of the logged-in user; an empty or missing value means logged out, and every
     * per-user key is built from this value.
     */
    private static final String CURRENT_USER_ID_KEY = "current_user_id";  // 当前登录用户ID
    /**
     * Per-user keys are this prefix, then the user ID, then a field suffix, so user 42's nickname
     * is stored under "user_42_nick_name".
     */
    private static final String USER_PREFIX = "user_";
    
    // UserInfo字段的独立存储
    private static final String KEY_AVATAR = "_avatar";
    /**
     * Birthday, ID, shop ID and room ID are stored as decimal strings and parsed back to long when
     * read.
     */
    private static final String KEY_BIRTHDAY = "_birthday";
    private static final String KEY_ID = "_id";
    private static final String KEY_INVITER_QR_CODE_URL = "_inviter_qr_code_url";
    private static final String KEY_IS_EXIST_PHONE = "_is_exist_phone";
    private static final String KEY_IS_VIP = "_is_vip";
    private static final String KEY_LEVEL = "_level";
    private static final String KEY_MSG = "_msg";
    private static final String KEY_NICK_NAME = "_nick_name";
    private static final String KEY_PHONE = "_phone";
    private static final String KEY_ROLES = "_roles";
    private static final String KEY_ROOM_ID = "_room_id";
    private static final String KEY_SEX = "_sex";
    private static final String KEY_SHOP_ID = "_shop_id";
    private static final String KEY_TOKEN = "_token";

    
    /**
     * Throwing here also stops instantiation through reflection, which a private constructor alone
     * would allow.
     */
    private UserInfoManager() {
        throw new UnsupportedOperationException("Cannot instantiate utility class");
    }
    
    // ==================== 核心方法 ====================
    
    /**
     * 获取当前用户ID
     */
    private static String getCurrentUserId() {
        // The empty default makes a missing key read as logged out.
        return MVUtils.getString(CURRENT_USER_ID_KEY, "");
    }
    
    /**
     * 设置当前用户ID
     */
    private static void setCurrentUserId(String userId) {
        MVUtils.put(CURRENT_USER_ID_KEY, userId);
    }
    
    /**
     * 判断当前用户是否登录
     */
    public static boolean isLogin() {
        // Login state rests only on the stored ID being non-empty, not on whether any profile
        // fields or a token exist.
        return !TextUtils.isEmpty(getCurrentUserId());
    }
    
    /**
     * 获取当前登录的用户信息（实时组合）
     * 
     * @return UserInfo对象，如果没有登录用户则返回null
     */
    public static UserInfo getCurrentUser() {
        // Nothing is cached, so each call reads every field from the store again and later
        // single-field saves show up at once.
        String currentUserId = getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            Log.d(TAG, "当前没有登录用户");
            return null;
        }
        
        UserInfo user = new UserInfo();
        
        // 从独立存储的字段实时组合用户信息
        user.setAvatar(getUserField(currentUserId, KEY_AVATAR, ""));
        // The default's runtime type picks the store getter inside getUserField, so each default
        // here must match the type the field was saved with.
        user.setExistPhone(getUserField(currentUserId, KEY_IS_EXIST_PHONE, false));
        String idStr = getUserField(currentUserId, KEY_ID, "");
        if (!TextUtils.isEmpty(idStr)) {
            // A value that is not a valid long is only logged, and the ID is left at whatever
            // UserInfo has by default.
            try {
                user.setId(Long.parseLong(idStr));
            } catch (NumberFormatException e) {
                Log.e(TAG, "用户ID格式错误: " + idStr);
            }
        }
        // An unset nickname reads back as this fixed default rather than an empty string.
        user.setNickName(getUserField(currentUserId, KEY_NICK_NAME, "直播宝宝"));
        user.setPhone(getUserField(currentUserId, KEY_PHONE, ""));
        user.setToken(getUserField(currentUserId, KEY_TOKEN, ""));
        user.setLevel(getUserField(currentUserId, KEY_LEVEL, ""));
        // The Integer default makes getUserField read sex with getInt, matching how saveUser
        // stores it.
        user.setSex(getUserField(currentUserId, KEY_SEX, 0));
        String birthdayStr = getUserField(currentUserId, KEY_BIRTHDAY, "");
        if (!TextUtils.isEmpty(birthdayStr)) {
            try {
                user.setBirthday(Long.parseLong(birthdayStr));
            } catch (NumberFormatException e) {
                Log.e(TAG, "生日格式错误: " + birthdayStr);
            }
        }
        // Shop ID and room ID follow the same pattern as the ID: an empty string leaves the field
        // unset, and an unparsable one is logged and skipped.
        String shopIdStr = getUserField(currentUserId, KEY_SHOP_ID, "");
        if (!TextUtils.isEmpty(shopIdStr)) {
            try {
                user.setShopId(Long.parseLong(shopIdStr));
            } catch (NumberFormatException e) {
                Log.e(TAG, "店铺ID格式错误: " + shopIdStr);
            }
        }
        String roomIdStr = getUserField(currentUserId, KEY_ROOM_ID, "");
        if (!TextUtils.isEmpty(roomIdStr)) {
            try {
                user.setRoomId(Long.parseLong(roomIdStr));
            } catch (NumberFormatException e) {
                Log.e(TAG, "房间ID格式错误: " + roomIdStr);
            }
        }
        user.setRoles(getUserField(currentUserId, KEY_ROLES, ""));
        user.setMsg(getUserField(currentUserId, KEY_MSG, ""));
        user.setVip(getUserField(currentUserId, KEY_IS_VIP, false));
        user.setInviterQrCodeUrl(getUserField(currentUserId, KEY_INVITER_QR_CODE_URL, ""));
        
        Log.d(TAG, "实时组合用户信息, UserID: " + currentUserId);
        return user;
    }
    
    /**
     * 保存用户信息（强制覆盖）
     * 将UserInfo拆解存储到独立字段，并设置当前用户ID
     * 
     * @param user 用户信息对象
     */
    public static void saveUser(UserInfo user) {
        // A null ID is rejected because every storage key for the user is built from it.
        if (user == null || user.getId() == null) {
            Log.e(TAG, "用户信息或用户ID为空");
            return;
        }
        
        // The ID in decimal text, for example "42", becomes the key segment and also the value
        // that isSelf and getUserId later return.
        String userId = String.valueOf(user.getId());
        
        // 将UserInfo的字段独立存储
        setUserField(userId, KEY_AVATAR, user.getAvatar());
        setUserField(userId, KEY_IS_EXIST_PHONE, user.isExistPhone());
        setUserField(userId, KEY_ID, String.valueOf(user.getId()));
        setUserField(userId, KEY_NICK_NAME, user.getNickName());
        setUserField(userId, KEY_PHONE, user.getPhone());
        setUserField(userId, KEY_TOKEN, user.getToken());
        setUserField(userId, KEY_LEVEL, user.getLevel());
        setUserField(userId, KEY_SEX, user.getSex());
        // These three values go through String.valueOf, so they are stored as text and must be
        // parsed when read.
        setUserField(userId, KEY_BIRTHDAY, String.valueOf(user.getBirthday()));
        setUserField(userId, KEY_SHOP_ID, String.valueOf(user.getShopId()));
        setUserField(userId, KEY_ROOM_ID, String.valueOf(user.getRoomId()));
        setUserField(userId, KEY_ROLES, user.getRoles());
        setUserField(userId, KEY_MSG, user.getMsg());
        setUserField(userId, KEY_IS_VIP, user.isVip());
        setUserField(userId, KEY_INVITER_QR_CODE_URL, user.getInviterQrCodeUrl());
        
        // 设置为当前登录用户
        setCurrentUserId(userId);
        
        Log.d(TAG, "用户信息字段存储完成, UserID: " + userId);
    }


    /**
     * 将用户数据保存到存储中
     * @param userBean 用户数据
     */
    public static void saveToUserInfo(UserBean userBean) {
        if (userBean == null) {
            Log.e(TAG, "用户信息为空");
            return;
        }
        // UserBean is converted into a UserInfo so that saveUser alone decides the storage layout.
        UserInfo userInfo = new UserInfo(userBean);
        saveUser(userInfo);
    }
    
    /**
     * 移除当前登录用户（退出登录）
     */
    public static void removeCurrentUser() {
        // The ID has to be read before the current-user key is cleared, because it is needed to
        // build each field key being removed.
        String currentUserId = getCurrentUserId();
        
        // Every field saved by saveUser is listed below; a field added there must also be added
        // here, or its entry is left in the store after logout.
        if (!TextUtils.isEmpty(currentUserId)) {
            // 移除该用户的所有字段
            removeUserField(currentUserId, KEY_AVATAR);
            removeUserField(currentUserId, KEY_IS_EXIST_PHONE);
            removeUserField(currentUserId, KEY_ID);
            removeUserField(currentUserId, KEY_NICK_NAME);
            removeUserField(currentUserId, KEY_PHONE);
            removeUserField(currentUserId, KEY_TOKEN);
            removeUserField(currentUserId, KEY_LEVEL);
            removeUserField(currentUserId, KEY_SEX);
            removeUserField(currentUserId, KEY_BIRTHDAY);
            removeUserField(currentUserId, KEY_SHOP_ID);
            removeUserField(currentUserId, KEY_ROOM_ID);
            removeUserField(currentUserId, KEY_ROLES);
            removeUserField(currentUserId, KEY_MSG);
            removeUserField(currentUserId, KEY_IS_VIP);
            removeUserField(currentUserId, KEY_INVITER_QR_CODE_URL);
            
            Log.d(TAG, "移除用户所有字段, UserID: " + currentUserId);
        }
        
        // 清空当前登录用户
        MVUtils.removeKey(CURRENT_USER_ID_KEY);
        Log.d(TAG, "用户已退出登录");
    }
    
    /**
     * 保存用户等级
     * 
     * @param level 用户等级
     */
    public static void saveUserLevel(String level) {
        String currentUserId = getCurrentUserId();
        // An empty level is refused as well, so this method cannot clear the stored level.
        if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(level)) {
            Log.e(TAG, "保存用户等级失败: 用户未登录或等级为空");
            return;
        }
        
        String oldLevel = getUserField(currentUserId, KEY_LEVEL, "");
        // The stored value is compared first so that an unchanged level causes no write. For
        // example, saving "3" over "3" only logs.
        if (!level.equals(oldLevel)) {
            setUserField(currentUserId, KEY_LEVEL, level);
            Log.d(TAG, "用户等级更新: " + oldLevel + " -> " + level);
        } else {
            Log.d(TAG, "用户等级未变化: " + level);
        }
    }
    
    /**
     * 保存用户VIP状态
     * 
     * @param isVip 是否VIP
     */
    public static void saveUserVip(boolean isVip) {
        String currentUserId = getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            Log.e(TAG, "保存用户VIP状态失败: 用户未登录");
            return;
        }
        
        // A user with no stored VIP entry reads as false, so saving false for them writes nothing.
        boolean oldValue = getUserField(currentUserId, KEY_IS_VIP, false);
        if (oldValue != isVip) {
            setUserField(currentUserId, KEY_IS_VIP, isVip);
            Log.d(TAG, "用户VIP状态更新: " + oldValue + " -> " + isVip);
        } else {
            Log.d(TAG, "用户VIP状态未变化: " + isVip);
        }
    }
    
    /**
     * 保存用户头像
     * 
     * @param avatarUrl 头像URL
     */
    public static void saveUserAvatar(String avatarUrl) {
        String currentUserId = getCurrentUserId();
        // As with the level, an empty URL is rejected, so the avatar cannot be cleared through
        // this method.
        if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(avatarUrl)) {
            Log.e(TAG, "保存用户头像失败: 用户未登录或头像URL为空");
            return;
        }
        
        String oldAvatar = getUserField(currentUserId, KEY_AVATAR, "");
        if (!avatarUrl.equals(oldAvatar)) {
            setUserField(currentUserId, KEY_AVATAR, avatarUrl);
            Log.d(TAG, "用户头像更新完成");
        } else {
            Log.d(TAG, "用户头像未变化");
        }
    }
    
    /**
     * 保存用户昵称
     * 
     * @param nickName 昵称
     */
    public static void saveUserNickName(String nickName) {
        String currentUserId = getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(nickName)) {
            Log.e(TAG, "保存用户昵称失败: 用户未登录或昵称为空");
            return;
        }
        
        // The old value is read with an empty default rather than the display default, so a first
        // real nickname is always written.
        String oldNickName = getUserField(currentUserId, KEY_NICK_NAME, "");
        if (!nickName.equals(oldNickName)) {
            setUserField(currentUserId, KEY_NICK_NAME, nickName);
            Log.d(TAG, "用户昵称更新: " + oldNickName + " -> " + nickName);
        } else {
            Log.d(TAG, "用户昵称未变化: " + nickName);
        }
    }
    
    /**
     * 保存用户绑定手机状态
     * 
     * @param isBind 是否绑定手机
     */
    public static void saveUserBindPhone(boolean isBind) {
        String currentUserId = getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            Log.e(TAG, "保存用户手机绑定状态失败: 用户未登录");
            return;
        }
        
        // Unlike the other setters, this writes without comparing to the old value.
        setUserField(currentUserId, KEY_IS_EXIST_PHONE, isBind);
        Log.d(TAG, "用户手机绑定状态更新: " + isBind);
    }
    
    /**
     * 获取设备的唯一ID，并进行缓存
     * 有缓存则取缓存，没有则使用UUID生成并缓存
     * 
     * @return 设备的唯一ID字符串
     */
    public static String getUniqueId() {
        // The device ID uses a plain key with no user prefix, so removeCurrentUser leaves it in
        // place and it is kept across logins.
        String uniqueId = MVUtils.getString("unique_id");
        
        // The first call makes a random UUID and stores it, and later calls return the stored
        // value.
        if (TextUtils.isEmpty(uniqueId)) {
            Log.d(TAG, "缓存中没有设备ID，开始生成...");
            
            // 使用UUID生成新的唯一ID
            uniqueId = UUID.randomUUID().toString();
            Log.d(TAG, "使用UUID生成设备ID: " + uniqueId);
            
            // 保存到缓存
            MVUtils.put("unique_id", uniqueId);
            Log.d(TAG, "设备ID已保存到缓存");
        } else {
            Log.d(TAG, "从缓存获取设备ID: " + uniqueId);
        }
        
        return uniqueId;
    }
    
    // ==================== 私有辅助方法 ====================
    
    /**
     * 获取用户字段值
     */
    @SuppressWarnings("unchecked")
    private static <T> T getUserField(String userId, String fieldKey, T defaultValue) {
        // The key layout here must match the one in setUserField and removeUserField, or reads
        // miss the entries that were written.
        String key = USER_PREFIX + userId + fieldKey;
        
        // A null default matches no branch and is returned as is after an error log.
        if (defaultValue instanceof String) {
            return (T) MVUtils.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            // The Boolean default is unboxed when passed, so it must not be null.
            return (T) Boolean.valueOf(MVUtils.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(MVUtils.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(MVUtils.getLong(key, (Long) defaultValue));
        }
        
        Log.e(TAG, "不支持的字段类型: " + fieldKey);
        return defaultValue;
    }
    
    /**
     * 设置用户字段值
     */
    private static <T> void setUserField(String userId, String fieldKey, T value) {
        // The value's runtime type picks which store put is used, so a field should always be
        // saved and read with the same type.
        String key = USER_PREFIX + userId + fieldKey;
        
        if (value instanceof String) {
            MVUtils.put(key, (String) value);
        } else if (value instanceof Boolean) {
            MVUtils.put(key, (Boolean) value);
        } else if (value instanceof Integer) {
            MVUtils.put(key, (Integer) value);
        } else if (value instanceof Long) {
            MVUtils.put(key, (Long) value);
        } else {
            // Null values and unsupported types end here, so nothing is written.
            Log.e(TAG, "不支持的字段类型: " + fieldKey);
        }
    }
    
    /**
     * 移除用户字段
     */
    private static void removeUserField(String userId, String fieldKey) {
        String key = USER_PREFIX + userId + fieldKey;
        MVUtils.removeKey(key);
    }
    
    /**
     * 刷新当前用户信息的缓存
     * 用户信息为实时组合，此方法只输出日志
     */
    public static void refreshCache() {
        // 不需要做任何操作，因为现在是实时组合
        Log.d(TAG, "用户信息现在是实时读取，无需强制刷新缓存");
    }
    
    /**
     * 获取当前用户token
     */
    public static String getToken() {
        // This returns an empty string both when logged out and when no token was saved, so
        // callers cannot tell the two apart.
        String currentUserId = getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            return getUserField(currentUserId, KEY_TOKEN, "");
        }
        return "";
    }
    
    /**
     * 判断给定用户ID是否为当前登录用户
     */
    public static boolean isSelf(String userId) {
        if (isLogin()) {
            // The stored decimal ID is compared as text, so "42" matches but "042" or a null
            // argument does not.
            return Objects.equals(getUserId(), userId);
        }
        return false;
    }
    
    /**
     * 获取当前用户二维码URL
     */
    public static String getCurrentUserInviteQrCodeUrl() {
        String currentUserId = getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            // The QR code URL is read from the current user's own entry only.
            String qrCode = getUserField(currentUserId, KEY_INVITER_QR_CODE_URL, "");
            Log.d(TAG, "获取当前用户二维码URL: " + qrCode);
            return qrCode;
        }
        return "";
    }
    
    /**
     * 获取当前用户ID
     */
    public static String getUserId() {
        // The value is the raw stored ID string, which is empty when logged out.
        return getCurrentUserId();
    }
    
    /**
     * 保存当前用户二维码URL
     * @param qrCodeUrl 二维码URL
     */
    public static void saveCurrentUserInviteQrCodeUrl(String qrCodeUrl) {
        String currentUserId = getCurrentUserId();
        // An empty URL is refused, and an accepted one is written without comparing to the old
        // value.
        if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(qrCodeUrl)) {
            Log.e(TAG, "保存二维码失败: 用户未登录或二维码URL为空");
            return;
        }
        
        setUserField(currentUserId, KEY_INVITER_QR_CODE_URL, qrCodeUrl);
        Log.d(TAG, "当前用户二维码保存完成, UserID: " + currentUserId);
    }
    
    
    /**
     * 获取当前用户等级
     * @return 用户等级
     */
    public static String getUserLevel() {
        String currentUserId = getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            // The level is stored as text, so a level that was never set comes back empty.
            String level = getUserField(currentUserId, KEY_LEVEL, "");
            Log.d(TAG, "获取用户等级: " + level);
            return level;
        }
        return "";
    }
    
    /**
     * 获取VIP状态
     * @return VIP状态
     */
    public static boolean isVip() {
        String currentUserId = getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            // A missing VIP entry reads as false, the same as a non-VIP user.
            boolean isVip = getUserField(currentUserId, KEY_IS_VIP, false);
            Log.d(TAG, "用户VIP状态: " + isVip);
            return isVip;
        }
        return false;
    }
    
    /**
     * 判断用户是否绑定手机
     * @return 是否绑定手机
     */
    public static boolean isBindPhone() {
        String currentUserId = getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            // This reads the field that saveUser fills from isExistPhone and saveUserBindPhone
            // overwrites.
            boolean isExist = getUserField(currentUserId, KEY_IS_EXIST_PHONE, false);
            Log.d(TAG, "用户绑定手机状态: " + isExist);
            return isExist;
        }
        return false;
    }
    
    /**
     * 获取用户昵称
     * @return 用户昵称
     */
    public static String getUserNickName() {
        String currentUserId = getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            // Both a logged-in user with no nickname and a logged-out state give the same fixed
            // default.
            return getUserField(currentUserId, KEY_NICK_NAME, "直播宝宝");
        }
        return "直播宝宝";
    }
    
    /**
     * 获取用户头像
     * @return 用户头像
     */
    public static String getUserAvatar() {
        String currentUserId = getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            // An empty string means no avatar was stored, or no user is logged in.
            return getUserField(currentUserId, KEY_AVATAR, "");
        }
        return "";
    }
}
