/*
 * Read-only holder with no setters or constructor, so cover and title stay null unless a JSON
 * parser fills them.
 */
package com.mirero.jade.live.bean;

/**
 * The room's saved cover and title, offered to the anchor before going live.
 */
public class AnchorInfoBean {

    private String cover;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }
}
