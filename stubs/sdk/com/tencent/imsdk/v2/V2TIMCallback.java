// Stand-in for the Tencent IM SDK callback (the SDK's native library can't load here).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
