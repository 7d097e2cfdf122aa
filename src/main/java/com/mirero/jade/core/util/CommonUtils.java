/*
 * Reads a raw resource or an asset file into one string line by line; both methods drop the line
 * breaks and return whatever was read before an IOException.
 */
package com.mirero.jade.core.util;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CommonUtils {

  /**
   * Decodes as UTF-8; an unknown resource id throws Resources.NotFoundException, which this catch
   * does not handle.
   */
  public static String getRawString(Context context, @RawRes int resId) {
    StringBuilder stringBuilder = new StringBuilder();
    BufferedReader bufferedReader = null;
    try {
      bufferedReader = new BufferedReader(new InputStreamReader(
          context.getResources().openRawResource(resId), "utf-8"));
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        stringBuilder.append(line);
      }
    } catch (IOException ignore) {
    }
    return stringBuilder.toString();
  }

  /**
   * Uses the platform default charset, unlike getRawString, and prints the stack trace on failure.
   */
  public static String getJson(String fileName, Context context) {
    //将json数据变成字符串
    StringBuilder stringBuilder = new StringBuilder();
    try {
      //获取assets资源管理器
      AssetManager assetManager = context.getAssets();
      //通过管理器打开文件并读取
      BufferedReader bf = new BufferedReader(new InputStreamReader(
          assetManager.open(fileName)));
      String line;
      while ((line = bf.readLine()) != null) {
        stringBuilder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stringBuilder.toString();
  }
}
