/*
 * Forwards the web view's file-chooser requests to the OpenFileChooserCallBack given at
 * construction, and answers page alerts without showing them.
 */
package com.mirero.jade.h5.helper;

import android.net.Uri;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class YWebChromeClient extends WebChromeClient {
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public YWebChromeClient(OpenFileChooserCallBack callback) {
        this.mOpenFileChooserCallBack = callback;
    }

    /**
     * Returning true takes over filePathCallback, so the receiver is responsible for delivering a
     * value to it.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Log.e("hagan", "onShowFileChooser");
        mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    /**
     * The one-argument and three-argument forms both call the two-argument one: the first passes
     * an empty accept type, the second drops the capture hint.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.openFileChooser (uploadMsg, "");
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.openFileChooser (uploadMsg, acceptType);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming at once lets the page's alert() return without a dialog; the message is
        // discarded.
        result.confirm();
        return true;
    }
}
