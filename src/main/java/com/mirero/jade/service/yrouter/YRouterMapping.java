/*
 * Static lookup table from old page paths to new route paths, filled once when the class loads and
 * afterwards only read. getMappingPath does an exact, case-sensitive match on the whole path and
 * returns null for any path without an entry. PathHelper.replaceUri and PathHelper.pathMatched
 * both take that null to mean there is no native route. PathHelper also appends tab or category
 * parameters for some keys, so renaming those keys here must be matched there.
 */
package com.mirero.jade.service.yrouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 新路由路径和旧路径路径的映射关系
 */
public class YRouterMapping {

  /**
   * Written only in the static block below; all later access is a get.
   */
  private static final Map<String, String> sRouterMap = new HashMap<>();

  static {
    // 登录页
    sRouterMap.put("/pages/login/index", "/login/loginPage");
    // H5 WebView
    sRouterMap.put("/h5/web", "/h5/web");
    // 首页 -- 首页，直播，找艺术，微逛
    sRouterMap.put("/pages/home/index", "/app/main");
    // "/pages/home/index", "/pages/find/index" and "/pages/mine/index" all land on "/app/main",
    // and PathHelper adds home_index 0, 5 or 4 to tell them apart.
    sRouterMap.put("/pages/find/index", "/app/main");
    // A later put with the same key replaces this entry with "/home/strollActivity", so lookups
    // never return "/app/main" for it, though PathHelper still appends home_index=6.
    sRouterMap.put("/pages/stroll/index", "/app/main");
    // 分类
    sRouterMap.put("/pages/category/index", "/category/category");
    // The target keeps its trailing slash, and PathHelper appends home_index=2, giving
    // "/home/liveList/?home_index=2".
    sRouterMap.put("/pages/live/list/index", "/home/liveList/");// 微逛直播列表
    // 我的
    sRouterMap.put("/pages/mine/index", "/app/main");
    // 消息
    sRouterMap.put("/pages/message/index", "/message/container");
    // 新vip会员卡页
    sRouterMap.put("/pages/customMember/index", "/app/flutterVipZone");
    // Both old paths need their own entry because the lookup does no prefix matching.
    sRouterMap.put("/packageActivity/pages/customMember/index", "/app/flutterVipZone");
    // 店铺详情
    sRouterMap.put("/packageProduct/pages/shop/index", "/ecbase/shop");
    // 定价拍商品列表
    sRouterMap.put("/packageProduct/pages/fixedPrice/index", "/product/fixedPrice");
    sRouterMap.put("/packageProduct/pages/auction/index", "/product/pid");
    // 艺客+ 商品列表
    sRouterMap.put("/packageProduct/pages/crowdfunding/index", "/product/crowGood");

    // 直播拉流
    sRouterMap.put("/packageLive/pages/client/index", "/live/pull");
    // 进入我的直播间
    sRouterMap.put("/live/myRoom", "/live/myroom");
    // 进入管理中心的直播间
    sRouterMap.put("/live/managerRoom", "/live/manager");

    // C端
    // 下单页
    sRouterMap.put("/packageProduct/pages/order/index", "/ecbase/OrderConfirm");
    // 订单详情
    sRouterMap.put("/packageMine/pages/order/detail/index", "/ecbase/orderDetail");
    // 订单列表
    sRouterMap.put("/packageMine/pages/order/list/index", "/ecbase/orderList");
    // 选择订单
    sRouterMap.put("/packageMine/pages/order/select/index", "/ecbase/orderListSelect");

    // B端
    // 商品管理
    sRouterMap.put("/pages/profile/product/manage/index", "/seller/goodsmanager");
    // 发布商品
    sRouterMap.put("/pages/profile/product/publish/index", "/seller/goodPubInfo");
    //工作台
    sRouterMap.put("/pages/shop/workbench/index", "/seller/workbench");
    //工作台：店铺订单管理，订单详情
    sRouterMap.put("/pages/shop/workbench/orderDetail/index","/seller/shopOrderDetail");
    //退款订单详情
    sRouterMap.put("/packageProduct/pages/shop/refund/orderDetail/index","/seller/refundOrderDetail");
    //工作台：店铺装修
    sRouterMap.put("/pages/shop/decorate/index", "/seller/shopDecorate");
    // 小程序管理
    sRouterMap.put("/pages/shop/workbench/storeWeApp/index", "/seller/storeWeApp");
    // 编辑商家地址
    sRouterMap.put("/pages/address/edit/index", "/seller/shopAddressEdit");
    // 我的：在线客服
    sRouterMap.put("/pages/profile/service/index", "/message/chat");
    // 地址管理
    sRouterMap.put("/pages/address/index", "/ecbase/addressList");
    // 我的：我拍的
    sRouterMap.put("/packageMine/pages/user/auction/index", "/profile/auction");
    // 我的店铺
    sRouterMap.put("/pages/shop/mine/shop", "/seller/openShopInfo");
    sRouterMap.put("/web-static-page/pages/shop/mine/shop", "/seller/openShopInfo");
    // 店铺信息
    sRouterMap.put("/pages/shop/info/index", "/seller/shopInfoEdit");
    // 优惠券
    sRouterMap.put("/pages/coupon", "/ecbase/couponList");
    sRouterMap.put("/pages/shop/coupon/index", "/seller/couponManager");

    // 首页搜索路由
    sRouterMap.put("/pages/search/index", "/home/search");
    // 微逛路由
    sRouterMap.put("/pages/stroll/index", "/home/strollActivity");

    // 招商品路由
    sRouterMap.put("/supplier/pages/native/publishProduct", "/seller/providerGood");
    // 设置供货价路由
    sRouterMap.put("/supplier/pages/native/setSupplyPrice", "/seller/setProvider");
    // 艺术家主页
    sRouterMap.put("/pages/find/publisher/index", "/home/discoverAuthor");

    // The gift pages are reachable from two path styles, these packageActivity paths and the
    // shorter "/activity/gift/..." paths below, with the same targets.
    sRouterMap.put("/packageActivity/pages/gift/receive/index", "/ecbase/gift/receive");
    sRouterMap.put("/packageActivity/pages/gift/detail/index", "/ecbase/gift/detail");
    sRouterMap.put("/packageActivity/pages/gift/received/index", "/ecbase/gift/list");
    sRouterMap.put("/packageActivity/pages/gift/checkout/index", "/ecbase/gift/checkout");
    sRouterMap.put("/packageActivity/pages/gift/present/index", "/ecbase/gift/present");



    sRouterMap.put("/activity/gift/receive", "/ecbase/gift/receive");
    sRouterMap.put("/activity/gift/detail", "/ecbase/gift/detail");
    sRouterMap.put("/activity/gift/received", "/ecbase/gift/list");
    sRouterMap.put("/activity/gift/checkout", "/ecbase/gift/checkout");
    sRouterMap.put("/activity/gift/present", "/ecbase/gift/present");

    // PathHelper treats this key specially. Depending on categoryIndex it either swaps this exact
    // target text for "/app/videoTab" or appends tagPosition, so the two must stay in step.
    sRouterMap.put("/find/category", "/home/newDiscover"); // 找艺术分类页
  }

  public static String getMappingPath(String path) {
    return sRouterMap.get(path);
  }
}
