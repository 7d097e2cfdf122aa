/*
 * Holds the picture and video entries of a shop introduction, as returned to ShopIntroFragment.
 */
package com.mirero.jade.ecbase.shop;

import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;

import java.util.List;

public class ShopIntroBean {
    private List<GoodDetailBean.RotationChartBean> pics;

    public List<GoodDetailBean.RotationChartBean> getPics() {
        return pics;
    }

    public void setPics(List<GoodDetailBean.RotationChartBean> pics) {
        this.pics = pics;
    }
}
