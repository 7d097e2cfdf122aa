/*
 * Launches an external image-crop activity on a local file and has it write a JPEG into the app's
 * external cache. startSystemCrop checks the activity and source file and turns both files into
 * FileProvider content URIs. It then builds the intent with createCropIntent, which grants both
 * URIs to every resolving app through grantUriPermissions, and starts it with REQUEST_CODE_CROP.
 * Failures are logged and swallowed, and the output file path is not returned to the caller.
 */
package com.mirero.jade.core.util.imgpickerutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class CropManager {
    private static final String TAG = "CropManager";
    /**
     * The caller matches this code in onActivityResult to recognise the crop result.
     */
    public static final int REQUEST_CODE_CROP = 1003;

    /**
     * 启动系统裁剪
     */
    public static void startSystemCrop(Activity activity, String sourcePath,
                                       ImagePickerConfig config) {
        // An unusable activity only produces a log line; no crop starts.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Timber.e(": Activity 不可用");
            return;
        }

        Context appContext = activity.getApplicationContext();

        // Every failure below, including the missing file and the deliberately thrown no-handler
        // case, ends in the catch and is only logged, so no result callback follows.
        try {
            File sourceFile = new File(sourcePath);
            if (!sourceFile.exists()) {
                throw new IOException("原图文件不存在");
            }

            // 获取源文件的FileProvider URI
            Uri sourceUri = FileProvider.getUriForFile(
                    appContext,
                    appContext.getPackageName() + ".FileProvider",
                    sourceFile
            );

            // 准备裁剪输出文件
            String outputFileName = "crop_" + System.currentTimeMillis() + ".jpg";
            // The timestamped name gives each crop a new file. The authority must match a manifest
            // FileProvider declared as the package name plus ".FileProvider", and its paths must
            // cover the external cache dir, or getUriForFile throws.
            File outputFile = new File(appContext.getExternalCacheDir(), outputFileName);
            Uri outputUri = FileProvider.getUriForFile(
                    appContext,
                    appContext.getPackageName() + ".FileProvider",
                    outputFile
            );

            // 创建裁剪Intent
            Intent cropIntent = createCropIntent(appContext, sourceUri, outputUri, config);

            // 检查是否有应用可以处理裁剪
            if (cropIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(cropIntent, REQUEST_CODE_CROP);
            } else {
                throw new ActivityNotFoundException("没有找到可处理裁剪的Activity");
            }

        } catch (Exception e) {
            Timber.e(e, ": 启动系统裁剪失败");
        }
    }

    /**
     * 创建标准的裁剪Intent
     */
    private static Intent createCropIntent(Context appContext, Uri sourceUri,
                                           Uri outputUri, ImagePickerConfig config) {
        // The action is resolved against installed apps at run time; the check in startSystemCrop
        // handles the case where none declares it.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");

        // 设置数据源
        cropIntent.setDataAndType(sourceUri, "image/*");

        // 授予URI权限
        grantUriPermissions(appContext, cropIntent, sourceUri, outputUri);

        // 添加flag标志
        cropIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        );

        // 基础裁剪参数
        cropIntent.putExtra("crop", "true");

        // 宽高比
        cropIntent.putExtra("aspectX", config.cropAspectX);
        cropIntent.putExtra("aspectY", config.cropAspectY);

        // 输出参数
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        // With return-data false and EXTRA_OUTPUT set, the crop app is asked to write into
        // outputUri instead of returning a bitmap in the result intent.
        cropIntent.putExtra("return-data", false);

        // 输出文件
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // 兼容性参数
        cropIntent.putExtra("noFaceDetection", true);

        // 处理输出尺寸
        // 只有在明确设置了裁剪比例时才强制设置输出尺寸
        if (config.cropAspectX > 0 && config.cropAspectY > 0) {
            // 用户指定了裁剪比例，需要设置对应的输出尺寸
            int outputX = config.outputWidth;
            int outputY;

            // 根据裁剪比例计算输出高度
            if (config.cropAspectX == config.cropAspectY) {
                // 1:1 正方形
                outputY = outputX;
            } else {
                // 其他比例：按比例计算高度
                outputY = outputX * config.cropAspectY / config.cropAspectX;
            }

            // The output size comes from outputWidth and the ratio using integer division; for
            // example, a width of 1080 at 4:3 gives 1080*3/4 = 810. outputHeight is not read here.
            cropIntent.putExtra("outputX", outputX);
            cropIntent.putExtra("outputY", outputY);

            Timber.d(": 强制设置输出尺寸: %d:%d 以匹配裁剪比例 %d:%d",
                    outputX, outputY, config.cropAspectX, config.cropAspectY);
        } else {
            // 用户没有指定裁剪比例，不设置输出尺寸，保持原图尺寸
            Timber.d(": 保持原图尺寸输出");
        }


        return cropIntent;
    }

    /**
     * 授予URI权限
     */
    private static void grantUriPermissions(Context appContext, Intent intent, Uri... uris) {
        // Explicit per-package grants are made because the intent flags cover only the intent's
        // data URI, while the write target travels in EXTRA_OUTPUT. MATCH_DEFAULT_ONLY lists the
        // same candidates startActivity would choose from.
        PackageManager pm = appContext.getPackageManager();
        List<ResolveInfo> resolvers =
                pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        Timber.d(": 找到 %d 个可处理裁剪的应用", resolvers.size());

        // Each resolving package gets read and write access to every URI passed in, here the
        // source and the output.
        for (ResolveInfo resolverInfo : resolvers) {
            String packageName = resolverInfo.activityInfo.packageName;

            for (Uri uri : uris) {
                appContext.grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            Timber.d(": 授予URI权限给应用: %s", packageName);
        }
    }

    /**
     * 打印裁剪配置信息
     */
    private static void printCropConfig(ImagePickerConfig config, File sourceFile) {
        // Logs the source file and the crop settings, including outputHeight and keepOriginalSize,
        // which createCropIntent does not read.
        Timber.d(": ====== %s ======", "裁剪前配置参数");
        Timber.d(": 源文件信息:");
        Timber.d(":   - 路径: %s", sourceFile.getAbsolutePath());
        Timber.d(":   - 大小: %d bytes", sourceFile.length());
        Timber.d(":   - 是否存在: %s", sourceFile.exists());
        Timber.d(": 裁剪配置参数:");
        Timber.d(":   - 宽高比: %d:%d", config.cropAspectX, config.cropAspectY);
        Timber.d(":   - 输出尺寸: %dx%d", config.outputWidth, config.outputHeight);
        Timber.d(":   - 保持原尺寸: %s", config.keepOriginalSize);
        Timber.d(": =========================");
    }
}
