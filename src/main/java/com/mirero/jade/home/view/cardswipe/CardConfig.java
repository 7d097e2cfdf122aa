/*
 * Holds shared constants for card swiping: swipe-direction flags and default layout values for
 * stacked cards.
 */
package com.mirero.jade.home.view.cardswipe;

/**
 * Description: 卡片滑动配置常量
 */
public final class CardConfig {
    public static final int SWIPING_NONE = 0x0001;

    public static final int SWIPING_LEFT = 0x0004;

    public static final int SWIPING_RIGHT = 0x0008;

    /**
     * Derived from SWIPING_NONE (1): SWIPED_LEFT is 1 << 0, which is 1, and SWIPED_RIGHT is 1 <<
     * 2, which is 4.
     */
    public static final int SWIPED_LEFT = SWIPING_NONE << 0;

    public static final int SWIPED_RIGHT = SWIPING_NONE << 2;

    public static final int DEFAULT_SHOW_ITEM = 1;
    //缩放比例
    public static final float DEFAULT_SCALE = 0.1f;
    //卡片移动
    public static final int DEFAULT_TRANSLATE_Y = 14;
    public static final float DEFAULT_ROTATE_DEGREE = 15f;
}
