/*
 * Getter-only holder whose times stay as received text, not parsed dates; content is null when
 * absent.
 */
package com.mirero.jade.core.bean.response;

/**
 * The customer notice board (api/customer/notice/content): its text and when it was created and last changed.
 */
public class NoticeBoardResponse {
    private String content;
    private String createTime;
    private String updateTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
