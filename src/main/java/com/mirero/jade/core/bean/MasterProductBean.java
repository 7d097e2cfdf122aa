/*
 * Getter-only holder that pairs a work's cover and size with its master's profile and a jump
 * target. Absent keys leave strings null and width and height 0, which must be handled before any
 * aspect-ratio division.
 */
package com.mirero.jade.core.bean;

/**
 * Master's work card of the recommendation feed.
 */
public class MasterProductBean {
    private String name;
    private String coverImage;
    private int width;
    private int height;
    private String masterHeader;
    private String masterName;
    private String masterJob;
    private String jumpUrl;

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMasterHeader() {
        return masterHeader;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getMasterJob() {
        return masterJob;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
