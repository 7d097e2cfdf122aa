/*
 * Maps the level strings "A-0" through "A-10" to drawable resource IDs. It uses that mapping to
 * show or hide an ImageView, and to produce a scaled Bitmap that is kept in an in-memory cache
 * keyed by the level string. Every other method goes through getUserLevelIconRes, so a string
 * without a case there yields no icon, no bitmap and false from hasLevelIcon. The cache is looked
 * up by name on each call, so getLevelSmallIcon and clearLevelCache work on the same entries.
 */
package com.mirero.jade.ui.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirero.jade.ui.R;

/**
 * 用户级别工具类
 *
 * 特点：
 * 1. 根据用户级别字符串返回对应的图标资源ID
 * 2. 支持A-0到A-10共11个级别
 * 3. 包含缓存优化
 * 4. 提供空值安全处理
 *
 */
public class UserLevUtils {

    /**
     * 私有构造方法，防止实例化
     */
    private UserLevUtils() {
        throw new UnsupportedOperationException("工具类不能实例化");
    }

    /**
     * A null or empty name returns before touching the view, so its earlier visibility and image
     * stay in place; a non-empty unknown level hides the view instead.
     */
    public static void userLevShow(ImageView userIv , String userLevName){
        if(StringUtils.isEmpty(userLevName)){
            return;
        }
        int levelImageRes = getUserLevelIconRes(userLevName);
        if(levelImageRes !=0){
            userIv.setVisibility(View.VISIBLE);
            userIv.setImageResource(levelImageRes);
        }else{
            userIv.setVisibility(View.GONE);
        }
    }

    /**
     * 根据用户级别字符串获取对应的图标资源ID
     *
     * @param userLevel 用户级别字符串，格式为 A-0 到 A-10
     * @return 对应的图标资源ID，如果级别不匹配则返回0
     */
    public static int getUserLevelIconRes(String userLevel) {
        if (userLevel == null) {
            return 0;
        }

        // Matching is exact and case-sensitive on the whole string, so "a-1", " A-1" or "A-01"
        // fall to the default and yield 0, which callers treat as no icon.
        switch (userLevel) {
            case "A-0":
                return R.drawable.ui_lev_zero;

            case "A-1":
                return R.drawable.ui_lev_one;

            case "A-2":
                return R.drawable.ui_lev_two;

            case "A-3":
                return R.drawable.ui_lev_three;

            case "A-4":
                return R.drawable.ui_lev_four;

            case "A-5":
                return R.drawable.ui_lev_five;

            case "A-6":
                return R.drawable.ui_lev_six;

            case "A-7":
                return R.drawable.ui_lev_seven;

            case "A-8":
                return R.drawable.ui_lev_eight;

            case "A-9":
                return R.drawable.ui_lev_nine;

            case "A-10":
                return R.drawable.ui_lev_ten;

            default:
                // 无效或不支持的级别
                return 0;
        }
    }

    // 缓存键
    private static final String LEVEL_CACHE_KEY = "level_cache_key";

    /**
     * 获取用户级别的小图标（带缓存）
     *
     * @param userLevel 用户级别字符串，格式为 A-0 到 A-10
     * @return 缩放后的Bitmap，如果级别无效则返回null
     */
    public static Bitmap getLevelSmallIcon(String userLevel) {
        if (userLevel == null || userLevel.isEmpty()) {
            return null;
        }

        int levelResId = getUserLevelIconRes(userLevel);
        if (levelResId == 0) {
            return null;
        }

        // 从缓存获取
        CacheMemoryUtils cache = getLevelCache();
        // Entries are keyed by the level string, not the resource ID, and the cast relies on only
        // Bitmaps being put under this cache name.
        Bitmap bitmap = (Bitmap) cache.get(userLevel);
        if (bitmap == null) {
            // 缓存未命中，加载并缩放
            Bitmap levelBitmap = ImageUtils.getBitmap(levelResId);
            if (levelBitmap == null) {
                return null;
            }

            // 高度固定为14dp
            int originalWidth = levelBitmap.getWidth();
            int scaledHeight = SizeUtils.dp2px(14);

            // 宽度按原始宽度的 14/16 缩放
            int scaledWidth = (originalWidth * 14) / 16;

            // The width multiplies before dividing to keep integer precision: a 50px source gives
            // 700/16 = 43px, where dividing first would give 3*14 = 42px; the height is fixed at
            // 14dp in pixels whatever the source height, and the final true recycles the unscaled
            // source.
            bitmap = ImageUtils.scale(levelBitmap, scaledWidth, scaledHeight, true);

            // 存入缓存
            if (bitmap != null) {
                // A failed scale is not cached, so the next call for the same level loads and
                // scales again.
                cache.put(userLevel, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * 获取级别缓存实例
     *
     * @return CacheMemoryUtils 实例
     */
    public static CacheMemoryUtils getLevelCache() {
        // Asks for the instance registered under LEVEL_CACHE_KEY with a limit of 20 entries, more
        // than the eleven level strings.
        return CacheMemoryUtils.getInstance(LEVEL_CACHE_KEY, 20);
    }

    /**
     * 清理级别缓存
     */
    public static void clearLevelCache() {
        getLevelCache().clear();
    }

    /**
     * 检查用户级别是否有对应的图标
     *
     * @param userLevel 用户级别字符串
     * @return true 如果级别有效且有对应图标，否则false
     */
    public static boolean hasLevelIcon(String userLevel) {
        return getUserLevelIconRes(userLevel) != 0;
    }

    /**
     * 获取所有支持的用户级别
     *
     * @return 支持的级别数组
     */
    public static String[] getSupportedLevels() {
        // A new array is built on each call, so callers may change it; its contents must stay in
        // step with the switch cases above.
        return new String[]{"A-0", "A-1", "A-2", "A-3", "A-4", "A-5",
                "A-6", "A-7", "A-8", "A-9", "A-10"};
    }
}
