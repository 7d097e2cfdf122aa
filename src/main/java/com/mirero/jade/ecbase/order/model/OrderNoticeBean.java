/*
 * Wraps the notice records; the list and both fields of a record stay null until set.
 */
package com.mirero.jade.ecbase.order.model;

import java.util.List;

/**
 * The order-confirm notice (esthesia/web/get): the first record is shown when isShow is "1".
 */
public class OrderNoticeBean {
    /**
     * May be null or empty, so code reading the first record has to check the size first.
     */
    private List<RecordBean> list;

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    public static class RecordBean {
        private String content;
        /**
         * Text, so the show rule is a string comparison with "1"; a true or a number 1 would not
         * match.
         */
        private String isShow;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

    }
}
