/*
 * Builds an invite poster bitmap by decoding a Base64 QR image, cropping it to a circle, and
 * drawing it near the centre of a bundled background image. generateInvitePoster drives the steps
 * in order: decodeBase64ToBitmap (with cleanBase64String and calculateInSampleSize),
 * getCircleBitmap, loadBackgroundBitmap, then mergeBitmapsWithQrCodeCenter. Every decode shares
 * the static sDecodeOptions, so each use changes its flags inside a lock on that object.
 * Intermediate bitmaps are recycled as soon as they are no longer needed, and any failure returns
 * null after logging.
 */
package com.mirero.jade.ui.widget.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;
import android.util.Log;

import com.mirero.jade.ui.R;

/**
 * 邀请海报图片生成器
 */
public class InvitePosterGenerator {
    
    private static final String TAG = "InvitePosterGenerator";
    
    // 复用的Paint对象，减少内存分配
    private static final Paint sPaint = new Paint();
    
    // 复用的Rect和RectF对象，减少内存分配
    private static final Rect sRect = new Rect();
    /**
     * Only getCircleBitmap uses these rects; it sets them while holding the lock on sRect.
     */
    private static final RectF sRectF = new RectF();
    
    // 复用的BitmapFactory.Options，减少内存分配
    private static final BitmapFactory.Options sDecodeOptions = new BitmapFactory.Options();
    
    static {
        // 初始化Paint
        sPaint.setAntiAlias(true);
        // sPaint is configured once here and never changed afterwards; the merge step draws both
        // the background and the QR code with it.
        sPaint.setFilterBitmap(true);
        
        // 初始化Options
        sDecodeOptions.inPreferredConfig = Bitmap.Config.RGB_565; // 使用较少内存的配置
    }

    /**
     * 生成邀请海报图片
     * @param context 上下文
     * @param base64QrCode 二维码的Base64编码
     * @return 合成后的图片
     */
    public static Bitmap generateInvitePoster(Context context, String base64QrCode) {
        // 参数验证
        if (context == null) {
            Log.e(TAG, "Context is null");
            return null;
        }
        
        if (base64QrCode == null || base64QrCode.isEmpty()) {
            Log.e(TAG, "Base64 QR code is null or empty");
            return null;
        }
        
        // All four start as null so the finally block can recycle whatever was created before an
        // early return or exception.
        Bitmap qrCodeBitmap = null;
        Bitmap circleQrCodeBitmap = null;
        Bitmap backgroundBitmap = null;
        Bitmap resultBitmap = null;
        
        try {
            // 解码二维码Base64
            qrCodeBitmap = decodeBase64ToBitmap(base64QrCode);
            if (qrCodeBitmap == null) {
                Log.e(TAG, "Failed to decode QR code bitmap");
                return null;
            }
            
            Log.d(TAG, "QR code bitmap decoded successfully \u5c3a\u5bf8:" + qrCodeBitmap.getWidth() + "x" + qrCodeBitmap.getHeight());
            
            // 将二维码转换为圆形
            circleQrCodeBitmap = getCircleBitmap(qrCodeBitmap);
            if (circleQrCodeBitmap == null) {
                Log.e(TAG, "Failed to create circular QR code bitmap");
                return null;
            }
            
            // 回收原始二维码bitmap，释放内存
            safeRecycle(qrCodeBitmap);
            // Nulling the reference after recycling tells the finally block this bitmap has
            // already been handled.
            qrCodeBitmap = null;
            
            // 加载背景图片
            backgroundBitmap = loadBackgroundBitmap(context);
            if (backgroundBitmap == null) {
                Log.e(TAG, "Failed to load background bitmap");
                return null;
            }
            
            // 合成图片
            resultBitmap = mergeBitmapsWithQrCodeCenter(backgroundBitmap, circleQrCodeBitmap);
            if (resultBitmap == null) {
                Log.e(TAG, "Failed to merge bitmaps");
                return null;
            }
            
            // The returned bitmap belongs to the caller, and nothing in this class recycles it.
            return resultBitmap;
        } catch (Exception e) {
            Log.e(TAG, "Error generating invite poster", e);
            return null;
        } finally {
            // 在方法结束时回收不再需要的bitmap
            safeRecycle(qrCodeBitmap);
            // The finally block also runs on success, so the circle and background bitmaps are
            // freed once the merge has drawn them into the result.
            safeRecycle(circleQrCodeBitmap);
            // 不回收resultBitmap，因为它将被返回给调用者
            safeRecycle(backgroundBitmap);
        }
    }
    
