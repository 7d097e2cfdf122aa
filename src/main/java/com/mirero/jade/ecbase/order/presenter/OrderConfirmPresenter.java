/*
 * Drives the order confirmation screen for a single product. The caller fills the public fields,
 * calls preOrderQuery to get prices and the default address, and then calls confirmOrder to place
 * the order. The receiver id and the response from the pre-order query are kept on the presenter:
 * confirmOrder sends the first in its request and uses the second for analytics. Server results
 * reach the view through the contract callbacks, and getNotice separately fills a notice bar.
 */
package com.mirero.jade.ecbase.order.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.ecbase.order.model.OrderConfirmRequest;
import com.mirero.jade.ecbase.order.model.OrderConfirmResponse;
import com.mirero.jade.ecbase.order.model.OrderNoticeBean;
import com.mirero.jade.ecbase.order.model.PreOrderRequest;
import com.mirero.jade.ecbase.order.model.PreOrderResponse;
import com.mirero.jade.ecbase.order.model.ProductInfoBean;
import com.mirero.jade.ecbase.order.model.ShopInfo;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.View> implements OrderConfirmContract.Presenter {

    /**
     * 商品ID
     */
    public String productId;
    /**
     * 商品SKUID
     */
    public long productSkuId;
    /**
     * 数量
     */
    public long quantity;
    /**
     * 买家备注
     */
    public String buyerMessage;

    /**
     * 场景ID
     */
    public String sceneId;
    /**
     * 场景类型
     */
    public String sceneType;

    /**
     * 收件地址
     */
    public long receiverId = 0;

    private TradeAPI mTradeApi;
    /**
     * Holds the last successful pre-order response. Only the analytics event sent after
     * confirmOrder reads it, and it stays null until preOrderQuery has succeeded once.
     */
    private PreOrderResponse preOrderResponse;
    /**
     * Coupon codes to apply. Both requests get them only when the list is non-null; otherwise the
     * codes are left unset on the request.
     */
    public List<String> codeList;

    /**
     * Copied from each successful pre-order response, so it keeps its last value when a later
     * query fails.
     */
    public int isDiscountOverflow;

    public OrderConfirmPresenter() {
        // The Retrofit service is created once per presenter and used for every request.
        mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
    }

    /**
     * 预下单查询
     */
    public void preOrderQuery() {
        final PreOrderRequest orderRequest = new PreOrderRequest();
        List<ProductInfoBean> productInfoList = new ArrayList<>();
        ProductInfoBean productInfoBean = new ProductInfoBean();
        productInfoBean.setProductId(productId);
        productInfoBean.setProductSkuId(productSkuId);
        productInfoBean.setQuantity(quantity);
        productInfoList.add(productInfoBean);
        orderRequest.setProductInfoList(productInfoList);
        // Zero means no address has been chosen yet. The field is then left unset, and the
        // receiver info in the response can fill it.
        if (receiverId > 0) {
            orderRequest.setReceiverId(receiverId);
        }
        if (codeList != null) {
            orderRequest.setCodeList(codeList);
        }

        HttpLauncher.execute(mTradeApi.preOrderQuery(orderRequest), bindLifecycle(), new HttpObserver<BaseBean<PreOrderResponse>>() {
            @Override
            public void onSuccess(BaseBean<PreOrderResponse> baseBean) {
                // A reply counts as success only when its flag is set and data is present.
                // Otherwise its error message is wrapped in a null-data error for the view.
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    isDiscountOverflow = baseBean.getData().isDiscountOverflow();
                    if (baseBean.getData().getReceiverInfo() != null) {
                        // Keeps the address the server resolved, so a following confirmOrder sends
                        // this receiver id.
                        receiverId = baseBean.getData().getReceiverInfo().getReceiverId();
                    }
                    getView().onPreOrderQuerySuccess(baseBean.getData());
                    preOrderResponse = baseBean.getData();
                } else {
                    getView().onPreOrderQueryError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                getView().onPreOrderQueryError(BaseError.nullDataError(e.getMessage()));
            }
        });
    }

    /**
     * 确认订单
     */
    public void confirmOrder() {

        OrderConfirmRequest orderConfirmRequest = new OrderConfirmRequest();
        List<ProductInfoBean> productInfoList = new ArrayList<>();
        ProductInfoBean productInfoBean = new ProductInfoBean();
        productInfoBean.setProductId(productId);
        productInfoBean.setProductSkuId(productSkuId);
        productInfoBean.setQuantity(quantity);
        productInfoList.add(productInfoBean);
        orderConfirmRequest.setProductInfos(productInfoList);
        orderConfirmRequest.setSceneId(sceneId);
        orderConfirmRequest.setSceneType(sceneType);
        orderConfirmRequest.setBuyerMessage(buyerMessage);
        // This screen always sends 0 as the delivery method.
        orderConfirmRequest.setDeliveryMethod(0);

        if (receiverId > 0) {
            orderConfirmRequest.setReceiverId(receiverId);
        }
        if (codeList != null) {
            orderConfirmRequest.setCodeList(codeList);
        }

        HttpLauncher.execute(mTradeApi.confirmOrder(orderConfirmRequest), bindLifecycle(), new HttpObserver<BaseBean<OrderConfirmResponse>>() {
            @Override
            public void onSuccess(BaseBean<OrderConfirmResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    getView().onConfirmOrderSuccess(response.getData());

                } else {
                    getView().onConfirmOrderError(BaseError.nullDataError(response.getErrorMsg()));
                }

                // Runs after both the success branch and the server-error branch, but not after a
                // transport failure, so the event records the server's own success flag and error
                // fields.
                onTrackOrderConfirm(preOrderResponse, response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().onConfirmOrderError(BaseError.nullDataError(e.getMessage()));
            }
        });
    }

    /**
     * Builds one analytics event for an order attempt from the stored pre-order response and the
     * confirm reply, sends it, and updates the user's first and last order date properties. Only
     * the first shop and its first product are recorded, which matches the one-product order this
     * presenter builds.
     */
    void onTrackOrderConfirm(PreOrderResponse preOrderResponse, BaseBean<OrderConfirmResponse> response) {
        try {
            JSONObject properties = new JSONObject();
            if (preOrderResponse != null) {
                properties.put("totalPrice", preOrderResponse.getTotalPrice());
                properties.put("totalQuantity", preOrderResponse.getTotalQuantity());
                properties.put("discount", preOrderResponse.getDiscountAmount());

                // Each nested level is checked for null and emptiness, so a partial response still
                // sends whatever fields exist.
                if (preOrderResponse.getShopOrderList() != null && preOrderResponse.getShopOrderList().size() > 0) {
                    ShopInfo shopInfo = preOrderResponse.getShopOrderList().get(0);
                    properties.put("shopName", shopInfo.getShopName());
                    properties.put("deliveryAmount", shopInfo.getDeliveryAmount());

                    if (shopInfo.getProductInfoList() != null && shopInfo.getProductInfoList().size() > 0) {
                        ProductInfoBean productInfoBean = shopInfo.getProductInfoList().get(0);
                        properties.put("productId", productInfoBean.getProductId());
                        properties.put("productName", productInfoBean.getProductName());
                        properties.put("productSkuId", productInfoBean.getProductSkuId());
                        properties.put("productSkuPrice", productInfoBean.getSkuPrice());
                        properties.put("productQuantity", productInfoBean.getQuantity());
                    }
                }
            }

            if (response != null) {
                properties.put("success", response.isSuccess());
                properties.put("errorMsg", response.getErrorMsg());
                properties.put("errorCode", response.getErrorCode());

                if (response.getData() != null) {
                    OrderConfirmResponse data = response.getData();
                    properties.put("orderId", data.getOrderId());
                }
            }
            SensorsDataAPI.sharedInstance().track("trade_order_confirm", properties);

            // Dates are day-precision strings. profileSetOnce keeps the first value ever set,
            // while profileSet overwrites the value on every attempt, failed ones included.
            String date = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
            SensorsDataAPI.sharedInstance().profileSetOnce("first_order_time", date);
            SensorsDataAPI.sharedInstance().profileSet("last_order_time", date);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 做一个默认订单通知，只做拉取弹窗提醒
     *
     * @param layoutNotice
     * @param orderNotice
     */
    public void getNotice(LinearLayout layoutNotice, TextView orderNotice) {
        // Fetches the notice list with a fixed code. When the first record's show flag is "1", its
        // text goes into the given text view, the layout becomes visible, and focus is requested
        // 200 ms later. Any other reply leaves the layout as it was. Unlike the other requests,
        // this one is started without a lifecycle binding.
        HttpLauncher.execute(mTradeApi.getOrderNotice("492"), new HttpObserver<BaseBean<OrderNoticeBean>>() {
            @Override
            public void onSuccess(BaseBean<OrderNoticeBean> orderNoticeBeanBaseBean) {
                if (orderNoticeBeanBaseBean.getData() != null && orderNoticeBeanBaseBean.getData().getList() != null && orderNoticeBeanBaseBean.getData().getList().size() > 0) {
                    OrderNoticeBean.RecordBean recordBean = orderNoticeBeanBaseBean.getData().getList().get(0);
                    if ("1".equals(recordBean.getIsShow())) {
                        orderNotice.postDelayed(orderNotice::requestFocus, 200);
                        orderNotice.setText(recordBean.getContent());
                        layoutNotice.setVisibility(LinearLayout.VISIBLE);
                    }
                }
            }
        });
    }
}
