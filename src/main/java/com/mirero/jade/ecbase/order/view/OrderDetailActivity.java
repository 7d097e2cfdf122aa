/*
 * Shows one order's detail screen and keeps it current. Each onResume asks the presenter for the
 * order, and onOrderDetail renders the address block, prices, timestamps, goods list, action
 * buttons and activity icon from the returned bean. Non-gift orders also request process info,
 * which onOrderProcess shows only after a detail has been rendered. An unpaid order with time left
 * starts a one-second Handler countdown that reloads the detail at zero, and stopHandle cancels it
 * on every render and on destroy. Network-error retry, EventBus type 2 and the consignee callback
 * all reload the detail.
 */
package com.mirero.jade.ecbase.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.OrderDetailActivityBinding;
import com.mirero.jade.ecbase.order.model.ActivityConfig;
import com.mirero.jade.ecbase.order.model.ButtonBean;
import com.mirero.jade.ecbase.order.model.OrderDetailBean;
import com.mirero.jade.ecbase.order.model.OrderGoodBean;
import com.mirero.jade.ecbase.order.model.OrderProcessBean;
import com.mirero.jade.ecbase.order.model.OrderShopBean;
import com.mirero.jade.ecbase.order.model.OrderStatusEnum;
import com.mirero.jade.ecbase.order.model.ReceiverBean;
import com.mirero.jade.ecbase.order.presenter.OrderDetailContract;
import com.mirero.jade.ecbase.order.presenter.OrderDetailPresenter;
import com.mirero.jade.ecbase.order.presenter.OrderStatusUtils;
import com.mirero.jade.ecbase.pay.view.ActivityDialog;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.http.error.HttpCode;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.FormatUtils;
import com.mirero.jade.ui.utils.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdk.wxsdk.WxShareApi;

import timber.log.Timber;

