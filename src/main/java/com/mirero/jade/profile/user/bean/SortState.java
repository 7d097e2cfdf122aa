/*
 * Immutable pair of enums, each carrying the string the request sends. Both getters just read the
 * enum's value, so a SortState built with a null field or order throws NullPointerException when
 * read.
 */
package com.mirero.jade.profile.user.bean;

/**
 * Sort of the invited-customer list: a field and an order, sent as the sortField / sortOrder
 * query values.
 */
public class SortState {
    public final SortField sortField;
    public final SortOrder sortOrder;

    public SortState(SortField sortField, SortOrder sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    public String getSortFieldValue() {
        return sortField.value;
    }

    public String getSortOrderValue() {
        return sortOrder.value;
    }

    public enum SortField {
        /**
         * Example: new SortState(SortField.GMV, SortOrder.DESC) gives getSortFieldValue
         * "gmvContribution" and getSortOrderValue "desc".
         */
        TIME("registerTime"),
        GMV("gmvContribution"),
        RECENT_PURCHASE("lastPurchaseTime"),
        RECENT_VISIT("lastVisitTime");

        public final String value;

        SortField(String value) {
            this.value = value;
        }
    }

    public enum SortOrder {
        ASC("asc"),
        DESC("desc");

        public final String value;

        SortOrder(String value) {
            this.value = value;
        }
    }
}
