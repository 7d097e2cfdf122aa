/*
 * Downscales and recompresses an image file into a JPEG in the app's external cache, and falls
 * back to the original path whenever work is skipped or fails. compressImageOptimized first reads
 * only the bounds and decides whether work is needed. It then decodes with a power-of-two sample
 * from calculateInSampleSize, trims the rest with scaleBitmapIfNeeded, and writes the result.
 * Every outcome returns a CompressResult whose compressed flag says which file filePath names.
 */
package com.mirero.jade.core.util.imgpickerutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ImageCompressor {
    private static final String TAG = "ImageCompressor";

    /**
     * 图片压缩方法
     * 无需压缩或压缩失败时返回原图
     */
    public static CompressResult compressImageOptimized(Context context, File sourceFile,
                                                        int maxWidth, int maxHeight, int quality) {
        FileInputStream inputStream = null;
        try {
            long originalSize = sourceFile.length();
            String sourcePath = sourceFile.getAbsolutePath();

            // 先获取图片尺寸，判断是否需要压缩
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels. For
            // undecodable input they are -1, which passes the size check.
            options.inJustDecodeBounds = true;

            inputStream = new FileInputStream(sourceFile);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // 检查是否需要压缩 - 尺寸符合且质量足够高时跳过
            boolean needResize = (options.outWidth > maxWidth || options.outHeight > maxHeight);
            // A quality below 90 forces a re-encode even when the size already fits. For example,
            // an 800x600 image with a 1080x1080 maximum is returned as-is at quality 90 but
            // rewritten at 80.
            boolean needQualityCompress = (quality < 90);

            if (!needResize && !needQualityCompress) {
                Timber.d(": 图片尺寸和质量已符合要求，无需压缩");
                return new CompressResult(sourcePath, originalSize, originalSize, false);
            }

            // 计算最优采样率 - 这是关键内存优化
            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;

            // Bitmap配置选择：质量较低时使用RGB_565节省内存，否则使用ARGB_8888
            options.inPreferredConfig = (quality <= 70) ?
                    Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;

            // 解码图片
            inputStream = new FileInputStream(sourceFile);
            // The first stream was closed after the bounds pass, so a new one is opened for the
            // full decode.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // A null bitmap means the data couldn't be decoded, so the original path is returned.
            if (bitmap == null) {
                Timber.e(": 图片解码失败");
                return new CompressResult(sourcePath, originalSize, originalSize, false);
            }

            // 最终尺寸调整 - 确保不超过目标尺寸
            Bitmap finalBitmap = scaleBitmapIfNeeded(bitmap, maxWidth, maxHeight);
            // scaleBitmapIfNeeded returns the same object when no scaling happens, so the larger
            // bitmap is recycled only when a new one replaced it.
            if (finalBitmap != bitmap) {
                bitmap.recycle();
                bitmap = finalBitmap;
            }

            // 保存压缩图片
            String compressedFileName = "compressed_" + System.currentTimeMillis() + ".jpg";
            // The timestamped name makes each call write a separate file.
            File compressedFile = new File(context.getExternalCacheDir(), compressedFileName);

            try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
                // quality goes straight to the JPEG encoder, which takes 0 to 100.
                boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                bitmap.recycle(); // 及时回收

                if (!success) {
                    Timber.e(": 图片压缩保存失败");
                    return new CompressResult(sourcePath, originalSize, originalSize, false);
                }
            }

            // Sizes are in bytes. The logged ratio is the compressed size over the original times
            // 100; for example, 300000 of 1200000 logs 25.0%.
            long compressedSize = compressedFile.length();
            Timber.d(": 图片压缩完成，原大小: %d, 压缩后: %d, 压缩率: %.1f%%",
                    originalSize, compressedSize, (float) compressedSize / originalSize * 100);

            return new CompressResult(compressedFile.getAbsolutePath(), originalSize, compressedSize, true);

        } catch (Exception e) {
            Timber.e(e, ": 图片压缩失败");
            closeQuietly(inputStream);
            // 异常时返回原图，确保不影响主流程
            return new CompressResult(sourceFile.getAbsolutePath(), sourceFile.length(), sourceFile.length(), false);
        } finally {
            // 确保资源释放
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Timber.e(e, ": 关闭文件流失败");
                }
            }
        }
    }

    /**
     * 安全关闭输入流
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Timber.e(e, "关闭流失败");
            }
        }
    }

    /**
     * 必要时缩放Bitmap
     */
    private static Bitmap scaleBitmapIfNeeded(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Fits inside the bounds while keeping the aspect ratio. For example, 3000x2000 into
        // 1080x1080 takes the ratio min(0.36, 0.54) = 0.36 and gives 1080x720.
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap; // 无需缩放
        }

        // 计算缩放比例
        float widthRatio = (float) maxWidth / width;
        float heightRatio = (float) maxHeight / height;
        float ratio = Math.min(widthRatio, heightRatio);

        int newWidth = Math.round(width * ratio);
        int newHeight = Math.round(height * ratio);

        Timber.d(": 缩放图片: %dx%d -> %dx%d, 缩放比例: %.2f",
                width, height, newWidth, newHeight, ratio);

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }


    /**
     * 计算最优的采样率 - 内存优化的核心
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // 只有原图大于目标尺寸时才计算采样率
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 计算最大的采样率
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        Timber.d(": 计算采样率 - 原尺寸: %dx%d, 目标: %dx%d, 采样率: %d",
                width, height, reqWidth, reqHeight, inSampleSize);

        return inSampleSize;
    }

    /**
     * 压缩结果类
     */
    public static class CompressResult {
        /**
         * filePath names the new file only when compressed is true and otherwise the source file.
         * In the fallback cases both sizes equal the source length.
         */
        public final String filePath;
        public final long originalSize;
        public final long compressedSize;
        public final boolean compressed;

        public CompressResult(String filePath, long originalSize, long compressedSize, boolean compressed) {
            this.filePath = filePath;
            this.originalSize = originalSize;
            this.compressedSize = compressedSize;
            this.compressed = compressed;
        }
    }
}
