/*
 * Runs a single-image pick flow on Android. A bottom sheet offers camera or gallery, runtime
 * permissions are requested where needed, and the chosen picture can be handed to CropManager and
 * later to ImageCompressor before its file path reaches an ImagePickerCallback. One instance is
 * kept in a static field, holds its host weakly, and is replaced whenever with() receives a
 * different host. The host must forward its onRequestPermissionsResult and onActivityResult calls
 * here, because intents are launched through the host and outcomes only arrive through those
 * callbacks. mCameraUri and mCurrentPhotoPath carry the camera file from launch to result, and
 * release() drops the listener, host and shared instance.
 */
package com.mirero.jade.core.util.imgpickerutil;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirero.jade.core.databinding.DialogImagePickerBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * 图片选择器
 * <p>
 * 支持Activity、Fragment、Context创建
 */
public class NativeImagePicker {
    //region --------------------------------------属性---------------------------------------
    private static NativeImagePicker sInstance;
    /**
     * These codes serve both permission requests and activity results, so 1001 routes a granted
     * CAMERA permission to openCamera and a finished capture to handleCameraResult.
     */
    private static final int REQUEST_CODE_CAMERA = 1001;
    private static final int REQUEST_CODE_GALLERY = 1002;
    /**
     * The crop code is only matched in onActivityResult, where it selects handleCropResult and
     * skips the cleanup that camera and gallery results get there.
     */
    private static final int REQUEST_CODE_CROP = 1003;
    /**
     * Held weakly so the picker does not keep an Activity or Fragment alive; once the referent is
     * collected, getSafeActivity returns null and launches are silently dropped.
     */
    private final WeakReference<Object> mHostRef;
    private ImagePickerCallback mListener;
    /**
     * Set in openCamera before the capture starts, read by revokeUriPermissions, and nulled by
     * cleanupTempResources.
     */
    private Uri mCameraUri;
    /**
     * The camera writes into this file through EXTRA_OUTPUT, and handleCameraResult reads the
     * picture back by this path rather than from the result intent.
     */
    private String mCurrentPhotoPath;

    /**
     * 图片选择器配置
     */
    private ImagePickerConfig config = new ImagePickerConfig();

    //endregion

    // 图片大小限制
    int fileMaxSize = 10 * 1024 * 1024; // 10MB
    /**
     * Lower threshold of 1048576 bytes; shouldCompressImage and compressImageInMemory both leave
     * smaller files untouched, while files above fileMaxSize (10485760 bytes) are rejected by
     * processImageWithCompression.
     */
    int fileMixSize = 1024 * 1024; // 1MB

    //构造方法
    private NativeImagePicker(Object host) {
        this.mHostRef = new WeakReference<>(host);
    }

    /**
     * Reuses the static instance only when it already wraps this exact object; a different or
     * collected host gets a fresh instance, which resets config, listener and camera state, so
     * configuration must be applied after calling with().
     */
    public static NativeImagePicker with(Activity activity) {
        if (sInstance == null || sInstance.mHostRef.get() != activity) {
            sInstance = new NativeImagePicker(activity);
        }
        return sInstance;
    }

    /**
     * Same reuse rule as the Activity overload; a fragment's results arrive through the fragment,
     * so the fragment must forward them.
     */
    public static NativeImagePicker with(Fragment fragment) {
        if (sInstance == null || sInstance.mHostRef.get() != fragment) {
            sInstance = new NativeImagePicker(fragment);
        }
        return sInstance;
    }

    /**
     * Only an Activity passed as a Context yields a usable activity in getSafeActivity; any other
     * Context makes showImagePicker report an error.
     */
    public static NativeImagePicker with(Context context) {
        if (sInstance == null || sInstance.mHostRef.get() != context) {
            sInstance = new NativeImagePicker(context);
        }
        return sInstance;
    }

    //区域配置方法
    public NativeImagePicker setOnImageSelectedListener(ImagePickerCallback listener) {
        // Replaces any earlier listener; every notify method does nothing while this is null.
        this.mListener = listener;
        return this;
    }

    public NativeImagePicker setDialogTitle(String config_title) {
        config.dialogTitle = config_title;
        return this;
    }

