/*
 * Holds per-status product counts for fixed-price and auction listings. Each nested type's
 * getCount maps a status enum value to its matching counter, so callers can look up a count by
 * status. Both nested classes are inner, not static, so each instance belongs to an enclosing
 * ListCountBean.
 */
package com.mirero.jade.seller.productmanager.model;

public class ListCountBean {

    /**
     * Either part stays null until set, and its getter returns it as is.
     */
    FixedProductCount fixedProductCount;

    AuctionProductCount auctionProductCount;

    public FixedProductCount getFixedProductCount() {
        return fixedProductCount;
    }

    public void setFixedProductCount(FixedProductCount fixedProductCount) {
        this.fixedProductCount = fixedProductCount;
    }

    public AuctionProductCount getAuctionProductCount() {
        return auctionProductCount;
    }

    public void setAuctionProductCount(AuctionProductCount auctionProductCount) {
        this.auctionProductCount = auctionProductCount;
    }

    public class FixedProductCount {
        /**
         * These counters default to 0 when never set.
         */
        int online;
        int offline;

        /**
         * Any value other than Online, including Offline and null, returns the offline count.
         */
        public int getCount(FixedPriceProductStatusEnum fixedPriceProductStatusEnum) {
            if (fixedPriceProductStatusEnum == FixedPriceProductStatusEnum.Online) {
                return online;
            } else {
                return offline;
            }
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

    }

    public class AuctionProductCount {

        int inAuction;
        int intercept;
        int flowAuction;
        int failAuction;

        /**
         * Doing maps to inAuction, Done to intercept and Aborted to flowAuction; every other
         * value, null included, falls through to failAuction.
         */
        public int getCount(AuctionProductStatusEnum productStateEnum) {
            if (productStateEnum == AuctionProductStatusEnum.Doing) {
                return inAuction;
            } else if (productStateEnum == AuctionProductStatusEnum.Done) {
                return intercept;
            } else if (productStateEnum == AuctionProductStatusEnum.Aborted) {
                return flowAuction;
            } else {
                return failAuction;
            }
        }

        public int getInAuction() {
            return inAuction;
        }

        public void setInAuction(int inAuction) {
            this.inAuction = inAuction;
        }

        public int getIntercept() {
            return intercept;
        }

        public void setIntercept(int intercept) {
            this.intercept = intercept;
        }

        public int getFlowAuction() {
            return flowAuction;
        }

        public void setFlowAuction(int flowAuction) {
            this.flowAuction = flowAuction;
        }

        public int getFailAuction() {
            return failAuction;
        }

        public void setFailAuction(int failAuction) {
            this.failAuction = failAuction;
        }

    }
}
