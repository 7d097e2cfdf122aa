/*
 * Forwards clicks reported by page script to the ClickListener given to the constructor. Each
 * JavaScript-exposed method logs the raw string and passes it on unchanged. release clears the
 * listener, so any later calls from the page do nothing.
 */
package com.mirero.jade.h5.jsapi;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class ClickListenerApi {

    private ClickListener mClickListener;

    public ClickListenerApi(ClickListener listener) {
        mClickListener = listener;
    }

    @JavascriptInterface
    public void onElementClick(String param) {
        Log.d("H5元素被点击:", param);
        // The listener is null after release, so calls that arrive late are dropped instead of
        // reaching a released listener.
        if (mClickListener != null) {
            mClickListener.onH5ElementClicked(param);
        }
    }

    @JavascriptInterface
    public void onAccountChangeClick(String param) {
        Log.d("账户变更页面按钮被点击: %s", param);
        if (mClickListener != null) {
            mClickListener.onAccountChangeClicked(param);
        }
    }


    public void release() {
        mClickListener = null;
    }


    public interface ClickListener {
        public void onH5ElementClicked(String param);
        public void onAccountChangeClicked(String param);
    }

}
