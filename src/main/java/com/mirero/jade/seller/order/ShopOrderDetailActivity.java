/*
 * Shows one seller order. The order number comes from ARouter injection, then two separate HTTP
 * calls fetch the order detail and its logistics summary, and the results fill the status header,
 * consignee block, price rows, buyer remark, order info and server-supplied action buttons. For an
 * unpaid order with pay time left, a static Handler holding only a weak activity reference ticks
 * once per second and rewrites the description text; when the time runs out it reloads the detail.
 * The activity and the handler share mOrderStatus, which decides whether each tick reschedules.
 * The load-status retry action and a ProfileBus event of type 3 also trigger reloads, and
 * onDestroy unregisters from EventBus and clears pending countdown messages.
 */
package com.mirero.jade.seller.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.databinding.SellerActivityOrderDetailBinding;
import com.mirero.jade.seller.order.adapter.OrderGoodAdapter;
import com.mirero.jade.seller.order.bean.ButtonBean;
import com.mirero.jade.seller.order.bean.LogisticBean;
import com.mirero.jade.seller.order.bean.OrderDetailBean;
import com.mirero.jade.seller.order.bean.OrderLogistics;
import com.mirero.jade.seller.order.bean.OrderStatusEnum;
import com.mirero.jade.seller.order.presenter.SellerOrderApi;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.seller.utils.ShopOrderStatusUtils;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.utils.FormatUtils;
import com.mirero.jade.ui.utils.SystemUtils;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ShopOrderDetailActivity extends BaseActivity {
    /**
     * The message's what value for countdown ticks; handleMessage ignores messages with any other
     * what.
     */
    private static final int COUNTDOWN_CODE = 100001;

    private SellerActivityOrderDetailBinding mBinding;
    /**
     * Set from each successful detail load. While it is null, tapping the logistics row does
     * nothing.
     */
    private String mLogisticsViewURL;
    /**
     * Held per screen and read by the handler through its activity reference; onDestroy sets it
     * to "stop", which halts this screen's running countdown.
     */
    private String mOrderStatus;
    /**
     * Kept separately so the handler can write countdown text through its activity reference.
     */
    private TextView mOrderDescTv;

    /**
     * Public and non-final so the ARouter injector can assign it. The empty default is sent as-is
     * to both requests when no orderNo extra was passed.
     */
    public String mOrderNo = "";

    private LoadStatus mLoadStatus;
    private OrderGoodAdapter mAdapter;
    private SellerOrderApi mApi = RetrofitManager.getInstance().create(SellerOrderApi.class);
    /**
     * Replaced each time a detail load starts a countdown; it stays null if no countdown was ever
     * started.
     */
    private CountDownTimerHandler mHandler; //订单倒计时

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; it must happen before any ProfileBus event can
        // reach refreshList.
        EventBus.getDefault().register(this);
        // Must run before initData and initLogisticData below, because both send mOrderNo, which
        // this sets.
        ARouter.getInstance().inject(this);

        mBinding = SellerActivityOrderDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        mOrderDescTv = mBinding.orderDescTv;
        // The retry action shows progress and reruns both requests, not just the detail request.
        mLoadStatus = new LoadStatus(mBinding.getRoot(), true, v -> {
            mLoadStatus.showState(ProgressCallback.class);
            initData();
            initLogisticData();
        });

        mBinding.copyOrderNoTv.setOnClickListener(v -> SystemUtils.copyToClipboard(mOrderNo, ShopOrderDetailActivity.this));
        mBinding.logisticView.setOnClickListener(v -> {
            if (mLogisticsViewURL != null){
                YRouter.getInstance().openUrl(mLogisticsViewURL);
            }
        });


        // The adapter must exist before initData, because its success callback writes into it.
        initAdapter();
        initData();
        initLogisticData();

        //适配手势下划栏
        mBinding.buttonLinearLayout.post(() -> {
            // Runs inside post so the insets are read once the view is attached.
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.buttonLinearLayout);
            int left = mBinding.buttonLinearLayout.getPaddingLeft();
            int top = mBinding.buttonLinearLayout.getPaddingTop();
            int right = mBinding.buttonLinearLayout.getPaddingRight();
            float scale = getResources().getDisplayMetrics().density;
            // 12 dp in pixels, truncated to an int; for example, a density of 3.0 gives 36 px.
            int dp = (int) (scale * 12.0f);

            // Only the bottom padding changes, to 12 dp plus the bottom safe inset; with 36 px and
            // a 48 px inset, the bottom padding becomes 84 px.
            mBinding.buttonLinearLayout.setPadding(left, top, right, dp + safeInsets.bottom);
        });
    }

    private void initAdapter() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderGoodAdapter(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int productType = mAdapter.getItem(position).getProductType();
            String productNo = mAdapter.getItem(position).getProductNo();
            // A product type of 1 opens the goods detail screen; any other value opens the product
            // detail screen.
            if (productType == 1) {
                EcBaseRouter.launchGoodsDetailActivity(ShopOrderDetailActivity.this, productNo);
            } else {
                EcBaseRouter.launchProductDetailActivity(ShopOrderDetailActivity.this, productNo);
            }
        });
    }

    private void initData() {
        HttpLauncher.execute(mApi.getOrderDetail(mOrderNo), new HttpObserver<BaseBean<OrderDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<OrderDetailBean> data) {
                // Called before the null check, so the load-status view is updated even when the
                // response has no data.
                mLoadStatus.showWithConvertor(data);
                if (data.getData() == null) {
                    return;
                }

                // Set before setNewData so the type is already in place when the new rows are
                // handed to the adapter.
                mAdapter.setOrderType(data.getData().getOrderType());
                mAdapter.setNewData(data.getData().getProductInfos());

                initDataView(data.getData());
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showShort(error.getMessage());
                // The failure state is posted to the root view, while the toast is shown right
                // away.
                mBinding.getRoot().post(() -> mLoadStatus.showFailureState(error));
            }
        });
    }

    private void initLogisticData() {
        HttpLauncher.execute(mApi.getLogistic(mOrderNo), new HttpObserver<BaseBean<LogisticBean>>() {
            @Override
            public void onSuccess(BaseBean<LogisticBean> data) {
                // The logistics row is hidden when there is no data or when showFlag is anything
                // other than 1.
                if (data.getData() == null || data.getData().getShowFlag() != 1) {
                    mBinding.logisticView.setVisibility(View.GONE);
                    return;
                }
                mBinding.logisticView.setVisibility(View.VISIBLE);
                mBinding.logisticInfoTv.setText("物流信息：" + data.getData().getProcessInfo());
            }

            @Override
            public void onFailure(BaseError error) {

            }
        });
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void initDataView(OrderDetailBean data) {
        // initDataView runs on every successful detail load, so each branch below has to set or
        // reset its views explicitly.
        mLogisticsViewURL = data.getLogisticsViewURL();

        //2. 设置顶部状态
        mOrderStatus = data.getStatus();
        // A countdown starts only when leftPayTime is non-null and positive and the status is
        // unpaid; in every other case the server's status description is shown instead.
        if (data.getLeftPayTime() != null && data.getLeftPayTime() > 0
                && OrderStatusEnum.ORDER_UNPAID.equals(mOrderStatus)) {
            // Milliseconds to whole seconds, truncated; for example, 65 900 becomes 65.
            long timeToCloseOrder = data.getLeftPayTime() / 1000;
            // A reload clears the old handler before making a new one, so only one countdown runs.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            mHandler = new CountDownTimerHandler(this);
            Message message = Message.obtain();
            message.what = COUNTDOWN_CODE;
            message.arg1 = (int) timeToCloseOrder;
            // The first tick comes after 500 ms and carries the full remaining seconds.
            mHandler.sendMessageDelayed(message, 500);

        } else {
            // setStatusDesc also cancels any pending countdown ticks. When statusDesc is null, the
            // description view keeps whatever text it had before.
            if (data.getStatusDesc() != null) setStatusDesc(data.getStatusDesc());
        }
        mBinding.orderStatusTv.setText(data.getStatusName());
        ShopOrderStatusUtils.showStatusImageView(data.getStatus(), mBinding.orderStatusIv);


        //3. 设置配送人信息
        if (data.getOrderLogistics() == null) {
            // There is no logistics object, so the placeholder asking the buyer to fill in an
            // address is shown.
            addressShowAct();
        } else {
            OrderLogistics logistics = data.getOrderLogistics();
            // The consignee block is shown if either the name or the phone is non-empty; if both
            // are empty, the placeholder is used.
            if (!StringUtils.isEmpty(logistics.getConsigneeName()) || !StringUtils.isEmpty(logistics.getConsigneeTelphone())) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.addressNameTv.getLayoutParams();
                // This 16 dp top margin undoes the 24 dp margin that addressShowAct sets for the
                // placeholder.
                params.topMargin = SizeUtils.dp2px(16);
                mBinding.addressNameTv.setLayoutParams(params);
                mBinding.addressIv.setBackgroundResource(com.mirero.jade.seller.R.drawable.seller_order_gray_address);
                mBinding.addressNameTv.setText(logistics.getConsigneeName());
                mBinding.addressNameTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
                mBinding.receiverPhoneTv.setText(logistics.getConsigneeTelphone());
                mBinding.addressTv.setText(logistics.getConsigneeAddress());

                mBinding.receiverPhoneTv.setVisibility(View.VISIBLE);
                mBinding.addressTv.setVisibility(View.VISIBLE);
                mBinding.copyReceiverTv.setVisibility(View.VISIBLE);

                mBinding.copyReceiverTv.setOnClickListener(v -> {
                    // The text is read from the views at click time, so the copy uses whatever the
                    // last load displayed.
                    String content = String.format("" +
                                    "收件人： %s \n联系人：%s \n地址：%s",
                            mBinding.addressNameTv.getText().toString(),
                            mBinding.receiverPhoneTv.getText().toString(),
                            mBinding.addressTv.getText().toString()
                    );
                    SystemUtils.copyToClipboard(content, this);
                });
            } else {
                addressShowAct();
            }
        }

        //关闭订单部分
        if (!StringUtils.isEmpty(data.getCloseReason())) {
            // The cancel reason row and its spacer appear only when closeReason is non-empty.
            mBinding.orderCancelTv.setVisibility(View.VISIBLE);
            mBinding.orderCancelTv.setText("原因：" + data.getCloseReason());
            mBinding.cancelSpecView.setVisibility(View.VISIBLE);
        } else {
            mBinding.orderCancelTv.setVisibility(View.GONE);
            mBinding.cancelSpecView.setVisibility(View.GONE);
        }

        //设置价格部分
        mBinding.subTotalPriceTv.setText("¥" + data.getSubTotalPrice());
        mBinding.totalPriceTv.setText("¥" + data.getTotalPrice());
        mBinding.deliveryAmountTv.setText("¥" + FormatUtils.getTwoZeroString(data.getDeliveryAmount()));

        //优惠金额
        if (data.getBargain() == 0d) {
            mBinding.bargainCutView.setVisibility(View.GONE);
        } else {
            mBinding.bargainCutView.setVisibility(View.VISIBLE);
            mBinding.bargainPriceTv.setText("- ¥" + FormatUtils.getTwoZeroString(data.getBargain()));
        }

        //满减金额
        if (data.getShopPromotionAmount() == 0d) {
            mBinding.shopPromotionView.setVisibility(View.GONE);
        } else {
            mBinding.shopPromotionView.setVisibility(View.VISIBLE);
            mBinding.shopPromotionTv.setText("- ¥ " + FormatUtils.getTwoZeroString(data.getShopPromotionAmount()));
        }

        // The buyer's remark area is hidden when the remark is empty.
        if (StringUtils.isEmpty(data.getBuyerRemark())) {
            mBinding.messageLayout.setVisibility(View.GONE);
        } else {
            mBinding.messageTv.setText(data.getBuyerRemark());
        }


        //设置订单信息
        mBinding.orderNoTv.setText("订单编号：" + data.getOrderNo());
        // When buyTime is null, the order time view keeps its previous text.
        if (data.getBuyTime() != null) {
            mBinding.orderTimeTv.setText("下单时间：" + TimeUtils.millis2String(data.getBuyTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        LinearLayout linearLayout = mBinding.buttonLinearLayout;
        if (data.getBtns() != null && !data.getBtns().isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            // Clearing the old buttons first stops a reload from adding a second set.
            linearLayout.removeAllViews();

            List<ButtonBean> btns = data.getBtns();
            // Reverses the response's list in place, so [A, B, C] is laid out left to right as C,
            // B, A.
            Collections.reverse(btns);//按钮位置数据颠倒顺序
            for (int i = 0; i < btns.size(); i++) {
                // Inflated without a parent, and then layout params are set on the inner TextView.
                View childView = LayoutInflater.from(this).inflate(com.mirero.jade.seller.R.layout.seller_order_detail_button, null);
                TextView buttonTextView = childView.findViewById(com.mirero.jade.seller.R.id.buttonTextView);
                buttonTextView.setText(btns.get(i).getBtnName());

                //动态设置按钮宽度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);
                params.height = SizeUtils.dp2px(44);
                params.leftMargin = SizeUtils.dp2px(6);
                params.rightMargin = SizeUtils.dp2px(6);
                buttonTextView.setLayoutParams(params);

                // A button with a null btnNo gets its label but no behaviour from
                // ShopOrderStatusUtils.
                if (btns.get(i).getBtnNo() != null) {
                    ShopOrderStatusUtils.orderButton(this, btns.get(i).getBtnNo(), buttonTextView, mOrderNo, data.getRefundNo(), GsonUtils.toJson(data.getOrderLogistics()), btns.get(i).getBtnUrl());
                }

                linearLayout.addView(childView);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pending ticks are removed so a later countdown tick cannot overwrite the description set
     * here.
     */
    private void setStatusDesc(String desc) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mBinding.orderDescTv.setText(desc);
    }

    /**
     * Placeholder state for when there is no consignee: red icon, a 24 dp top margin, a prompt in
     * red, and the phone, address and copy views hidden.
     */
    private void addressShowAct() {
        mBinding.addressIv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_red_address);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.addressNameTv.getLayoutParams();
        params.topMargin = SizeUtils.dp2px(24);
        mBinding.addressNameTv.setLayoutParams(params);
        mBinding.addressNameTv.setText("请等待用户填写收货地址...");
        mBinding.addressNameTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
        mBinding.receiverPhoneTv.setVisibility(View.GONE);
        mBinding.addressTv.setVisibility(View.GONE);
        mBinding.copyReceiverTv.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ProfileBus bus) {
        // Only event type 3 reloads, and only the order detail is reloaded, not the logistics
        // summary.
        if (bus.getEventType() == 3) {
            Timber.d("MMMMMMM详情页刷新");
            initData();
        }
    }

    @Override
    public String setImmerseColor() {
        return "#FFFFFF";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The queue is cleared only if a countdown handler was ever created.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeMessages(0);
            mOrderStatus = "stop";
        }
    }


    /**
     * Static and holding only a weak reference, so queued delayed messages do not keep a destroyed
     * activity reachable.
     */
    private static class CountDownTimerHandler extends Handler {
        private final WeakReference<ShopOrderDetailActivity> weakReference;

        CountDownTimerHandler(ShopOrderDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == COUNTDOWN_CODE) {
                ShopOrderDetailActivity activity = weakReference.get();
                // arg1 holds the seconds still to show at this tick.
                int countDownTimeS = msg.arg1;

                // With arg1 = 65, showTime becomes 64 and the label shows 65; the next tick, a
                // second later, carries 64.
                int showTime = --countDownTimeS;
                String result = ShopOrderStatusUtils.formatLongToTimeStr(countDownTimeS + 1);

                // Once the activity is gone, status is null, so there is no text update, no
                // rescheduling, and no reload.
                String status = activity != null ? activity.mOrderStatus : null;
                if (OrderStatusEnum.ORDER_UNPAID.equals(status) && activity != null && activity.mOrderDescTv != null) {
                    activity.mOrderDescTv.setText("剩 " + result + " 秒自动关闭");
                }
                // The tick is rescheduled only while time remains and the status is still unpaid;
                // "stop", or any status changed by a reload, ends the chain.
                if (showTime >= 0 && OrderStatusEnum.ORDER_UNPAID.equals(status)) {
                    Message message = Message.obtain();
                    message.what = COUNTDOWN_CODE;
                    message.arg1 = showTime;
                    sendMessageDelayed(message, 1000);
                } else if (showTime < 0) {
                    if (activity != null) {
                        activity.mOrderStatus = "stop";
                        activity.initData();
                    }
                }
            }
        }
    }
}
