/*
 * Loads an order's details and progress for the detail screen, lets the user add a missing
 * address, and handles coupon selection and binding before payment. getOrderDetail records the
 * order number, shop id and first product. These feed preOrderQuery, which recomputes the price
 * with the chosen coupon codes and writes the result straight into the screen's binding. They also
 * feed orderBindCoupon, which attaches the codes to the order and then opens the payment dialog.
 * selectCouponAct must run first, because it supplies the binding that preOrderQuery writes to.
 */
package com.mirero.jade.ecbase.order.presenter;

import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.ecbase.coupon.view.CouponSelectDialog;
import com.mirero.jade.ecbase.databinding.OrderDetailActivityBinding;
import com.mirero.jade.ecbase.order.model.OrderCouponRequest;
import com.mirero.jade.ecbase.order.model.OrderDetailBean;
import com.mirero.jade.ecbase.order.model.OrderGoodBean;
import com.mirero.jade.ecbase.order.model.OrderProcessBean;
import com.mirero.jade.ecbase.order.model.PreOrderRequest;
import com.mirero.jade.ecbase.order.model.PreOrderResponse;
import com.mirero.jade.ecbase.order.model.ProductInfoBean;
import com.mirero.jade.ecbase.order.view.OrderDetailActivity;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.ecbase.EcBaseRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {
    /**
     * Retrofit实例化的API
     */

    private TradeAPI mTradeApi;

    /**
     * The order number and shop id come from the detail reply and are passed to coupon binding and
     * the payment dialog. The shop id stays 0 if the reply has none.
     */
    private String mOrderNo;
    private long mShopId = 0;

    /**
     * 选择优惠券
     */
    ArrayList<ProductInfoBean> mProductInfoList = new ArrayList<>();
    /**
     * Created on first use and then reused, so its listener and selection state persist across
     * openings.
     */
    private CouponSelectDialog mCouponFragment;
    /**
     * Codes from the last coupon selection. They are null until the user picks, and are sent with
     * both the pre-order query and the bind request.
     */
    private List<String> mCodeList;

    /**
     * Set only in selectCouponAct; the pre-order and bind callbacks write to it.
     */
    private OrderDetailActivityBinding mBinding;
    private OrderCouponRequest mBindRequest;
    /**
     * Becomes true after a successful bind, so the codes are attached to the order at most once
     * and later payments go straight to the dialog.
     */
    private boolean mHasBindCoupon = false;

    public OrderDetailPresenter() {
        mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
    }

    /**
     * 获取订单基础信息
     */
    public void getOrderDetail(String orderId) {
        Map<String, Object> orderParams = new HashMap<>();
        orderParams.put("orderId", orderId);

        HttpLauncher.execute(mTradeApi.getOrderDetail(HttpLauncher.getRequestBody(orderParams)), bindLifecycle(),
                new HttpObserver<BaseBean<OrderDetailBean>>() {
                    @Override
                    public void onSuccess(BaseBean<OrderDetailBean> response) {
                        // The view can be gone by the time the reply arrives, so each callback
                        // returns early in that case.
                        if (getView() == null) {
                            return;
                        }
                        if (response.getData() != null) {
                            OrderDetailBean bean = response.getData();
                            String orderRestPayTime = response.getErrorMsg();
                            getView().onOrderDetail(bean, orderRestPayTime);

                            if (bean.getShopInfo() != null
                                    && bean.getShopInfo().getProductInfos() != null) {
                                mOrderNo = bean.getShopInfo().getOrderNo();
                                if (bean.getShopInfo().getShopId() != null) {
                                    mShopId = bean.getShopInfo().getShopId();
                                }
                                if (bean.getShopInfo().getProductInfos().size() > 0) {
                                    // Only the first product is used, and its product number
                                    // becomes the productId for later pre-order and coupon
                                    // requests. The list is cleared first so that reloading the
                                    // detail never leaves two entries.
                                    OrderGoodBean orderGoodBean =
                                            bean.getShopInfo().getProductInfos().get(0);
                                    ProductInfoBean infoBean = new ProductInfoBean();
                                    infoBean.setProductId(orderGoodBean.getProductNo());
                                    infoBean.setProductSkuId(orderGoodBean.getProductSkuId());
                                    infoBean.setQuantity(orderGoodBean.getQuantity());
                                    mProductInfoList.clear();
                                    mProductInfoList.add(infoBean);
                                }
                            }
                            // The price is queried again only for editable orders, to show the
                            // current total and coupon text.
                            if (bean.isEnableEdit()) {
                                preOrderQuery();
                            }
                        } else {
                            getView().onLoadingError(BaseError.nullDataError(response.getErrorMsg()));
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadingError(e);
                    }
                });
    }

    /**
     * 设置收货地址
     */
    public void replenishOrderConsignee(String orderId, String receiverId) {
        Map<String, Object> orderConsignee = new HashMap<>();
        orderConsignee.put("orderId", orderId);
        orderConsignee.put("receiverId", receiverId);

        HttpLauncher.execute(mTradeApi.replenishOrderConsignee(HttpLauncher.getRequestBody(orderConsignee)), bindLifecycle(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (getView() == null) {
                    return;
                }
                // Success needs both the flag and non-null data, so a reply without data is
                // reported as an error even when it is flagged successful.
                if (response.getData() != null && response.isSuccess()) {
                    getView().onReplenishOrderConsignee();
                } else {
                    getView().onLoadingError(BaseError.nullDataError(response.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }
        });

    }

    /**
     * 获取订单进度
     */
    public void getOrderProcess(String orderId) {

        // Unlike the detail call, this one passes the order id directly instead of in a body map.
        HttpLauncher.execute(mTradeApi.getOrderProcessInfo(orderId), bindLifecycle(),
                new HttpObserver<BaseBean<OrderProcessBean>>() {
                    @Override
                    public void onSuccess(BaseBean<OrderProcessBean> response) {
                        if (getView() == null) {
                            return;
                        }
                        // A reply without data is ignored, and so are transport failures below.
                        if (response.getData() != null) {
                            OrderProcessBean orderProcessBean = response.getData();
                            getView().onOrderProcess(orderProcessBean);
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                    }
                });
    }

    /**
     * 单例获取CouponSelectFragment
     */
    private CouponSelectDialog getCouponSelectFragment() {
        if (mCouponFragment == null) {
            mCouponFragment = new CouponSelectDialog();
            // A non-null selection is stored and the price is queried again at once. A null
            // selection clears the stored codes without a new query.
            mCouponFragment.setCouponSelectListener(codes -> {
                mCodeList = codes;
                if (mCodeList != null) {
                    preOrderQuery();
                }
            });
        }
        return mCouponFragment;
    }

    /**
     * 选择优惠券
     */
    public void selectCouponAct(OrderDetailActivity activity,
            OrderDetailActivityBinding activityBinding) {
        mBinding = activityBinding;
        // Only registers the click handler; the dialog opens when the coupon row is tapped.
        mBinding.useCouponView.setOnClickListener(view -> {
            CouponSelectDialog fragment = getCouponSelectFragment();
            // The dialog gets the current product and any earlier selection, so reopening it shows
            // the previous choice.
            if (mProductInfoList != null) {
                fragment.setProductInfoList(mProductInfoList);
                if (mCodeList != null) {
                    fragment.setCodeList(mCodeList);
                }
            }
            fragment.show(activity.getSupportFragmentManager());
        });
    }

    /**
     * 预下单查询
     */
    public void preOrderQuery() {
        final PreOrderRequest orderRequest = new PreOrderRequest();
        // Reuses the product list from the detail reply, which is empty if the detail had no
        // products or has not loaded yet.
        orderRequest.setProductInfoList(mProductInfoList);
        if (mCodeList != null) {
            orderRequest.setCodeList(mCodeList);
        }

        HttpLauncher.execute(mTradeApi.preOrderQuery(orderRequest), bindLifecycle(),
                new HttpObserver<BaseBean<PreOrderResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<PreOrderResponse> baseBean) {
                        if (baseBean.isSuccess() && baseBean.getData() != null) {
                            PreOrderResponse orderConfirmResponse = baseBean.getData();
                            mBinding.totalPriceTv
                                    .setText("¥ " + orderConfirmResponse.getTotalPrice());
                            // A non-empty discount text is shown in red. Otherwise the coupon
                            // count decides: 0 shows the no-coupon message in translucent black,
                            // and a count of 3, for example, shows "3张可用" with the digit in red
                            // and the rest in black.
                            if (!TextUtils.isEmpty(orderConfirmResponse.getDiscount())) {
                                mBinding.couponAmountTv.setTextColor(Color.parseColor("#C82630"));
                                mBinding.couponAmountTv
                                        .setText(orderConfirmResponse.getDiscount());
                            } else {
                                if (orderConfirmResponse.getCouponNumber() == 0) {
                                    mBinding.couponAmountTv
                                            .setTextColor(Color.parseColor("#45000000"));
                                    mBinding.couponAmountTv.setText("无可用优惠券");
                                } else {
                                    SpanUtils.with(mBinding.couponAmountTv)
                                            .append(orderConfirmResponse.getCouponNumber() + "")
                                            .setForegroundColor(Color.parseColor("#C82630"))
                                            .append("张可用")
                                            .setForegroundColor(Color.parseColor("#000000"))
                                            .create();
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        // Failures only reach the base handler, and the screen keeps its previous
                        // price text.
                        super.onFailure(e);
                    }
                });
    }

    /**
     * 订单绑定优惠券
     */
    public void orderBindCoupon(OrderDetailActivity activity) {
        if (activity == null) {
            return;
        }
        // The request object is created once and reused.
        if (mBindRequest == null) {
            mBindRequest = new OrderCouponRequest();
        }

        // When codes are selected and no bind has happened yet, the codes are attached to the
        // order first, and the payment dialog opens only after a successful reply. A failed or
        // unsuccessful bind opens nothing.
        if (mCodeList != null && !mHasBindCoupon) {
            mBindRequest.setCodeList(mCodeList);
            mBindRequest.setOrderNo(mOrderNo);
            HttpLauncher.execute(mTradeApi.couponOrder(mBindRequest), bindLifecycle(),
                    new HttpObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (!baseBean.isSuccess()) {
                                return;
                            }
                            // The coupon entry is disabled so that the bound selection cannot be
                            // changed.
                            mBinding.useCouponView.setClickable(false);
                            mHasBindCoupon = true;
                            EcBaseRouter.launchNewPayDialog(mOrderNo, mShopId, false)
                                    .show(activity.getSupportFragmentManager(), "pay");
                        }

                        @Override
                        public void onFailure(BaseError e) {
                        }
                    });
        } else {
            // Without codes, or once a bind has succeeded, payment opens directly for the stored
            // order number and shop id.
            EcBaseRouter.launchNewPayDialog(mOrderNo, mShopId, false)
                    .show(activity.getSupportFragmentManager(), "pay");
        }
    }
}
