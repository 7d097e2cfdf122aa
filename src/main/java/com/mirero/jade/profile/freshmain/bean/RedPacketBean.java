/*
 * Carries the red packet response: a boolean drawn flag and an image string, each exposed through
 * a plain getter and setter.
 */
package com.mirero.jade.profile.freshmain.bean;

public class RedPacketBean {
    private boolean hasDrawed;

    public boolean isHasDrawed() {
        return hasDrawed;
    }

    public void setHasDrawed(boolean hasDrawed) {
        this.hasDrawed = hasDrawed;
    }

    private String image ;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
