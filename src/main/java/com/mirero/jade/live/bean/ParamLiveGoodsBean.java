/*
 * Pairs a live id with a list of LiveGoodsBean products; both stay null until their setters run.
 */
package com.mirero.jade.live.bean;

import java.util.List;

public class ParamLiveGoodsBean {

    private String liveId;
    private List<LiveGoodsBean> prods;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public List<LiveGoodsBean> getProds() {
        return prods;
    }

    public void setProds(List<LiveGoodsBean> prods) {
        this.prods = prods;
    }
}