/**
 * 描述：订单详情页
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter, OrderDetailActivityBinding> implements OrderDetailContract.View {
  private OrderDetailActivityBinding mBinding;
  /**
   * Package-private rather than private so the injector class in this package can assign it from
   * the Intent; it is passed to the adapter and to every presenter request.
   */
  String mOrderId;
  private OrderGoodAdapter mAdapter;
  private String mShopUrl;
  /**
   * True when the shop info's buyer remark equals the gift-order message string; it masks the
   * address, hides logistics and drops button "3".
   */
  private boolean mGiftOrder;
  /**
   * Stays 0 when the Intent carries no "shopId" extra.
   */
  Long mShopId = 0L;
  /**
   * Set once a detail has rendered; onOrderProcess ignores results until then.
   */
  private boolean mOrderDetailKnown;
  /**
   * Status read by the countdown handler; it keeps ticking only while this equals the unpaid
   * status, and stopHandle or a finished countdown set it to "stop".
   */
  private String mOrderStatus;
  /**
   * First product's picture, used as the thumbnail when the help-pay link is shared.
   */
  private String goodImageUrl = "";
  private String mLogisticsViewURL = "";
  private String mHelpPayUrl;
  /**
   * Together with payFragment, holds the views of the button numbered "1" so the checkbox listener
   * can switch it between pay and send-to-friend styles.
   */
  TextView payTextView = null;
  LinearLayout payFragment = null;

  private CountDownTimerHandler mHandler;
  private ViewStub mViewStub;
  private TextView mOrderDescTv;
  /**
   * Set by the stub's inflate listener, because a ViewStub can be inflated only once.
   */
  private boolean mIsInflated;
  private View mNetWorkErrView;
  /**
   * Message.what value that marks countdown ticks in CountDownTimerHandler.
   */
  public static final int COUNTDOWN_CODE = 100001;

  @Override
  protected ViewBinding getLayoutBinding() {
    // Caches the binding in mBinding so the rest of the class can reach its views without casting.
    mBinding = OrderDetailActivityBinding.inflate(LayoutInflater.from(this));
    return mBinding;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    EventBus.getDefault().register(this);
    // Injection must run before the adapter is built below, because the adapter is given mOrderId.
    ARouter.getInstance().inject(this);
    mViewStub = mBinding.getRoot().findViewById(R.id.viewStub);
    // netWorkErrAct reads this flag to decide whether to inflate or reuse the stub.
    mViewStub.setOnInflateListener((stub, inflated) -> mIsInflated = true);
    mOrderDescTv = mBinding.orderDescTv;
    mBinding.goodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter is created once and bound to the order id from the Intent.
    if (mAdapter == null)
      mAdapter = new OrderGoodAdapter(R.layout.order_item_good, true, mOrderId);
    mBinding.goodRecyclerView.setAdapter(mAdapter);
    // Tapping a goods row opens that product's detail URL; an empty URL does nothing.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      String url = ((OrderGoodBean) adapter.getData().get(position)).getProductDetailViewURL();
      if (!StringUtils.isEmpty(url)) {
        YRouter.getInstance().openUrl(url);
      }
    });
    mBinding.shopNameTv.setOnClickListener(v -> {
      if (!StringUtils.isEmpty(mShopUrl))
        YRouter.getInstance().openUrl(mShopUrl);
    });
    mBinding.shopIconIv.setOnClickListener(v -> {
      if (!StringUtils.isEmpty(mShopUrl))
        YRouter.getInstance().openUrl(mShopUrl);
    });
    // Posted so the safe insets are read after layout. Bottom padding is 12dp plus the bottom
    // inset, e.g. density 3 and an inset of 48px give 36 + 48 = 84px.
    mBinding.buttonLinearLayout.post(() -> {
      SafeAreaUtils.SafeInsets insets = SafeAreaUtils.getSafeInsets(mBinding.buttonLinearLayout);
      int bottom = (int) (12 * getResources().getDisplayMetrics().density) + insets.bottom;
      mBinding.buttonLinearLayout.setPadding(mBinding.buttonLinearLayout.getPaddingLeft(), mBinding.buttonLinearLayout.getPaddingTop(), mBinding.buttonLinearLayout.getPaddingRight(), bottom);
    });
  }

  @Override
  protected void initData() {
    getPresenter().selectCouponAct(this, mBinding);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, so returning from another screen shows fresh status and buttons.
    getPresenter().getOrderDetail(mOrderId);
  }

  @Override
  protected OrderDetailPresenter setPresenter() {
    return new OrderDetailPresenter();
  }

  @Override
  public void onOrderDetail(OrderDetailBean data, String orderRestPayTime) {
    // Hides the error stub and shows the content, undoing a previous netWorkErrAct.
    mViewStub.setVisibility(View.GONE);
    mBinding.mainScrollView.setVisibility(View.VISIBLE);
    mGiftOrder = data.getShopInfo() != null && getString(R.string.ecbase_gift_order_message).equals(data.getShopInfo().getBuyerRemark());
    mOrderDetailKnown = true;
    if (mGiftOrder) {
      mBinding.addressView.setVisibility(View.VISIBLE);
      mBinding.changeAddressTv.setVisibility(View.GONE);
      mBinding.logisticView.setVisibility(View.GONE);
    } else {
      mBinding.addressView.setVisibility(View.VISIBLE);
      // Process info is requested only for non-gift orders; gift orders keep the logistics row
      // hidden.
      getPresenter().getOrderProcess(mOrderId);
    }
    // The same params object is reused in all three address branches; only its height changes, to
    // wrap_content or 40dp.
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.addressNameTv.getLayoutParams();

    // Gift orders show masked placeholder text and make the address row inert by clearing its
    // listener.
    if (mGiftOrder) {
      mBinding.addressNameTv.setText(R.string.ecbase_gift_masked_text);
      mBinding.receiverPhoneTv.setText(R.string.ecbase_gift_masked_phone);
      mBinding.addressTv.setText(R.string.ecbase_gift_masked_text);

      mBinding.addressNameTv.setVisibility(View.VISIBLE);
      mBinding.receiverPhoneTv.setVisibility(View.VISIBLE);
      mBinding.addressTv.setVisibility(View.VISIBLE);
      mBinding.addressArrow.setVisibility(View.INVISIBLE);

      layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
      mBinding.addressNameTv.setLayoutParams(layoutParams);
      mBinding.addressNameTv.setTextColor(ContextCompat.getColor(this, R.color.ecbase_gift_heading));
      mBinding.addressIv.setBackgroundResource(R.drawable.order_gray_address);

      mBinding.addressView.setOnClickListener(null);
      mBinding.addressView.setClickable(false);
    } else if (data.getReceiverInfo() != null && !StringUtils.isEmpty(data.getReceiverInfo().getReceiverId())) {
      mBinding.addressNameTv.setVisibility(View.VISIBLE);
      mBinding.receiverPhoneTv.setVisibility(View.VISIBLE);
      mBinding.addressTv.setVisibility(View.VISIBLE);
      mBinding.addressArrow.setVisibility(View.INVISIBLE);
      ReceiverBean bean = data.getReceiverInfo();
      mBinding.addressNameTv.setText(bean.getReceiver());
      mBinding.receiverPhoneTv.setText(bean.getReceiverPhone());
      mBinding.addressTv.setText(bean.getAddress());
      layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
      mBinding.addressNameTv.setLayoutParams(layoutParams);
      mBinding.addressNameTv.setTextColor(Color.parseColor("#D9000000"));
      mBinding.addressIv.setBackgroundResource(R.drawable.order_gray_address);
      mBinding.addressView.setClickable(false);
      if (data.getShopInfo() != null) {
        String orderStatus = data.getShopInfo().getStatus();
        if (OrderStatusEnum.ORDER_UNPAID.getStatus().equals(orderStatus)
            || OrderStatusEnum.ORDER_PAID.getStatus().equals(orderStatus)) {
          mBinding.changeAddressTv.setVisibility(View.VISIBLE);
        } else {
          mBinding.changeAddressTv.setVisibility(View.GONE);
        }
      } else {
        mBinding.changeAddressTv.setVisibility(View.GONE);
      }
    } else {
      mBinding.addressNameTv.setVisibility(View.VISIBLE);
      mBinding.receiverPhoneTv.setVisibility(View.GONE);
      mBinding.addressTv.setVisibility(View.GONE);
      mBinding.addressArrow.setVisibility(View.VISIBLE);
      mBinding.addressNameTv.setText("请填写收货地址");
      layoutParams.height = SizeUtils.dp2px(40);
      mBinding.addressNameTv.setLayoutParams(layoutParams);
      mBinding.addressNameTv.setTextColor(Color.parseColor("#C82630"));
      mBinding.addressIv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_red_address);
      mBinding.addressView.setClickable(true);
      mBinding.addressView.setOnClickListener(v -> {
        EcBaseRouter.launchAddressListActivity(this, true);
      });
    }
    // Trade type 2 hides the whole address block, whichever branch ran above.
    if (data.getTradeType() == 2) {
      mBinding.addressView.setVisibility(View.GONE);
    }
    /*优惠券渲染*/
    if (data.isEnableEdit()) {
      mBinding.useCouponView.setVisibility(View.VISIBLE);
    } else {
      mBinding.useCouponView.setVisibility(View.GONE);
    }

    if (data.getShopInfo() != null) {
      OrderShopBean shopBean = data.getShopInfo();
      // These URLs are kept in fields because the shop, logistics and pay click listeners read
      // them later.
      mLogisticsViewURL = shopBean.getLogisticsViewURL();
      mShopUrl = shopBean.getShopIndexURL();
      mHelpPayUrl = shopBean.getHelpPayUrl();
      mBinding.orderStatusTv.setText(shopBean.getStatusName());
      OrderStatusUtils.showStatusImageView(shopBean.getStatus(), mBinding.orderStatusIv);
      // Cancels any running countdown before a new one may start; stopHandle can overwrite
      // mOrderStatus with "stop", so the real status is assigned right after.
      stopHandle();
      mOrderStatus = shopBean.getStatus();
      if (OrderStatusEnum.ORDER_UNPAID.getStatus().equals(mOrderStatus)) {
        mBinding.payOtherView.setVisibility(View.VISIBLE);
      } else {
        mBinding.payOtherView.setVisibility(View.GONE);
      }

      // The whole pay-other row toggles the checkbox.
      mBinding.payOtherView.setOnClickListener(v -> {
        mBinding.checkBox.setChecked(!mBinding.checkBox.isChecked());
      });

      // leftPayTime is in milliseconds; e.g. 90500 gives 90 seconds. The first tick runs after one
      // second and shows 90, then counts down to 0 before a reload.
      if (shopBean.getLeftPayTime() > 0 && OrderStatusEnum.ORDER_UNPAID.getStatus().equals(shopBean.getStatus())) {
        long second = shopBean.getLeftPayTime() / 1000;
        mHandler = new CountDownTimerHandler(this);
        Message message = Message.obtain();
        message.what = COUNTDOWN_CODE;
        message.arg1 = (int) second;
        mHandler.sendMessageDelayed(message, 1000);
      } else {
        // Without a countdown the server's status description is shown, and setStatusDesc also
        // clears any pending ticks.
        setStatusDesc(shopBean.getStatusDesc());
      }

      // A non-empty close reason shows the cancel line and its divider.
      if (!StringUtils.isEmpty(shopBean.getCloseReason())) {
        mBinding.orderCancelTv.setVisibility(View.VISIBLE);
        mBinding.orderCancelTv.setText("原因：" + shopBean.getCloseReason());
        mBinding.cancelSpecView.setVisibility(View.VISIBLE);
      } else {
        mBinding.orderCancelTv.setVisibility(View.GONE);
        mBinding.cancelSpecView.setVisibility(View.GONE);
      }

      mBinding.shopNameTv.setText(shopBean.getShopName());
      mBinding.subTotalPriceTv.setText(shopBean.getProductTotalPrice());
      mBinding.deliveryInfo.setText(shopBean.getDeliveryAmount());
      // A zero amount hides its row; otherwise the amount is formatted by
      // FormatUtils.getTwoZeroString. The same rule applies to the shop and platform promotions.
      if (shopBean.getBargain() == 0) {
        mBinding.bargainCutView.setVisibility(View.GONE);
      } else {
        mBinding.bargainCutView.setVisibility(View.VISIBLE);
        mBinding.bargainPriceTv.setText(FormatUtils.getTwoZeroString(shopBean.getBargain()));
      }

      if (shopBean.getShopPromotionAmount() == 0) {
        mBinding.shopPromotionView.setVisibility(View.GONE);
      } else {
        mBinding.shopPromotionView.setVisibility(View.VISIBLE);
        mBinding.shopPromotionTv.setText(FormatUtils.getTwoZeroString(shopBean.getShopPromotionAmount()));
      }

      if (shopBean.getPlatformPromotionAmount() == 0) {
        mBinding.promotionView.setVisibility(View.GONE);
      } else {
        mBinding.promotionView.setVisibility(View.VISIBLE);
        mBinding.platformPromotionTv.setText(FormatUtils.getTwoZeroString(shopBean.getPlatformPromotionAmount()));
      }
      mBinding.totalPriceTv.setText(shopBean.getSubTotalPrice());
      mAdapter.setOrderType(shopBean.getOrderType());
      // A null product list leaves the adapter's existing data untouched; an empty list clears it
      // without setting an image.
      if (shopBean.getProductInfos() != null) {
        if (!shopBean.getProductInfos().isEmpty())
          goodImageUrl = shopBean.getProductInfos().get(0).getProductPic();
        mAdapter.setNewData(shopBean.getProductInfos());
      }
      // An empty buyer remark hides the message row.
      if (StringUtils.isEmpty(shopBean.getBuyerRemark())) {
        mBinding.messageLayout.setVisibility(View.GONE);
      } else {
        mBinding.messageTv.setText(shopBean.getBuyerRemark());
      }
      mBinding.orderNoTv.setText("订单编号：" + shopBean.getOrderNo());
      mBinding.orderCreateTimeTv.setText("创建时间：" + TimeUtils.millis2String(shopBean.getBuyTime(), "yyyy-MM-dd HH:mm:ss"));
      // A zero timestamp means the step has not happened, so its line is hidden. Others are
      // formatted as yyyy-MM-dd HH:mm:ss.
      if (shopBean.getPayTime() == 0) {
        mBinding.orderPayTimeTv.setVisibility(View.GONE);
      } else {
        mBinding.orderPayTimeTv.setVisibility(View.VISIBLE);
        mBinding.orderPayTimeTv.setText("付款时间：" + TimeUtils.millis2String(shopBean.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
      }
      if (shopBean.getDeliveryTime() == 0) {
        mBinding.orderDeliveryTimeTv.setVisibility(View.GONE);
      } else {
        mBinding.orderDeliveryTimeTv.setVisibility(View.VISIBLE);
        mBinding.orderDeliveryTimeTv.setText("发货时间：" + TimeUtils.millis2String(shopBean.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss"));
      }
      if (shopBean.getReceiveTime() == 0) {
        mBinding.orderReceiverTimeTv.setVisibility(View.GONE);
      } else {
        mBinding.orderReceiverTimeTv.setVisibility(View.VISIBLE);
        mBinding.orderReceiverTimeTv.setText("成交时间：" + TimeUtils.millis2String(shopBean.getReceiveTime(), "yyyy-MM-dd HH:mm:ss"));
      }
      mBinding.orderStatusDescTv.setVisibility(View.VISIBLE);
      mBinding.orderStatusDescTv.setText("订单状态： " + shopBean.getStatusName());
      mBinding.copyOrderNoTv.setOnClickListener(v -> SystemUtils.copyToClipboard(shopBean.getOrderNo(), this));
      LinearLayout buttonLinearLayout = mBinding.buttonLinearLayout;
      // The button bar is rebuilt from scratch on each render; with no buttons it is hidden.
      if (shopBean.getBtns() != null && !shopBean.getBtns().isEmpty()) {
        buttonLinearLayout.setVisibility(View.VISIBLE);
        buttonLinearLayout.removeAllViews();
        List<ButtonBean> buttons = shopBean.getBtns();
        // 按钮倒序显示，礼物订单不显示 3 号按钮
        Collections.reverse(buttons);
        for (int i = 0; i < buttons.size(); i++) {
          if (mGiftOrder && "3".equals(buttons.get(i).getBtnNo()))
            continue;
          View buttonView = LayoutInflater.from(this)
              .inflate(R.layout.order_item_detail_button, null);
          TextView buttonTextView = buttonView.findViewById(R.id.buttonTextView);
          LinearLayout button = buttonView.findViewById(R.id.buttonView);
          // Zero width with weight 2 makes the buttons share the row equally; the height is then
          // fixed at 44dp.
          LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT, 2);
          layoutParamsButton.height = SizeUtils.dp2px(44);
          layoutParamsButton.leftMargin = SizeUtils.dp2px(6);
          layoutParamsButton.rightMargin = SizeUtils.dp2px(6);
          buttonTextView.setText(buttons.get(i).getBtnName());

          // Button "1" is styled locally as the red pay button; every other number is wired by
          // OrderStatusUtils.orderButton.
          if ("1".equals(buttons.get(i).getBtnNo())) {
            payFragment = button;
            payTextView = buttonTextView;
            button.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
            buttonTextView.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_ffffff));
            buttonTextView.setLayoutParams(new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
          } else {
            OrderStatusUtils.orderButton(this, getSupportFragmentManager(), buttons.get(i).getBtnNo(), shopBean.getOrderId(), shopBean.getLogisticsViewURL(), buttonTextView, data.getServiceUrl());
          }
          button.setLayoutParams(layoutParamsButton);
          buttonLinearLayout.addView(buttonView);
        }
        // If the checkbox is already checked when buttons are built, the pay button starts in
        // send-to-friend style: green background, Wx icon and new text.
        if (payTextView != null && payFragment != null) {
          if (mBinding.checkBox.isChecked()) {
            Drawable drawable = ContextCompat.getDrawable(this, com.mirero.jade.ui.R.drawable.ui_icon_white_wx);
            Drawable drawable_ = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FF15C465"), 2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            payTextView.setCompoundDrawables(drawable, null, null, null);
            payTextView.setText("发送给好友");
            payFragment.setBackground(drawable_);
          }
          // Toggling switches the pay button between the send-to-friend and plain pay looks.
          mBinding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
              Drawable drawable = ContextCompat.getDrawable(this, com.mirero.jade.ui.R.drawable.ui_icon_white_wx);
              Drawable drawable_ = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FF15C465"), 2);
              drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
              payTextView.setCompoundDrawables(drawable, null, null, null);
              payTextView.setText("发送给好友");
              payFragment.setBackground(drawable_);
            } else {
              payTextView.setText("支付");
              payTextView.setCompoundDrawables(null, null, null, null);
              payFragment.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
            }
          });
          // When checked, the help-pay URL is shared with the first product image if the Wx app is
          // installed; otherwise the tap goes to orderBindCoupon.
          payFragment.setOnClickListener(v -> {
            if (mBinding.checkBox.isChecked()) {
              WxShareApi api = WxShareApi.getInstance(this);
              if (api.mWxApi.isWXAppInstalled()) {
                api.shareWxUrl("有一笔订单需要代付", "我在艺指通APP上有笔订单需要付款，请帮我付一下", mHelpPayUrl, goodImageUrl, true);
              } else
                ToastUtils.showShort(com.mirero.jade.core.base.sdk.R.string.share_wx_not_install);
            } else {
              getPresenter().orderBindCoupon(this);
            }
          });
        }
      } else {
        buttonLinearLayout.setVisibility(View.GONE);
      }
    }

    // The activity icon shows only when the order has an activity and a config. needDraw decides
    // between a dialog and opening the activity URL.
    if (data.getHaveActivity() && null != data.getActivityConfig()) {
      mBinding.activeIconIv.setVisibility(View.VISIBLE);
      ActivityConfig config = data.getActivityConfig();
      GlideApp.with(this).load(config.getActIcon()).into(mBinding.activeIconIv);
      mBinding.activeIconIv.setOnClickListener(v -> {
        if (data.getActivityConfig().getNeedDraw()) {
          ActivityDialog dialog = new ActivityDialog(this, config.getActImg(), config.getActUrl());
          // The dialog is shown only while the activity is not finishing and this dialog is not
          // already showing.
          if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
          }
        } else {
          YRouter.getInstance().openUrl(config.getActUrl());
        }
      });
    } else {
      mBinding.activeIconIv.setVisibility(View.GONE);
    }
  }

  @Override
  public void onOrderProcess(OrderProcessBean processBean) {
    // Process data shows only for a rendered non-gift order, and only when showFlag is 1.
    if (mOrderDetailKnown && !mGiftOrder) {
      if (processBean.getShowFlag() == 1) {
        mBinding.logisticView.setVisibility(View.VISIBLE);
        mBinding.logisticInfoTv.setText("物流信息：" + processBean.getProcessInfo());
      } else {
        mBinding.logisticView.setVisibility(View.GONE);
      }
      mBinding.logisticView.setOnClickListener(v -> YRouter.getInstance().openUrl(mLogisticsViewURL));
    } else {
      mBinding.logisticView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onReplenishOrderConsignee() {
    getPresenter().getOrderDetail(mOrderId);
  }

  @Override
  public void onLoadingError(BaseError error) {
    ToastUtils.showShort(error.getMessage());
    // Only network errors swap the content for the retry view; other errors just show a toast.
    if (HttpCode.NETWORK_ERROR.getCode() == error.getCode()) {
      netWorkErrAct();
    }
  }

  /**
   * Cancels pending countdown ticks so they cannot overwrite the description set here.
   */
  private void setStatusDesc(String desc) {
    if (mHandler != null)
      mHandler.removeCallbacksAndMessages(null);
    mBinding.orderDescTv.setText(desc);
  }

  /**
   * The stub is inflated on first use only; later calls reuse mNetWorkErrView, and retry asks the
   * presenter for the detail again.
   */
  private void netWorkErrAct() {
    if (!mIsInflated) {
      View inflate = mViewStub.inflate();
      mNetWorkErrView = inflate.findViewById(R.id.netWorkErrView);
      inflate.findViewById(R.id.refreshRetryTv).setOnClickListener(v -> getPresenter().getOrderDetail(mOrderId));
    }
    mViewStub.setVisibility(View.VISIBLE);
    mNetWorkErrView.setVisibility(View.VISIBLE);
    mBinding.mainScrollView.setVisibility(View.GONE);
    mBinding.buttonLinearLayout.setVisibility(View.GONE);
  }

  @Override
  protected String setImmersionBarColor() {
    return "#FFFFFF";
  }

  /**
   * Runs on the main thread. Event type 2 reloads the detail, type 3 closes the screen, and other
   * types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshList(EcBaseEvent messageEvent) {
    switch (messageEvent.getEventType()) {
      case 2:
        getPresenter().getOrderDetail(mOrderId);
        break;
      case 3:
        finish();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 carries the chosen addressId. getLong returns 0 if that key is missing but a
    // bundle exists.
    if (requestCode == 1) {
      if (data != null && data.getExtras() != null) {
        long addressId = data.getExtras().getLong("addressId");
        getPresenter().replenishOrderConsignee(mOrderId, String.valueOf(addressId));
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops pending ticks before unregistering so no tick or event reaches a destroyed screen.
    stopHandle();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Holds the activity through a WeakReference. Each message carries the seconds left in arg1 and
   * reposts itself one second later.
   */
  private class CountDownTimerHandler extends Handler {
    final WeakReference<OrderDetailActivity> weakReference;

    private CountDownTimerHandler(OrderDetailActivity activity) {
      this.weakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == COUNTDOWN_CODE) {
        OrderDetailActivity activity = weakReference.get();
        int second = msg.arg1;
        second = second - 1;
        // Displays arg1, the value before decrement, so arg1 0 still shows 0 before the count
        // stops.
        String timeStr = OrderStatusUtils.formatLongToTimeStr(second + 1);
        if (OrderStatusEnum.ORDER_UNPAID.getStatus().equals(mOrderStatus)) {
          activity.mOrderDescTv.setText("剩 " + timeStr + " 秒自动关闭");
        }
        Timber.d("AAAAAAA  调用");
        // A tick is reposted only while seconds remain and the status is still unpaid. Once second
        // goes below 0, the status is marked "stop" and the detail is reloaded.
        if (second >= 0 && OrderStatusEnum.ORDER_UNPAID.getStatus().equals(mOrderStatus)) {
          Message message = Message.obtain();
          message.what = COUNTDOWN_CODE;
          message.arg1 = second;
          sendMessageDelayed(message, 1000);
        } else if (second < 0) {
          mOrderStatus = "stop";
          getPresenter().getOrderDetail(mOrderId);
        }
      }
    }
  }

  /**
   * Acts only when a handler exists; it drops all queued messages and marks the status "stop" so
   * an in-flight tick will not repost.
   */
  public void stopHandle() {
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler.removeMessages(0);
      mOrderStatus = "stop";
    }
  }
}
