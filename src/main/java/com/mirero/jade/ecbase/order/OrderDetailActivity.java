/*
 * Shows the detail screen for one order. In initView, ARouter fills mOrderId and mShopId from the
 * intent. The presenter then loads the order from initData and again on every onResume.
 * onOrderDetail fills in the receiver, status, products, prices and action buttons, while
 * onLoadingError swaps in a network-error view from a ViewStub. For an unpaid order with time
 * left, a Handler counts down one message per second and reloads the detail once the count passes
 * zero. EventBus events, address-picker results and the consignee callback all lead back to
 * getOrderDetail.
 */
package com.mirero.jade.ecbase.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.OrderDetailActivityBinding;
import com.mirero.jade.ecbase.order.adapter.OrderGoodAdapter;
import com.mirero.jade.ecbase.order.bean.OrderDetailBean;
import com.mirero.jade.ecbase.order.bean.OrderListBean;
import com.mirero.jade.ecbase.order.bean.OrderStatusEnum;
import com.mirero.jade.ecbase.order.presenter.OrderDetailPresenter;
import com.mirero.jade.ecbase.order.presenter.contract.OrderDetailContract;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.ecbase.utils.OrderStatusUtils;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.http.error.HttpCode;
import com.mirero.jade.service.ecbase.EcBaseRouter;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter, OrderDetailActivityBinding> implements OrderDetailContract.View {


    /**
     * Stays 0 when the intent has no "shopId" extra, because injection passes the current value as
     * the default.
     */
    Long mShopId = 0L;

    /**
     * Stays null when the intent has no "orderId" extra, and is passed as-is to the presenter and
     * the adapter.
     */
    String mOrderId;

    /**
     * 状态文字描述
     */
    private TextView mOrderDescTv;

    /**
     * 订单状态
     */
    private String mOrderStatus;

    /**
     * 倒计时Handler
     */
    private CountDownTimerHandler mHandler;

    /**
     * 倒计时消息标识
     */
    public static final int COUNTDOWN_CODE = 100001;

    /**
     * Assigned only when netWorkErrAct inflates the stub for the first time.
     */
    private View mNetWorkErrView;
    private ViewStub mViewStub;
    /**
     * initView and onOrderDetail read this binding, so getLayoutBinding must have run before
     * either of them.
     */
    private OrderDetailActivityBinding mBinding;

    /**
     * 网络错误布局是否已加载
     */
    private boolean mIsInflated;


    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = OrderDetailActivityBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, which first checks that the registration is
        // still there.
        EventBus.getDefault().register(this);

        // Must run before the adapter is built below, because the adapter receives mOrderId.
        ARouter.getInstance().inject(this);
        mViewStub = mBinding.getRoot().findViewById(R.id.viewStub);
        // The flag lets netWorkErrAct inflate the stub only once; a second inflate call would fail
        // because the stub has already left the view tree.
        mViewStub.setOnInflateListener((viewStub, view) -> mIsInflated = true);
        mOrderDescTv = mBinding.orderDescTv;
        mBinding.goodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mAdapter == null) {
            mAdapter = new OrderGoodAdapter(R.layout.order_item_good, true, mOrderId);
        }
        mBinding.goodRecyclerView.setAdapter(mAdapter);


    }

    @Override
    protected void initData() {
        // The result comes back through onOrderDetail on success or onLoadingError on failure.
        getPresenter().getOrderDetail(mOrderId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the screen reflects changes made elsewhere while it was
        // in the background.
        getPresenter().getOrderDetail(mOrderId);
    }

    @Override
    protected OrderDetailPresenter setPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void onOrderDetail(OrderDetailBean bean, String message) {

        // Reverses netWorkErrAct by hiding the error stub and showing the content again.
        mViewStub.setVisibility(View.GONE);
        mBinding.mainScrollView.setVisibility(View.VISIBLE);

        // A receiver counts as present only when it has a non-empty receiverId; otherwise the
        // address row becomes a clickable prompt.
        if (null != bean.getReceiverInfo() && !StringUtils.isEmpty(bean.getReceiverInfo().getReceiverId())) {
            mBinding.addressNameTv.setVisibility(View.VISIBLE);
            mBinding.receiverPhoneTv.setVisibility(View.VISIBLE);
            mBinding.addressTv.setVisibility(View.VISIBLE);
            // With the arrow hidden and the row not clickable, an address that is already filled
            // in cannot be changed from here.
            mBinding.addressArrow.setVisibility(View.INVISIBLE);
            OrderDetailBean.ReceiverBean receiverBean = bean.getReceiverInfo();
            mBinding.addressNameTv.setText(receiverBean.getReceiver());
            mBinding.receiverPhoneTv.setText(receiverBean.getReceiverPhone());
            mBinding.addressTv.setText(receiverBean.getAddress());
            mBinding.addressView.setClickable(false);

        } else {
            mBinding.addressNameTv.setVisibility(View.VISIBLE);
            mBinding.receiverPhoneTv.setVisibility(View.GONE);
            mBinding.addressTv.setVisibility(View.GONE);
            mBinding.addressArrow.setVisibility(View.VISIBLE);
            mBinding.addressNameTv.setText("请填写收货地址");
            mBinding.addressView.setClickable(true);
            mBinding.addressView.setOnClickListener(view -> {
                // onActivityResult turns a result with request code 1 and an addressId extra into
                // a replenishOrderConsignee call.
                EcBaseRouter.launchAddressListActivity(this, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            });
        }

        // Without shop info, nothing below runs, so status, products and buttons keep whatever an
        // earlier load showed.
        if (bean.getShopInfo() != null) {
            OrderListBean.OrderShopBean shopBean = bean.getShopInfo();

            mBinding.orderStatusTv.setText(shopBean.getStatusName());
            //设置状态图标
            OrderStatusUtils.showStatusImageView(shopBean.getStatus(), mBinding.orderStatusIv);
            // The countdown handler checks mOrderStatus on every tick, so a status other than
            // unpaid stops further ticks.
            mOrderStatus = shopBean.getStatus();

            // The countdown runs only for an unpaid order with a non-null leftPayTime; other cases
            // show the server's description, and setStatusDesc also clears any pending ticks.
            if (shopBean.getLeftPayTime() != null && OrderStatusEnum.ORDER_UNPAID.getStatus().equals(shopBean.getStatus())) {
                    if (shopBean.getLeftPayTime() <= 0) {
                        setStatusDesc(shopBean.getStatusDesc());
                    } else {
                        // leftPayTime is in milliseconds, and integer division truncates it, e.g.
                        // 90500 becomes 90 seconds, which is later sent as the int arg1.
                        Long second = shopBean.getLeftPayTime() / 1000;
                        // Each response makes a new handler; ticks queued on the earlier handler
                        // are cleared first so only one countdown runs.
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        // The new handler reaches the activity through a weak reference.
                        mHandler = new CountDownTimerHandler(this);
                        Message message1 = Message.obtain();
                        message1.what = COUNTDOWN_CODE;
                        message1.arg1 = second.intValue();
                        // The first tick arrives after one second, so until then orderDescTv keeps
                        // its previous text.
                        mHandler.sendMessageDelayed(message1, 1000);
                    }
            } else {
                setStatusDesc(shopBean.getStatusDesc());
            }
            // The close-reason row and its divider are shown only for a non-empty reason.
            if (!StringUtils.isEmpty(shopBean.getCloseReason())) {
                mBinding.orderCancelTv.setVisibility(View.VISIBLE);
                mBinding.orderCancelTv.setText("原因：" + shopBean.getCloseReason());
                mBinding.cancelSpecView.setVisibility(View.VISIBLE);
            } else {
                mBinding.orderCancelTv.setVisibility(View.GONE);
                mBinding.cancelSpecView.setVisibility(View.GONE);
            }

            mBinding.shopNameTv.setText(shopBean.getShopName());
            mBinding.subTotalPriceTv.setText("¥ " + shopBean.getSubTotalPrice());
            mBinding.totalPriceTv.setText("¥ " + bean.getTotalPrice());
            // A null product list leaves the adapter's previous items in place.
            if (shopBean.getProductInfos() != null) {
                mAdapter.setNewData(shopBean.getProductInfos());
            }
            // An empty remark hides the message row.
            if (StringUtils.isEmpty(shopBean.getBuyerRemark())) {
                mBinding.messageLayout.setVisibility(View.GONE);
            } else {
                mBinding.messageTv.setText(shopBean.getBuyerRemark());
            }
            mBinding.orderNoTv.setText("订单编号：" + shopBean.getOrderNo());
            // buyTime is formatted as epoch milliseconds.
            mBinding.orderTimeTv.setText("下单时间： " + TimeUtils.millis2String(shopBean.getBuyTime(), "yyyy-MM-dd HH:mm:ss"));
            mBinding.orderStatusDescTv.setVisibility(View.VISIBLE);
            mBinding.orderStatusDescTv.setText("订单状态： " + shopBean.getStatusName());
            //复制按钮
            mBinding.copyOrderNoTv.setOnClickListener(view -> {
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(shopBean.getOrderNo());
                ToastUtils.showLong("复制成功");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            LinearLayout linearLayout = mBinding.buttonLinearLayout;
            if (shopBean.getBtns() != null && shopBean.getBtns().size() > 0) {
                linearLayout.setVisibility(View.VISIBLE);
                // Clearing the layout first stops repeated loads, such as one on every resume,
                // from stacking duplicate buttons.
                linearLayout.removeAllViews();

                List<OrderListBean.ButtonBean> buttonBeanList = shopBean.getBtns();
                // Reverses the list in place, so server order [A, B, C] is added to the layout as
                // C, B, A.
                Collections.reverse(buttonBeanList);
                for (int i = 0; i < buttonBeanList.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.order_item_detail_button, null);
                    TextView textView = view.findViewById(R.id.buttonTextView);
                    textView.setText(buttonBeanList.get(i).getBtnName());
                    // Zero width with weight 2 makes all the buttons share the row equally; the
                    // height is then overridden to 44dp.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
                    params.height = SizeUtils.dp2px(44);
                    params.leftMargin = SizeUtils.dp2px(6);
                    params.rightMargin = SizeUtils.dp2px(6);
                    textView.setLayoutParams(params);

                    // OrderStatusUtils.orderButton sets up what this text view does for the given
                    // btnNo.
                    OrderStatusUtils.orderButton(this, getSupportFragmentManager(),
                            buttonBeanList.get(i).getBtnNo(), shopBean.getOrderId(), shopBean.getLogisticsViewURL(),textView,bean.getServiceUrl());
                    // The whole inflated item is added, while the layout params set above belong
                    // to the text view inside it.
                    linearLayout.addView(view);
                }

            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReplenishOrderConsignee() {
        // Reloads once the consignee is saved, so the receiver block shows the new address.
        getPresenter().getOrderDetail(mOrderId);
    }

    @Override
    public void onLoadingError(BaseError e) {
        ToastUtils.showShort(e.getMessage());
        // Every error shows a toast, but only the network-error code switches to the error layout.
        if (HttpCode.NETWORK_ERROR.getCode() == e.getCode()) {
            netWorkErrAct();
        }
    }

    /**
     * 设置状态描述
     *
     * @param status 描述内容
     */
    private void setStatusDesc(String status) {//删除handel

        // Clearing the queued ticks stops a later countdown message from overwriting the
        // description set below.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mBinding.orderDescTv.setText(status);
    }

    private void netWorkErrAct() {
        // The stub is inflated only the first time; later calls reuse mNetWorkErrView.
        if (!mIsInflated) {
            View view = mViewStub.inflate();
            mNetWorkErrView = view.findViewById(R.id.netWorkErrView);
            view.findViewById(R.id.refreshRetryTv).setOnClickListener(view1 -> {
                // Retry reloads the order, and a successful load hides the stub again in
                // onOrderDetail.
                initData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
        }
        mViewStub.setVisibility(View.VISIBLE);
        mNetWorkErrView.setVisibility(View.VISIBLE);
        mBinding.mainScrollView.setVisibility(View.GONE);
        mBinding.buttonLinearLayout.setVisibility(View.GONE);
    }

    /**
     * 根据事件类型刷新详情或关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent eventBus) {
        // Event type 2 reloads the detail, type 3 closes the screen, and all other types are
        // ignored.
        switch (eventBus.getEventType()) {
            case 2:
                initData();
                break;
            case 3:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Created once in initView and refilled with setNewData on each load.
     */
    private OrderGoodAdapter mAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 1 and non-null extras; a missing addressId key reads as 0 from
        // getLong.
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            long addressId = bundle.getLong("addressId");
            getPresenter().replenishOrderConsignee(mOrderId, String.valueOf(addressId));
        }
    }

    /**
     * 倒计时Handler
     */
    private class CountDownTimerHandler extends Handler {
        /**
         * The activity is read from this reference on each tick to update its description view.
         */
        final WeakReference<OrderDetailActivity> weakReference;

        private CountDownTimerHandler(OrderDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNTDOWN_CODE) {
                OrderDetailActivity activity = weakReference.get();
                // arg1 holds the seconds left. With arg1 = 1, the code shows 1 and posts 0; with
                // 0, it shows 0 and number becomes -1, which ends the countdown and triggers a
                // reload.
                int number = msg.arg1;
                number--;
                // Formats the value before the decrement, so the text shows the current remaining
                // count.
                String countDownStr = OrderStatusUtils.formatLongToTimeStr(msg.arg1);
                // The text is updated only while the order is still unpaid.
                if (OrderStatusEnum.ORDER_UNPAID.getStatus().equals(mOrderStatus)) {
                    activity.mOrderDescTv.setText("剩 " + (countDownStr) + " 秒自动关闭");
                }
                Timber.d("AAAAAAA调用");
                if (number >= 0 && OrderStatusEnum.ORDER_UNPAID.getStatus().equals(mOrderStatus)) {
                    Message newMsg = Message.obtain();
                    newMsg.what = COUNTDOWN_CODE;
                    newMsg.arg1 = number;
                    sendMessageDelayed(newMsg, 1000);
                } else if (number < 0) {
                    // Because "stop" is not the unpaid status, any stray tick will not reschedule,
                    // and the reload fetches the server's new status.
                    mOrderStatus = "stop";
                    getPresenter().getOrderDetail(mOrderId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the queue stops any tick from firing after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeMessages(0);
            mOrderStatus = "stop";
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    int test = 0;
}