    /**
     * Returns void, so unlike the other setters it cannot sit in the middle of a call chain.
     */
    public void enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
    }

    /**
     * Choosing a ratio switches cropping on; the values are stored without any check.
     */
    public NativeImagePicker setCropRatio(int cropAspectX, int cropAspectY) {
        enableCrop(true);
        config.cropAspectX = cropAspectX;
        config.cropAspectY = cropAspectY;
        return this;
    }

    /**
     * Also switches cropping on, then leaves the width handling to the config object.
     */
    public NativeImagePicker setOutputWidth(int outputWidth) {
        enableCrop(true);
        config.setOutputWidth(outputWidth);
        return this;
    }

    public NativeImagePicker setKeepOriginalSize(boolean keepOriginalSize) {
        config.keepOriginalSize = keepOriginalSize;
        return this;
    }

    /**
     * Clears keepOriginalSize, so calling setKeepOriginalSize(true) afterwards sets it again; the
     * order of these two calls decides the outcome.
     */
    public NativeImagePicker setOutputSize(int outputWidth, int outputHeight) {
        enableCrop(true);
        config.outputWidth = outputWidth;
        config.outputHeight = outputHeight;
        config.keepOriginalSize = false;
        return this;
    }

    public NativeImagePicker showCameraOption(boolean showCameraOption) {
        config.showCameraOption = showCameraOption;
        return this;
    }

    public NativeImagePicker showGalleryOption(boolean showGalleryOption) {
        config.showGalleryOption = showGalleryOption;
        return this;
    }

    public NativeImagePicker enableCompress(boolean enableCompress) {
        config.enableCompress = enableCompress;
        return this;
    }

    public NativeImagePicker setMaxWidth(int maxWidth) {
        config.maxWidth = maxWidth;
        return this;
    }

    public NativeImagePicker setMaxHeight(int maxHeight) {
        config.maxHeight = maxHeight;
        return this;
    }

    public NativeImagePicker setCompressQuality(int quality) {
        // Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        config.quality = Math.max(0, Math.min(quality, 100));
        return this;
    }


    //region -----------------------------选择流程-----------------------------
    public void showImagePicker() {
        // The dialog needs a live Activity; a detached fragment, a finishing activity or a plain
        // Context host all end here with onError.
        Activity activity = getSafeActivity();
        if (activity == null || activity.isFinishing()) {
            notifyError("Activity不可用");
            return;
        }
        // 创建BottomSheetDialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        // 加载布局
        DialogImagePickerBinding binding = DialogImagePickerBinding.inflate(activity.getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        // 设置标题
        binding.dialogImgPickerTitle.setText(config.dialogTitle);
        // 根据配置显示/隐藏选项
        binding.optionCamera.setVisibility(config.showCameraOption ? View.VISIBLE : View.GONE);
        binding.optionGallery.setVisibility(config.showGalleryOption ? View.VISIBLE : View.GONE);
        binding.optionCancel.setVisibility(config.showCancelOption ? View.VISIBLE : View.GONE);

        // 分割线显示：两个选项都不显示时隐藏两个分割线；不显示相机时隐藏第一个分割线
        if (config.showCameraOption || config.showGalleryOption) {
            if (!config.showCameraOption) {
                binding.divider1.setVisibility(View.GONE);
            }
        } else {
            // 两个选项都不显示，隐藏两个分割线
            binding.divider1.setVisibility(View.GONE);
            binding.divider2.setVisibility(View.GONE);
        }
        // 设置点击事件
        binding.optionCamera.setOnClickListener(v -> {
            // The sheet is dismissed first so it is not left open behind the permission prompt or
            // the camera screen.
            bottomSheetDialog.dismiss();
            checkCameraPermission();
        });

        binding.optionGallery.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            checkStoragePermission();
        });

        binding.optionCancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            // Cancel reports onCancel and starts no intent.
            notifyCancel();
        });

        // 显示BottomSheetDialog
        bottomSheetDialog.show();
    }

    // 检查相机权限
    private void checkCameraPermission() {
        Activity activity = getSafeActivity();
        if (activity == null) return;
        // When the permission is missing the request is sent and the flow pauses; it resumes only
        // if the host passes the answer to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        } else {
            openCamera();
        }
    }

    // 检查相册权限
    private void checkStoragePermission() {
        Activity activity = getSafeActivity();
        if (activity == null) return;

        // From Android 10 on, the gallery opens without asking for READ_EXTERNAL_STORAGE; older
        // versions request it first under the gallery code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openGallery();
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_GALLERY);
            } else {
                openGallery();
            }
        }

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read because each request here asks for one permission; an
        // empty array, as from an interrupted request, counts as a denial, and a denial for any
        // forwarded request code reports onError.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            notifyError("权限被拒绝");
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                openCamera();
                break;
            case REQUEST_CODE_GALLERY:
                openGallery();
                break;
        }
    }

    // 打开相机
    private void openCamera() {
        Activity activity = getSafeActivity();
        if (activity == null) {
            notifyError("Activity不可用");
            return;
        }

        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 检查是否有可用的相机应用
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) == null) {
                notifyError("未找到可用的相机应用");
                return;
            }

            // Returns null when no live activity exists; IO failures throw and are reported by the
            // catch block below.
            File photoFile = createImageFile();
            if (photoFile == null) {
                notifyError("创建图片文件失败");
                return;
            }

            mCurrentPhotoPath = photoFile.getAbsolutePath();

            // 获取FileProvider的URI
            mCameraUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".FileProvider",
                    photoFile
            );
            // The authority must be the package name plus ".FileProvider" and must cover the
            // storage directory chosen in createImageFile; getUriForFile throws on a mismatch, and
            // the catch block below reports it.
            if (mCameraUri == null) {
                notifyError("FileProvider配置错误");
                return;
            }
            // 添加权限标志
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The grant flags let the camera app write into this content URI, which it could not
            // do with a raw file path.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            // 使用兼容的startActivityForResult
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            // Any failure in the launch sequence, including file creation and FileProvider errors,
            // ends in a single onError call.
            Timber.e(e, "打开相机失败");
            notifyError("打开相机失败: " + e.getMessage());
        }
    }

    private void openGallery() {
        Activity activity = getSafeActivity();
        if (activity == null) return;

        try {
            // 单图片选择模式
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");

            // 设置MIME类型过滤，只显示图片
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});

            // The chooser returns its pick under the gallery code, which onActivityResult sends to
            // handleGalleryResult.
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_GALLERY);
        } catch (Exception e) {
            Timber.e(e, "打开相册失败");
            notifyError("打开相册失败: " + e.getMessage());
        }
    }

    /**
     * Any result other than RESULT_OK, a cancelled crop included, becomes onCancel; an unknown
     * request code with RESULT_OK matches no case but still reaches the cleanup below.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult: requestCode=%d, resultCode=%d", requestCode, resultCode);
        if (resultCode != Activity.RESULT_OK) {
            notifyCancel();
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                handleCameraResult();
                break;
            case REQUEST_CODE_GALLERY:
                handleGalleryResult(data);
                break;
            case REQUEST_CODE_CROP:
                handleCropResult(data);
                break;
        }

        // 清理临时资源（除了裁剪请求）
        if (requestCode != REQUEST_CODE_CROP) {
            // Camera and gallery results are cleaned up here right after handling, while a crop
            // result is cleaned up inside handleCropResult.
            cleanupTempResources();
        }
    }

    //endregion

    // 辅助方法：兼容性的startActivityForResult
    private void startActivityForResult(Intent intent, int requestCode) {
        // If the host is gone the intent is dropped and no callback follows.
        Object host = mHostRef.get();
        if (host == null) return;

        // Launching through the host itself means the result returns to that host, which is why it
        // must forward onActivityResult.
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            activity.startActivityForResult(intent, requestCode);
        } else if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            fragment.startActivityForResult(intent, requestCode);
        } else if (host instanceof Context) {
            Context context = (Context) host;
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                // A non-Activity Context cannot receive results, so this branch starts the intent
                // as a new task with plain startActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Every entry point calls this first; it returns null for a cleared reference, a finishing
     * activity, a fragment without an activity, or a Context that is not an Activity.
     */
    private Activity getSafeActivity() {
        Object host = mHostRef.get();
        if (host == null) return null;

        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            return activity.isFinishing() ? null : activity;
        }

        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            Activity activity = fragment.getActivity();
            return (activity == null || activity.isFinishing()) ? null : activity;
        }

        if (host instanceof Context) {
            Context context = (Context) host;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() ? null : activity;
            }
        }

        return null;
    }


    //region ---------------------------图片处理---------------------------
    //相机、相册激活图片后，如果有裁剪，进入裁剪；如果没有裁剪，进入处理图片；裁剪完成后，进入处理图片
    private File createImageFile() throws IOException {
        // Needs a live activity for getExternalFilesDir; without one it returns null and
        // openCamera reports the failure.
        Activity activity = getSafeActivity();
        if (activity == null) return null;

        // The timestamp alone repeats within a second, but createTempFile adds its own random
        // part, so two shots in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "img_acme" + timeStamp;
        File storageDir;

        // From Android 10 on, the app-specific Pictures folder is used, which needs no storage
        // permission; older versions use a public Pictures subfolder and fall back to the app
        // folder if mkdirs fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用应用专属目录
            storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            File picturesDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "Acme"
            );
            // 创建目录
            if (!picturesDir.exists()) {
                if (!picturesDir.mkdirs()) {
                    storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                } else {
                    storageDir = picturesDir;
                }
            } else {
                storageDir = picturesDir;
            }
        }

        // Creates an empty .jpg in storageDir; when getExternalFilesDir returned null,
        // File.createTempFile falls back to the default temporary directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * With cropping on, the photo path goes to CropManager; otherwise the file goes straight to
     * compression and delivery.
     */
    private void handleCameraResult() {
        if (mCurrentPhotoPath != null) {
            File photoFile = new File(mCurrentPhotoPath);

            if (config.enableCrop) {
                CropManager.startSystemCrop(getSafeActivity(), mCurrentPhotoPath, config);
            } else {
                processImageFile(photoFile);
            }
        } else {
            notifyError("相机拍摄失败，无法获取图片路径");
        }
    }

    //处理选图
    private void handleGalleryResult(Intent data) {
        Activity activity = getSafeActivity();
        if (activity == null) return;
        Timber.d("handleGalleryResult: 开始处理相册结果");
        // A gallery pick must carry a content URI in getData(); anything else is reported as a
        // failed selection.
        if (data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            Timber.d("handleGalleryResult: 获取到图片URI: %s", imageUri.toString());

            if (config.enableCrop) {
                Timber.d("handleGalleryResult:准备启动裁剪");
                // 尝试获取真实路径
                String imagePath = ImagePathResolver.getRealPathFromURI(activity.getApplicationContext(), imageUri);
                Timber.d("handleGalleryResult: 获取到图片路径: %s", imagePath);

                // Both branches end up needing a filesystem path from ImagePathResolver, so a URI
                // that cannot be resolved fails with or without cropping.
                if (imagePath != null) {
                    CropManager.startSystemCrop(activity, imagePath, config);
                } else {
                    Timber.e("handleGalleryResult: 无法获取图片路径");
                    notifyError("无法获取图片路径");
                }
            } else {
                Timber.d("handleGalleryResult: 未启用裁剪，直接处理图片");
                processImageUri(imageUri);
            }
        } else {
            Timber.e("handleGalleryResult: 相册选择失败，data或data.getData()为空");
            notifyError("相册选择失败");
        }
    }

    //处理裁剪结果
    private void handleCropResult(Intent data) {
        // If the activity is already gone this returns before the cleanup at the end, so the
        // camera state stays until the next flow or release().
        Activity activity = getSafeActivity();
        if (activity == null) return;

        Timber.d("handleCropResult: 开始处理裁剪结果");
        if (data != null) {
            Uri croppedUri = data.getData();
            if (croppedUri != null) {
                Timber.d("handleCropResult: 获取到裁剪结果URI: %s", croppedUri);

                // 撤销之前的URI权限
                revokeUriPermissions();
                //裁剪图片处理
                String photoFilePath = ImagePathResolver.getRealPathFromURI(activity.getApplicationContext(), croppedUri);
                // The cropped image is read through a resolved path, because processImageFile
                // validates by file size and extension.
                if (photoFilePath != null) {
                    Timber.d("handleCropResult: 裁剪图片路径: %s", photoFilePath);
                    File croppedFile = new File(photoFilePath);
                    processImageFile(croppedFile);
                } else {
                    Timber.e("handleCropResult: 裁剪结果获取失败");
                    notifyError("裁剪结果获取失败");
                }
            } else {
                Timber.e("handleCropResult: 裁剪结果URI为空");
                notifyError("裁剪结果为空");
            }
        } else {
            Timber.e("handleCropResult: 裁剪数据为空");
            notifyError("裁剪数据为空");
        }

        // 裁剪完成后清理资源
        cleanupTempResources();
    }

    /**
     * Logs the file size and pixel dimensions of an existing file; inJustDecodeBounds reads only
     * the image header, so no bitmap is allocated.
     */
    private void priftInfo(File croppedFile) {
        if (croppedFile.exists()) {
            long fileSize = croppedFile.length();
            Timber.d("handleCropResult: 裁剪后文件大小: %d bytes", fileSize);

            // 获取裁剪后图片尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream processingFis = new FileInputStream(croppedFile)) {
                BitmapFactory.decodeStream(processingFis, null, options);
                Timber.d("handleCropResult: 裁剪后图片尺寸: %dx%d", options.outWidth, options.outHeight);
            } catch (IOException e) {
                Timber.e(e, "handleCropResult: 无法获取图片尺寸信息");
            }
        }
    }

    //撤销URI权限
    private void revokeUriPermissions() {
        Activity activity = getSafeActivity();
        if (activity != null) {
            try {
                // Withdraws the read and write grants tied to mCameraUri; errors are only logged
                // because the crop result can still be processed.
                activity.revokeUriPermission(mCameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                Timber.e(e, "回收URI权限失败");
            }
        }
    }

    //处理图片文件，进入压缩
    private void processImageFile(File imageFile) {
        // 根据配置决定是否进行压缩
        String processedPath = processImageWithCompression(imageFile);
        // A null path from validation or compression becomes the single error callback; otherwise
        // the listener receives the path.
        if (processedPath != null) {
            notifyImageSelected(processedPath);
        } else {
            notifyError("图片处理失败");
        }
    }

    /**
     * 处理图片压缩
     *
     * @param file 待处理的图片文件
     * @return 处理后的图片路径，如果处理失败返回null
     */
    private String processImageWithCompression(File file) {
        // Checks run in order of existence, size, extension, then optional compression; e.g. a 12
        // MB .jpg is rejected, a 5 MB .png passes but is never compressed, and a 5 MB .jpg is
        // compressed when enabled.
        try {
            // 1. 基本验证
            if (!file.exists() || file.length() == 0) {
                Timber.e("图片文件无效");
                return null;
            }

            // 2. 检查文件大小
            long fileSize = file.length();
            // This cap applies whether or not compression is enabled.
            if (fileSize > fileMaxSize) { // 10MB限制
                Timber.e("图片文件过大: %d bytes", fileSize);
                return null;
            }

            // 3. 检查文件类型
            String filePath = file.getAbsolutePath().toLowerCase();
            // The check reads the extension of the path, so a resolved path without .jpg, .jpeg or
            // .png is rejected even if its content is a valid image.
            if (!filePath.endsWith(".jpg") && !filePath.endsWith(".jpeg") && !filePath.endsWith(".png")) {
                Timber.e("不支持的图片格式: %s", filePath);
                return null;
            }

            // 4. 根据配置决定是否进行压缩
            if (config.enableCompress && shouldCompressImage(file)) {
                return compressImageInMemory(file);
            }
            Timber.d("跳过压缩，使用原图");
            return file.getAbsolutePath();

        } catch (Exception e) {
            Timber.e(e, "图片处理失败");
            // An unexpected exception after the checks have started still yields the original
            // path, so the caller gets onImageSelected rather than onError.
            return file.getAbsolutePath(); // 异常时返回原图
        }
    }

    /**
     * 内存压缩
     * 使用ImageCompressor进行图片压缩
     */
    private String compressImageInMemory(File imageFile) {
        // Compression needs an application Context for ImageCompressor; without a live activity
        // this reports an error and returns null, which processImageFile turns into a second
        // error.
        Activity activity = getSafeActivity();
        if (activity == null) {
            notifyError("Activity不可用");
            return null;
        }

        Context context = activity.getApplicationContext();

        try {
            // 0. 检查文件大小
            long originalFileSize = imageFile.length();
            Timber.d("开始压缩图片，原文件大小: %d bytes", originalFileSize);

            // 小于1MB就不用动
            if (originalFileSize < fileMixSize) {
                Timber.d("文件太小，不需要压缩: %d bytes", originalFileSize);
                return imageFile.getAbsolutePath();
            }

            if (originalFileSize > fileMaxSize) {
                Timber.w("原图超过10MB，建议使用更激进的压缩策略");
            }

            // 1. 获取原始图片信息
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading pixels; on a
            // failed decode they stay -1 and are only logged.
            options.inJustDecodeBounds = true;

            try (FileInputStream fis = new FileInputStream(imageFile)) {
                BitmapFactory.decodeStream(fis, null, options);
            }

            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            Timber.d("原始图片尺寸: %dx%d", originalWidth, originalHeight);

            //------ 2. 使用ImageCompressor进行压缩
            ImageCompressor.CompressResult result = ImageCompressor.compressImageOptimized(
                    context,
                    imageFile,
                    config.maxWidth,
                    config.maxHeight,
                    config.quality
            );

            // 3. 检查压缩结果
            if (result.compressed && result.compressedSize < result.originalSize) {
                // The rate is the compressed size over the original, e.g. 1,000,000 of 4,000,000
                // bytes logs 25.0%.
                Timber.d("图片压缩成功 - 压缩后: %d bytes, 压缩率: %.1f%%",
                        result.compressedSize,
                        (float) result.compressedSize / result.originalSize * 100);
                // A compressed result is accepted only when it is actually smaller than the
                // original.
                return result.filePath;
            } else {
                // 如果压缩后文件反而更大，使用原图
                if (result.compressed) {
                    // A compressed output that is not smaller is deleted so it does not pile up,
                    // and the caller receives the original path.
                    Timber.w("压缩后文件反而更大，使用原图");
                    // 删除压缩失败的文件
                    new File(result.filePath).delete();
                }
                return imageFile.getAbsolutePath();
            }

        } catch (Exception e) {
            Timber.e(e, "图片压缩过程中发生异常");
            // Compression errors never fail the pick; the untouched original is delivered.
            return imageFile.getAbsolutePath(); // 异常时返回原图
        }
    }

    /**
     * 检查图片是否需要压缩
     */
    private boolean shouldCompressImage(File file) {
        // Only JPEG files of at least 1048576 bytes qualify, e.g. a 2 MB photo.png returns false
        // and a 2 MB photo.jpg returns true.
        long fileSize = file.length();

        // 文件太小不需要压缩
        if (fileSize < fileMixSize) { // 1MB
            Timber.d("文件太小，不需要压缩: %d bytes", fileSize);
            return false;
        }
        // 检查文件格式
        String fileName = file.getName().toLowerCase();
        // Uses the file name rather than the full path, but applies the same lowercase comparison
        // as processImageWithCompression.
        if (!fileName.endsWith(".jpg") && !fileName.endsWith(".jpeg")) {
            Timber.d("非JPEG格式图片，跳过压缩: %s", fileName);
            return false;
        }
        return true;
    }

    //处理图片URI
    private void processImageUri(Uri imageUri) {
        // This is the no-crop gallery path; the URI is resolved to a file and then follows the
        // same validation and compression as camera photos.
        Activity activity = getSafeActivity();
        if (activity == null) return;

        try {
            String imagePath = ImagePathResolver.getRealPathFromURI(activity.getApplicationContext(), imageUri);
            if (imagePath != null) {
                File imageFile = new File(imagePath);
                processImageFile(imageFile);
            } else {
                notifyError("无法获取图片路径");
            }
        } catch (Exception e) {
            Timber.e(e, "处理图片URI失败");
            notifyError("处理图片失败");
        }
    }

    /**
     * mCameraUri is cleared at once, while the photo path is cleared 1000 ms later on the main
     * thread; the posted runnable keeps this instance reachable until it runs.
     */
    private void cleanupTempResources() {
        // 清空相机URI
        if (mCameraUri != null) {
            mCameraUri = null;
        }
        // 延迟清理，给系统时间处理结果
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mCurrentPhotoPath = null;
        }, 1000);
    }
    //endregion

    //------------------------------ 状态通知方法 --------------------------------------------------
    private void notifyImageSelected(String imagePath) {
        // Called with the final path of the original, cropped or compressed file.
        if (mListener != null) {
            mListener.onImageSelected(imagePath);
        }
    }

    /**
     * Callbacks run on the calling thread, which for host result callbacks is the main thread.
     */
    private void notifyError(String message) {
        if (mListener != null) {
            mListener.onError(message);
        }
    }

    private void notifyCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }
    //------------------------------------ 资源清理 ---------------------------------------------
    public void release() {
        // Clears the camera state, the host reference and the listener, so later notifications go
        // nowhere.
        cleanupTempResources();
        mHostRef.clear();
        mListener = null;
        // With the static field cleared, the next with() builds a fresh instance even for the same
        // host.
        sInstance = null;
    }

}
