/*
 * Builds ARouter navigations for the shop pages: path constants for address, order, pay, share,
 * product and gift pages, and static launch helpers that put extras and navigate. The
 * Activity-taking helpers call checkActivityNonNull first, then build through
 * BaseRouter.getRouterBuilder with the application and navigate from that Activity. The other
 * helpers build with ARouter.getInstance(), directly or through an overload, and navigate with no
 * context. Pay helpers cast the navigation result to DialogFragment and return it for the caller
 * to show, targeting either PAY_DIALOG or NEW_PAY_DIALOG. Extra names come from the nested KEY
 * class or from literals that hold the same values.
 */
package com.mirero.jade.service.ecbase;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.router.BaseRouter;

/**
 * 商城 Router
 */
public class EcBaseRouter extends BaseRouter {

    /**
     * 收货地址
     */
    public static final String ADDRESS_ADD = "/ecbase/addressAdd";
    /**
     * Add, edit and list share the ecbase group; launchAddressAddActivity,
     * launchAddressEditActivity and launchAddressListActivity each open one of them.
     */
    public static final String ADDRESS_EDIT = "/ecbase/addressEdit";
    public static final String ADDRESS_LIST = "/ecbase/addressList";

    /**
     * 订单列表
     */
    public static final String ORDER_LIST = "/ecbase/orderList";

    /**
     * 订单选择列表
     */
    public static final String ORDER_LIST_SELECT = "/ecbase/orderListSelect";

    /**
     * 底部弹出的支付页面
     */
    public static final String PAY_DIALOG = "/ecbase/payDialog";

    /**
     * 支付结果页
     */
    public static final String PAY_RESULT = "/ecbase/payResult";

    /**
     * 商品分享
     */
    public static final String GOOD_SHARE = "/ecbase/goodShare";

    /**
     * 店铺分享
     */
    public static final String SHOP_SHARE = "/ecbase/shopShare";

    /**
     *  分享到社群
     */
    public static final String COMMON_SHOP = "/ecbase/commonShare";

    /**
     *  通用分享图片
     */
    public static final String SHARE_IMAGE = "/ecbase/shareImage";

    /**
     *  商品展示
     */
    public static final String GOOD_MEDIA_SHOW = "/ecbase/goodMediaShow";

    /**
     * 商品详情页
     */
    public static final String GOODS_DETAIL = "/product/fixedPrice";
    /**
     * These three detail paths sit in the product group. launchGoodsDetailActivity opens
     * GOODS_DETAIL and launchProductDetailActivity opens PRODUCT_DETAIL, both with the same
     * productNo extra, while no helper here opens CROW_DETAIL.
     */
    public static final String CROW_DETAIL = "/product/crowGood";
    public static final String PRODUCT_DETAIL = "/product/pid";

    /**
     * 支付转账页
     */
    public static final String PAY_TRANSFER = "/ecbase/payTransfer";
    /**
     * Result page paired with PAY_TRANSFER; no helper in this class opens either of them.
     */
    public static final String PAY_TRANSFER_RESULT = "/ecbase/payTransferResult";

    /**
     * 聊天分享
     */
    public static final String CHAT_SHARE = "/ecbase/chatShare";

    /**
     * 订单页面
     */
    public static final String ORDER_CONFIRM = "/ecbase/OrderConfirm";

    /**
     * 订单详情页
     */
    public static final String ORDER_DETAIL = "/ecbase/orderDetail";

    /**
     * In the common group rather than ecbase. launchShopPayDialog and the launchNew* helpers open
     * it, while the other pay helpers open PAY_DIALOG.
     */
    public static final String NEW_PAY_DIALOG = "/common/payDialog";

    /**
     * Has no leading slash, so this is a plain value, not a route path.
     */
    public static final String MEMBER_SOURCE_VIP = "member";

    /**
     * 礼品兑换 相关路由
     */
    public static final String GIFT_LIST = "/ecbase/gift/list";
    /**
     * The gift paths use three segments, but the router still groups them under ecbase by the
     * first one.
     */
    public static final String GIFT_DETAIL = "/ecbase/gift/detail";
    public static final String GIFT_CHECKOUT = "/ecbase/gift/checkout";
    public static final String GIFT_LOGISTICS = "/ecbase/gift/logistics";
    public static final String GIFT_PRESENT = "/ecbase/gift/present";
    public static final String GIFT_RECEIVE = "/ecbase/gift/receive";
    /**
     *  优惠券列表
     */
    public static final String COUPON_LIST = "/ecbase/couponList";


