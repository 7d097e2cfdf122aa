/*
 * Stores beauty settings as one parcelable under "beauty_config" in the default MMKV store;
 * reading returns a new BeautyConfig when none is saved.
 */
package com.mirero.jade.live.logic;

import com.tencent.mmkv.MMKV;
import com.mirero.jade.live.bean.BeautyConfig;

public class BeautyHelper {

  public static BeautyConfig getBeautyConfig() {
    return MMKV.defaultMMKV().decodeParcelable("beauty_config", BeautyConfig.class, new BeautyConfig());
  }

  public static void saveBeautyConfig(BeautyConfig config) {
    MMKV.defaultMMKV().encode("beauty_config", config);
  }

}
