/*
 * Getter-only pair parsed from the asset; a missing key leaves path or title null.
 */
package com.mirero.jade.core.bean;

/**
 * One page of assets/sensorsData.json: the page path and title reported to Sensors analytics.
 */
public class SensorsScreenBean {
    private String path;
    private String title;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
