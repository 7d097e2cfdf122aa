/*
 * Produces an invite poster bitmap and writes bitmaps into the public Pictures/MireRo album, each
 * exposed as an Observable that does its work on the IO scheduler. Saving checks the bitmap and
 * then picks a route by API level. Android 10 and up insert a pending MediaStore row, stream JPEG
 * bytes into it and then publish it. Older versions require the storage permission, write a
 * timestamped file directly and ask the media scanner to index it. Any exception on either route
 * reaches the subscriber as an error carrying its message.
 */
package com.mirero.jade.ui.widget.share;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ShareRepository {

    /**
     * Sub-folder under Pictures; the leading slash is kept on both save paths, so both end up
     * under Pictures/MireRo.
     */
    String comPath = "/MireRo";


    /**
     * 生成邀请海报
     */
    public Observable<Bitmap> generateInvitePoster(String qrCodeUrl, Context context) {
        // fromCallable defers generation until subscription and turns any exception from the
        // generator into an onError signal instead of throwing to the caller.
        return Observable.fromCallable(() -> {
            return InvitePosterGenerator.generateInvitePoster(context, qrCodeUrl);
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        return Observable.fromCallable(() -> {
            // 检查图片数据
            if (bitmap == null || bitmap.isRecycled()) {
                throw new Exception("图片数据无效");
            }

            // 根据Android版本选择使用 MediaStore API还是直接文件保存
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return saveImageWithMediaStore(context, bitmap, fileName);
            } else {
                return saveImageWithFile(context, bitmap, fileName);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 使用 MediaStore API 保存图片 (Android 10+)
     */
    private String saveImageWithMediaStore(Context context, Bitmap bitmap, String fileName) throws Exception {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + comPath);
        // IS_PENDING 1 keeps the new row hidden from other apps while the bytes are written; it is
        // reset to 0 only after compression succeeds.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

        Uri imageUri = null;
        try {
            // 插入到 MediaStore
            imageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);

            if (imageUri == null) {
                throw new Exception("创建图片文件失败");
            }

            // 写入图片数据
            try (OutputStream outputStream =
                         context.getContentResolver().openOutputStream(imageUri)) {
                if (outputStream == null) {
                    throw new Exception("无法打开输出流");
                }

                // Quality 100 is the highest JPEG setting; a false return is turned into an
                // exception so the catch below removes the half-written row.
                boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (!success) {
                    throw new Exception("图片压缩保存失败");
                }
            }

            // 标记完成
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(imageUri, contentValues, null, null);

            // 返回文件路径
            return getRealPathFromUri(context, imageUri);

        } catch (Exception e) {
            // 清理失败的文件
            if (imageUri != null) {
                context.getContentResolver().delete(imageUri, null, null);
            }
            // Every failure, including those thrown above, is rewrapped with this prefix; for
            // example, a null stream yields "保存图片失败: 无法打开输出流".
            throw new Exception("保存图片失败: " + e.getMessage());
        }
    }

    /**
     * 使用传统文件方式保存图片 (Android 9及以下)
     */
    private String saveImageWithFile(Context context, Bitmap bitmap, String fileName) throws Exception {
        // 检查存储权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without WRITE_EXTERNAL_STORAGE the save fails before touching the disk; this route
            // is only taken below Android 10.
            throw new Exception("没有存储权限");
        }

        // 获取图片目录
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File storeDir = new File(picturesDir, comPath);
        if (!storeDir.exists()) {
            boolean created = storeDir.mkdirs();
            if (!created) {
                throw new Exception("创建目录失败: " + storeDir.getAbsolutePath());
            }
        }

        // 生成唯一文件名
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = dateFormat.format(new Date());
        // The stamp goes after the given name, which keeps any extension it already has: a name N
        // becomes N_yyyyMMdd_HHmmss.jpg, so two saves of the same name in the same second write to
        // one file.
        String fullFileName = fileName + "_" + timestamp + ".jpg";
        File imageFile = new File(storeDir, fullFileName);

        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            if (!success) {
                throw new Exception("图片保存失败");
            }

            // 通知媒体库更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast asks the media library to index the new file so it shows up in
            // the gallery.
            mediaScanIntent.setData(Uri.fromFile(imageFile));
            context.sendBroadcast(mediaScanIntent);

            return imageFile.getAbsolutePath();
        } catch (IOException e) {
            // 清理失败的文件
            if (imageFile.exists()) {
                // Only an IOException from opening or writing the stream lands here; the partial
                // file is deleted and the error is rethrown with the same prefix as the MediaStore
                // route.
                imageFile.delete();
            }
            throw new Exception("保存图片失败: " + e.getMessage());
        }
    }

    /**
     * 从 Uri 获取真实文件路径
     */
    private String getRealPathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            Timber.e(e, "获取文件路径失败");
        }
        return uri.toString();
    }
}
