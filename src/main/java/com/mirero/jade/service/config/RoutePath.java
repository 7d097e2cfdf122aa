/*
 * Declares the route path strings handed to the router to open each page, grouped by their first
 * segment such as live, profile, home, seller, message, h5 and app. Three category paths are
 * composed from the private BASE_URL prefix. A path string is the only link between a caller and
 * the page registered under it. Changing a value here breaks every lookup that still uses the old
 * text, and no compile error shows it.
 */
package com.mirero.jade.service.config;

public class RoutePath {

    /**
     * Despite its name this is a path prefix, not an address; CATEGORY_ACTIVITY becomes
     * "/category" + "/category" = "/category/category".
     */
    private static final String BASE_URL = "/category";

    /**
     * H5 and H5_LIKE are two separate pages in the h5 group; SYSTEM_WEBVIEW below is a third.
     */
    public static final String H5 = "/h5/web";
    public static final String H5_LIKE = "/h5/web_like";
    public static final String LIVE_PUSH = "/live/push";
    public static final String LIVE_PULL = "/live/pull";
    public static final String LIVE_PREVIEW = "/live/preview";
    public static final String LIVE_FINISHED = "/live/finished";
    public static final String LIVE_REPLAY = "/live/replay";
    public static final String LIVE_MYROOM = "/live/myroom";
    public static final String LIVE_MANAGER = "/live/manager";
    public static final String LIVE_ADD_ASSISTANT = "/live/addAssistant";
    public static final String LIVE_SHARE = "/live/share";
    public static final String LIVE_MODIFY_TITLE = "/live/modifyTitle";

    public static final String CUS_AVAIL_BALANCE = "/profile/availableBalance";

    public static final String STORED_VALUE_CARD = "/profile/storedValueCard";

    public static final String WALLET_DETAIL = "/profile/walletDetail";

    public static final String CULTURE_QUIZ = "/profile/cultureQuiz";

    public static final String MEMBER_CUS_MANAGE = "/profile/memberCusManage";

    public static final String MEMBER_UPGRADE = "/profile/memberUpgrade";

    public static final String MEMBER_INVITE = "/profile/memberInvite";

    public static final String MEMBER_COMMISSION_BY_SELF = "/profile/memberCommissionBySelf";

    /**
     * The only path here with a trailing slash, so it matches only callers that use this constant
     * or add the slash themselves.
     */
    public static final String PROFILE_FRAGMENT = "/profile/profileFragment/";

    public static final String PROFILE_LIKE = "/profile/like";

    public static final String PROFILE_FOLLOW = "/profile/follow";

    public static final String PROFILE_PERSON = "/profile/person";

    public static final String PROFILE_AUCTION = "/profile/auction";

    public static final String PROFILE_ACCOUNT_BIND = "/profile/accountBind";

    public static final String PROFILE_WITHDRAW = "/profile/withDraw";

    public static final String PROFILE_SETTING = "/profile/setting";

    public static final String PROFILE_MODIFY_NICKNAME = "/profile/modifyNickName";

    public static final String PROFILE_MODIFY_PAY_PASSWORD = "/profile/modifyPayPassword";

    public static final String PROFILE_ENVIRONMENT = "/profile/environment";

    public static final String PROFILE_ABOUT_US = "/profile/aboutUs";

    /**
     * HOME_DISCOVER and HOME_NEW_DISCOVER below are distinct paths; opening one does not reach the
     * other.
     */
    public static final String HOME_DISCOVER = "/home/discover";

    public static final String HOME_SEARCH = "/home/search";


    /**
     * HOME_STROLL and HOME_STROLL_ACTIVITY are two paths in the home group, and each target is
     * reached only by its own string.
     */
    public static final String HOME_STROLL = "/home/stroll";

    public static final String HOME_STROLL_ACTIVITY = "/home/strollActivity";

    public static final String HOME_DISCOVER_AUTHOR = "/home/discoverAuthor";

    /**
     * Not the same as CATEGORY_SEARCH, which resolves to "/category/search" in the category group.
     */
    public static final String HOME_CATEGORY_SEARCH = "/home/categorySearch";

    /**
     * Although its name has no SHOP or SELLER in it, this path sits in the seller group.
     */
    public static final String PRODUCT_PUB = "/seller/productPub";

    public static final String APP_MAIN = "/app/main";