    /**
     * 跳转商品详情页
     * @param productNo 商品编号
     */
    public static void launchGoodsDetailActivity(Activity context, String productNo) {
        // Comes before context.getApplication(), which is the first dereference of context.
        checkActivityNonNull(context);
        // The builder gets the application, while navigation(context) starts the page from the
        // Activity.
        getRouterBuilder(context.getApplication(), GOODS_DETAIL)
                .withString("productNo", productNo)
                .navigation(context);
    }


    /**
     * 跳转商品详情页
     * @param productNo 商品编号
     */
    public static void launchProductDetailActivity(Activity context, String productNo) {
        checkActivityNonNull(context);
        // Same as launchGoodsDetailActivity but targets PRODUCT_DETAIL; both put the number under
        // "productNo", the value of KEY.PRODUCT_NO.
        getRouterBuilder(context.getApplication(), PRODUCT_DETAIL)
                .withString("productNo", productNo)
                .navigation(context);
    }

    /**
     * Delegates with shopId 0, so no shop id is sent.
     */
    public static void launchOrderConfirmActivity(String productId, Long productSkuId,
                                                  Long quantity, String sceneId, String sceneType) {
        launchOrderConfirmActivity(productId, productSkuId, quantity, sceneId, sceneType, 0);
    }

    /**
     * 跳转下单页面
     */
    public static void launchOrderConfirmActivity(String productId, Long productSkuId,
                                                  Long quantity, String sceneId, String sceneType,
                                                  long shopId) {

        // shopId is sent under the "shopId" key; the order page reads it by that name. Unboxing a
        // null productSkuId or quantity throws here.
        ARouter.getInstance().build(EcBaseRouter.ORDER_CONFIRM)
                .withString("productId", productId)
                .withLong("productSkuId", productSkuId)
                .withLong("quantity", quantity)
                .withString("sceneId", sceneId)
                .withString("sceneType", sceneType)
                .withLong("shopId", shopId)              // 店铺Id
                .navigation();
    }

    /**
     * 跳转订单详情
     *
     * @param orderId 订单id
     */
    public static void launchOrderDetailActivity(String orderId) {
        // The literal "orderId" equals KEY.ORDER_ID; only the order id is put, and navigation()
        // runs without a context.
        ARouter.getInstance().build(EcBaseRouter.ORDER_DETAIL)
                .withString("orderId", orderId)
                .navigation();
    }

    /**
     * Extra names shared by this router and the pages it opens; REQUEST_ADDRESS_LIST is an int
     * request code, not an extra name.
     */
    public static class KEY {
        public static final String ADDRESS_ID = "addressId";
        public static final String ADDRESS_INFO = "addressInfo";
        public static final String FOR_RESULT = "forResult";
        public static final String ORDER_ID = "orderId";
        public static final String TYPE_DIALOG = "typeDialog";
        public static final String SHOP_ID = "shopId";
        public static final String RECEIVER_ID = "receiverId";
        public static final String PRODUCT_NO = "productNo";
        public static final String MEMBER_SOURCE = "memberSource";
        public static final String PRODUCT_FROM = "productFrom";
        public static final String ONLINE_MEM_UPGRADE = "member_upgrade";
        /**
         * The value is "support_balance", not the constant name, so readers have to use this
         * constant.
         */
        public static final String BALANCE_PAY = "support_balance";

        public static final String JUST_PAY = "justPay";
        public static final String PAY_RESULT_ROUTER = "payResultRouter";
        public static final String ORDER_TYPE = "order_type";

        /**
         * The value is the generic "type"; launchOrderList puts the starting tab index under it.
         */
        public static final String ORDER_LIST_POSITION = "type"; //从订单列表打开不同的list

        /**
         * Request code 1 is used by both launchAddressListActivity and launchAddressAddActivity,
         * so a result handler cannot tell those two pages apart by code alone.
         */
        public static final int REQUEST_ADDRESS_LIST = 1;
    }

