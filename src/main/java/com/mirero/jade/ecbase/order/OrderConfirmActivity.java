/*
 * Order confirmation screen. It takes a product, SKU, quantity and scene from routing extras, asks
 * the server for a pre-order quote, and renders the address, the first shop, its first product and
 * the totals. Tapping pay submits the order and, on success, opens a payment dialog for the new
 * order id; a FinishPayEvent then closes the screen. Picking an address comes back through
 * onActivityResult with an id that goes into the next quote request, and a LoginEvent also re-runs
 * the quote. The last successful quote is kept and supplies the receiver id for the submit call.
 */
package com.mirero.jade.ecbase.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.databinding.OrderConfirmActivityBinding;
import com.mirero.jade.ecbase.order.bean.OrderConfirmRequest;
import com.mirero.jade.ecbase.order.bean.OrderConfirmResponse;
import com.mirero.jade.ecbase.order.bean.PreOrderRequest;
import com.mirero.jade.ecbase.order.bean.PreOrderResponse;
import com.mirero.jade.ecbase.order.bean.ProductInfo;
import com.mirero.jade.ecbase.order.bean.ShopInfo;
import com.mirero.jade.ecbase.order.event.FinishPayEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单页
 */
public class OrderConfirmActivity extends BaseActivity {

    /**
     * Retrofit service created in onCreateInit and used for both the quote call and the submit
     * call.
     */
    TradeAPI orderAPI;
    /**
     * Set only by a successful quote. The pay button that leads to requestOrderConfirm is wired
     * only in initView after such a quote, so this field is non-null when that method reads it.
     */
    PreOrderResponse mCurrentPreOrderResult;
    OrderConfirmActivityBinding binding;

    /**
     * 需要购买的商品id
     */
    public String productId;

    /**
     * Filled from the productSkuId extra by the generated injector; it stays 0 when the extra is
     * absent.
     */
    public long productSkuId;

    public long quantity;

    public String sceneId;

    public String sceneType;

    /**
     * -1 means no address has been picked, and the quote request includes the id only when it is
     * positive. onActivityResult replaces it with the returned addressId.
     */
    public Long receiverId = -1L;

