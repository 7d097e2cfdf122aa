/*
 * Lists the selectable time ranges, each pairing a display label with an integer code from 0 to 4.
 */
package com.mirero.jade.profile.enmus;

public enum TimeRange {
    TODAY("今日", 0),  // 今日
    YESTERDAY("昨日", 1), // 昨日
    THIS_MONTH("本月", 2), // 本月
    LAST_MONTH("上月", 3), // 上月
    ALL("全部", 4);    // 全部

    private String displayName;
    private Integer timeRangeValue;

    // 构造函数
    TimeRange(String displayName, Integer timeRangeValue) {
        this.displayName = displayName;
        this.timeRangeValue = timeRangeValue;
    }

    // Getter 和 Setter 方法
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Enum constants are shared instances, so these setters change the label or code for every
     * user of that constant for the rest of the process.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getTimeRangeValue() {
        return timeRangeValue;
    }

    public void setTimeRangeValue(Integer timeRangeValue) {
        this.timeRangeValue = timeRangeValue;
    }
}
