/*
 * Read-only holder with getters only: all four fields come from outside and are returned as they
 * are, with no check of the link before it is opened.
 */
package com.mirero.jade.im.bean;

/**
 * The customer-service entry of the message screen: its name, description, picture and the link it opens.
 */
public class ChartEnterBean {
    private String title;
    private String description;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
