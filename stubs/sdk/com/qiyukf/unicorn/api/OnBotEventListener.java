// Stand-in for the Qiyu customer-service bot link listener (the SDK is not served).
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnBotEventListener {
    boolean onUrlClick(Context context, String url);
}
