/*
 * Shrinks an image file into a new JPEG on a background thread and reports the output path or the
 * error on the main thread. Each execute call with a nonempty path queues one job on a
 * single-thread executor, so jobs run one at a time in submission order. A job reads the image
 * bounds, picks a power-of-two sample size, decodes at that size, picks a JPEG quality from a
 * pixel count, and writes a temp file. The executor lives until shutdown or shutdownNow is called;
 * after that it rejects further execute calls by throwing.
 */
package com.mirero.jade.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 图片压缩任务类
 * 用于在后台线程中压缩图片，避免阻塞主线程
 */
public class ImageCompressTask {
    /**
     * Default bound in pixels for both width and height, used by the execute overload without
     * explicit sizes.
     */
    private static final int MAX_IMAGE_SIZE = 800;
    
    private final Context mContext;
    private final ExecutorService mExecutor;
    private final Handler mMainHandler;
    
    /**
     * 图片压缩回调接口
     */
    public interface CompressCallback {
        /**
         * 压缩完成回调（在主线程中执行）
         * @param outputPath 压缩后的图片路径
         */
        void onCompressComplete(@Nullable String outputPath);
        
        /**
         * 压缩失败回调（在主线程中执行）
         * @param exception 异常信息
         */
        void onCompressFailed(@NonNull Exception exception);
    }
    
