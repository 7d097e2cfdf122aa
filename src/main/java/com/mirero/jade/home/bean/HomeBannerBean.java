/*
 * Holds one home banner as plain strings (image, image link, date, suitable and title), each with
 * a getter and setter and null until set.
 */
package com.mirero.jade.home.bean;

public class HomeBannerBean {

    private String bannerImage;
    private String bannerImageLink;
    /**
     * The date is kept as raw text; nothing here parses or checks its format.
     */
    private String date;
    private String suitable;
    private String title;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerImageLink() {
        return bannerImageLink;
    }

    public void setBannerImageLink(String bannerImageLink) {
        this.bannerImageLink = bannerImageLink;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSuitable() {
        return suitable;
    }

    public void setSuitable(String suitable) {
        this.suitable = suitable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
