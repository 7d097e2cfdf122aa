/*
 * Container for commission figures split into four fixed periods: today, yesterday, this month and
 * last month. Each period holds a separate TimeRangeStats instance with an order count, a sales
 * amount, a pending amount and a settled amount. The container starts with all four period slots
 * null, while each TimeRangeStats starts with zeroed figures.
 */
package com.mirero.jade.profile.user.bean.response;

import java.math.BigDecimal;

public class MultiTimeRangeCommissionStats {
    /**
     * The four period references have no initializer, so a getter returns null for any period that
     * was not filled; callers must check each one on its own.
     */
    private TimeRangeStats todayStats;      // 今日统计
    private TimeRangeStats yesterdayStats;  // 昨日统计
    private TimeRangeStats thisMonthStats;  // 本月统计
    private TimeRangeStats lastMonthStats;  // 上月统计

    // Getters and Setters
    public TimeRangeStats getTodayStats() { return todayStats; }
    public void setTodayStats(TimeRangeStats todayStats) { this.todayStats = todayStats; }

    public TimeRangeStats getYesterdayStats() { return yesterdayStats; }
    public void setYesterdayStats(TimeRangeStats yesterdayStats) { this.yesterdayStats = yesterdayStats; }

    public TimeRangeStats getThisMonthStats() { return thisMonthStats; }
    public void setThisMonthStats(TimeRangeStats thisMonthStats) { this.thisMonthStats = thisMonthStats; }

    public TimeRangeStats getLastMonthStats() { return lastMonthStats; }
    public void setLastMonthStats(TimeRangeStats lastMonthStats) { this.lastMonthStats = lastMonthStats; }

    /**
     * One period's figures: the order count starts at 0 and the three amounts at BigDecimal.ZERO,
     * so a freshly created period reads as all zeros until its setters run.
     */
    public static class TimeRangeStats {
        private Integer orderCount = 0;         // 时间段内订单数量
        private BigDecimal salesAmount = BigDecimal.ZERO;     // 销售额
        private BigDecimal pendingSettlementAmount = BigDecimal.ZERO;  // 待结算金额
        private BigDecimal settledAmount = BigDecimal.ZERO;   // 已结算金额

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public BigDecimal getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(BigDecimal salesAmount) {
            this.salesAmount = salesAmount;
        }

        public BigDecimal getPendingSettlementAmount() {
            return pendingSettlementAmount;
        }

        public void setPendingSettlementAmount(BigDecimal pendingSettlementAmount) {
            this.pendingSettlementAmount = pendingSettlementAmount;
        }

        public BigDecimal getSettledAmount() {
            return settledAmount;
        }

        public void setSettledAmount(BigDecimal settledAmount) {
            this.settledAmount = settledAmount;
        }
    }
}