    /**
     * 构造函数
     * @param context 上下文
     */
    public ImageCompressTask(@NonNull Context context) {
        // Keeps the application context rather than the one passed in, so queued jobs hold no
        // reference to an Activity.
        this.mContext = context.getApplicationContext();
        // There is only one worker thread, so jobs submitted together wait in a queue and never
        // decode two bitmaps at once.
        this.mExecutor = Executors.newSingleThreadExecutor();
        // The Handler is bound to the main looper, so every callback runs on the UI thread
        // whichever thread called execute.
        this.mMainHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * 异步压缩图片
     * @param inputPath 输入图片路径
     * @param callback 压缩回调
     */
    public void execute(@NonNull String inputPath, @Nullable CompressCallback callback) {
        // An empty path fails without touching the executor. The error is still posted, though, so
        // the callback arrives later on the main thread rather than inside this call.
        if (TextUtils.isEmpty(inputPath)) {
            notifyCallbackError(callback, new IllegalArgumentException("图片路径不能为空"));
            return;
        }
        
        // 在后台线程执行压缩
        mExecutor.execute(() -> {
            try {
                // Any Exception from decoding or writing, including the IOException from
                // createTempImageFile, is reported through onCompressFailed.
                String outputPath = doInBackground(inputPath);
                notifyCallbackSuccess(callback, outputPath);
            } catch (Exception e) {
                notifyCallbackError(callback, e);
            }
        });
    }
    
    /**
     * 异步压缩图片（指定最大尺寸）
     * @param inputPath 输入图片路径
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @param callback 压缩回调
     */
    public void execute(@NonNull String inputPath, int maxWidth, int maxHeight, @Nullable CompressCallback callback) {
        if (TextUtils.isEmpty(inputPath)) {
            notifyCallbackError(callback, new IllegalArgumentException("图片路径不能为空"));
            return;
        }
        
        // 在后台线程执行压缩
        mExecutor.execute(() -> {
            try {
                // Same flow with caller-supplied bounds. These bounds only steer the sample size
                // and do not cap the output dimensions.
                String outputPath = doInBackground(inputPath, maxWidth, maxHeight);
                notifyCallbackSuccess(callback, outputPath);
            } catch (Exception e) {
                notifyCallbackError(callback, e);
            }
        });
    }

    private String doInBackground(String inputPath) throws Exception {
        // Applies MAX_IMAGE_SIZE to both sides.
        return doInBackground(inputPath, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
    }
    
    /**
     * 在后台线程执行压缩的具体逻辑（指定最大尺寸）
     * @param inputPath 输入图片路径
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @return 压缩后的图片路径
     */
    private String doInBackground(String inputPath, int maxWidth, int maxHeight) throws Exception {
        // 第一步：获取图片尺寸，不加载到内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, options);

        // 检查图片是否有效
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            // A missing or unreadable file leaves the dimensions at zero or below, so it is
            // rejected here before the real decode.
            throw new Exception("无效的图片文件");
        }

        // 第二步：计算采样率
        int inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        // 第三步：以采样率加载图片
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which the JPEG output
        // cannot keep anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565; // 使用RGB_565减少内存占用
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(inputPath, options);
            // A null result means the file yielded bounds but could not be decoded into pixels.
            if (bitmap == null) {
                throw new Exception("图片解码失败");
            }

            // 第四步：创建临时文件
            File tempFile = createTempImageFile();
            if (tempFile == null) {
                return inputPath;
            }

            // try-with-resources closes the stream whether compress succeeds, returns false or
            // throws.
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                // 第五步：根据图片大小动态调整压缩质量
                int quality = calculateQuality(options, inSampleSize);

                // 第六步：压缩保存
                boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.flush();

                if (!success) {
                    throw new Exception("图片压缩保存失败");
                }

                // The finally block recycles the bitmap after this path is computed. The result
                // lives in the file, which belongs to the caller, since nothing in this class
                // deletes it.
                return tempFile.getAbsolutePath();
            }
        } finally {
            // 确保释放Bitmap资源
            if (bitmap != null && !bitmap.isRecycled()) {
                // Frees the pixel memory right away on every exit once a bitmap exists, including
                // a failed write.
                bitmap.recycle();
            }
        }
    }
    
    /**
     * 计算合适的采样率，实现分级降采样以优化内存和CPU使用
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within both bounds keep a sample size of 1. Example: 4000×3000 against
        // 800×800 gives halves of 2000 and 1500; at size 1 both are at least 800, so the size
        // doubles to 2. At size 2 they give 1000 and 750, and 750 < 800 stops the loop, so the
        // image is decoded at about 2000×1500.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 逐步增加采样率，直到图片尺寸小于目标尺寸
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                // Only powers of two are produced: the largest one that keeps both decoded sides
                // at or above their bounds. The cap of 8 matters for very large inputs. For
                // 20000×20000 against 800, the loop reaches 16, is capped to 8, and the image
                // decodes at 2500×2500.
                inSampleSize *= 2;
            }
        }

        // 限制最大采样率为8，避免过度压缩
        return Math.min(inSampleSize, 8);
    }
    
    /**
     * 根据图片大小动态计算压缩质量，实现更精细的质量控制
     */
    private int calculateQuality(BitmapFactory.Options options, int inSampleSize) {
        // 计算缩放后的像素总数
        long scaledPixels = ((long) options.outWidth * options.outHeight) / (inSampleSize * inSampleSize);

        // 动态调整质量：像素越多，质量越低
        if (scaledPixels > 4000000) { // 超过400万像素
            // Thresholds are checked from the highest down. Example: outWidth 2000 × outHeight
            // 1500 with inSampleSize 2 gives 3,000,000 / 4 = 750,000 pixels. That is above 250,000
            // but not above 1,000,000, so the quality is 80. The long cast keeps the product from
            // overflowing int.
            return 70;
        } else if (scaledPixels > 1000000) { // 超过100万像素
            return 75;
        } else if (scaledPixels > 250000) { // 超过25万像素
            return 80;
        } else {
            return 85; // 默认质量，保持较好的图片清晰度
        }
    }

    private File createTempImageFile() throws IOException {
        // 生成唯一的临时文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The timestamp only goes down to the second, but File.createTempFile adds its own random
        // digits, so two jobs in the same second still get distinct files.
        String imageFileName = "compressed_" + timeStamp;

        // 确保存储目录存在
        File storageDir;
        // Prefers the app-specific external pictures directory and falls back to internal files
        // when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = mContext.getFilesDir();
        }

        if (storageDir == null) {
            // getExternalFilesDir can return null even when storage reports mounted, so the cache
            // directory is the last resort.
            storageDir = mContext.getCacheDir();
        }

        // The && means mkdirs runs only when the directory is missing. A failure to create it
        // becomes an IOException delivered to onCompressFailed.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("无法创建图片存储目录");
        }

        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }
    
    /**
     * 通知回调成功（切换到主线程）
     * @param callback 压缩回调
     * @param outputPath 压缩后的图片路径
     */
    private void notifyCallbackSuccess(@Nullable CompressCallback callback, @Nullable String outputPath) {
        if (callback != null) {
            // With a null callback the result is simply dropped, but the compressed file has still
            // been written.
            mMainHandler.post(() -> callback.onCompressComplete(outputPath));
        }
    }
    
    /**
     * 通知回调失败（切换到主线程）
     * @param callback 压缩回调
     * @param exception 异常信息
     */
    private void notifyCallbackError(@Nullable CompressCallback callback, @NonNull Exception exception) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onCompressFailed(exception));
        }
    }
    
    /**
     * 关闭线程池，释放资源
     * 在不再使用此任务类时调用
     */
    public void shutdown() {
        // Stops new jobs but lets queued ones finish. This blocks the calling thread for up to 5
        // seconds, so calling it on the UI thread can stall it.
        mExecutor.shutdown();
        try {
            // 等待所有任务完成，最多等待5秒
            if (!mExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                // After the timeout, the running job is interrupted and queued jobs are discarded,
                // so their callbacks never fire.
                mExecutor.shutdownNow();
            }
        } catch (InterruptedException e) {
            mExecutor.shutdownNow();
            // Restores the interrupt flag that the InterruptedException cleared, so the caller can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }
    
    /**
     * 强制关闭线程池，不等待任务完成
     */
    public void shutdownNow() {
        // Interrupts the running job and drops queued ones without calling their callbacks. A
        // decode already in progress may not respond to the interrupt.
        mExecutor.shutdownNow();
    }
    
    /**
     * 检查线程池是否已关闭
     * @return 如果线程池已关闭，返回true，否则返回false
     */
    public boolean isShutdown() {
        return mExecutor.isShutdown();
    }
}