    /**
     * 跳转支付页，只支付
     * @param orderId 订单Id
     * @param applySupportBalance  支持电子钱包余额
     */
    public static DialogFragment launchPayDialogJustPay(String orderId,
                                                        boolean applySupportBalance) {

        // Puts JUST_PAY true and the balance flag, but no shopId, typeDialog or order type.
        return (DialogFragment) ARouter.getInstance().build(PAY_DIALOG)
                .withString("orderId", orderId)
                .withBoolean(KEY.JUST_PAY, true)
                .withBoolean(KEY.BALANCE_PAY, applySupportBalance).navigation();
    }


    /**
     * 跳转到支付页
     * @param orderId 订单Id
     * @param shopId  店铺Id
     */
    public static DialogFragment launchPayDialog(String orderId, long shopId,
                                                 boolean typeDialog, int orderType) {
        // The order type goes under "order_type". The overloads below pass 0 by default, 1 for
        // member upgrade and 2 for wallet recharge, as their names mark. For example,
        // launchWalletRechargePayDialog("A1") sends orderId "A1", shopId 0, typeDialog true and
        // order_type 2.
        return (DialogFragment) ARouter.getInstance().build(PAY_DIALOG)
                .withString("orderId", orderId)
                .withLong("shopId", shopId)
                .withBoolean("typeDialog", typeDialog)
                .withInt(KEY.ORDER_TYPE, orderType).navigation();
    }

    /**
     * Fills both shopId and order type with 0.
     */
    public static DialogFragment launchPayDialog(String orderId, boolean typeDialog) {
        return launchPayDialog(orderId, 0, typeDialog, 0);
    }

    public static DialogFragment launchPayDialog(String orderId, long shopId, boolean typeDialog) {
        return launchPayDialog(orderId, shopId, typeDialog, 0);
    }

    /**
     * Member upgrade sends shopId 0, typeDialog true and order type 1. Unlike
     * launchNewMemberUpgradePayDialog, it puts no JUST_PAY or balance flag.
     */
    public static DialogFragment launchMemberUpgradePayDialog(String orderId) {
        return launchPayDialog(orderId, 0, true, 1);
    }

    /**
     * Same as above, but with order type 2.
     */
    public static DialogFragment launchWalletRechargePayDialog(String orderId) {
        return launchPayDialog(orderId, 0, true, 2);
    }

    /**
     * 跳转到支付页
     * @param orderId orderId
     * @param payResultRouter 支付结果页面跳转
     */
    public static DialogFragment launchShopPayDialog(String orderId, String payResultRouter) {
        // Passes only the order id and the route to open after payment, to the pay dialog that
        // takes that route.
        return (DialogFragment) ARouter.getInstance().build(NEW_PAY_DIALOG)
                .withString(KEY.ORDER_ID, orderId)
                .withString(KEY.PAY_RESULT_ROUTER, payResultRouter).navigation();
    }

    /**
     * 跳转到支付结果展示页面
     * @param orderId orderId
     */
    public static void launchPayResultActivity(String orderId) {
        // Only the order id is passed, and navigation runs without an Activity.
        ARouter.getInstance().build(PAY_RESULT)
                .withString(KEY.ORDER_ID, orderId)
                .navigation();
    }

    public static void launchAddressListActivity(Activity context, boolean forResult) {
        // Always navigates with request code KEY.REQUEST_ADDRESS_LIST, even when forResult is
        // false; the flag is only passed on as an extra.
        checkActivityNonNull(context);

        getRouterBuilder(context.getApplication(), ADDRESS_LIST)
                .withBoolean(KEY.FOR_RESULT, forResult)
                .navigation(context, KEY.REQUEST_ADDRESS_LIST);
    }

    public static void launchAddressAddActivity(Activity context, boolean fromOrderConfirm) {
        // fromOrderConfirm is put under KEY.FOR_RESULT, the same key the list page receives, and
        // the same request code 1 is used.
        checkActivityNonNull(context);

        getRouterBuilder(context.getApplication(), ADDRESS_ADD)
                .withBoolean(KEY.FOR_RESULT, fromOrderConfirm)
                .navigation(context, KEY.REQUEST_ADDRESS_LIST);
    }

