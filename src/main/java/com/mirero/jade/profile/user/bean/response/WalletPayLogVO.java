/*
 * Wallet history row in which each amount can come in two forms. A reader uses the yuan field when
 * it is non-null, else the fen field divided by 100: amount 1250 is 12.50 yuan. id and remark have
 * setters only.
 */
package com.mirero.jade.profile.user.bean.response;

import java.math.BigDecimal;

/**
 * One line of the stored-value wallet history: operateType 1 recharge, 2 spend, 3 refund; amount
 * and walletScore (balance after) in fen, or already in yuan in the *Yuan fields when the server
 * sends them.
 */
public class WalletPayLogVO {
    private Long id;
    private Integer operateType;
    private String operateTypeDesc;
    /**
     * Boxed, so it can be null when parsed, but setAmount takes a primitive and never stores null;
     * walletScore behaves the same.
     */
    private Long amount;
    private BigDecimal amountYuan;
    private Long walletScore;
    private BigDecimal walletScoreYuan;
    /**
     * Kept as the server's text, unlike the epoch-millisecond longs of the other beans.
     */
    private String createTime;
    private String flowNo;
    private String remark;

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public String getOperateTypeDesc() {
        return operateTypeDesc;
    }

    public void setOperateTypeDesc(String operateTypeDesc) {
        this.operateTypeDesc = operateTypeDesc;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public BigDecimal getAmountYuan() {
        return amountYuan;
    }

    public Long getWalletScore() {
        return walletScore;
    }

    public void setWalletScore(long walletScore) {
        this.walletScore = walletScore;
    }

    public BigDecimal getWalletScoreYuan() {
        return walletScoreYuan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
