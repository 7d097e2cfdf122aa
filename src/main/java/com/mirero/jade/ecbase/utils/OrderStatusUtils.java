/*
 * Static helpers for order screens. They map an order status to a badge image, give an action
 * button its style and click handler from an action code, and format second counts for display.
 * Cancel, confirm-receipt and delete each ask first in a TipDialog; remind-shipping sends at once.
 * Each request carries a one-entry orderId map through a TradeAPI that is created once and cached,
 * using HttpLauncher. On success, cancel and confirm-receipt post EcBaseEvent code 2 on the
 * default EventBus, and delete posts code 3.
 */
package com.mirero.jade.ecbase.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.order.PayDialog;
import com.mirero.jade.ecbase.order.TradeAPI;
import com.mirero.jade.ecbase.order.bean.OrderStatusEnum;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 订单状态工具类
 */
public class OrderStatusUtils {
    /**
     * Set on first use by getTradeApi and, being static, reused by every later request in the
     * process.
     */
    private static TradeAPI mTradeApi;
    /**
     * 根据订单状态显示
     */
    public static void showStatusImageView(String status, ImageView img) {
        OrderStatusEnum orderStatus = OrderStatusEnum.getStatusEnum(status);
        // A status that getStatusEnum gives back as null leaves the ImageView untouched.
        if (orderStatus == null) {
            return;
        }
        switch (orderStatus) {
            case ORDER_UNPAID://待付款
                // Sets the view's background, not its image source, so any src drawable already on
                // the ImageView is drawn over it.
                img.setBackgroundResource(R.drawable.order_unpaid);
                break;
            case ORDER_PAID://已付款
                img.setBackgroundResource(R.drawable.order_paid);
                break;
            case ORDER_SHIPPED://已发货
                img.setBackgroundResource(R.drawable.order_shipped);
                break;
            case ORDER_COMPLETE://已完成
                img.setBackgroundResource(R.drawable.order_complete);
                break;
            case ORDER_REFUND://已退款
                img.setBackgroundResource(R.drawable.order_refund);
                break;
            case ORDER_COMPLETE_END://交易成功
                // Shares the completed drawable with ORDER_COMPLETE, so both statuses look the
                // same.
                img.setBackgroundResource(R.drawable.order_complete);
                break;
            case ORDER_TIME_OUT://超时关闭
                img.setBackgroundResource(R.drawable.order_time_out);
                break;
            default:
                break;
        }
    }

