/*
 * zones are in the pixel space of image. Each is scaled by the displayed width over image's w, and
 * the list may be null.
 */
package com.mirero.jade.core.bean;

import java.util.List;

/**
 * A tile of the home header: one image and its tappable zones.
 */
public class TileBean {
    private ImageBean image;
    private List<ZoneBean> zones;

    public ImageBean getImage() {
        return image;
    }

    public List<ZoneBean> getZones() {
        return zones;
    }
}