    /**
     * 将Base64编码转换为Bitmap，包含错误处理
     */
    private static Bitmap decodeBase64ToBitmap(String base64String) {
        // 空检查
        if (base64String == null || base64String.isEmpty()) {
            Log.w(TAG, "Base64 string is null or empty");
            return null;
        }
        
        byte[] decodedBytes = null;
        
        try {
            // 清理Base64字符串，移除可能的前缀
            String cleanedBase64 = cleanBase64String(base64String);
            if (cleanedBase64 == null || cleanedBase64.isEmpty()) {
                Log.w(TAG, "Cleaned Base64 string is null or empty");
                return null;
            }
            
            // 解码为字节数组
            decodedBytes = Base64.decode(cleanedBase64, Base64.DEFAULT);
            
            // 检查字节数组是否有效
            if (decodedBytes == null || decodedBytes.length == 0) {
                Log.w(TAG, "Decoded bytes array is null or empty");
                return null;
            }
            
            // 解码边界，获取图片尺寸信息
            synchronized (sDecodeOptions) {
                // This bounds-only pass allocates no pixels and just fills outWidth and outHeight,
                // which calculateInSampleSize reads later.
                sDecodeOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, sDecodeOptions);
                
                // 检查图片尺寸是否合理
                if (sDecodeOptions.outWidth <= 0 || sDecodeOptions.outHeight <= 0) {
                    // These values are non-positive when the bytes are not a decodable image, so
                    // the method stops before a full decode.
                    Log.w(TAG, "Invalid image dimensions: " + sDecodeOptions.outWidth + "x" + sDecodeOptions.outHeight);
                    return null;
                }
                
                // 计算合适的采样率以优化内存
                int sampleSize = calculateInSampleSize(800, 800);
                
                // 实际解码图片
                sDecodeOptions.inJustDecodeBounds = false;
                // The sample size comes from calculateInSampleSize, which reads outWidth and
                // outHeight from sDecodeOptions. That is why it runs after the bounds pass and
                // inside the same lock.
                sDecodeOptions.inSampleSize = sampleSize;
                
                return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, sDecodeOptions);
            }
            
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Invalid Base64 string format", e);
            return null;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory error when decoding bitmap", e);
            // 尝试使用更高的采样率重新解码
            if (decodedBytes != null) {
                // On OutOfMemoryError the already-decoded bytes are decoded again at a fixed
                // coarser sample size.
                return decodeWithHigherSampleSize(decodedBytes);
            }
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error when decoding bitmap", e);
            return null;
        }
    }
    
    /**
     * 使用更高的采样率尝试解码图片，用于处理内存不足情况
     */
    private static Bitmap decodeWithHigherSampleSize(byte[] decodedBytes) {
        try {
            synchronized (sDecodeOptions) {
                sDecodeOptions.inJustDecodeBounds = false;
                // A sample size of 4 keeps every fourth pixel in each direction, whatever size was
                // computed before.
                sDecodeOptions.inSampleSize = 4; // 使用更高的采样率
                return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, sDecodeOptions);
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Still out of memory with higher sample size", e);
            return null;
        }
    }
    
    /**
     * 计算合适的采样率，优化内存使用
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @return 采样率
     */
    private static int calculateInSampleSize(int targetWidth, int targetHeight) {
        // For example, a 3400x3400 image with an 800 target gives halves of 1700; 1700>=800 sets
        // the size to 2, 850>=800 sets it to 4, and 425 stops the loop, so the result is 4.
        final int width = sDecodeOptions.outWidth;
        final int height = sDecodeOptions.outHeight;
        int inSampleSize = 1;
        
        Log.d(TAG, "Calculating sample size for " + width + "x" + height + " to fit " + targetWidth + "x" + targetHeight);

        // Images that already fit within 800x800 keep a sample size of 1.
        if (height > targetHeight || width > targetWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // The size only doubles while both halved sides, divided by it, still reach the
            // target. The decoded image therefore stays at least as large as the target in both
            // directions.
            while ((halfHeight / inSampleSize) >= targetHeight
                    && (halfWidth / inSampleSize) >= targetWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    
    /**
     * 清理Base64字符串，移除可能的前缀和空格
     */
    private static String cleanBase64String(String base64String) {
        if (base64String == null) {
            return null;
        }
        
        // Surrounding whitespace is trimmed first so a data: prefix is recognised even when it has
        // leading spaces.
        String cleaned = base64String.trim();
        
        // 处理data URL格式: data:image/png;base64,xxxxx
        if (cleaned.startsWith("data:")) {
            int commaIndex = cleaned.indexOf(',');
            if (commaIndex != -1) {
                // Everything up to and including the first comma is dropped. A data: string with
                // no comma is kept whole.
                cleaned = cleaned.substring(commaIndex + 1);
            }
        }
        
        // 移除所有空白字符
        cleaned = cleaned.replaceAll("\\s+", "");
        
        // Internal line breaks and spaces have also been removed, because wrapped Base64 text
        // often contains them.
        return cleaned;
    }
    
    /**
     * 加载背景图片，包含错误处理
     */
    private static Bitmap loadBackgroundBitmap(Context context) {
        if (context == null) {
            Log.w(TAG, "Context is null when loading background bitmap");
            return null;
        }
        
        try {
            synchronized (sDecodeOptions) {
                sDecodeOptions.inJustDecodeBounds = false;
                // The sample size is reset because an earlier QR decode may have left it at 2 or
                // more; the RGB_565 config set in the static block still applies.
                sDecodeOptions.inSampleSize = 1; // 不进行采样，保持原始分辨率
                
                return BitmapFactory.decodeResource(context.getResources(), R.mipmap.invite_poster, sDecodeOptions);
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory error when loading background bitmap", e);
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Error loading background bitmap", e);
            return null;
        }
    }
    
    /**
     * 将二维码图片放置在背景图片的中间位置，包含边界检查
     */
    private static Bitmap mergeBitmapsWithQrCodeCenter(Bitmap backgroundBitmap, Bitmap qrCodeBitmap) {
        // 输入验证
        if (backgroundBitmap == null || qrCodeBitmap == null) {
            Log.w(TAG, "Background or QR code bitmap is null");
            return null;
        }
        
        // Drawing a recycled bitmap would throw, so recycled input is rejected up front.
        if (backgroundBitmap.isRecycled() || qrCodeBitmap.isRecycled()) {
            Log.w(TAG, "Background or QR code bitmap is recycled");
            return null;
        }
        
        Bitmap resultBitmap = null;
        Bitmap scaledQrCode = null;
        
        try {
            // 检查背景是否有效
            if (backgroundBitmap.getWidth() <= 0 || backgroundBitmap.getHeight() <= 0 ||
                    qrCodeBitmap.getWidth() <= 0 || qrCodeBitmap.getHeight() <= 0) {
                Log.w(TAG, "Invalid bitmap dimensions");
                return null;
            }
            
            // 缩放二维码图片以适应背景
            scaledQrCode = Bitmap.createScaledBitmap(qrCodeBitmap, 323, 323, true);
            
            // 创建结果图片 - 使用RGB_565配置减少内存
            resultBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(resultBitmap);
            
            // 绘制背景
            canvas.drawBitmap(backgroundBitmap, 0, 0, sPaint);
            
            // 计算二维码位置（居中）
            int left = (backgroundBitmap.getWidth() - 323) / 2;
            // For example, a 750x1334 background at density 3 gives left=(750-323)/2=213 and
            // top=(1334-323)/2-30=505-30=475.
            int top = (backgroundBitmap.getHeight() - 323) / 2 - dpToPx(10); // 偏上10dp
            
            // 确保位置在有效范围内
            left = Math.max(0, left);
            // If the background is smaller than 323 pixels, the offset is clamped to 0, and the
            // part of the QR code past the edge is clipped.
            top = Math.max(0, top);
            
            Log.d(TAG, "Merging bitmaps with QR code center: left=" + left + ", top=" + top);
            
            // 绘制二维码
            canvas.drawBitmap(scaledQrCode, left, top, sPaint);
            
            // 如果scaledQrCode被创建了新的bitmap（不是引用qrCodeBitmap），则回收它
            if (scaledQrCode != qrCodeBitmap) {
                // The identity check keeps the input bitmap from being recycled here, because the
                // caller recycles it in its own finally block.
                scaledQrCode.recycle();
                scaledQrCode = null;
            }
            
            return resultBitmap;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory error when merging bitmaps", e);
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Error merging bitmaps", e);
            return null;
        }
    }
    
    /**
     * 将Bitmap裁切为圆形Bitmap，包含错误处理
     */
    private static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Log.w(TAG, "Bitmap is null when trying to make it circular");
            return null;
        }
        
        Bitmap output = null;
        
        try {
            // 获取较小的Bitmap边长最为圆的外接正方形边长
            final int sideLength = Math.min(bitmap.getWidth(), bitmap.getHeight());
            
            // 创建结果圆形Bitmap
            output = Bitmap.createBitmap(sideLength, sideLength, Bitmap.Config.ARGB_8888);
            // ARGB_8888 keeps the corners outside the circle transparent, so the background shows
            // through them when the merge draws over it.
            Canvas canvas = new Canvas(output);
            
            // 复用Rect和RectF对象
            synchronized (sRect) {
                // The square is anchored at the top-left, so a non-square source loses its right
                // or bottom strip rather than being centred.
                sRect.set(0, 0, sideLength, sideLength);
                sRectF.set(sRect);
            }
            
            // 创建用于遮罩绘制的Paint
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            
            // 清楚Canvas背景
            canvas.drawARGB(0, 0, 0, 0);
            
            // 画出圆角矩形作为遮蔽
            float radius = sideLength / 2.0f;
            // A corner radius of half the side turns the rounded rectangle into a full circle,
            // which serves as the opaque mask.
            canvas.drawRoundRect(sRectF, radius, radius, paint);
            
            // 设置混合模式为取两层图相交部分，用于裁切
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            
            // 绘制Bitmap
            canvas.drawBitmap(bitmap, sRect, sRect, paint);
            
            // SRC_IN keeps source pixels only where the mask is opaque, so the bitmap drawn onto
            // the mask shows only inside the circle.
            return output;
        } catch (Exception e) {
            Log.e(TAG, "Error creating circle bitmap", e);
            return null;
        }
    }
    
    /**
     * 安全地回收Bitmap资源
     */
    private static void safeRecycle(Bitmap bitmap) {
        // Null and already-recycled bitmaps are skipped, so calling this twice on the same bitmap
        // does nothing the second time.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
    
    /**
     * dp转px
     */
    private static int dpToPx(int dp) {
        // The system display density is used and the result is truncated; for example, 10dp at
        // density 2.75 gives 27 pixels.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
