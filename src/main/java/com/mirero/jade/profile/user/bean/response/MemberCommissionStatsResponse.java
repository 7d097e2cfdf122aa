/*
 * Response model for a member's commission summary. It holds the member ID, a VIP flag, three
 * money totals that default to zero and two nested statistics objects. One of those objects breaks
 * the figures down by time range (MultiTimeRangeCommissionStats), and the other counts customers
 * (the nested CustomerStats). The nested objects stay null until set, so readers must check them
 * before use.
 */
package com.mirero.jade.profile.user.bean.response;

import java.math.BigDecimal;

public class MemberCommissionStatsResponse {
    private Long memberId;
    private boolean isVip = false;              // 是否VIP用户
    private BigDecimal withdrawableAmount = BigDecimal.ZERO;        // 可提现金额
    private BigDecimal pendingSettlementAmount = BigDecimal.ZERO;   // 待结算金额
    private BigDecimal totalSettledAmount = BigDecimal.ZERO;        // 累计结算（历史总佣金）

    /**
     * Neither nested object is created by default, so getTimeRangeStats and getCustomerStats
     * return null on a fresh response, unlike the zeroed money totals.
     */
    private MultiTimeRangeCommissionStats timeRangeStats;  // 多时间段佣金统计
    private CustomerStats customerStats;                   // 客户统计


    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    /**
     * Under JavaBeans naming, isVip() together with setVip(boolean) exposes a boolean property
     * named vip, not isVip, even though the field itself is called isVip.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public BigDecimal getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(BigDecimal withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    public BigDecimal getPendingSettlementAmount() {
        return pendingSettlementAmount;
    }

    public void setPendingSettlementAmount(BigDecimal pendingSettlementAmount) {
        this.pendingSettlementAmount = pendingSettlementAmount;
    }

    public BigDecimal getTotalSettledAmount() {
        return totalSettledAmount;
    }

    public void setTotalSettledAmount(BigDecimal totalSettledAmount) {
        this.totalSettledAmount = totalSettledAmount;
    }

    public MultiTimeRangeCommissionStats getTimeRangeStats() {
        return timeRangeStats;
    }

    public void setTimeRangeStats(MultiTimeRangeCommissionStats timeRangeStats) {
        this.timeRangeStats = timeRangeStats;
    }

    public CustomerStats getCustomerStats() {
        return customerStats;
    }

    public void setCustomerStats(CustomerStats customerStats) {
        this.customerStats = customerStats;
    }

    /**
     * Customer counts for the member, each starting at 0 so an unfilled block reads as zero
     * customers. The setters still accept null.
     */
    public static class CustomerStats {
        private Integer todayNewCustomerCount = 0;     // 今日新客户数量
        private Integer todayOrderCustomerCount = 0;   // 今日下单客户数量
        private Integer totalCustomerCount = 0;        // 客户总数量

        public Integer getTodayNewCustomerCount() {
            return todayNewCustomerCount;
        }

        public void setTodayNewCustomerCount(Integer todayNewCustomerCount) {
            this.todayNewCustomerCount = todayNewCustomerCount;
        }

        public Integer getTodayOrderCustomerCount() {
            return todayOrderCustomerCount;
        }

        public void setTodayOrderCustomerCount(Integer todayOrderCustomerCount) {
            this.todayOrderCustomerCount = todayOrderCustomerCount;
        }

        public Integer getTotalCustomerCount() {
            return totalCustomerCount;
        }

        public void setTotalCustomerCount(Integer totalCustomerCount) {
            this.totalCustomerCount = totalCustomerCount;
        }
    }
}
