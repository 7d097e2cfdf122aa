/*
 * Styles and wires order-list controls from an order status code string. orderButton picks a
 * button background, a text colour and a click target for each status. showStatusImageView picks a
 * status image, and formatLongToTimeStr renders a count of seconds as hours, minutes and seconds.
 * The click handlers open the delivery or refund-detail screens through ARouter, passing order and
 * refund numbers as extras.
 */
package com.mirero.jade.seller.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.seller.order.bean.OrderLogistics;
import com.mirero.jade.ui.R;

public class ShopOrderStatusUtils {
    public static void orderButton(final Context context, String orderStatus, TextView textView, String orderNo, String refundNo, String logisticsInfo, String orderType) {
        // A null context returns before the TextView is touched, leaving its earlier style and
        // listener in place.
        if (context == null) {
            return;
        }
        // Only status 2 can clear this flag; it decides whether a tap opens the delivery screen or
        // shows a wait toast.
        boolean canSelect = true;
        switch (orderStatus) {
            // Statuses 1 and 6 style the button but set no click listener here.
            case "1":
                textView.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(R.color.color_65_000000));
                break;
            case "2":
                // The button is enabled only when logisticsInfo is non-empty JSON whose parsed
                // OrderLogistics has a consignee name; empty text, a null parse result or an empty
                // name all give the greyed style.
                if(StringUtils.isEmpty(logisticsInfo)){
                    canSelect = false;
                    textView.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2);
                    textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                }else{
                    OrderLogistics orderLogistics = GsonUtils.fromJson(logisticsInfo, OrderLogistics.class);
                    if (orderLogistics==null|| StringUtils.isEmpty(orderLogistics.getConsigneeName())) {
                        canSelect = false;
                        textView.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2);
                        textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    }else{
                        textView.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2);
                        textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    }

                }
                // The lambda needs an effectively final copy because canSelect is reassigned
                // above.
                boolean finalCanSelect = canSelect;
                textView.setOnClickListener(v -> {
                    if(finalCanSelect) {
                        ARouter.getInstance().build("/seller/shopDeliver").withString("orderNo", orderNo).withString("logisticInfo", logisticsInfo)
                                .navigation();
                    }else{
                        ToastUtils.showShort("请等待用户填写收货地址...");
                    }
                });
                break;
            case "5":
                textView.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
                textView.setTextColor(context.getResources().getColor(R.color.color_65_000000));
                // Status 5 opens the same delivery screen but sends only the order number, with no
                // logistics info.
                textView.setOnClickListener(v -> ARouter.getInstance().build("/seller/shopDeliver").withString("orderNo", orderNo).navigation());
                break;
            case "3":
            case "4":
                textView.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2);
                textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                textView.setOnClickListener(v -> {
                    // Without a refund number a tap does nothing, because the refund detail screen
                    // is opened with that number.
                    if (StringUtils.isEmpty(refundNo)) {
                        return;
                    }
                    ARouter.getInstance().build("/seller/refundOrderDetail").withString("orderNo", orderNo).withString("refundNo", refundNo).navigation();
                });
                break;
            case "6":
                int color = Color.parseColor("#C82630");
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Stroke width 2 and corner radius 4 are in pixels, and colour 0 makes the fill
                // transparent, giving a red outline button.
                gradientDrawable.setStroke(2, color);
                gradientDrawable.setCornerRadius(4);
                gradientDrawable.setColor(0);
                textView.setBackground(gradientDrawable);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_c82630));
                break;
            default:
                break;
        }
    }


    public static void showStatusImageView(String orderStatus, ImageView imageView) {
        if (orderStatus == null) {
            return;
        }
        // Statuses 4 and 6 share the completed image; any other code leaves the image unchanged.
        switch (orderStatus) {
            case "1":
                imageView.setBackgroundResource(com.mirero.jade.seller.R.drawable.seller_order_unpaid);
                break;
            case "2":
                imageView.setBackgroundResource(com.mirero.jade.seller.R.drawable.seller_order_paid);
                break;
            case "3":
                imageView.setBackgroundResource(com.mirero.jade.seller.R.drawable.seller_order_shipped);
                break;
            case "4":
            case "6":
                imageView.setBackgroundResource(com.mirero.jade.seller.R.drawable.seller_order_complete);
                break;
            case "5":
                imageView.setBackgroundResource(com.mirero.jade.seller.R.drawable.seller_order_refund);
                break;
            case "7":
                imageView.setBackgroundResource(com.mirero.jade.seller.R.drawable.seller_order_time_out);
                break;
            default:
                break;
        }
    }

    public static String formatLongToTimeStr(int second) {
        int hour;
        int minute;
        // Example: 3725 seconds gives hour 1, minute 2 and second 5, formatted as 01 : 02 : 05.
        // Hours are not wrapped at 24, so 90000 gives 25 : 00 : 00.
        hour = second / 3600;
        minute = second / 60 % 60;
        second = second % 60;
        return String.format("%02d : %02d : %02d", hour, minute, second);
    }

}
