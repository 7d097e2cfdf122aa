/*
 * Fixed integer indexes 0 through 6 name the home screen tabs, so callers compare tabs by name
 * rather than by number.
 */
package com.mirero.jade.service.config;

public class PageConfig {
    public static final int HOME_HOME = 0;
    public static final int HOME_CATEGORY = 1;
    public static final int HOME_LIVE = 2;
    public static final int HOME_VIDEO = 3;
    public static final int HOME_PROFILE = 4;
    public static final int HOME_DISCOVER = 5;
    public static final int HOME_STROLL = 6;
}
