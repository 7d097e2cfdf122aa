// Stand-in for the IM service on this machine (Tencent IM's servers can't be had): the logins online, the groups
// each has joined and the listeners of the device each is logged in on; a group message reaches the other members.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ImRooms {
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();
    private static final Map<String, List<V2TIMSimpleMsgListener>> LISTENERS = new HashMap<>();

    private ImRooms() {
    }

    /** A login comes online with the listeners of its device. */
    public static synchronized void login(String userID, List<V2TIMSimpleMsgListener> listeners) {
        LISTENERS.put(userID, listeners);
        GROUPS.putIfAbsent(userID, new HashSet<>());
    }

    /** A login goes offline: it leaves its groups and hears nothing more. */
    public static synchronized void logout(String userID) {
        LISTENERS.remove(userID);
        GROUPS.remove(userID);
    }

    public static synchronized boolean joinGroup(String userID, String groupID) {
        Set<String> groups = GROUPS.get(userID);
        if (groups == null) {
            return false;
        }
        groups.add(groupID);
        return true;
    }

    public static synchronized boolean quitGroup(String userID, String groupID) {
        Set<String> groups = GROUPS.get(userID);
        return groups != null && groups.remove(groupID);
    }

    public static synchronized boolean isMember(String userID, String groupID) {
        Set<String> groups = GROUPS.get(userID);
        return groups != null && groups.contains(groupID);
    }

    /**
     * Sends a custom message to a group: each other member's listeners get it on the main thread, as the SDK calls
     * back. A sender that is no member is the app's server (its REST side sends to any group).
     */
    public static V2TIMMessage sendGroupCustomMessage(String sender, String groupID, byte[] data) {
        V2TIMMessage message = new V2TIMMessage(UUID.randomUUID().toString(), groupID, sender, data);
        List<V2TIMSimpleMsgListener> to = new ArrayList<>();
        synchronized (ImRooms.class) {
            for (Map.Entry<String, Set<String>> member : GROUPS.entrySet()) {
                if (!member.getKey().equals(sender) && member.getValue().contains(groupID)) {
                    to.addAll(LISTENERS.get(member.getKey()));
                }
            }
        }
        // The listeners get an empty member info with no sender details here, unlike the Tencent
        // IM SDK, which passes the sending member's info.
        V2TIMGroupMemberInfo from = new V2TIMGroupMemberInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (V2TIMSimpleMsgListener listener : to) {
                listener.onRecvGroupCustomMessage(message.msgID, groupID, from, data);
            }
        });
        return message;
    }
}
