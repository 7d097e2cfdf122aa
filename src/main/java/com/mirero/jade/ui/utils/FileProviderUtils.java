/*
 * Builds content URIs for files through the app's FileProvider and attaches them to intents
 * together with temporary read, and optionally write, permission for the receiver.
 */
package com.mirero.jade.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intent工具类
 */
public class FileProviderUtils {

    /**
     * file转Uri
     */
    public static Uri uriFromFile(Activity activity, File file) {
        // The authority is the package name plus ".FileProvider". FileProvider throws
        // IllegalArgumentException if no provider with that authority is declared, or if the file
        // lies outside its configured paths.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
    }

    /**
     * intent添加 data 和 type
     */
    public static void setIntentDataAndType(Activity context,
                                            Intent intent,
                                            String type,
                                            File file, boolean writeAble) {
        intent.setDataAndType(uriFromFile(context, file), type);
        // Read permission is always granted; write permission is added only when writeAble is
        // true.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * intent添加 data 和 type
     */
    public static void setIntentDataAndType(Context context,
                                            Intent intent,
                                            String type,
                                            Uri fileUri, boolean writeAble) {
        // This overload uses the given Uri as-is and does not use the context.
        intent.setDataAndType(fileUri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
