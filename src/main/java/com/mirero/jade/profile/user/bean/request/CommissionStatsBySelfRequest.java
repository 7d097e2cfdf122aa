/*
 * Immutable request filled through its nested Builder. Each builder method stores one boxed value
 * and returns the builder for chaining, and build copies the four values into final fields. Any
 * value never set stays null.
 */
package com.mirero.jade.profile.user.bean.request;

/**
 * Body of api/customer/commission/statsBySelf: bySelf (0 commission, 1 share), the time range and
 * the page.
 */
public class CommissionStatsBySelfRequest {
    private final Integer bySelf;
    private final Integer timeRange;
    private final Integer pageNum;
    private final Integer pageSize;

    /**
     * Private, so a Builder is the only way to create one.
     */
    private CommissionStatsBySelfRequest(Builder builder) {
        bySelf = builder.bySelf;
        timeRange = builder.timeRange;
        pageNum = builder.pageNum;
        pageSize = builder.pageSize;
    }

    public static class Builder {
        private Integer bySelf;
        private Integer timeRange;
        private Integer pageNum;
        private Integer pageSize;

        public Builder bySelf(Integer bySelf) {
            this.bySelf = bySelf;
            return this;
        }

        public Builder timeRange(Integer timeRange) {
            this.timeRange = timeRange;
            return this;
        }

        public Builder pageNum(Integer pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Example: new Builder().bySelf(1).pageNum(1).pageSize(20).build() gives a request whose
         * timeRange is null.
         */
        public CommissionStatsBySelfRequest build() {
            return new CommissionStatsBySelfRequest(this);
        }
    }
}
