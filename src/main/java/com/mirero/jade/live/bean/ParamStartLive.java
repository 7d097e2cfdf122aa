/*
 * Filled through setters before the request is sent. text and prods have setters but no getters
 * here. prods reuses LiveGoodsBean, so each product carries all of that bean's fields.
 */
package com.mirero.jade.live.bean;

import java.util.List;

/**
 * Body of the start-live request: title, notice text, cover url and the goods shown in the room.
 */
public class ParamStartLive {

    private String title;
    private String text;
    private String cover;
    private List<LiveGoodsBean> prods;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setProds(List<LiveGoodsBean> prods) {
        this.prods = prods;
    }
}
