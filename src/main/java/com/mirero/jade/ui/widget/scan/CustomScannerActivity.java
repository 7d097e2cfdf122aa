/*
 * Full-screen camera scanner built on the embedded ZXing CaptureManager, with one button to close
 * and another to pick a gallery image instead. Lifecycle callbacks are forwarded to the
 * CaptureManager so scanning starts and stops with the activity. A picked image is decoded off the
 * main thread by ImageScanningTask, and a found code is handed back to the caller under the
 * "result" extra before finishing.
 */
package com.mirero.jade.ui.widget.scan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mirero.jade.ui.R;

public class CustomScannerActivity extends Activity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    /**
     * Request code for the gallery pick; the same value is also set as the result code when a
     * picked image decodes successfully.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 111111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_custom_scanner);
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scanning options from the launching intent and any saved state, and runs before
        // decode so those options apply.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        findViewById(R.id.scanFinishIv).setOnClickListener(v -> finish());
        findViewById(R.id.scanImageIv).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; default activity handling runs only when the view
        // does not consume the event.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // A cancelled pick or a result without data shows the same not-found toast as a failed
            // decode.
            if (Activity.RESULT_OK == resultCode && data != null) {
                Uri uri = data.getData();
                // The callback runs on the main thread after decoding; a null result means the
                // image could not be loaded or held no QR code.
                new ImageScanningTask(uri, this, result -> {
                    if (result != null) {
                        Intent intent = new Intent();
                        intent.putExtra("result", result.getText());
                        setResult(REQUEST_CODE_PICK_IMAGE, intent);
                        finish();
                    } else {
                        ToastUtils.showShort("未解析到条码");
                    }
                }).execute();
            } else {
                ToastUtils.showShort("未解析到条码");
            }
        }
    }
}
