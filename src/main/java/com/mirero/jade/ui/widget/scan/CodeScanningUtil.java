/*
 * Decodes a QR code from an image given by URI. The image is loaded through the activity's content
 * resolver and shrunk toward about 160,000 pixels when it has 320,000 or more. Its pixels are then
 * turned into luminance data and passed to the ZXing QR reader. IO and decode failures end as a
 * null result rather than an exception.
 */
package com.mirero.jade.ui.widget.scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

class CodeScanningUtil {

    /**
     * Description:扫描图片上的二维码
     */
    static Result scanImage(Uri uri, Activity mActivity) {
        // A missing activity yields null at once, since its content resolver is needed to load the
        // image.
        if (mActivity == null) {
            return null;
        }
        Bitmap scanBitmap = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mActivity.getApplicationContext().getContentResolver(), uri);
            scanBitmap = getSmallerBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // result stays null if loading failed or decoding threw NotFound, Checksum or Format
        // exceptions, so null covers both "no image" and "no code".
        Result result = null;
        if (scanBitmap != null) {
            int width = scanBitmap.getWidth();
            int height = scanBitmap.getHeight();
            // getPixels fills one packed ARGB int per pixel, row by row with stride equal to
            // width, which is the layout RGBLuminanceSource takes.
            int[] pixels = new int[width * height];
            scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer turns the luminance values into black and white using local
            // thresholds before the QR reader searches them.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Reader reader = new QRCodeReader();
            try {
                result = reader.decode(bitmap);
            } catch (NotFoundException | ChecksumException | FormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static Bitmap getSmallerBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // rate is the pixel count divided by 160,000 with integer division; e.g. 1600x1200
            // gives 1,920,000 / 160,000 = 12, while 500x400 gives 1 and is returned unchanged.
            int rate = bitmap.getWidth() * bitmap.getHeight() / (400 * 400);
            if (rate <= 1) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            // Scaling each side by 1/sqrt(rate) divides the area by rate: for rate 12 the factor
            // is about 0.289, turning 1600x1200 into roughly 462x346, near 160,000 pixels.
            matrix.postScale((float) (1.0 / Math.sqrt(rate)), (float) (1.0 / Math.sqrt(rate)));
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

}
