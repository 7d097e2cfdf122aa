/*
 * AsyncTask that decodes the URI given to its constructor on a background thread via
 * CodeScanningUtil and hands the possibly null Result to a callback on the main thread.
 */
package com.mirero.jade.ui.widget.scan;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

public class ImageScanningTask extends AsyncTask<Uri, Void, com.google.zxing.Result> {
    private Uri uri;
    private ImageScanningCallback callback;
    private Activity mActivity;

    public ImageScanningTask(Uri uri, Activity activity, ImageScanningCallback imageScanningCallback) {
        this.uri = uri;
        this.callback = imageScanningCallback;
        this.mActivity = activity;
    }

    @Override
    protected com.google.zxing.Result doInBackground(Uri... uris) {
        // Reads the constructor's uri field, so execute() needs no arguments.
        return CodeScanningUtil.scanImage(uri, mActivity);
    }

    @Override
    protected void onPostExecute(com.google.zxing.Result result) {
        super.onPostExecute(result);
        callback.onFinishScanning(result);
    }

    public interface ImageScanningCallback {

        void onFinishScanning(com.google.zxing.Result result);
    }
}
