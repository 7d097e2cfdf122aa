/*
 * Maps order data from the server onto order-list widgets and runs the order actions those widgets
 * trigger. showStatusImageView picks a status badge, and orderButton styles a TextView from a
 * button code and wires its click to a pay dialog, a URL, a route or a confirmation TipDialog. The
 * positive choice in that dialog posts a request through the lazily created shared TradeAPI.
 * Successful cancel, receive and delete requests show a toast and post an EcBaseEvent on the
 * default EventBus for subscribers elsewhere. The remaining helpers format second counts as
 * countdown text and pull a file extension out of a URL.
 */
package com.mirero.jade.ecbase.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.order.model.OrderStatusEnum;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class OrderStatusUtils {
    /**
     * Shared by all the action requests in this class; read it only through getTradeApi, because
     * it stays null until that first call.
     */
    private static TradeAPI mTradeApi;

    /**
     * Creates the Retrofit service on first use and returns the same instance afterwards.
     */
    private static TradeAPI getTradeApi() {
        if(mTradeApi == null) {
            mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
        }
        return mTradeApi;
    }

    public static void showStatusImageView(String orderStatus, ImageView imageView) {
        OrderStatusEnum statusEnum = OrderStatusEnum.getStatusEnum(orderStatus);
        // A null result leaves the view's current background untouched, as does any status the
        // switch does not list.
        if (statusEnum == null) {
            return;
        }
        switch (statusEnum) {
            case ORDER_UNPAID:
                imageView.setBackgroundResource(R.drawable.order_unpaid);
                break;
            case ORDER_PAID:
                imageView.setBackgroundResource(R.drawable.order_paid);
                break;
            case ORDER_SHIPPED:
                imageView.setBackgroundResource(R.drawable.order_shipped);
                break;
            case ORDER_COMPLETE:
                imageView.setBackgroundResource(R.drawable.order_complete);
                break;
            case ORDER_REFUND:
                imageView.setBackgroundResource(R.drawable.order_refund);
                break;
            // ORDER_COMPLETE_END reuses the drawable of ORDER_COMPLETE.
            case ORDER_COMPLETE_END:
                imageView.setBackgroundResource(R.drawable.order_complete);
                break;
            case ORDER_TIME_OUT:
                imageView.setBackgroundResource(R.drawable.order_time_out);
                break;
            default:
                break;
        }
    }

    /**
     * Overload for callers that have no price; it passes a payPrice of 0, which only code "1" uses
     * when it opens the pay dialog.
     */
    public static void orderButton(Context context, FragmentManager fm,
                                   String button, String orderId,
                                   String shareUrl, TextView textView,
                                   String agreeTipUrl) {
        orderButton(context, fm, button, orderId, 0, shareUrl, textView,
                agreeTipUrl);
    }

    public static void orderButton(Context context, FragmentManager fm,
                                   String button, String orderId, long payPrice,
                                   String shareUrl, TextView textView,
                                   String agreeTipUrl) {
        // The colors are looked up through context, so without one nothing is styled or wired.
        if (context == null) {
            return;
        }
        // button must not be null, because a switch on a null String throws NullPointerException.
        // A code outside "1" to "9" falls to default and leaves the TextView's style and earlier
        // click listener as they were.
        switch (button) {
            case "1":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_ffffff));
                textView.setOnClickListener(view -> {
                    // fm is checked at click time, not here, so with a null fm the button still
                    // gets the filled style but a click does nothing.
                    if (fm == null) {
                        return;
                    }
                    // Shows the dialog built by EcBaseRouter under the tag "pay", passing orderId,
                    // payPrice and true.
                    EcBaseRouter.launchNewPayDialog(orderId, payPrice, true).show(fm, "pay");
                });
                break;
            case "2":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_red_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
                // This code sends its request straight away, with no confirmation dialog, unlike
                // codes "4", "5" and "7".
                textView.setOnClickListener(view -> noticeDeliveryAct(orderId));
                break;
            case "3":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_black_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000));
                // shareUrl is captured as passed and handed to YRouter only when the button is
                // clicked.
                textView.setOnClickListener(v -> YRouter.getInstance().openUrl(shareUrl));
                break;
            case "4":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_red_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
                textView.setOnClickListener(v -> receiveConfirmAct(context, orderId));
                break;
            case "5":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_black_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000));
                textView.setOnClickListener(v -> deleteConfirmAct(context, orderId));
                break;
            case "6":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_black_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000));
                // Codes "6" and "8" open the same agreeTipUrl and differ only in style: black
                // outline here, red outline for "8".
                textView.setOnClickListener(v -> YRouter.getInstance().openUrl(agreeTipUrl));
                break;
            case "7":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_black_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000));
                textView.setOnClickListener(v -> cancelConfirmAct(context, orderId));
                break;
            case "8":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_red_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
                textView.setOnClickListener(v -> YRouter.getInstance().openUrl(agreeTipUrl));
                break;
            case "9":
                textView.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_black_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000));
                // Navigates through ARouter to the payTransferResult path, with orderId as a
                // string extra.
                textView.setOnClickListener(v -> ARouter.getInstance().build("/ecbase/payTransferResult")
                        .withString("orderId", orderId).navigation());
                break;
            default:
                break;
        }
    }

    /**
     * The cancel slot carries the "确定" label and its listener performs the cancellation, while the
     * confirm slot is labelled "再想想" and only dismisses; swapping the listeners would invert what
     * the labels promise.
     */
    private static void cancelConfirmAct(Context context, String orderId) {
        TipDialog tipDialog = new TipDialog(context);
        tipDialog.setTitleImage(R.drawable.order_cancel)
                .setDesc("确认要取消订单？")
                .setCancelText("确定")
                .setConfirmText("再想想")
                .setConfirmTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_85_ed2c38))
                .setConfirmClickListener(view -> tipDialog.dismiss()).setCancelClickListener(view -> {
            cancelAct(orderId);
            tipDialog.dismiss();
        });
        // Unlike the receive and delete dialogs, this one does not check whether the Activity is
        // finishing, so context need not be an Activity here.
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Sends a body that holds only orderId; unlike the request in OrderListPresenter, no lifecycle
     * binding is passed to HttpLauncher.execute.
     */
    private static void cancelAct(String orderId) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().cancelOrder(HttpLauncher.getRequestBody(param)), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The server message is toasted on every response that reaches onSuccess, so a
                // success shows two toasts: the server text, then the fixed one.
                ToastUtils.showLong(bean.getErrorMsg());
                if (bean.isSuccess()) {
                    // 2: refresh the order list
                    EcBaseEvent ecBaseEvent = EcBaseEvent.getInstance(2);
                    EventBus.getDefault().post(ecBaseEvent);
                    ToastUtils.showLong("取消成功");
                }
            }

            @Override
            public void onFailure(BaseError error) {
                // A failure only shows the error message as a toast; no event is posted.
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    /**
     * Asks for confirmation before confirming receipt; hideTitle drops the title, and the confirm
     * button alone gets a custom color.
     */
    private static void receiveConfirmAct(Context context, String orderId) {
        TipDialog tipDialog = new TipDialog(context);
        tipDialog.setDesc("是否要确认收货？")
                .setConfirmTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000))
                .setConfirmClickListener(view -> {
                    // The dialog is dismissed first and then the request is sent.
                    tipDialog.dismiss();
                    confirmReceiveAct(orderId);
                })
                .hideTitle();
        // context must be an Activity, since the cast throws ClassCastException otherwise; a
        // finishing Activity gets no dialog.
        if (!((Activity) context).isFinishing() && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Follows the same flow as cancelAct but calls confirmReceiveOrder; success also posts event
     * 2, so a receipt and a cancellation produce the same event.
     */
    private static void confirmReceiveAct(String orderId){
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().confirmReceiveOrder(HttpLauncher.getRequestBody(param)), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showLong(bean.getErrorMsg());
                if (bean.isSuccess()) {
                    EcBaseEvent ecBaseEvent = EcBaseEvent.getInstance(2);
                    EventBus.getDefault().post(ecBaseEvent);
                    ToastUtils.showLong("收货成功");
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    /**
     * Mirrors receiveConfirmAct but leads to deleteAct, with the same Activity requirement on
     * context.
     */
    private static void deleteConfirmAct(Context context, String orderId) {
        TipDialog tipDialog = new TipDialog(context);
        tipDialog.setDesc("确认要删除订单？")
                .setConfirmTextColor(context.getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000))
                .setConfirmClickListener(view -> {
                    tipDialog.dismiss();
                    deleteAct(orderId);
                })
                .hideTitle();
        if (!((Activity) context).isFinishing() && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Unlike cancel and receive, success here posts event 3 instead of 2, so subscribers can tell
     * a deletion apart.
     */
    private static void deleteAct(String orderId){
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().deleteOrder(HttpLauncher.getRequestBody(param)), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showLong(bean.getErrorMsg());
                if (bean.isSuccess()) {
                    // 3: an order was deleted
                    EcBaseEvent ecBaseEvent = EcBaseEvent.getInstance(3);
                    EventBus.getDefault().post(ecBaseEvent);
                    ToastUtils.showLong("删除成功");
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    /**
     * Fired directly from the button. Only a successful response shows a toast, so a non-success
     * response shows nothing, and no event is posted in either case.
     */
    private static void noticeDeliveryAct(String orderId) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpLauncher.execute(getTradeApi().noticeDelivery(HttpLauncher.getRequestBody(param)), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    ToastUtils.showLong("提醒成功");
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showLong(error.getMessage());
            }
        });
    }

    /**
     * Splits seconds into hours, minutes and seconds with no day part, so hours can exceed 23:
     * 3725 gives "01 : 02 : 05" and 90000 gives "25 : 00 : 00". %02d pads to at least two digits
     * and prints wider values in full.
     */
    public static String formatLongToTimeStr(int time) {
        int second = time % 60;
        int minute = time / 60 % 60;
        int hour = time / 60 / 60;
        return String.format("%02d : %02d : %02d", hour, minute, second);
    }

    /**
     * Splits seconds into days, hours, minutes and seconds. For 93784: minute 1563, hour 26,
     * minute becomes 3, second 93784 - 93600 - 180 = 4, then day 1 and hour 2, which the text
     * shows as 01天02时03分04秒.
     */
    public static void fromLongTimeToTextView(TextView textView, int time) {
        int minute = time / 60;
        int hour = minute / 60;
        minute = minute - (hour * 60);
        int second = time - (hour * 60 * 60) - (minute * 60);

        int day = 0;
        // Days are split off only once hours reach 24; below that, day stays 0 and prints as "00".
        if (hour >= 24) {
            day = hour / 24;
            hour = hour - day * 24;
        }
        String dayStr;
        String hourStr;
        String minuteStr;
        String secondStr;
        // Padding is done by hand: values under 10 get a leading "0" and larger ones print as they
        // are, so 100 days prints as "100".
        if (day >= 10) {
            dayStr = String.valueOf(day);
        } else {
            dayStr = "0" + day;
        }
        if (hour >= 10) {
            hourStr = String.valueOf(hour);
        } else {
            hourStr = "0" + hour;
        }
        if (minute >= 10) {
            minuteStr = String.valueOf(minute);
        } else {
            minuteStr = "0" + minute;
        }
        if (second >= 10) {
            secondStr = String.valueOf(second);
        } else {
            secondStr = "0" + second;
        }

        // In SpanUtils each style setter applies to the piece appended just before it, so only the
        // four numbers get the #E07272 color and the unit characters keep the view's own color;
        // create() puts the result on textView.
        SpanUtils.with(textView).append("距开拍还剩：")
                .append(dayStr).setForegroundColor(Color.parseColor("#E07272"))
                .append("天")
                .append(hourStr).setForegroundColor(Color.parseColor("#E07272"))
                .append("时")
                .append(minuteStr).setForegroundColor(Color.parseColor("#E07272"))
                .append("分")
                .append(secondStr).setForegroundColor(Color.parseColor("#E07272"))
                .append("秒").create();
    }

    /**
     * Uses the same split and padding as fromLongTimeToTextView; only the text and styling differ.
     */
    public static void fromCrowTextView(TextView textView, int time) {
        int minute = time / 60;
        int hour = minute / 60;
        minute = minute - (hour * 60);
        int second = time - (hour * 60 * 60) - (minute * 60);

        int day = 0;
        if (hour >= 24) {
            day = hour / 24;
            hour = hour - day * 24;
        }
        String dayStr;
        String hourStr;
        String minuteStr;
        String secondStr;
        if (day >= 10) {
            dayStr = String.valueOf(day);
        } else {
            dayStr = "0" + day;
        }
        if (hour >= 10) {
            hourStr = String.valueOf(hour);
        } else {
            hourStr = "0" + hour;
        }
        if (minute >= 10) {
            minuteStr = String.valueOf(minute);
        } else {
            minuteStr = "0" + minute;
        }
        if (second >= 10) {
            secondStr = String.valueOf(second);
        } else {
            secondStr = "0" + second;
        }

        // The first piece, which ends in a newline, has no size setter and keeps the view's size.
        // Every later piece is set to 13, with true marking the size as dp.
        SpanUtils.with(textView).append("待开始\n").append("（剩余")
                .setFontSize(13, true)
                .append(dayStr).setFontSize(13, true)
                .append("天")
                .setFontSize(13, true)
                .append(hourStr).setFontSize(13, true)
                .append("时")
                .setFontSize(13, true)
                .append(minuteStr).setFontSize(13, true)
                .append("分")
                .setFontSize(13, true)
                .append(secondStr).setFontSize(13, true)
                .append("秒)")
                .setFontSize(13, true).create();
    }

    /**
     * find() succeeds whenever the URL contains a '?' anywhere, since both \S* runs may be empty.
     */
    static final Pattern pattern = Pattern.compile("\\S*[?]\\S*");

    /**
     * Returns the text after the last dot of the last path segment, ignoring any
     * query; "a/b/img.png?x=1" gives "png". A segment with no dot gives
     * "", and "a.tar.gz" yields "gz".
     */
    public static String parseSuffix(String url) {
        Matcher matcher = pattern.matcher(url);
        // String.split drops trailing empty strings, so a URL that ends in "/" uses the segment
        // before it: "x/img.png/" gives "png".
        String[] split = url.toString().split("/");
        String str = split[split.length - 1];
        // When a '?' is present, everything from the first '?' in the last segment is cut off
        // before splitting on dots. If the '?' sits in an earlier segment, split("\\?") returns
        // the last segment whole.
        if (matcher.find()) {
            String[] split1 = str.split("\\?");
            String suffix = split1[0];
            String[] split2 = suffix.split("\\.");
            return split2.length > 1 ? split2[split2.length - 1] : "";
        }
        // Trailing empty pieces are dropped here too: "img." gives "", while ".png" splits into ""
        // and "png" and gives "png".
        String[] split2 = str.split("\\.");

        return split2.length > 1 ? split2[split2.length - 1] : "";
    }
}
