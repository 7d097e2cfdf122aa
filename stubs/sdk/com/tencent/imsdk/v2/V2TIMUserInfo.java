// Stand-in for the Tencent IM SDK user info (the SDK's native library can't load here).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
}
