/*
 * Response model for self-purchase commission statistics over a chosen period. It combines period
 * totals with an optional list of per-order rows in the nested OrderItemResponse type. Every money
 * total and the order count start at zero, so an unfilled response still reads as zeros. The order
 * list is the one outer field left null until it is set. Setters accept null and replace those
 * defaults.
 */
package com.mirero.jade.profile.user.bean.response;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CommissionStatsBySelfResponse {

    // 自购收益统计
    private BigDecimal selfPurchase = BigDecimal.ZERO;

    // 分享收益统计
    private BigDecimal share = BigDecimal.ZERO;
    // 可提现
    private BigDecimal withdrawableAmount = BigDecimal.ZERO;

    // 累计结算（历史总佣金）
    private BigDecimal totalSettledAmount = BigDecimal.ZERO;

    // 订单数量
    private Integer orderCount = 0;

    /**
     * 收益列表
     */
    private List<OrderItemResponse> orderItemResponses;

    /**
     * orderCount starts at 0 rather than null, but setOrderCount(null) makes this getter return
     * null again, so callers that unbox it must allow for that.
     */
    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public BigDecimal getSelfPurchase() {
        return selfPurchase;
    }

    public void setSelfPurchase(BigDecimal selfPurchase) {
        this.selfPurchase = selfPurchase;
    }

    public BigDecimal getShare() {
        return share;
    }

    public void setShare(BigDecimal share) {
        this.share = share;
    }

    // 待结算金额
    private BigDecimal pendingSettlementAmount = BigDecimal.ZERO;

    /**
     * pendingSettlementAmount is declared between the accessors yet behaves like the other totals:
     * it is BigDecimal.ZERO until a setter replaces it.
     */
    public BigDecimal getPendingSettlementAmount() {
        return pendingSettlementAmount;
    }

    public void setPendingSettlementAmount(BigDecimal pendingSettlementAmount) {
        this.pendingSettlementAmount = pendingSettlementAmount;
    }

    public BigDecimal getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(BigDecimal withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    public BigDecimal getTotalSettledAmount() {
        return totalSettledAmount;
    }

    public void setTotalSettledAmount(BigDecimal totalSettledAmount) {
        this.totalSettledAmount = totalSettledAmount;
    }

    /**
     * Unlike the totals, this list has no initializer, so it is null, not empty, on a fresh
     * response; readers must handle both null and an empty list.
     */
    public List<OrderItemResponse> getOrderItemResponses() {
        return orderItemResponses;
    }

    public void setOrderItemResponses(List<OrderItemResponse> orderItemResponses) {
        this.orderItemResponses = orderItemResponses;
    }

    /**
     * One row of the earnings list, nested static so it can be built without an outer response.
     * Both its money fields start at BigDecimal.ZERO, and every other field starts as null.
     */
    public static class OrderItemResponse {
        private String productName;
        private String productPic;
        /**
         * buyerId is a boxed Long and stays null when the source omits it.
         */
        private Long buyerId;
        private String orderNo;

        // 订单实付金额
        private BigDecimal payAmount = BigDecimal.ZERO;

        // 订单待结算金额
        private BigDecimal pendingSettlementAmount = BigDecimal.ZERO;

        /**
         * payStatus and settleStatus are nullable integer codes whose values are not defined in
         * this class.
         */
        private Integer payStatus;
        private Integer settleStatus;
        /**
         * settleStatusDes is held separately from settleStatus, and nothing here keeps the text
         * and the code in step.
         */
        private String settleStatusDes;
        private Date createTime;
        /**
         * finishedTime is a String while createTime and updateTime are Dates, so it is not parsed
         * here and keeps whatever format the data arrives in.
         */
        private String finishedTime;
        private Date updateTime;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public Long getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(Long buyerId) {
            this.buyerId = buyerId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(BigDecimal payAmount) {
            this.payAmount = payAmount;
        }

        public BigDecimal getPendingSettlementAmount() {
            return pendingSettlementAmount;
        }

        public void setPendingSettlementAmount(BigDecimal pendingSettlementAmount) {
            this.pendingSettlementAmount = pendingSettlementAmount;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public Integer getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(Integer settleStatus) {
            this.settleStatus = settleStatus;
        }

        public String getSettleStatusDes() {
            return settleStatusDes;
        }

        public void setSettleStatusDes(String settleStatusDes) {
            this.settleStatusDes = settleStatusDes;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public Date getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Date updateTime) {
            this.updateTime = updateTime;
        }
    }
}
