/*
 * Holds only the slide's image url, which stays null when the key is absent.
 */
package com.mirero.jade.core.bean;

/**
 * One slide of a home header banner.
 */
public class BannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
