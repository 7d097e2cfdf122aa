package com.mirero.jade.service;

public class ServicePathConfig {

    // ---- Service Provider ----//

    public final static String SERVICE_HOME = "/module_home/home";

    public final static String SERVICE_PROFILE = "/module_profile/profile";

    public final static String SERVICE_CATEGORY = "/module_category/category";

    public final static String SERVICE_LIVE = "/module_live/live";

    // ---- Profile ----//

    public final static String OPEN_SERVICE = "/module_profile/openService";

    public final static String OPEN_GOOD_DETAIL = "/module_profile/openGoodDetail";

    // ---- Login ----//
    public final static String SERVICES_LOGIN = "/login/services";


    // ---- Seller ----//

    public final static String AUCTION_PUBLISH = "/seller/auctionPub";

    public final static String SELLER_GOOD_PUB = "/module_seller/goodPub";



    // ---- ecBase ----//
    public final static String OPEN_MEDIA = "/ec_base/openMedia";


    // ---- app ----//
    //video player
    public final static String VIDEO_PLAYER = "/app/videoPlayer";
    //SkuDialog
    public final static String SKU_DIALOG = "/app/skuDialog";

    public final static String SERVICES_APP = "/app/services";

    // ----- Live -----//

    public final static String LIVE_CHECK = "/live/check";

    public final static String LIVE_IM = "/app/im";


    // ---- IM -----//
    public final static String SERVICES_IM = "/im/services";

    // ---- SERVICE Private -----//

    public final static String PRIVACY_SDK_SERVICE = "/service/privacy_sdk";

    // ---- 新人专享 -----//

    public final static String SERVICE_FRESHMAN = "/services_freshman/freshman";

    // ---- URI替代路由 -----//

    public final static String PATH_REPLACE = "/path/replace";

}
