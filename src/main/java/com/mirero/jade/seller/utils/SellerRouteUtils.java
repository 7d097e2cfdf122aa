/*
 * Opens seller screens through ARouter, passing each argument as a string, boolean, double or int
 * extra under a fixed key, so each key must match the one the target screen reads. Methods that
 * call navigation with an Activity and a request code start the target for a result, which is
 * delivered back to that activity; the others navigate without one.
 */
package com.mirero.jade.seller.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.router.BaseRouter;

public class SellerRouteUtils extends BaseRouter {

    public static void goodPubResult(String goodCode, String goodType) {
        ARouter.getInstance().build("/seller/goodPubResult")
                .withString("goodCode", goodCode)
                .withString("goodType", goodType)
                .navigation();
    }

    //编辑多规格
    public static void goodAddSku(Activity activity, String goodSpecList, String goodName, boolean shopSpecial) {
        // Request code 1000 lets the calling activity tell this screen's result apart from the
        // other codes used here, 2000 and 3000.
        checkActivityNonNull(activity);
        ARouter.getInstance().build("/seller/goodAddSku")
                .withString("goodSpecList", goodSpecList)
                .withString("goodName", goodName)
                .withBoolean("shopSpecial", shopSpecial)
                .navigation(activity, 1000);
    }

    //商品详情编辑
    public static void goodDetailImage(Activity activity, String detailImage) {
        checkActivityNonNull(activity);
        ARouter.getInstance().build("/seller/goodImage")
                .withString("detailImage", detailImage)
                .navigation(activity, 2000);
    }

    public static void cutPriceAct(Activity activity, double cutPrice) {
        checkActivityNonNull(activity);
        // cutPriceAct and productManager both use request code 3000, so a caller that starts both
        // must tell their results apart by other means.
        ARouter.getInstance().build("/seller/goodMark")
                .withDouble("cutPrice", cutPrice)
                .navigation(activity, 3000);
    }

    public static void productManager(Activity activity, int startSupply, String supplyPub) {
        checkActivityNonNull(activity);
        ARouter.getInstance().build("/seller/goodsmanager")
                .withInt("startSupply", startSupply)
                .withString("supplyPub", supplyPub)
                .navigation(activity, 3000);
    }

    public static void productPub(Activity activity, String productNo) {
        // The activity is checked here, but navigation() is called without it, so no result comes
        // back to the caller.
        checkActivityNonNull(activity);
        ARouter.getInstance()
                .build("/seller/goodPubInfo")
                .withString("productNo", productNo)
                .navigation();
    }

    public static void providerProductPub(Activity activity, String productNo, String supplyProductId) {
        checkActivityNonNull(activity);
        ARouter.getInstance()
                .build("/seller/providerGood")
                .withString("productNo", productNo)
                .withString("supplyProductId", supplyProductId)
                .navigation();
    }

    /**
     * No activity is needed because this screen is started without a request code.
     */
    public static void couponSelectGood(String couponId) {
        ARouter.getInstance()
                .build("/seller/couponGood")
                .withString("couponId", couponId)
                .navigation();
    }
}
