/*
 * Holds the web addresses the app opens in its web pages: agreement and privacy pages built on
 * PRIVACY_BASE_URL, and in-app H5 pages built on BASE_URl.
 */
package com.mirero.jade.service.config;

public class H5Url {

    private static final String BASE_URl = "http://h5-dev.example";

    private static final String PRIVACY_BASE_URL = "https://static.example/web-static-page";

    public static final String AGREEMENT_URL = PRIVACY_BASE_URL + "/user_agreement.html";

    public static final String PRIVACY_URL = PRIVACY_BASE_URL + "/user_privacy.html";

    public static final String SHOP_AGREEMENT = PRIVACY_BASE_URL + "/merchant_entry_agreement.html";

    public static final String MORE_INSTRUCTIONS = PRIVACY_BASE_URL + "/auction_greement.html";

    public static final String H5_CONTROLLER_URL = BASE_URl + "/pages/shop/workbench/index";

    public static final String H5_REFUND_LIST_URL = BASE_URl + "/pages/refund/list/index";

    /**
     * Ends with "shopId=", so a caller appends the shop id as is; nothing here encodes it.
     */
    public static final String OPEN_SHOP_INFO = BASE_URl + "/pages/shop/index?shopId=";

    /**
     * Same pattern: the order id is appended straight after "orderId=".
     */
    public static final String ORDER_LOGISTIC = BASE_URl + "/pages/order/logistic/index?orderId=";
}
