/*
 * Wraps a list of static nested AdvantageBean entries, each an icon reference and a title stored
 * as strings.
 */
package com.mirero.jade.seller.publish.bean;

import java.util.List;

/**
 * Technical service fee information shown before opening a shop, with the list of advantages.
 */
public class ShopChargeBean {
    /**
     * Null until set; the setter keeps the given list rather than a copy, so later changes to that
     * list show here too.
     */
    private List<AdvantageBean> advantage;

    public List<AdvantageBean> getAdvantage() {
        return advantage;
    }

    public void setAdvantage(List<AdvantageBean> advantage) {
        this.advantage = advantage;
    }

    /**
     * One advantage: icon and title.
     */
    public static class AdvantageBean {
        /**
         * Holds the icon reference as text, not loaded image data.
         */
        private String image;
        private String title;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
