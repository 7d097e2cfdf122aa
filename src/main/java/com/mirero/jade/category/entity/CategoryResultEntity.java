/*
 * Serializable response payload for the category screen: a list of top-level categories, each
 * possibly with children, plus one banner entry. CategoryFragment reads both parts after a
 * successful request.
 */
package com.mirero.jade.category.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryResultEntity implements Serializable {

    private static final long serialVersionUID = -5353202326813655413L;
    private List<CategoryEntity> cascades;

    private BannerEntity resourcePosition;

    public List<CategoryEntity> getCascades() {
        return cascades;
    }

    public void setCascades(List<CategoryEntity> cascades) {
        this.cascades = cascades;
    }

    public BannerEntity getResourcePosition() {
        return resourcePosition;
    }

    public void setResourcePosition(BannerEntity resourcePosition) {
        this.resourcePosition = resourcePosition;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