    @Override
    protected void onCreateInit(final Bundle savedInstanceState) {
        // Injection must run first so the product, SKU, quantity and scene fields are set before
        // initData builds the request.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so pay-finished and login events reach
        // only a live screen.
        EventBus.getDefault().register(this);
        binding = OrderConfirmActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The API must exist before initData runs, because initData sends its request at once.
        orderAPI = RetrofitManager.getInstance().create(TradeAPI.class);
        binding.titlebar.setTitle("确认订单");
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, EventBus would keep a reference to the destroyed activity and still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重写 setImmerseColor方法使状态栏颜色为白色
     */
    @Override
    public String setImmerseColor() {
        return "#FFFFFF";
    }

    @Subscribe
    public void onEvent(FinishPayEvent event) {
        //支付完成了需要关闭当前页面。
        finish();
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        // Re-runs the quote with the same product parameters after a login.
        initData();
    }

    /**
     * Shows the loading state and builds a one-item pre-order request from the injected fields. On
     * success it switches to the content view; otherwise it shows an error view whose tap calls
     * this method again. It is also re-entered from the login event and after an address is
     * picked.
     */
    private void initData() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.workView.setVisibility(View.GONE);
        binding.emptyView.showLoading();

        PreOrderRequest preOrderRequest = new PreOrderRequest();
        if (receiverId > 0) {// 表示选中地址页面返回
            preOrderRequest.setReceiverId(receiverId);// 设置收货人id
        }
        List<ProductInfo> productInfoList = new ArrayList<>();
        ProductInfo productInfo = new ProductInfo();
        productInfo.setProductId(productId);
        productInfo.setProductSkuId(productSkuId);
        productInfo.setQuantity(quantity);
        productInfoList.add(productInfo);
        preOrderRequest.setProductInfoList(productInfoList);

        HttpLauncher.execute(orderAPI.preOrderQuery(preOrderRequest), new HttpObserver<BaseBean<PreOrderResponse>>() {

            @Override
            public void onSuccess(final BaseBean<PreOrderResponse> response) {
                // A response is used only when it is marked successful and carries data. A success
                // flag with null data still goes to the error branch.
                if (response.isSuccess() && response.getData() != null) {
                    PreOrderResponse queryPreOrderResponse = response.getData();

                    binding.emptyView.setVisibility(View.GONE);
                    binding.workView.setVisibility(View.VISIBLE);
                    // Stored before rendering, so a later pay tap submits with this quote's
                    // receiver.
                    mCurrentPreOrderResult = queryPreOrderResponse;
                    initView(queryPreOrderResponse);
                } else {
                    toastLong(response.getErrorMsg());
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.workView.setVisibility(View.GONE);
                    binding.emptyView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            initData();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final Throwable e) {
                // Transport failures get the same retryable error view as a rejected response, but
                // the toast shows the throwable's message.
                toastLong(e.getMessage());
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.workView.setVisibility(View.GONE);
                binding.emptyView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        initData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        });
    }

    /**
     * 页面初始化
     */
    private void initView(PreOrderResponse preOrderResponse) {
        // Guard for direct calls; the success path calls this only with non-null data.
        if (preOrderResponse == null) {
            return;
        }
        // 收货地址
        if (preOrderResponse.getReceiverInfo() == null) {// 没有收货地址
            binding.cellAddress.tvName.setVisibility(View.VISIBLE);
            binding.cellAddress.tvName.setText("请输入收货地址");
            binding.cellAddress.tvAddress.setVisibility(View.GONE);
            binding.cellAddress.tvPhone.setVisibility(View.GONE);
        } else {
            binding.cellAddress.tvName.setVisibility(View.VISIBLE);
            binding.cellAddress.tvName.setText(preOrderResponse.getReceiverInfo().getReceiver());
            binding.cellAddress.tvAddress.setVisibility(View.VISIBLE);
            binding.cellAddress.tvAddress.setText(preOrderResponse.getReceiverInfo().getAddress());
            binding.cellAddress.tvPhone.setVisibility(View.VISIBLE);
            binding.cellAddress.tvPhone.setText(preOrderResponse.getReceiverInfo().getReceiverPhone());
        }
        // Set on every render; setOnClickListener replaces the previous listener rather than
        // adding another.
        binding.cellAddress.vgCellAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                boolean active = true;
                // The chosen address is expected back in onActivityResult, which reacts only to
                // request code 1.
                EcBaseRouter.launchAddressListActivity(
                        OrderConfirmActivity.this,
                        active
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

        // 订单商品
        if (preOrderResponse.getShopOrderList() != null
                && !preOrderResponse.getShopOrderList().isEmpty()) {
            // Only the first shop and its first product are rendered; any further entries are
            // ignored.
            ShopInfo shopInfo = preOrderResponse.getShopOrderList().get(0);
            binding.cellOrderConfirm.tvShopName.setText(shopInfo.getShopName());

            if (shopInfo.getProductInfoList() != null && !shopInfo.getProductInfoList().isEmpty()) {
                ProductInfo productInfo = shopInfo.getProductInfoList().get(0);
                GlideUtil.loadImage(productInfo.getProductPic(),
                        binding.cellOrderConfirm.cellSku.imgSku,
                        R.drawable.ui_placeholder);
                binding.cellOrderConfirm.cellSku.tvSkuName.setText(productInfo.getProductName());
                // Prices and quantities are joined to their labels exactly as they come back, so
                // what is shown depends on how the server values turn into strings.
                binding.cellOrderConfirm.cellSku.tvSkuPrice.setText("¥" + productInfo.getSkuPrice());
                binding.cellOrderConfirm.cellSku.tvSkuQuantity.setText("x " + productInfo.getQuantity());
            }
            binding.cellOrderConfirm.tvSubQuantity.setText("共" + shopInfo.getSubTotalQuantity() + "件");
            binding.cellOrderConfirm.tvSubPrice.setText("¥" + shopInfo.getSubTotalPrice());
        }


        binding.tvTotalQuantity.setText("共" + preOrderResponse.getTotalQuantity() + "件");
        binding.tvTotalDelivery.setText(preOrderResponse.getDeliveryInfo());
        binding.tvTotalPrice.setText("¥" + preOrderResponse.getTotalPrice());
        // Wired here, only after a successful quote, which is what keeps mCurrentPreOrderResult
        // non-null inside requestOrderConfirm.
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                requestOrderConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
        binding.btnPay.requestFocus();//打开页面后焦点聚焦在这里
    }

    /**
     * 生成订单
     */
    private void requestOrderConfirm() {
        // 参数
        if (mCurrentPreOrderResult.getReceiverInfo() == null) {
            // Without an address in the current quote the order is not sent. Picking an address
            // triggers a new quote that can supply one.
            toastLong("请填写收货地址");
            return;
        }
        // The product list is rebuilt from the injected fields rather than from the quote. The
        // receiver id comes from the stored quote, so the address submitted is the one shown on
        // screen.
        OrderConfirmRequest orderConfirmRequest = new OrderConfirmRequest();
        List<ProductInfo> productInfoList = new ArrayList<>();
        ProductInfo productInfo = new ProductInfo();
        productInfo.setProductId(productId);
        productInfo.setProductSkuId(productSkuId);
        productInfo.setQuantity(quantity);
        productInfoList.add(productInfo);
        orderConfirmRequest.setProductInfos(productInfoList);
        orderConfirmRequest.setSceneId(sceneId);
        orderConfirmRequest.setSceneType(sceneType);
        orderConfirmRequest.setReceiverId(mCurrentPreOrderResult.getReceiverInfo().getReceiverId());
        // The buyer's note is taken as typed, which is an empty string when nothing was entered.
        orderConfirmRequest.setBuyerMessage(binding.cellOrderConfirm.etComment.getText().toString());
        orderConfirmRequest.setDeliveryMethod(0);

        // The loading indicator is dismissed in the observer's onEnd override below.
        showLoading();
        // request
        HttpLauncher.execute(orderAPI.confirmOrder(orderConfirmRequest),
                new HttpObserver<BaseBean<OrderConfirmResponse>>() {

                    @Override
                    public void onSuccess(final BaseBean<OrderConfirmResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // The router's return value is cast to PayDialog, and the order id
                            // from the response tells the dialog which order to pay.
                            PayDialog payDialog = (PayDialog) EcBaseRouter.launchPayDialog(
                                    response.getData().getOrderId(), // 订单id
                                    true
                            );
                            // Showing the dialog leaves this screen open; the screen closes when a
                            // FinishPayEvent arrives.
                            payDialog.show(getSupportFragmentManager());
                        } else {
                            toastLong(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        toastLong(e.getMessage());
                    }

                    @Override
                    protected void onEnd() {
                        super.onEnd();
                        dismissLoading();
                    }

                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address pick. Results without extras are ignored, which leaves the
        // previous quote on screen.
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // getLong returns 0 when addressId is missing, and 0 fails the receiverId > 0 check,
            // so the next quote is sent without a receiver.
            receiverId = bundle.getLong("addressId");
            initData();// 拿到参数后获取地址后初始化数据
        }
    }

}
