/*
 * Builds QR code bitmaps with ZXing for the share posters, from a string and a target size, and
 * keeps no state.
 */
package com.mirero.jade.ui.widget.share;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for the share posters.
 */
public class ShareUtils {

    /**
     * A black on white QR code of content, width x height px; noMargin drops the quiet zone around
     * it. Null when content is empty or can't be encoded.
     */
    public static Bitmap createQrCode(String content, int width, int height, boolean noMargin) {
        // Empty content or a non-positive size returns null before ZXing is called, so callers
        // handle only one failure value.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // ZXing measures the margin in modules, so 2 leaves a two-module white border and 0 lets
        // the code touch the bitmap's edges.
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 2);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row. With width 200, the module at x 5, y 2 goes to index
            // 2*200+5 = 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
