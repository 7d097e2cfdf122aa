/*
 * View-model for the member upgrade purchase flow. It fetches a fixed product's detail, builds an
 * order request from its first SKU and submits it, then publishes the new order ID and confirm
 * response. It can also fetch prepay info and poll the payment result once a second. After a
 * successful poll it confirms the recharge; after ten unfinished polls it cancels the order. It
 * also loads invite share data, a cached invite QR code URL and quiz entry text. Callbacks report
 * through LiveData, and every failure that reaches the UI goes to the inherited errorLiveData.
 * isCreatingOrder, pollingRunnable and retryCount are shared between calls, so order creation and
 * polling each run one at a time.
 */
package com.mirero.jade.profile.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.EmptyEntity;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.payment.PayResultResponse;
import com.mirero.jade.core.payment.PayStatusEnum;
import com.mirero.jade.core.payment.PrePayResponse;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.profile.user.api.MemberUpgradeApiService;
import com.mirero.jade.profile.user.bean.ProductInfoBean;
import com.mirero.jade.profile.user.bean.request.ConfirmRechargeRequest;
import com.mirero.jade.profile.user.bean.request.OrderConfirmRequest;
import com.mirero.jade.profile.user.bean.response.GoodDetailResponse;
import com.mirero.jade.profile.user.bean.response.OrderConfirmResponse;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.ui.pay.OrderType;
import com.mirero.jade.ui.pay.PaymentApiService;
import com.mirero.jade.ui.widget.share.ShareBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class MemberUpgradeViewModel extends BaseViewModel {
    /**
     * Both loadProductInfo and loadCultureQuizEntryText query the detail of this same product
     * number, in separate requests.
     */
    private static final String MEMBER_UPGRADE_PRODUCT_NO = "0xkkbGY";

    // 图片URL
    public String inviteImgUrl = "https://static.example/admin-data/invite-page.jpg";
    public String vipUpgradeImgUrl = "https://static.example/admin-data/vip-bg.jpg";
    public String vipUpgradeImgUrl2 = "https://static.example/admin-data/model-bg.png";
    public String invitePosterImgUrl = "https://static.example/admin-data/invite-poster.jpg";
    public String aboutImgUrl = "https://static.example/admin-data/about-com.jpeg";
    /**
     * Receives the whole confirm response each time an order is created with a non-null result;
     * observers use it to start payment.
     */
    private MutableLiveData<OrderConfirmResponse> payEvent = new MutableLiveData<>();

    private final MutableLiveData<String> cultureQuizEntryTextLiveData = new MutableLiveData<>();

    /**
     * Holds the ID of the order just created. It is set to null after a recharge confirm succeeds,
     * or when a caller clears it.
     */
    private MutableLiveData<String> currentOrderIdLiveData = new MutableLiveData<>();
    /**
     * Set before the confirm request and reset in both callbacks, so a second confirmOrder call
     * while one is in flight is dropped rather than queued.
     */
    private boolean isCreatingOrder = false;

    /**
     * Shared error channel: every failure branch in this class that reaches the UI posts its
     * message here.
     */
    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<OrderConfirmResponse> getPayEvent() {
        return payEvent;
    }

    public LiveData<String> getCultureQuizEntryText() {
        return cultureQuizEntryTextLiveData;
    }

    public LiveData<String> getCurrentOrderId() {
        return currentOrderIdLiveData;
    }

    /**
     * postValue allows the call from any thread; observers then see null.
     */
    public void clearCurrentOrderId() {
        currentOrderIdLiveData.postValue(null);
    }

    public boolean isCreatingOrder() {
        return isCreatingOrder;
    }

    /**
     * sceneId has no initial value, so orders carry null for it unless code in this package
     * assigns it. quantity, receiverId, sceneType and buyerMessage below are copied into each
     * order built by updateProductInfoFromDetail.
     */
    String sceneId;
    String testProductId = "KwkNAoK";
    Long testProductSkuId = 100422L;
    Long quantity = 1L;
    Long receiverId = 4269L;
    String sceneType = "0";
    String buyerMessage = "VIP会员充值";
    
    /**
     * 创建订单
     * @param orderConfirmRequest 订单确认请求
     */
    public void confirmOrder(OrderConfirmRequest orderConfirmRequest) {
        // 防止重复创建订单
        if (isCreatingOrder) {
            // A duplicate call only logs; no error is posted, so the UI gets no signal that the
            // call was ignored.
            Timber.d("订单创建中，忽略重复请求");
            return;
        }
        
        // Raised before the request is made, so a re-entrant call made before any response arrives
        // is already blocked.
        isCreatingOrder = true;
        
        // Orders go through the TRADE service. bindLifecycle with the inherited disposables ties
        // the subscription to this view-model's disposables.
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.TRADE).postConfirmOrder(orderConfirmRequest)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<OrderConfirmResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<OrderConfirmResponse> response) {
                        // Cleared first so that both the success and the null-result branch allow
                        // a new order attempt.
                        isCreatingOrder = false;
                        
                        if (response.getResult() != null) {
                            Timber.d("提交订单成功，orderId: " + response.getResult().getOrderId());
                            // 保存当前订单ID
                            String orderId = response.getResult().getOrderId();
                            // The ID and the full response are both published, so observers can
                            // track the order separately from starting payment.
                            currentOrderIdLiveData.postValue(orderId);
                            payEvent.postValue(response.getResult());
                        } else {
                            // A successful call with no result body still counts as a failure for
                            // the UI.
                            errorLiveData.postValue("创建订单失败：服务器返回数据异常");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        isCreatingOrder = false;
                        Timber.e("请求接口报错：" + e.getMessage());
                        errorLiveData.postValue("创建订单失败：" + e.getMessage());
                    }
                });
    }

    /**
     * Sends the order ID as the platform number through the CUSTOMER service. Both outcomes are
     * only logged; nothing is posted, so observers are not told whether the cancel worked. The
     * polling loop calls this once its retries are used up.
     */
    public void cancelOrder(String orderId) {
        ConfirmRechargeRequest confirmRechargeRequest = new ConfirmRechargeRequest();
        confirmRechargeRequest.setOrderPlatformNo(orderId);
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.CUSTOMER).postOrderShopCancel(confirmRechargeRequest)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<Integer> response) {
                        Timber.d("取消订单成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.e("请求接口报错：" + e.getMessage());

                    }
                });
    }

    /**
     * Holds the prepay response, tagged with the order ID it was queried for.
     */
    private final MutableLiveData<PrePayResponse> prePayResponseMutableLiveData = new MutableLiveData<>();

    public LiveData<PrePayResponse> getPrePayResponseLiveData() {
        return prePayResponseMutableLiveData;
    }

    /**
     * Queries prepay data for the given order on the TRADE service and publishes it through
     * prePayResponseMutableLiveData.
     */
    public void getPaymentInfo(String orderId) {
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.TRADE).prePayQuery(orderId, 0)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<PrePayResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<PrePayResponse> response) {
                        Timber.d("获取支付方式成功");
                        // The order ID is written onto the result so observers know which order
                        // the payment options belong to.
                        response.getResult().setOrderId(orderId);
                        prePayResponseMutableLiveData.postValue(response.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure is only logged; no error is posted.
                        Timber.e("请求接口报错：" + e.getMessage());

                    }
                });
    }

    // 轮询支付结果配置
    private static final long POLLING_INTERVAL = 1000L; // 1秒轮询间隔
    /**
     * With the one-second interval, one polling run makes at most ten queries, about ten seconds
     * plus request time.
     */
    private static final int MAX_RETRY_COUNT = 10; // 最大重试次数
    /**
     * Kept in a field so stopPolling can remove the same instance from mainHandler, and so each
     * callback can repost it.
     */
    private Runnable pollingRunnable;
    private int retryCount = 0;

    /**
     * Polls the payment result on mainHandler. For example, query 1 runs at once and makes
     * retryCount 1; while the status is not SUCCESS and retryCount is below 10, the runnable is
     * reposted after one second. When query 10 ends unfinished, 10 < 10 is false, so nothing is
     * reposted and the order is cancelled. Calling this again first stops the previous loop.
     */
    public void getPayResult(final String orderId, int orderType) {
        // 停止之前的轮询
        stopPolling();

        // 重置重试次数
        retryCount = 0;

        // 创建轮询任务
        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                // Incremented before the request is sent, so the count includes the query in
                // flight when its callback compares it with the limit.
                retryCount++;
                Timber.d("轮询支付结果 第 " + retryCount + " 次查询, orderId: " + orderId);

                // Payment status comes from PaymentApiService on the TRADE service, not from the
                // member upgrade API.
                NetWorkApiManager.createService(PaymentApiService.class, ServiceType.TRADE).payResultQuery(orderId)
                        .compose(NetWorkApiManager.bindLifecycle(disposables))
                        .subscribe(new BaseObserver<YztBaseResponse<PayResultResponse>>() {
                            @Override
                            public void onSuccess(YztBaseResponse<PayResultResponse> response) {
                                Timber.d("轮询获取支付结果成功，payStatus: " + (response.getResult() != null ? response.getResult().getPayStatus() : null));

                                // 支付成功，停止轮询
                                if (response.getResult() != null && Objects.equals(response.getResult().getPayStatus(), PayStatusEnum.SUCCESS.getStatus())) {
                                    Timber.d("轮询支付结果 支付成功，停止轮询");
                                    // Confirms using the order ID in the response rather than the
                                    // orderId argument, and passes orderType on to be mapped to a
                                    // source.
                                    confirmRecharge(response.getResult().getOrderId(), orderType);
                                    // Removes any pending post of the runnable and resets
                                    // retryCount to zero.
                                    stopPolling();
                                } else {
                                    // 支付未完成，继续轮询（未达到最大重试次数）
                                    if (retryCount < MAX_RETRY_COUNT) {
                                        // Reposts the runnable held in the field, so the next
                                        // query happens one interval after this response, not one
                                        // interval after the last post.
                                        mainHandler.postDelayed(pollingRunnable, POLLING_INTERVAL);
                                    } else {
                                        // 达到最大重试次数，取消订单
                                        Timber.w("轮询支付结果达到最大重试次数，停止轮询");
                                        // No repost happens here, so the polling chain ends with a
                                        // cancel request.
                                        cancelOrder(orderId);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Timber.e("请求接口报错：" + e.getMessage());
                                // 请求失败，未达到最大重试次数则继续轮询，否则取消订单
                                if (retryCount < MAX_RETRY_COUNT) {
                                    // Failed requests use up retries under the same limit as
                                    // unfinished payments.
                                    mainHandler.postDelayed(pollingRunnable, POLLING_INTERVAL);
                                } else {
                                    cancelOrder(orderId);
                                }
                            }
                        });
            }
        };

        // 开始第一次轮询
        mainHandler.post(pollingRunnable);
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        // The null checks cover the first call, made before any runnable exists.
        if (mainHandler != null && pollingRunnable != null) {
            mainHandler.removeCallbacks(pollingRunnable);
        }
        retryCount = 0;
    }

    /**
     * Receives the order platform number once the recharge confirm succeeds.
     */
    private final MutableLiveData<String> refundLiveData = new MutableLiveData<>();

    public LiveData<String> getRefundLiveData() {
        return refundLiveData;
    }

    /**
     * 支付结果确认
     */
    private void confirmRecharge(String orderPlatformNo, int orderType) {
        ConfirmRechargeRequest confirmRechargeRequest = new ConfirmRechargeRequest();
        confirmRechargeRequest.setOrderPlatformNo(orderPlatformNo);
        // OrderType.getSource maps the caller's order type to the source field of the request.
        confirmRechargeRequest.setSource(OrderType.getSource(orderType));
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.CUSTOMER).postRechargeConfirm(confirmRechargeRequest)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<EmptyEntity>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<EmptyEntity> response) {
                        Timber.d("订单确认成功");
                        // The confirmed number is published before the current order ID is
                        // cleared.
                        refundLiveData.postValue(orderPlatformNo);
                        // 清除当前订单ID
                        clearCurrentOrderId();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.e("请求接口报错：" + e.getMessage());
                        // The raw exception message is posted as the error text.
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }

    private final MutableLiveData<String> cacheQrCodeUrlLiveData = new MutableLiveData<>();

    public LiveData<String> getCacheQrCodeUrl() {
        return cacheQrCodeUrlLiveData;
    }

    /**
     * Posts the cached invite QR code URL if there is one. A null or empty cache value triggers
     * inviteShare instead, whose result arrives on inviteShareLiveData rather than
     * cacheQrCodeUrlLiveData, so observers need both.
     */
    public void getCachePosterUrl() {
        // 获取缓存中的URL，没有则请求分享接口
        String currentUserInviteQrCodeUrl = UserInfoManager.getCurrentUserInviteQrCodeUrl();
        Timber.d("缓存二维码路径: " + currentUserInviteQrCodeUrl);
        if (!TextUtils.isEmpty(currentUserInviteQrCodeUrl)) {
            cacheQrCodeUrlLiveData.postValue(currentUserInviteQrCodeUrl);
        } else {
            inviteShare();
        }
    }

    private MutableLiveData<ShareBean> inviteShareLiveData = new MutableLiveData<>();

    public LiveData<ShareBean> getInviteShareLiveData() {
        return inviteShareLiveData;
    }

    /**
     * Starts the full chain: product detail, then request building, then confirmOrder, then
     * payEvent.
     */
    public void loadProductInfo() {
        watchGoodInfo(MEMBER_UPGRADE_PRODUCT_NO);
    }

    /**
     * 加载玉文化考试入口文案
     * 从商品详情接口获取文案
     */
    public void loadCultureQuizEntryText() {
        // Uses the same product detail call as watchGoodInfo but only takes the quiz text. A null
        // result posts nothing.
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.PRODUCT).watchGoodInfo(MEMBER_UPGRADE_PRODUCT_NO)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<GoodDetailResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<GoodDetailResponse> response) {
                        GoodDetailResponse goodDetail = response.getResult();
                        if (goodDetail != null) {
                            cultureQuizEntryTextLiveData.postValue(goodDetail.getCultureQuizEntryText());
                        }
                    }

                    // A failure is logged as a warning only and does not touch errorLiveData.
                    @Override
                    public void onFailure(Throwable e) {
                        // 获取失败时不影响正常流程，使用本地默认文案
                        Timber.w(e, "获取玉文化考试入口文案失败，使用本地默认文案");
                    }
                });
    }

    // 获取商品信息
    public void watchGoodInfo(String productNo) {
        // Any product number can start order creation this way. A null result is passed on and
        // reported as an error there.
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.PRODUCT).watchGoodInfo(productNo)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<GoodDetailResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<GoodDetailResponse> response) {
                        Timber.d("获取商品详情成功");
                        GoodDetailResponse goodDetail = response.getResult();
                        updateProductInfoFromDetail(goodDetail);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.e("获取商品详情失败：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }

    /**
     * 从商品详情接口更新商品信息，使用详情接口返回的商品id和skuId创建订单
     *
     * @param goodDetail 商品详情接口返回的数据
     */
    private void updateProductInfoFromDetail(GoodDetailResponse goodDetail) {
        // 检查商品详情数据有效性
        if (goodDetail == null) {
            // Checks run in a fixed order: detail, product number, fixed-price info, SKU list, SKU
            // ID. Each failure posts its own message and returns, so no order is created.
            errorLiveData.postValue("商品详情为空");
            return;
        }

        OrderConfirmRequest orderConfirmRequest = new OrderConfirmRequest();
        List<ProductInfoBean> productInfoListBean = new ArrayList<>();
        ProductInfoBean productInfoBean = new ProductInfoBean();

        // 从详情接口获取productId并校验
        if (!TextUtils.isEmpty(goodDetail.getProductNo())) {
            // The product number from the detail becomes the product ID of the order item.
            productInfoBean.setProductId(goodDetail.getProductNo());
        } else {
            errorLiveData.postValue("商品编号为空");
            return;
        }

        // 设置数量
        productInfoBean.setQuantity(quantity);

        // 从详情接口获取skuId、单价并校验
        GoodDetailResponse.FixedProductInfoBean fixedProductInfo = goodDetail.getFixedProductInfo();
        if (fixedProductInfo != null) {
            List<GoodDetailResponse.SkuListBean> skuList = fixedProductInfo.getSkuList();
            if (skuList != null && !skuList.isEmpty()) {
                // Only the first SKU is ordered; any further SKUs are ignored.
                GoodDetailResponse.SkuListBean sku = skuList.get(0); // 直接取第一个 sku
                if (sku.getSkuId() != null) {
                    productInfoBean.setProductSkuId(sku.getSkuId());

                    // skuPrice 从 sku 或父级获取
                    String skuPrice = !TextUtils.isEmpty(sku.getPrice()) ? sku.getPrice()
                            : fixedProductInfo.getPrice();
                    // The SKU's own price wins over the parent's. For example, SKU price "" and
                    // parent price "99.00" gives "99.00". If both are empty, no price is set and
                    // the order is still sent.
                    if (!TextUtils.isEmpty(skuPrice)) {
                        productInfoBean.setSkuPrice(skuPrice);
                    }

                    Timber.d("商品信息已组装: productId=" + productInfoBean.getProductId() +
                            ", skuId=" + productInfoBean.getProductSkuId() +
                            ", price=" + skuPrice);

                    productInfoListBean.add(productInfoBean);
                    orderConfirmRequest.setProductInfos(productInfoListBean);

                    // 设置场景ID和类型
                    orderConfirmRequest.setSceneId(sceneId);
                    orderConfirmRequest.setSceneType(sceneType);

                    // 设置其他必需字段
                    orderConfirmRequest.setBuyerMessage(buyerMessage);
                    orderConfirmRequest.setDeliveryMethod(0);

                    // receiverId starts at 4269, so the receiver is set unless the field is
                    // changed to zero or less.
                    if (receiverId > 0) {
                        orderConfirmRequest.setReceiverId(receiverId);
                    }

                    // 发起确认订单请求
                    confirmOrder(orderConfirmRequest);
                } else {
                    errorLiveData.postValue("SKU ID为空");
                    return;
                }
            } else {
                errorLiveData.postValue("商品SKU列表为空");
                return;
            }
        } else {
            errorLiveData.postValue("商品一口价信息为空");
            return;
        }
    }

    // 分享
    public void inviteShare() {
        // All arguments are fixed literals, so every call requests the same share data from the
        // MEMBER service.
        NetWorkApiManager.createService(MemberUpgradeApiService.class, ServiceType.MEMBER).appShare(1, "855", 1, 250)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<ShareBean> response) {
                        Timber.d("获取分享成功");

                        // 发布分享信息到LiveData
                        inviteShareLiveData.postValue(response.getResult());

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Timber.e("请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }

    /**
     * Returns the value of the first shareId query parameter. For example, "p?a=1&shareId=abc&b=2"
     * gives "abc". "p?shareId=&b=2" gives "", as do a null or empty input, no match, or any
     * exception.
     */
    public static String extractShareIdWithRegex(String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) return "";

        try {
            // The pattern requires "?" or "&" right before shareId, so a parameter such as
            // "xshareId=" is not matched.
            Pattern pattern = Pattern.compile("[?&]shareId=([^&]*)");
            Matcher matcher = pattern.matcher(shareUrl);
            if (matcher.find()) {
                String shareId = matcher.group(1);
                Timber.d("正则提取shareId: %s", shareId);
                return shareId;
            }
            return "";
        } catch (Exception e) {
            Timber.e("正则提取失败: %s", e.getMessage());
            return "";
        }
    }
}
