/*
 * Receives chooser requests: one method takes a single-Uri callback with an accept type, the other
 * a Uri-array callback with chooser parameters.
 */
package com.mirero.jade.h5.helper;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public interface OpenFileChooserCallBack {
    void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
