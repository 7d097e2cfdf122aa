// Stand-in for the Tencent IM SDK manager (its native library can't load here): this device's login and message
// listeners; groups and messages go through ImRooms, this machine's IM service. Sending needs a login and a joined group.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    /** Error codes the callers tell apart. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_NOT_GROUP_MEMBER = 10010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSimpleMsgListener> mListeners = new CopyOnWriteArrayList<>();
    private int mSdkAppId;
    private String mLoginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context and config are ignored, and the listener hears connecting and success at once on
     * the caller's thread, while the Tencent IM SDK connects in the background and reports the
     * result later.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        mSdkAppId = sdkAppID;
        if (listener != null) {
            listener.onConnecting();
            listener.onConnectSuccess();
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        boolean ok;
        synchronized (this) {
            // Any non-empty signature is accepted here, while the Tencent IM SDK has its server
            // check the signature.
            ok = mSdkAppId != 0 && userID != null && !userID.isEmpty() && userSig != null && !userSig.isEmpty();
            if (ok) {
                if (mLoginUser != null && !mLoginUser.equals(userID)) {
                    ImRooms.logout(mLoginUser);
                }
                mLoginUser = userID;
                ImRooms.login(userID, mListeners);
            }
        }
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(ERR_NOT_LOGGED_IN, "sdk not initialised or empty user id / sig");
            }
        }
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            if (mLoginUser != null) {
                ImRooms.logout(mLoginUser);
            }
            mLoginUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getLoginUser() {
        return mLoginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        mListeners.remove(listener);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        boolean ok;
        synchronized (this) {
            // Any group ID can be joined here, while in the Tencent IM SDK joining a group that
            // doesn't exist fails.
            ok = mLoginUser != null && ImRooms.joinGroup(mLoginUser, groupID);
        }
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        boolean ok;
        synchronized (this) {
            ok = mLoginUser != null && ImRooms.quitGroup(mLoginUser, groupID);
        }
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
            }
        }
    }

    public V2TIMMessage sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                               V2TIMValueCallback<V2TIMMessage> callback) {
        String sender;
        boolean member;
        synchronized (this) {
            sender = mLoginUser;
            member = sender != null && ImRooms.isMember(sender, groupID);
        }
        if (!member) {
            if (callback != null) {
                callback.onError(sender == null ? ERR_NOT_LOGGED_IN : ERR_NOT_GROUP_MEMBER, "cannot send to " + groupID);
            }
            return null;
        }
        V2TIMMessage message = ImRooms.sendGroupCustomMessage(sender, groupID, customData);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message;
    }
}
