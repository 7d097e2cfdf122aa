// Stand-in for the Qiyu customer-service message link listener (the SDK is not served).
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
