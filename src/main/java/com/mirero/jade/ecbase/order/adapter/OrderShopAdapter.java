/*
 * Binds one shop order per row of the order list: the subtotal, the shop name, the status text
 * from OrderStatusEnum, a nested list of products and a row of action buttons. Each bind creates a
 * new OrderGoodAdapter without refund labels. Tapping any of its products opens the order detail
 * by order id. Buttons come from the order's button list in reverse order, and
 * OrderStatusUtils.orderButton wires each one up. The hosting context must be an OrderListActivity
 * because of the cast.
 */
package com.mirero.jade.ecbase.order.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.order.OrderListActivity;
import com.mirero.jade.ecbase.order.bean.OrderListBean;
import com.mirero.jade.ecbase.order.bean.OrderStatusEnum;
import com.mirero.jade.ecbase.utils.OrderStatusUtils;
import com.mirero.jade.service.ecbase.EcBaseRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 订单列表
 */
public class OrderShopAdapter extends BaseQuickAdapter<OrderListBean.OrderShopBean, BaseViewHolder> implements LoadMoreModule {

    public OrderShopAdapter() {
        super(R.layout.order_item_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderShopBean item) {
        TextView tvTotalPrice = helper.findView(R.id.orderPriceTv);
        tvTotalPrice.setText("¥ " + item.getSubTotalPrice());
        // Status "1" (unpaid) gets a bold subtotal in its own color; both branches set color and
        // typeface so recycled rows do not keep the other style.
        if (OrderStatusEnum.ORDER_UNPAID.getStatus().equals(item.getStatus())) {
            tvTotalPrice.setTextColor(getContext().getResources().getColor(R.color.color_85_c82630));
            tvTotalPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvTotalPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTotalPrice.setTextColor(getContext().getResources().getColor(R.color.color_85_000000));
        }
        // getDescByValue returns "" for an unknown or null status, which leaves the status text
        // empty.
        helper.setText(R.id.shopNameTv, item.getShopName())
                .setText(R.id.orderStatusTv, OrderStatusEnum.getDescByValue(item.getStatus()));
        // 仅列表首条数据上方显示分隔线
        View view = helper.findView(R.id.firstSpecView);
        // Set in both directions because views are recycled; only the row at adapter position 0
        // shows the divider.
        if (helper.getAdapterPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        RecyclerView goodRecyclerView = helper.findView(R.id.goodRecyclerView);
        goodRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (item.getProductInfos() != null) {
            // The one-argument constructor leaves refund display off, so product rows here never
            // show the refund label.
            OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(R.layout.order_item_good);
            goodRecyclerView.setAdapter(orderGoodAdapter);
            orderGoodAdapter.setNewData(item.getProductInfos());
            orderGoodAdapter.setOnItemClickListener((adapter, view1, position) -> {
                EcBaseRouter.launchOrderDetailActivity(item.getOrderId());
            });
        }
        //底部按钮
        LinearLayout buttonLayout = helper.findView(R.id.buttonLayout);
        // A null or empty button list hides the whole button row.
        if (item.getBtns() != null && item.getBtns().size() > 0) {
            buttonLayout.setVisibility(View.VISIBLE);
            // Clears the buttons inflated for whatever order this recycled view showed before.
            buttonLayout.removeAllViews();
            // The list is copied before reversing so the item's own list keeps its order; e.g.
            // buttons A, B, C are added as C, B, A.
            List<OrderListBean.ButtonBean> btns = new ArrayList<>(item.getBtns());
            Collections.reverse(btns);
            for (int i = 0; i < btns.size(); i++) {
                View buttonView = LayoutInflater.from(getContext()).inflate(R.layout.order_item_button, null);
                TextView tvButton = buttonView.findViewById(R.id.buttonTv);
                tvButton.setText(btns.get(i).getBtnName());
                // Throws ClassCastException if this adapter is hosted by any other context type.
                OrderListActivity context = (OrderListActivity) getContext();
                // Passes the button number, order id and logistics URL so the helper can set the
                // button's behavior; the last argument is always empty here.
                OrderStatusUtils.orderButton(getContext(), context.getSupportFragmentManager(),
                        btns.get(i).getBtnNo(), item.getOrderId(), item.getLogisticsViewURL(), tvButton,"");
                buttonLayout.addView(buttonView);
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }
}
