/*
 * Popup that lets the user pick which order field a search applies to, reports the choice as a
 * numeric code string, and then closes.
 */
package com.mirero.jade.seller.order.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirero.jade.seller.R;

/**
 * 订单搜索对象，选择订单编号、商品名称等
 */
public class SearchTypeWindow extends PopupWindow {


    public SearchTypeWindow(Context context, SelectCallBack selectCallBack){
        super(context);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.seller_search_order_popup, null);
        setContentView(view);
        // A non-null background together with focusable set lets the popup take touch and key
        // input, so outside taps and the back key can close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        TextView orderNoTv = view.findViewById(R.id.orderNoTv);
        TextView goodNameTv = view.findViewById(R.id.goodNameTv);
        TextView receiverNameTv = view.findViewById(R.id.receiverNameTv);
        TextView receiverPhoneTv = view.findViewById(R.id.receiverPhoneTv);
        TextView logisticNoTv = view.findViewById(R.id.logisticNoTv);
        // Codes follow the rows: order number 1, goods name 2, receiver name 3, receiver phone 4,
        // logistics number 5; the callback receives them as "1" to "5".
        orderNoTv.setOnClickListener(v -> sendCallBack(selectCallBack, 1));
        goodNameTv.setOnClickListener(v -> sendCallBack(selectCallBack, 2));
        receiverNameTv.setOnClickListener(v -> sendCallBack(selectCallBack, 3));
        receiverPhoneTv.setOnClickListener(v -> sendCallBack(selectCallBack, 4));
        logisticNoTv.setOnClickListener(v -> sendCallBack(selectCallBack, 5));
    }

    /**
     * With a null callback the tap does nothing and the popup stays open.
     */
    public void sendCallBack(SelectCallBack selectCallBack, int type){
        if(selectCallBack != null){
            selectCallBack.selectItem(String.valueOf(type));
            dismiss();
        }
    }

    public interface SelectCallBack {
        void selectItem(String content);
    }
}
