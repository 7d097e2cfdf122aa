// Stand-in for the Tencent IM SDK message (the SDK's native library can't load here).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final String msgID;
    final String groupID;
    final String sender;
    final byte[] customData;

    V2TIMMessage(String msgID, String groupID, String sender, byte[] customData) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
        this.customData = customData;
    }
}
