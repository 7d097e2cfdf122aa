/*
 * Holds one scrolling image: a drawable resource ID and its width divided by its height, which the
 * adapter divides into a tile width to get the tile height.
 */
package com.mirero.jade.login.bean;

public class LoginImgBean {
    private int drawableId;
    private float ratio;

    public LoginImgBean(int drawableId, float ratio) {
        this.drawableId = drawableId;
        this.ratio = ratio;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
