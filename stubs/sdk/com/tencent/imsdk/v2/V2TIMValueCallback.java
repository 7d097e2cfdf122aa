// Stand-in for the Tencent IM SDK value callback (the SDK's native library can't load here).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
