/*
 * Screen that confirms an order for a single product. initData shows a loading state, copies the
 * route fields into the presenter and requests a pre-order quote plus a notice; a successful quote
 * fills in the address, the first shop's first product, delivery, coupon, bargain and total rows.
 * The presenter holds the shared state: receiverId, codeList, isDiscountOverflow and buyerMessage.
 * A new address, a coupon choice or a login event updates that state and re-runs preOrderQuery,
 * which redraws the screen through onPreOrderQuerySuccess. Submitting runs the address and
 * discount-overflow checks before confirmOrder; on success the order is either shared to WeChat
 * for someone else to pay or opened in a pay dialog.
 */
package com.mirero.jade.ecbase.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.coupon.view.CouponSelectDialog;
import com.mirero.jade.ecbase.databinding.OrderConfirmActivityBinding;
import com.mirero.jade.ecbase.order.model.OrderConfirmResponse;
import com.mirero.jade.ecbase.order.model.PreOrderResponse;
import com.mirero.jade.ecbase.order.model.ProductInfoBean;
import com.mirero.jade.ecbase.order.model.ShopInfo;
import com.mirero.jade.ecbase.order.presenter.OrderConfirmContract;
import com.mirero.jade.ecbase.order.presenter.OrderConfirmPresenter;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sdk.wxsdk.WxShareApi;

public class OrderConfirmActivity extends BaseMvpActivity<OrderConfirmPresenter, OrderConfirmActivityBinding> implements OrderConfirmContract.View {

    /**
     * The route fields are public because the injector assigns them directly; they hold values
     * from the launch Intent.
     */
    public String sceneId;

    public String sceneType;

    public String productId;

    public long productSkuId;

    public long quantity;

    /**
     * shopId stays 0 unless a "shopId" extra is given, and it is passed on to the pay dialog.
     */
    public long shopId = 0;

    /**
     * goodImageUrl is empty until a quote arrives; it is then set to the first product's picture
     * and used as the WeChat share thumbnail.
     */
    private String goodImageUrl = "";

    /**
     * The dialog is created once by getCouponSelectDialog and reused, so its selection listener is
     * attached only once.
     */
    private CouponSelectDialog couponSelectDialog;
    private OrderConfirmActivityBinding mBinding;

