/*
 * Defines storage paths: an app folder under the external storage root with log and crash
 * subfolders, a picture folder under the external pictures path, and cache folders under the app
 * cache dir. All paths are built when the class first loads, which needs Utils.getApp() ready by
 * then; init creates only the app root folder.
 */
package com.mirero.jade.core.util;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 本地存储及缓存目录定义与初始化
 */
public class FolderUtil {

  /**
   * 根目录
   */
  public static final String SDCard = Environment.getExternalStorageDirectory().getAbsolutePath();
  public static final String APP_FILE_ROOT = SDCard + "/mirero";

  /**
   * log目录
   */
  public static final String DIR_LOG = APP_FILE_ROOT + "/.log";
  /**
   * crash目录
   */
  public static final String DIR_Crash = APP_FILE_ROOT + "/.crash";

  /**
   * 下载的图片目录
   */
  public static final String DIR_PICTURE_DOWNLOAD =
      PathUtils.getExternalPicturesPath() + "/mirero";
  /**
   * 缓存根目录
   */
  public static final String CACHE_ROOT =
      Utils.getApp().getCacheDir().getAbsolutePath();
  /**
   * 广告缓存目录
   */
  public static final String AD_CACHE = CACHE_ROOT + "/ad_cache";
  /**
   * 截屏目录
   */
  public static final String CAPTURE = CACHE_ROOT + "/capture";

  public static void init() {
    FileUtils.createOrExistsDir(APP_FILE_ROOT);
  }

}
