/*
 * Collects the string keys under which route extras are put and read, so the sending code and the
 * opened page agree on each name. The string value, not the constant name, is what has to match on
 * both sides.
 */
package com.mirero.jade.service.config;

@SuppressWarnings("unused")
public class RouteKey {

    public static final String URL = "url";
    public static final String SID = "sid";
    public static final String LIVE_ID = "liveId";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    /**
     * Name and value differ: this extra is stored as "needRecommend", so only that literal or this
     * constant finds it.
     */
    public static final String RECOMMEND_LIVE = "needRecommend";
    public static final String TAG_POSITION = "tagPosition";

    /**
     * Values mix snake_case and camelCase, so a key cannot be rebuilt from its constant name;
     * reference the constant instead.
     */
    public static final String ARTICLE_ID = "article_id";

    public static final String CRASH_TIMES = "crash_times";

    public static final String HOME_INDEX = "home_index";

    public static final String SEARCH_KEYWORD = "searchKeyWord";

    public static final String IM_STAFF_ID = "staffId";
    public static final String IM_GROUP_ID = "groupId";
    public static final String IM_ROBOT_ID = "robotId";
    public static final String IM_SOURCE_TITLE = "sourceTitle";
    public static final String IM_SOURCE_URL = "sourceUrl";

    /**
     * These product card keys use the "com" prefix in their values even though their names start
     * with IM_PRODUCT_.
     */
    public static final String IM_PRODUCT_ACTION_TEXT = "comActionText";
    public static final String IM_PRODUCT_DESC = "comDesc";
    public static final String IM_PRODUCT_NOTE = "comNote";
    public static final String IM_PRODUCT_PICTURE_URL = "comPictureUrl";
    public static final String IM_PRODUCT_TITLE = "comTitle";
    public static final String IM_PRODUCT_URL_STRING = "comUrlString";
    public static final String IM_PRODUCT_COM_SHOW = "comShow";
    public static final String IM_PRODUCT_IS_CUSTOM = "comIsCustom";
    public static final String IM_PRODUCT_SEND_USER = "comSendByUser";

    /**
     * ROOM_ID ("roomId") and LIVE_ID ("liveId") are separate keys, so a page reading one does not
     * see a value put under the other.
     */
    public static final String ROOM_ID = "roomId";

    public static final String PRODUCT_NO = "productNo";
    public static final String SUPPLY_ID = "supplyId";
    public static final String SUPPLY_PRODUCT_ID = "supplyProductId";

    public static final String START_LIVE = "start_live";

    public static final String PRODUCT_PUB_FROM = "productPubFrom";

    public static final String ORDER_NO = "orderNo";

    public static final String REFUND_NO = "refundNo";

    public static final String VIDEO_PUBLISHER_ID = "video_publisher_id";

    public static final String VIDEO_DESC = "video_desc";

    public static final String FLUTTER_STANDALONE_TARGET = "flutter_standalone_target";

    public static final String FLUTTER_TARGET_PRODUCT_PREVIEW = "product_preview";

    public static final String FLUTTER_TARGET_VIDEO_INTERACTIONS = "video_interactions";

    public static final String VIDEO_LIST_JSON = "video_list_json";

    public static final String VIDEO_INITIAL_INDEX = "video_initial_index";

    public static final String AUTO_PLAY = "auto_play";

    public static final String VIDEO_TITLE = "video_title";

    public static final String VIDEO_AUTHOR_NAME = "video_author_name";

    public static final String VIDEO_AUTHOR_AVATAR = "video_author_avatar";

    public static final String VIDEO_INTERACTION_TYPE = "video_interaction_type";

    public static final String LIVE_PUSH_CONFIG = "live_push_config";

    public static final String COVER = "cover";

    public static final String IM_LOGIN_EXPIRE = "im_login_expire";

    /**
     * 登录成功后需不需要弹出绑定页面
     */
    public static final String LOGIN_SUCCESS_SHOWBIND = "isShowBind";

    /**
     * A string key, unlike LOGIN_REDIRECT below, which is an int and cannot serve as an extra
     * name.
     */
    public static final String LOGIN_REDIRECT_PATH = "login_redirect_path";

    /**
     * An int, 1001, distinct from EcBaseRouter.KEY.REQUEST_ADDRESS_LIST (1), so the two numbers
     * differ when both are used as request codes.
     */
    public static final int LOGIN_REDIRECT = 1001;
}