    /**
     * Styles one action TextView and sets its click handler by action code: "1" pay, "2" remind
     * shipping, "3" logistics URL, "4" confirm receipt, "5" delete, "6" customer service URL, "7"
     * cancel. Any other code leaves the view as it was, including any listener set earlier. For
     * codes "4" and "5" the context must be an Activity.
     */
    public static void orderButton(Context context, FragmentManager fragmentManager, String status, String orderId, String logisticsUrl,
                                   TextView tv, String customerServiceUrl) {
        // A null context makes the method return before anything changes, since every branch needs
        // it for resources.
        if (context == null) {
            return;
        }
        // Switching on a String throws NullPointerException when status is null, so callers must
        // pass a non-null code.
        switch (status) {
            case "1"://去支付
                tv.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2);
                tv.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                tv.setOnClickListener(v -> {
                    if (fragmentManager == null) {
                        // Each handler in this switch reports the click to Sensors Data
                        // auto-tracking, this early-return path included, so the click is counted
                        // even when no dialog opens.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The router's result is cast to PayDialog and shown on the supplied
                    // FragmentManager.
                    PayDialog payDialog = (PayDialog) EcBaseRouter.launchPayDialog(orderId, false);
                    payDialog.show(fragmentManager);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case "2"://去提醒发货
                tv.setBackgroundResource(R.drawable.ui_red_stroke_corner_2);
                tv.setTextColor(context.getResources().getColor(R.color.color_c82630));
                tv.setOnClickListener(v -> {
                    // Sends the request straight away, with no confirmation dialog, unlike cancel,
                    // receipt and delete.
                    noticeDeliveryAct(orderId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case "3"://查看物流
                tv.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
                tv.setTextColor(context.getResources().getColor(R.color.color_65_000000));
                tv.setOnClickListener(v -> {
                    // Logs the logistics URL at debug level before handing it to the router.
                    Timber.d("AAAAAA" + logisticsUrl);
                    YRouter.getInstance().openUrl(logisticsUrl);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case "4"://确认收货
                tv.setBackgroundResource(R.drawable.ui_red_stroke_corner_2);
                tv.setTextColor(context.getResources().getColor(R.color.color_c82630));
                tv.setOnClickListener(v -> {
                    OrderStatusUtils.receiveConfirmAct(context, orderId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case "5"://删除订单
                tv.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
                tv.setTextColor(context.getResources().getColor(R.color.color_65_000000));
                tv.setOnClickListener(v -> {
                    //删除
                    OrderStatusUtils.deleteConfirmAct(context, orderId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case "6"://联系客服
                tv.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
                tv.setTextColor(context.getResources().getColor(R.color.color_65_000000));
                tv.setOnClickListener(v -> {
                    // Shows a short toast, then opens the customer-service URL through the router.
                    ToastUtils.showShort("联系客服");
                    YRouter.getInstance().openUrl(customerServiceUrl);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case "7"://取消订单
                tv.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
                tv.setTextColor(context.getResources().getColor(R.color.color_65_000000));
                tv.setOnClickListener(v -> {
                    //取消
                    cancelConfirmAct(context, orderId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            default:
                break;
        }
    }

    //获取交易服务api
    private static TradeAPI getTradeApi() {
        // Lazy creation: the first call builds the Retrofit service, and later calls return the
        // same instance.
        if (null == mTradeApi) {
            mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
        }
        return mTradeApi;
    }

    /**
     * 取消订单确认
     *
     * @param orderId
     */
    private static void cancelConfirmAct(Context context, String orderId) {
        TipDialog TipDialog = new TipDialog(context);
        // The button roles are swapped against their names: the cancel-side button carries the OK
        // text and runs the cancellation, while the confirm-side button carries the back-out text
        // and only dismisses. Any Context works here because nothing is cast to Activity.
        TipDialog
                .setTitleImage(R.drawable.order_cancel)
                .setDesc("确认要取消订单？")
                .setCancelText("确定")
                .setConfirmText("再想想")
                .setConfirmTextColor(context.getResources().getColor(R.color.color_85_ed2c38))
                .setConfirmClickListener(v -> {
                    TipDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                })
                .setCancelClickListener(v -> {
                    // 取消订单：发送取消订单的网络请求
                    cancelAct(orderId);
                    TipDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        if (!TipDialog.isShowing()) {
            TipDialog.show();
        }
    }

    /**
     * 取消此订单
     *
     * @param orderId
     */
    private static void cancelAct(String orderId) {
        // The request body is built from a map whose single key is orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().cancelOrder(HttpLauncher.getRequestBody(map)),
                new HttpObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean baseBean) {
                        // The server's message is toasted on every successful HTTP response, even
                        // when the business result fails; on success a second toast follows.
                        ToastUtils.showLong(baseBean.getErrorMsg());
                        if (baseBean.isSuccess()) {
                            //发送事件通知
                            EcBaseEvent event = EcBaseEvent.getInstance(2);
                            EventBus.getDefault().post(event);
                            ToastUtils.showLong("取消成功");
                        }
                    }

                    @Override
                    public void onFailure(BaseError baseError) {
                        // Transport or parse failures show only the error message; no event is
                        // posted.
                        ToastUtils.showLong(baseError.getMessage());
                    }
                }
        );
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private static void receiveConfirmAct(Context context, String orderId) {
        TipDialog TipDialog = new TipDialog(context);
        TipDialog
                .setDesc("是否要确认收货？")
                .setConfirmTextColor(context.getResources().getColor(R.color.color_85_000000))
                .setConfirmClickListener(v -> {
                    // Closes the dialog before the request, so the user cannot tap again while it
                    // is pending.
                    TipDialog.dismiss();
                    confirmReceiveAct(orderId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                })
                .hideTitle();
        // Casting to Activity is why this path needs an Activity context. The isFinishing check
        // skips showing a dialog on an Activity that is closing, which Android rejects.
        if (!((Activity) context).isFinishing() && !TipDialog.isShowing()) {
            TipDialog.show();
        }
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private static void confirmReceiveAct(String orderId) {
        // Follows the same request, toast and event steps as cancelAct, but goes to the
        // confirm-receipt endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().confirmReceiveOrder(HttpLauncher.getRequestBody(map)),
                new HttpObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean baseBean) {
                        ToastUtils.showLong(baseBean.getErrorMsg());
                        if (baseBean.isSuccess()) {
                            //发送事件通知
                            EcBaseEvent event = EcBaseEvent.getInstance(2);
                            EventBus.getDefault().post(event);
                            ToastUtils.showLong("收货成功");
                        }
                    }

                    @Override
                    public void onFailure(BaseError baseError) {
                        ToastUtils.showLong(baseError.getMessage());
                    }
                }
        );
    }

    /**
     * 删除订单确认
     *
     * @param orderId
     */
    private static void deleteConfirmAct(Context context, String orderId) {
        TipDialog TipDialog = new TipDialog(context);
        TipDialog
                .setDesc("确认要删除订单？")
                .setConfirmTextColor(context.getResources().getColor(R.color.color_85_000000))
                .setConfirmClickListener(v -> {
                    TipDialog.dismiss();
                    // 删除
                    deleteAct(orderId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                })
                .hideTitle();
        // Same Activity requirement and finishing check as the receipt dialog.
        if (!((Activity) context).isFinishing() && !TipDialog.isShowing()) {
            TipDialog.show();
        }
    }

    /**
     * 删除此订单
     *
     * @param orderId
     */
    private static void deleteAct(String orderId) {
        // Same pattern as cancelAct, but it calls the delete endpoint and posts event code 3 on
        // success.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().deleteOrder(HttpLauncher.getRequestBody(map)),
                new HttpObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean baseBean) {
                        ToastUtils.showLong(baseBean.getErrorMsg());
                        if (baseBean.isSuccess()) {
                            //发送事件通知
                            EcBaseEvent event = EcBaseEvent.getInstance(3);
                            EventBus.getDefault().post(event);
                            ToastUtils.showLong("删除成功");
                        }
                    }

                    @Override
                    public void onFailure(BaseError baseError) {
                        ToastUtils.showLong(baseError.getMessage());
                    }
                }
        );
    }

    /**
     * 提醒发货
     *
     * @param orderId
     */
    private static void noticeDeliveryAct(String orderId) {
        // Unlike the other requests, the server message is not toasted; only a successful result
        // gives a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().noticeDelivery(HttpLauncher.getRequestBody(map)),
                new HttpObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            ToastUtils.showLong("提醒成功");
                        }
                    }

                    @Override
                    public void onFailure(BaseError baseError) {
                        ToastUtils.showLong(baseError.getMessage());
                    }
                }
        );
    }


    /**
     * 将秒转化为时分秒格式
     */
    public static String formatLongToTimeStr(int second) {
        int hour = 0;
        int minute = 0;
        int residue = 0;

        // Hours are not wrapped into days. For example, 3725 gives 1 h, 3725/60%60 = 2 min and 5
        // s, so "01 : 02 : 05"; 90000 gives "25 : 00 : 00".
        hour = second / 3600;
        minute = second / 60 % 60;//这里将分转化为了一小时之内的
        residue = second % 60;//余下的秒数

        return String.format("%02d : %02d : %02d", hour, minute, residue);
    }


    /**
     * Renders a countdown into textView as days, hours, minutes and seconds. For example, 90061
     * gives s = 1, i = 1501 % 60 = 1 and h = 25, which splits into d = 1 and h = 1, so
     * "01天01时01分01秒".
     */
    public static void fromLongTimeToTextView(TextView textView, int totalSecond) {
        int s = 0;
        int h = 0;
        int d = 0;
        int i = 0;
        s = totalSecond % 60;// 剩余秒数
        i = totalSecond / 60 % 60;//分
        h = totalSecond / 3600;//小时
        // Days are only taken out when there are at least 24 hours; otherwise d stays 0 and shows
        // as "00".
        if (h >= 24) {
            d = h / 24;//天
            h -= d * 24;
        }
        String ds = String.valueOf(d);
        String hs = String.valueOf(h);
        String mss = String.valueOf(i);
        String ss = String.valueOf(s);

        // Each part gets one leading zero when under 10; larger values, such as 12 days, are shown
        // as they are.
        if (d < 10) {
            ds = "0" + ds;
        }
        if (h < 10) {
            hs = "0" + hs;
        }
        if (i < 10) {
            mss = "0" + mss;
        }
        if (s < 10) {
            ss = "0" + ss;
        }
        // Each setForegroundColor applies only to the number appended just before it, so the
        // digits get the highlight colour and the unit characters keep the default; create() then
        // writes the result into textView.
        SpanUtils spanUtils = SpanUtils.with(textView);
            spanUtils.append("距开拍还剩：")
                    .append(ds).setForegroundColor(Color.parseColor("#E07272"))
                    .append("天")
                    .append(hs).setForegroundColor(Color.parseColor("#E07272"))
                    .append("时")
                    .append(mss).setForegroundColor(Color.parseColor("#E07272"))
                    .append("分")
                    .append(ss).setForegroundColor(Color.parseColor("#E07272"))
                    .append("秒")
                    .create();
    }
}