    @Override
    protected ViewBinding getLayoutBinding() {
        // The binding is kept in mBinding because initView and every callback reach their views
        // through it.
        mBinding = OrderConfirmActivityBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected OrderConfirmPresenter setPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This fills productId, sceneId and the other route fields that initData later copies into
        // the presenter.
        ARouter.getInstance().inject(this);
        // Registration lets onEvent and onLogin receive events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        // Tapping anywhere on the row toggles the checkbox, which fires the change listener below.
        mBinding.payOtherView.setOnClickListener(v -> {
            mBinding.checkBox.setChecked(!mBinding.checkBox.isChecked());
        });

        SafeAreaUtils.applyBottomSafePadding(mBinding.bottomView, 12);

        // The checkbox chooses the flow: when checked, the button becomes the green WeChat "send
        // to friend" button; when unchecked, it goes back to "submit order". onConfirmOrderSuccess
        // reads the same checked state.
        mBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Drawable wx = ContextCompat.getDrawable(this, com.mirero.jade.ui.R.drawable.ui_icon_white_wx);
                Drawable drawable = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FF15C465"), 2);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // or the icon would have zero size.
                wx.setBounds(0, 0, wx.getMinimumWidth(), wx.getMinimumHeight());
                mBinding.payBtnTv.setCompoundDrawables(wx, null, null, null);
                mBinding.payBtnTv.setText("发送给好友");
                mBinding.payBtnView.setBackground(drawable);

            } else {
                mBinding.payBtnTv.setText("提交订单");
                mBinding.payBtnTv.setCompoundDrawables(null, null, null, null);
                mBinding.payBtnView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
            }

        });



    }

    @Override
    protected void initData() {
        // Content stays hidden behind the loading view until preOrderQuery reports success or
        // error.
        mBinding.emptyView.setVisibility(View.VISIBLE);
        mBinding.workView.setVisibility(View.GONE);
        mBinding.emptyView.showLoading();
        // The route values are copied into the presenter before preOrderQuery is called.
        getPresenter().productId = this.productId;
        getPresenter().productSkuId = this.productSkuId;
        getPresenter().quantity = this.quantity;
        getPresenter().sceneId = this.sceneId;
        getPresenter().sceneType = this.sceneType;

        getPresenter().preOrderQuery();
        getPresenter().getNotice(mBinding.noticeLl, mBinding.noticeTv);
    }

    @Override
    public void onPreOrderQuerySuccess(PreOrderResponse preOrderResponse) {
        // 空状态相关
        mBinding.emptyView.setVisibility(View.GONE);
        mBinding.workView.setVisibility(View.VISIBLE);

        // 收货地址
        if (preOrderResponse.getReceiverInfo() == null) {
            mBinding.tvName.setVisibility(View.VISIBLE);
            mBinding.tvName.setText("请输入收货地址");

            mBinding.tvAddress.setVisibility(View.GONE);
            mBinding.tvPhone.setVisibility(View.GONE);
        } else {
            mBinding.tvName.setVisibility(View.VISIBLE);
            mBinding.tvName.setText(preOrderResponse.getReceiverInfo().getReceiver());

            mBinding.tvAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setText(preOrderResponse.getReceiverInfo().getAddress());

            mBinding.tvPhone.setVisibility(View.VISIBLE);
            mBinding.tvPhone.setText(preOrderResponse.getReceiverInfo().getReceiverPhone());
        }

        mBinding.vgCellAddress.setOnClickListener(v -> {
            // If the presenter already has a receiverId, the click opens the address list;
            // otherwise it opens the add-address form.
            if (getPresenter().receiverId > 0) {
                EcBaseRouter.launchAddressListActivity(this, true);
            } else {
                EcBaseRouter.launchAddressAddActivity(this, true);
            }
        });

        // 订单详情
        if (preOrderResponse.getShopOrderList() != null && !preOrderResponse.getShopOrderList().isEmpty()) {
            ShopInfo shopInfo = preOrderResponse.getShopOrderList().get(0);
            mBinding.cellOrderConfirm.tvShopName.setText(shopInfo.getShopName());

            // 只展示第一件商品
            if (shopInfo.getProductInfoList() != null && !shopInfo.getProductInfoList().isEmpty()) {
                ProductInfoBean product = shopInfo.getProductInfoList().get(0);
                this.goodImageUrl = product.getProductPic();
                GlideUtil.loadImage(product.getProductPic(), mBinding.cellOrderConfirm.cellSku.imgSku, com.mirero.jade.ui.R.drawable.ui_placeholder);
                mBinding.cellOrderConfirm.cellSku.tvSkuName.setText(product.getProductName());
                mBinding.cellOrderConfirm.cellSku.tvSkuPrice.setText("¥" + product.getSkuPrice());
                mBinding.cellOrderConfirm.cellSku.tvSkuQuantity.setText("x " + product.getQuantity());
            }

            // Only the exact string "0.00" counts as free shipping; any other value, for example
            // "12.00", renders "快递 " in grey followed by "¥12.00" in red.
            if (!TextUtils.isEmpty(shopInfo.getDeliveryAmount()) && shopInfo.getDeliveryAmount().equals("0.00")) {
                mBinding.cellOrderConfirm.tvDeliveryInfo.setText("快递 免邮");
            } else {
                SpanUtils.with(mBinding.cellOrderConfirm.tvDeliveryInfo)
                        .append("快递 ").setForegroundColor(Color.parseColor("#3b3b3b"))
                        .append("¥" + shopInfo.getDeliveryAmount()).setForegroundColor(Color.parseColor("#c82630"))
                        .create();
            }

            mBinding.cellOrderConfirm.tvSubQuantity.setText("共" + shopInfo.getSubTotalQuantity() + "件");
            mBinding.cellOrderConfirm.tvSubPrice.setText("¥" + shopInfo.getSubTotalPrice());
        }

        // 优惠券相关
        mBinding.couponVg.setOnClickListener(v -> {
            // The coupon query is built from the route's productId, productSkuId and quantity
            // rather than from the quote.
            List<ProductInfoBean> productList = new ArrayList<>();
            ProductInfoBean product = new ProductInfoBean();
            product.setProductId(productId);
            product.setProductSkuId(productSkuId);
            product.setQuantity(quantity);
            productList.add(product);

            CouponSelectDialog couponSelectDialog = getCouponSelectDialog();

            // Codes already chosen are handed back to the dialog when the presenter holds any.
            if (getPresenter().codeList != null) {
                couponSelectDialog.setCodeList(getPresenter().codeList);
            }

            couponSelectDialog.setProductInfoList(productList);

            couponSelectDialog.show(getSupportFragmentManager());
        });

        // Discount text takes priority. Otherwise a count of 0 shows "no coupons available", and a
        // count such as 3 shows "3" in red followed by "张可用" in black.
        if (!TextUtils.isEmpty(preOrderResponse.getDiscount())) {
            mBinding.couponTv.setTextColor(Color.parseColor("#C82630"));
            mBinding.couponTv.setText(preOrderResponse.getDiscount());
        } else if (preOrderResponse.getCouponNumber() == 0) {
            mBinding.couponTv.setTextColor(Color.parseColor("#45000000"));
            mBinding.couponTv.setText("无可用优惠券");
        } else {
            SpanUtils.with(mBinding.couponTv)
                    .append("" + preOrderResponse.getCouponNumber()).setForegroundColor(Color.parseColor("#C82630"))
                    .append("张可用").setForegroundColor(Color.parseColor("#000000"))
                    .create();
        }

        // 议价
        if (preOrderResponse.getBargain() == 0) {
            mBinding.bargainView.setVisibility(View.GONE);
        } else {
            mBinding.bargainView.setVisibility(View.VISIBLE);
            mBinding.bargainPriceTv.setText("-¥" + FormatUtils.getTwoZeroString(preOrderResponse.getBargain()));
        }

        // 合计
        mBinding.totalPriceTv.setText("¥" + preOrderResponse.getTotalPrice());

        // 行为事件
        mBinding.payBtnView.setOnClickListener(v -> requestOrderConfirm());
        mBinding.payBtnTv.requestFocus();
    }

    @Override
    public void onPreOrderQueryError(BaseError e) {
        // 空状态相关
        mBinding.emptyView.setVisibility(View.VISIBLE);
        mBinding.workView.setVisibility(View.GONE);
        // The error view's retry action re-runs the same quote query.
        mBinding.emptyView.showError(view -> getPresenter().preOrderQuery());
    }

    /**
     * Checks run in order. A receiverId of 0 stops the submit with a toast. A positive
     * isDiscountOverflow shows a confirm dialog; confirming resets the flag to 0 and calls this
     * method again, so the second pass skips the dialog and submits. Cancelling leaves the flag
     * set, so the next tap asks again.
     */
    private void requestOrderConfirm() {
        if (getPresenter().receiverId == 0) {
            toastLong("请填写收货地址");
            return;
        }

        if (getPresenter().isDiscountOverflow > 0) {
            TipDialog dialog = new TipDialog(this);
            dialog.setCancelable(false);
            dialog.setTitleText("提示").setDesc("优惠券金额大于商品总价，确定继续使用并提交订单？")
                    .setCancelText("取消").setCancelClickListener(v -> dialog.dismiss())
                    .setConfirmTextColor(Color.parseColor("#C82630"))
                    .setConfirmText("使用并提交").setConfirmClickListener(v -> {
                        getPresenter().isDiscountOverflow = 0;
                        requestOrderConfirm();
                        dialog.dismiss();
                    })
                    .show();
            return;
        }

        // The loading indicator shown here is cleared by dismissLoading in both confirm callbacks.
        showLoading();
        // The buyer's comment is read at submit time, so edits made after the last quote are
        // included.
        getPresenter().buyerMessage = mBinding.cellOrderConfirm.etComment.getText().toString();
        getPresenter().confirmOrder();
    }

    @Override
    public void onConfirmOrderSuccess(OrderConfirmResponse orderConfirmResponse) {
        dismissLoading();
        // Sharing happens only when the checkbox is ticked and the response has a pay-for-help
        // URL. If WeChat is not installed, only a toast is shown and the screen stays open. In
        // every other case the pay dialog opens for the order with shopId.
        if (mBinding.checkBox.isChecked() && !StringUtils.isEmpty(orderConfirmResponse.getPayForHelpUrl())) {
            WxShareApi api = WxShareApi.getInstance(this);
            if (api.mWxApi.isWXAppInstalled()) {
                api.shareWxUrl("有一笔订单需要代付", "我在样例APP上有笔订单需要付款，请帮我付一下", orderConfirmResponse.getPayForHelpUrl(), this.goodImageUrl, true);
                EcBaseRouter.launchOrderDetailActivity(orderConfirmResponse.getOrderId());
                finish();
            } else {
                ToastUtils.showShort(com.mirero.jade.core.base.sdk.R.string.share_wx_not_install);
            }
        } else {
            EcBaseRouter.launchNewPayDialog(orderConfirmResponse.getOrderId(), shopId, true).show(getSupportFragmentManager(), "pay");
        }
    }

    @Override
    public void onConfirmOrderError(BaseError e) {
        dismissLoading();
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EcBaseEvent event) {
        // Event type 5 closes this screen; other event types are ignored.
        if (5 == event.getEventType()) {
            finish();
        }
    }

    @Subscribe
    public void onLogin(LoginEvent loginEvent) {
        // After a login the quote is fetched again.
        getPresenter().preOrderQuery();
    }

    @Override
    public String setImmerseColor() {
        return "#FFFFFF";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 that carries extras sets receiverId from "addressId" and
        // re-queries. A missing key reads as 0, which requestOrderConfirm treats as no address.
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            getPresenter().receiverId = data.getExtras().getLong("addressId");
            getPresenter().preOrderQuery();
        }
    }

    /**
     * The selection callback stores the chosen codes in the presenter and re-queries, so the
     * coupon, discount and total rows redraw.
     */
    private CouponSelectDialog getCouponSelectDialog() {
        if (couponSelectDialog == null) {
            couponSelectDialog = new CouponSelectDialog();
            couponSelectDialog.setCouponSelectListener(codeList -> {
                getPresenter().codeList = codeList;
                getPresenter().preOrderQuery();
            });
        }

        return couponSelectDialog;
    }
}
