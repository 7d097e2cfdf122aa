/*
 * Server-filled product row for multi-type adapters. getItemType maps the type code to a row
 * layout. Equality by productNo lets lists find, remove or deduplicate a product whatever its
 * other fields hold. Only type and select can change after parsing.
 */
package com.mirero.jade.live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.mirero.jade.core.bean.SkuBean;

import java.util.List;
import java.util.Objects;

/**
 * A product shown in a live room. type 0 is the "add goods" tile of the goods picker, 1 a
 * fixed-price product, 2 an auction product, 3 a product on seckill; a seckill product is drawn
 * as a fixed-price row. Two beans are equal when they name the same product.
 */
public class LiveGoodsBean implements MultiItemEntity {

    private String liveId;
    private String productNo;
    private String title;
    private String image;
    private String price;
    private String priceString;
    private String number;
    private int type;
    /**
     * The picked state in lists. It is not part of equality, so a selected copy and an unselected
     * copy of one product are equal.
     */
    private boolean select;
    private List<SkuBean> skuList;

    public String getLiveId() {
        return liveId;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    @Override
    public int getItemType() {
        // Folds seckill into the fixed-price layout: type 3 gives 1, while 0, 1 and 2 pass through
        // unchanged. Any other code is returned as it is.
        return type == 3 ? 1 : type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveGoodsBean)) return false;
        // Two beans whose productNo is null also count as equal, since Objects.equals treats two
        // nulls as equal.
        return Objects.equals(productNo, ((LiveGoodsBean) o).productNo);
    }

    @Override
    public int hashCode() {
        // Hashes productNo alone, in step with equals, and gives 0 when it is null.
        return Objects.hashCode(productNo);
    }
}
