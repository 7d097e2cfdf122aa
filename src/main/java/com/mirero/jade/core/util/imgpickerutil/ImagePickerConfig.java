/*
 * Holds mutable public settings for the image picker: dialog text, crop aspect and output size,
 * which choices to offer, compression limits and strategy, and the permission lists for camera and
 * storage.
 */
package com.mirero.jade.core.util.imgpickerutil;

import android.Manifest;

public class ImagePickerConfig {
    public String dialogTitle = "选择图片";
    public boolean enableCrop = false;
    public int cropAspectX = 1;
    public int cropAspectY = 1;
    public int outputWidth = 1920;
    public int outputHeight = 1080;
    public boolean keepOriginalSize = true;

    public boolean showCameraOption = true;
    public boolean showGalleryOption = true;
    public boolean showCancelOption = true;

    // 图片压缩配置
    public boolean enableCompress = true; // 是否启用压缩
    public int maxWidth = 1920;          // 最大宽度
    public int maxHeight = 1920;         // 最大高度
    public int quality = 75;             // 压缩质量
    public enum CompressStrategy {
        QUALITY,    // 质量优先
        BALANCE,    // 平衡模式
        SIZE        // 大小优先
    }
    public CompressStrategy compressStrategy = CompressStrategy.BALANCE; // 压缩策略

    public String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    public String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The height is derived from the crop aspect, so cropAspectX and cropAspectY must be set
     * first. With a 4:3 aspect, 1920 becomes 1920*0.75=1440. The default 1:1 gives 1920, not the
     * field default of 1080. If cropAspectX is 0, the float division gives infinity and the cast
     * yields Integer.MAX_VALUE. If both are 0, the result is NaN, which casts to 0.
     */
    public void setOutputWidth(int width) {
        this.outputWidth = width;
        this.outputHeight = (int)(width * ((float)cropAspectY / (float)cropAspectX));
    }
}
