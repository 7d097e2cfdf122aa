/*
 * One holder covers every entry kind of both the header layout and the recommendation list, with a
 * slot for each kind. The two nested product classes carry the same name, cover and price text.
 * Like the outer class, they are set only by a reflective parser and expose getters only.
 */
package com.mirero.jade.core.bean;

import java.util.List;

/**
 * An entry of the home header layout (assets/recomment.json) or of a shop's recommendations.
 * type 1 banner, 2 tile, 3 box grid, 5 header title, 6 tofu grid; in the recommendation list
 * type 1 is a fixed-price product and 2 an auction product.
 */
public class RecommendBean {
    /**
     * Nothing here ties type to the other fields: each stays null unless its key is present. A
     * reader should pick the field by type, for example box for type 3 or fixedProduct for a list
     * entry of type 1, and still check that field for null.
     */
    private int type;
    private List<BannerBean> banner;
    private TileBean tile;
    private List<ImageBean> box;
    private HeaderBean header;
    private List<ImageBean> tofu;
    private AuctionProductBean auctionProduct;
    private FixedProductBean fixedProduct;

    public int getType() {
        return type;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public TileBean getTile() {
        return tile;
    }

    public List<ImageBean> getBox() {
        return box;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public List<ImageBean> getTofu() {
        return tofu;
    }

    public AuctionProductBean getAuctionProduct() {
        return auctionProduct;
    }

    public FixedProductBean getFixedProduct() {
        return fixedProduct;
    }

    /**
     * Section title.
     */
    public static class HeaderBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Compact list item whose price stays text as received; FixedProductBean has the same shape.
     */
    public static class AuctionProductBean {
        private String name;
        private String coverImage;
        private String price;

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class FixedProductBean {
        private String name;
        private String coverImage;
        private String price;

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getPrice() {
            return price;
        }
    }
}