    public static final String HOME_VIDEO_PUBLISHER = "/home/videoPublisher";

    public static final String HOME_NEW_DISCOVER = "/home/newDiscover";

    /**
     * Named SHOP_, yet both of these paths sit in the ecbase group, the same group most of
     * EcBaseRouter's paths use.
     */
    public static final String SHOP_CROW_LIST = "/ecbase/crowList";

    public static final String SHOP_DETAIL = "/ecbase/shop";

    public static final String LOGIN_LOGIN = "/login/loginPage";

    public static final String OPEN_SHOP_SGS = "/seller/openShopSgs";

    /**
     * Same constant name as H5Url.OPEN_SHOP_INFO, which is a web address that takes a shopId. This
     * one is a route path, so check which class is imported.
     */
    public static final String OPEN_SHOP_INFO = "/seller/openShopInfo";

    public static final String OPEN_SHOP_RESULT = "/seller/openShopResult";

    public static final String SELLER_DRAFT_LIST = "/seller/draftList";

    /**
     * Spelled all lowercase after the group, unlike its camelCase neighbours; the string has to be
     * copied exactly.
     */
    public static final String SELLER_GOODS_MANAGER = "/seller/goodsmanager";

    public static final String GOOD_PUB_INFO = "/seller/goodPubInfo";

    public static final String GOOD_IMAGE = "/seller/goodImage";

    public static final String GOOD_PUB_SPEC = "/seller/goodPubSpec";

    public static final String GOOD_PUB_RESULT = "/seller/goodPubResult";

    public static final String GOOD_ADD_SKU = "/seller/goodAddSku";

    public static final String GOOD_MARK = "/seller/goodMark";

    public static final String PROVIDER_GOOD_PUB = "/seller/providerGood";

    public static final String PROVIDER_SET = "/seller/setProvider";

    public static final String SHOP_WORKBENCH = "/seller/workbench";

    public static final String SHOP_ORDER_LIST = "/seller/shopOrderList";

    public static final String SHOP_ORDER_DETAIL = "/seller/shopOrderDetail";

    public static final String SHOP_ORDER_SEARCH = "/seller/shopOrderSearch";

    public static final String SHOP_REFUND_ORDER_LIST = "/seller/refundOrderList";

    public static final String SHOP_REFUND_ORDER_DETAIL = "/seller/refundOrderDetail";

    public static final String SHOP_DELIVER = "/seller/shopDeliver";

    public static final String SHOP_CHARGE = "/seller/shopCharge";

    public static final String SHOP_INFO_EDIT = "/seller/shopInfoEdit";

    public static final String SHOP_ADDRESS_EDIT = "/seller/shopAddressEdit";

    public static final String SHOP_COUPON_MANAGER = "/seller/couponManager";

    public static final String SHOP_COUPON_CREATE = "/seller/couponCreate";

    public static final String SHOP_COUPON_GOOD = "/seller/couponGood";

    public static final String SHOP_BIND_ACCOUNT = "/seller/bindAccount";
    public static final String MESSAGE_CONTAINER = "/message/container";

    public static final String MESSAGE_LIST = "/message/messageList";

    public static final String MESSAGE_CHAT = "/message/chat";

    public static final String SELLER_SHOP_DECORATE = "/seller/shopDecorate";

    public static final String SHOP_STORE_WX= "/seller/storeWeApp";

    public static final String CATEGORY_ACTIVITY = BASE_URL + "/category";
    public static final String CATEGORY_FRAGMENT = BASE_URL + "/categoryFragment";
    public static final String CATEGORY_SEARCH = BASE_URL + "/search";

    public static final String SYSTEM_WEBVIEW = "/h5/system_webview";

    /**
     * Lives in the profile group beside PROFILE_ACCOUNT_BIND and PROFILE_WITHDRAW, but it is a
     * separate path from both.
     */
    public static final String BIND_DRAW_ACCOUNT = "/profile/bindWithDrawAccount";

    /**
     * The last three paths sit in the app group together with APP_MAIN.
     */
    public static final String FLUTTER_VIDEO_INTERACTIONS = "/app/flutterVideoInteractions";

    public static final String FLUTTER_VIP_ZONE = "/app/flutterVipZone";

    public static final String HOME_VIDEO_TAB = "/app/videoTab";
}
