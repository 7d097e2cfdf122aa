// Stand-in for the Tencent IM SDK group member info (the SDK's native library can't load here).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
