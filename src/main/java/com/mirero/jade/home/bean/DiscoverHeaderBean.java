/*
 * Read-only header: every field has a getter and no setter. The lists and the tile stay null when
 * unset, so callers must check them before showing a row.
 */
package com.mirero.jade.home.bean;

import java.util.List;

/**
 * Head of the discover page: banners, the tag row and an optional tile image with tappable zones.
 */
public class DiscoverHeaderBean {
    private List<BannerBean> banners;
    private List<TagBean> tagList;
    private TileBean tile;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<TagBean> getTagList() {
        return tagList;
    }

    public TileBean getTile() {
        return tile;
    }

    /**
     * Each banner pairs its image with a link URL.
     */
    public static class BannerBean {
        private String imageUrl;
        private String linkUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * A tag carries only its image.
     */
    public static class TagBean {
        private String tagImage;

        public String getTagImage() {
            return tagImage;
        }
    }
}
