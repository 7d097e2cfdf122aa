/*
 * Turns an image Uri into a local file path string by trying four strategies in a fixed order: the
 * raw path of a file scheme Uri, a mapping from this app's FileProvider into the external cache,
 * the MediaStore DATA column below Android Q, and finally copying the content into a new file in
 * the external cache. Each helper returns null on failure, and the entry method logs any exception
 * and returns null, so callers only ever see a path or null.
 */
package com.mirero.jade.core.util.imgpickerutil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import timber.log.Timber;

public class ImagePathResolver {
    private static final String TAG = "ImagePathResolver";

    /**
     * The order of checks decides which strategy wins. Null means every applicable strategy failed
     * or an exception was caught.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        Timber.d(": URI: %s", uri.toString());

        try {
            // 方法1：通过file scheme直接获取
            if ("file".equals(uri.getScheme())) {
                String path = uri.getPath();
                Timber.d("方法1 通过file scheme获取路径: %s", path);
                return path;
            }

            // 方法2：应用的FileProvider URI
            if (uri.getAuthority() != null && uri.getAuthority().equals(context.getPackageName() + ".FileProvider")) {
                String path = parseFileProviderPath(context, uri);
                if (path != null) {
                    Timber.d("方法2 应用的FileProvider URI，直接解析路径: %s", path);
                }
                return path;
            }

            // 方法3：MediaStore方式
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String path = getPathFromMediaStore(context, uri);
                if (path != null) {
                    Timber.d("方法3 MediaStore，直接解析路径: %s", path);
                }
                if (path != null) return path;
            }

            // 方法4: 对于 media 类型的 URI
            if (uri.getAuthority() != null && uri.getAuthority().contains("media")) {
                String path = getPathFromMediaURI(context, uri);
                if (path != null) {
                    Timber.d("方法4 对于media类型URI的处理: %s", path);
                }
                if (path != null) return path;
            }

            Timber.e(": 所有方法都失败");

        } catch (Exception e) {
            Timber.e(e, ": 获取路径异常");
        }

        return null;
    }

    /**
     * Maps "/external_cache/a/b.jpg" to externalCacheDir/a/b.jpg. It returns null for any other
     * path prefix, a missing cache directory, or a file that does not exist.
     */
    private static String parseFileProviderPath(Context context, Uri uri) {
        String path = uri.getPath();
        if (path != null && path.startsWith("/external_cache/")) {
            String relativePath = path.substring("/external_cache/".length());
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                File file = new File(cacheDir, relativePath);
                if (file.exists()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * Reads the DATA column from the first row only. Any query or column failure is logged here
     * and turned into null.
     */
    private static String getPathFromMediaStore(Context context, Uri uri) {
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver()
                    .query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    Timber.d(": 通过MediaStore获取路径: %s", path);
                    return path;
                }
            }
        } catch (Exception e) {
            Timber.e(e, ": MediaStore方式失败");
        }
        return null;
    }

    private static String getPathFromMediaURI(Context context, Uri uri) {
        try {
            // The name comes from the current time in milliseconds, for example "temp_123.jpg", so
            // each call writes a new copy.
            String fileName = "temp_" + System.currentTimeMillis() + ".jpg";
            File cacheDir = context.getExternalCacheDir();
            File file = new File(cacheDir, fileName);
            try (InputStream is = context.getContentResolver().openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(file)) {

                // If the resolver returns no stream, the file opened for writing stays empty and
                // null is returned.
                if (is != null) {
                    byte[] buffer = new byte[4096];
                    int read;
                    // Copies in 4096-byte chunks until read returns -1.
                    while ((read = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                    return file.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            Timber.e(e, ": 复制media文件失败");
        }
        return null;
    }
}