    public static void launchAddressEditActivity(Activity context, String addressInfo) {
        checkActivityNonNull(context);

        // addressInfo is passed as a single string, and this page is started without a request
        // code.
        getRouterBuilder(context.getApplication(), ADDRESS_EDIT)
                .withString(KEY.ADDRESS_INFO, addressInfo)
                .navigation(context);
    }

    /**
     *  全部订单页
     */
    public static void launchOrderList(Activity context, int initIndex){
        checkActivityNonNull(context);

        // initIndex travels under the "type" key, which is KEY.ORDER_LIST_POSITION.
        getRouterBuilder(context.getApplication(), ORDER_LIST)
                .withInt(KEY.ORDER_LIST_POSITION, initIndex)
                .navigation(context);
    }

    public static DialogFragment launchNewPayDialog(String orderId, boolean typeDialog) {
        // Both short overloads pass applySupportBalance false; this one also passes shopId 0.
        return launchNewPayDialog(orderId, 0, typeDialog, false);
    }

    public static DialogFragment launchNewPayDialog(String orderId, long shopId, boolean typeDialog) {
        return launchNewPayDialog(orderId, shopId, typeDialog, false);
    }

    /**
     * 下单支付方式
     * @param orderId 订单Id
     * @param shopId 店铺Id
     * @param applySupportBalance 支持电子钱包余额
     */
    public static DialogFragment launchNewPayDialog(String orderId, long shopId, boolean typeDialog,
                                                    boolean applySupportBalance) {
        // Unlike launchPayDialog, this puts the balance flag and no order type, and it takes every
        // extra name from the KEY constants.
        return (DialogFragment) ARouter.getInstance().build(NEW_PAY_DIALOG)
                .withString(KEY.ORDER_ID, orderId)
                .withLong(KEY.SHOP_ID, shopId)
                .withBoolean(KEY.TYPE_DIALOG, typeDialog)
                .withBoolean(KEY.BALANCE_PAY, applySupportBalance).navigation();
    }

    /**
     * 跳转支付页，只支付
     * @param orderId 订单Id
     * @param applySupportBalance 支持电子钱包余额
     */
    public static DialogFragment launchNewPayDialogJustPay(String orderId,
                                                           boolean applySupportBalance) {

        // Mirrors launchPayDialogJustPay, but aimed at NEW_PAY_DIALOG.
        return (DialogFragment) ARouter.getInstance().build(NEW_PAY_DIALOG)
                .withString(KEY.ORDER_ID, orderId)
                .withBoolean(KEY.JUST_PAY, true)
                .withBoolean(KEY.BALANCE_PAY, applySupportBalance).navigation();
    }

    /**
     * 跳转到支付页
     * @param orderId 订单Id
     */
    public static DialogFragment launchNewShopPayDialog(String orderId, String payResultRouter) {
        // Puts the same two extras on the same path as launchShopPayDialog.
        return (DialogFragment) ARouter.getInstance().build(NEW_PAY_DIALOG)
                .withString(KEY.ORDER_ID, orderId)
                .withString(KEY.PAY_RESULT_ROUTER, payResultRouter).navigation();
    }

    public static DialogFragment launchNewMemberUpgradePayDialog(String orderId) {
        // Sets the balance flag to false explicitly and the order type to 1, with JUST_PAY true
        // and no shopId.
        return (DialogFragment) ARouter.getInstance().build(NEW_PAY_DIALOG)
                .withString(KEY.ORDER_ID, orderId)
                .withBoolean(KEY.JUST_PAY, true)
                .withBoolean(KEY.BALANCE_PAY, false)
                .withInt(KEY.ORDER_TYPE, 1).navigation();
    }

    public static DialogFragment launchNewWalletRechargePayDialog(String orderId) {
        // Same as launchNewMemberUpgradePayDialog except that the order type is 2.
        return (DialogFragment) ARouter.getInstance().build(NEW_PAY_DIALOG)
                .withString(KEY.ORDER_ID, orderId)
                .withBoolean(KEY.JUST_PAY, true)
                .withBoolean(KEY.BALANCE_PAY, false)
                .withInt(KEY.ORDER_TYPE, 2).navigation();
    }
}
