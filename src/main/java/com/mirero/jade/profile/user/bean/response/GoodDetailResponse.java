/*
 * Read-only response whose SKUs sit under fixedProductInfo.skuList, reached through getters only.
 * Any level can be null when the answer lacks it, so reaching a SKU id means checking
 * fixedProductInfo, then skuList, then the item.
 */
package com.mirero.jade.profile.user.bean.response;

import java.util.List;

/**
 * The part of a product's detail (getProductDetailInfo) that the membership order is built from:
 * its number and its fixed-price SKUs.
 */
public class GoodDetailResponse {
    private String productNo;
    private FixedProductInfoBean fixedProductInfo;
    /** Text of the culture-quiz entry on the upgrade page. */
    private String cultureQuizEntryText;

    public String getProductNo() {
        return productNo;
    }

    public FixedProductInfoBean getFixedProductInfo() {
        return fixedProductInfo;
    }

    public String getCultureQuizEntryText() {
        return cultureQuizEntryText;
    }

    public static class FixedProductInfoBean {
        /**
         * The product price and each SKU price are kept as strings, exactly as sent.
         */
        private String price;
        private List<SkuListBean> skuList;

        public String getPrice() {
            return price;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }
    }

    public static class SkuListBean {
        /**
         * Boxed, so a SKU without an id reads null, and unboxing it unchecked throws.
         */
        private Long skuId;
        private String price;

        public Long getSkuId() {
            return skuId;
        }

        public String getPrice() {
            return price;
        }
    }
}
