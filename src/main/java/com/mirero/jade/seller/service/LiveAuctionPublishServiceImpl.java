/*
 * Builds GoodPubRequest objects for three live-room publishing flows: a private order for one
 * viewer, a flash-sale activity item and an auction lot. Each method creates its own SellerApi and
 * attaches a single square image, with width and height both equal to size, stored in the bucket
 * OssUploadManager returns for "product". It then fills the type-specific section and hands the
 * call to HttpLauncher with the caller's observer. The observer is typed Object but is cast to
 * HttpObserver, so passing anything else throws ClassCastException.
 */
package com.mirero.jade.seller.service;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;
import com.mirero.jade.seller.publish.bean.GoodMediaBean;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import com.mirero.jade.service.serviceinterface.LiveAuctionPublishService;

import java.util.ArrayList;
import java.util.List;

public class LiveAuctionPublishServiceImpl implements LiveAuctionPublishService {

    @Override
    public void init(Context context) {

    }

    /**
     * Sends a fixed-price product (type 1, subType 13) with one SKU aimed at receiverUserId in the
     * given live room. The long price becomes the SKU price string, so 1999 becomes "1999", stock
     * is "1", and the product name, description and SKU name share one fixed text.
     */
    @Override
    public void personalOrderPublish(long liveId, long price, String receiverUserId, String mUrl, String mKey, int size, Object observer) {
        SellerApi sellerApi = RetrofitManager.getInstance().create(SellerApi.class);
        GoodMediaBean mediaBean = new GoodMediaBean();
        GoodPubRequest.FixedBean fixedBean = new GoodPubRequest.FixedBean();
        GoodPubRequest request = new GoodPubRequest();
        request.setFixedProduct(fixedBean);

        GoodSkuBean goodSkuBean = new GoodSkuBean();
        goodSkuBean.setName("直播间私发订单商品");
        goodSkuBean.setChannelId("0");
        goodSkuBean.setPrice(String.valueOf(price));
        goodSkuBean.setStock("1");

        fixedBean.setShelfType(0);
        fixedBean.setReceiverUserId(receiverUserId);
        fixedBean.setLiveId(liveId);
        // single 0 marks a SKU-list product, and the list below carries the only SKU.
        fixedBean.setSingle(0);
        List<GoodSkuBean> skuList = new ArrayList<>();
        skuList.add(goodSkuBean);
        fixedBean.setSkuList(skuList);

        request.setProductType(1);
        request.setProductName("直播间私发订单商品");
        request.setDescription("直播间私发订单商品");
        request.setExpressTemplateId("0");
        request.setSubType(13);

        mediaBean.setBucket(OssUploadManager.getInstance().getBucket("product"));
        mediaBean.setType("image/jpg");
        mediaBean.setWidth(String.valueOf(size));
        mediaBean.setHeight(String.valueOf(size));
        mediaBean.setUrl(mUrl);
        mediaBean.setKey(mKey);
        List<GoodMediaBean> mediaBeans = new ArrayList<>();
        mediaBeans.add(mediaBean);
        request.setMediaList(mediaBeans);

        // This HttpLauncher overload is called without bindLifecycle(), so the request is tied
        // only to the observer the caller supplies.
        HttpLauncher.execute(sellerApi.goodPub(request), (HttpObserver) observer);
    }

    /**
     * Posts to addActProduct rather than goodPub. The request names an existing product by
     * productNo and carries no fixed or auction section, only the activity details and the media.
     */
    @Override
    public void secKillPublish(long liveId, String productNo, String liveName, int activityType, String price, String activityPrice, int timeSlice, int stock, String mUrl, String mKey, int size, Object observer) {
        SellerApi sellerApi = RetrofitManager.getInstance().create(SellerApi.class);
        GoodMediaBean mediaBean = new GoodMediaBean();
        GoodPubRequest request = new GoodPubRequest();
        GoodPubRequest.ActivityBean activityBean = new GoodPubRequest.ActivityBean();

        request.setProductNo(productNo);
        request.setProductType(1);
        request.setProductName("直播间秒杀商品");
        // The description joins liveName with the current time text from TimeUtils.getNowString,
        // so it records when the item was published.
        request.setDescription(liveName+"直播间在"+ TimeUtils.getNowString() +" 发布的商品");

        mediaBean.setBucket(OssUploadManager.getInstance().getBucket("product"));
        mediaBean.setType("image/jpg");
        mediaBean.setWidth(String.valueOf(size));
        mediaBean.setHeight(String.valueOf(size));
        mediaBean.setUrl(mUrl);
        mediaBean.setKey(mKey);

        List<GoodMediaBean> mediaBeans = new ArrayList<>();
        mediaBeans.add(mediaBean);
        request.setMediaList(mediaBeans);

        // Prices stay as the caller's strings, and timeSlice and stock are passed through
        // unchanged.
        activityBean.setLiveId(liveId);
        activityBean.setActivityType(activityType);
        activityBean.setPrice(price);
        activityBean.setActivityPrice(activityPrice);
        activityBean.setTimeSlice(timeSlice);
        activityBean.setStock(stock);
        request.setActivity(activityBean);

        HttpLauncher.execute(sellerApi.addActProduct(request), (HttpObserver) observer);
    }

    /**
     * Publishes an auction lot (product type 2) whose auction window is the live room's begin and
     * end times, sent as decimal strings of the longs. price becomes the start price, adavance
     * becomes the bid step, and earnest money is fixed at "0".
     */
    @Override
    public void auctionPublish(long liveId, long liveBeginTime, long liveEndTime, String price, String adavance, String mUrl, String mKey, int size, Object observer) {
        SellerApi sellerApi = RetrofitManager.getInstance().create(SellerApi.class);
        GoodMediaBean mediaBean = new GoodMediaBean();
        GoodPubRequest.AuctionBean auctionBean = new GoodPubRequest.AuctionBean();
        GoodPubRequest request = new GoodPubRequest();

        request.setAuctionProduct(auctionBean);
        auctionBean.setLiveId(liveId);
        auctionBean.setEarnestMoney("0");
        auctionBean.setStartTime(String.valueOf(liveBeginTime));
        auctionBean.setEndTime(String.valueOf(liveEndTime));
        auctionBean.setStartPrice(price);
        auctionBean.setStepPrice(adavance);

        request.setProductType(2);
        request.setProductName("直播拍卖商品");
        request.setDescription("直播拍卖商品");
        request.setExpressTemplateId("0");

        mediaBean.setBucket(OssUploadManager.getInstance().getBucket("product"));
        mediaBean.setType("image/jpg");
        mediaBean.setWidth(String.valueOf(size));
        mediaBean.setHeight(String.valueOf(size));
        mediaBean.setUrl(mUrl);
        mediaBean.setKey(mKey);
        List<GoodMediaBean> mediaBeans = new ArrayList<>();
        mediaBeans.add(mediaBean);
        request.setMediaList(mediaBeans);

        HttpLauncher.execute(sellerApi.goodPub(request), (HttpObserver) observer);
    }
}
