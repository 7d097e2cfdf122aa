/*
 * Binds one shop order to each row of the order_item_shop layout: the total price styled by
 * status, the shop name and status text, a nested list of the order's goods, and a row of action
 * buttons. Rows are recycled, so every bind resets the price style, replaces the goods adapter and
 * rebuilds the button row from scratch. Taps on the goods open the order detail, and taps on the
 * shop name open the shop's URL. OrderStatusUtils.orderButton attaches each button's behaviour.
 */
package com.mirero.jade.ecbase.order.view;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.order.model.ButtonBean;
import com.mirero.jade.ecbase.order.model.OrderShopBean;
import com.mirero.jade.ecbase.order.model.OrderStatusEnum;
import com.mirero.jade.ecbase.order.presenter.OrderStatusUtils;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.yrouter.YRouter;

import java.util.List;

public class OrderShopAdapter extends BaseQuickAdapter<OrderShopBean, BaseViewHolder> implements LoadMoreModule {
    public OrderShopAdapter() {
        super(R.layout.order_item_shop);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderShopBean orderShopBean) {

        TextView priceTv = (TextView) baseViewHolder.findView(R.id.orderPriceTv);
        priceTv.setText(orderShopBean.getSubTotalPrice());
        // Unpaid orders get a bold coloured price; the else branch restores the normal style so a
        // recycled row does not keep it.
        if(OrderStatusEnum.ORDER_UNPAID.getStatus().equals(orderShopBean.getStatus())){
            priceTv.setTextColor(ContextCompat.getColor(getContext(), com.mirero.jade.ui.R.color.color_85_c82630));
            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), com.mirero.jade.ui.R.color.color_85_000000));
        }
        baseViewHolder.setText(R.id.shopNameTv, orderShopBean.getShopName())
                .setText(R.id.orderStatusTv, OrderStatusEnum.getDescByValue(orderShopBean.getStatus()));
        //店铺样式
        baseViewHolder.getView(R.id.shopNameTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens when the shop has no index URL.
                if (!TextUtils.isEmpty(orderShopBean.getShopIndexURL())) {
                    YRouter.getInstance().openUrl(orderShopBean.getShopIndexURL());
                }
            }
        });
        baseViewHolder.findView(R.id.firstSpecView).setVisibility(View.VISIBLE);
        //商品样式
        RecyclerView goodRecyclerView = (RecyclerView) baseViewHolder.findView(R.id.goodRecyclerView);
        goodRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (orderShopBean.getProductInfos() != null) {
            // A new OrderGoodAdapter carrying the order type is created on each bind, and a tap on
            // any goods row opens the same order's detail.
            OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(R.layout.order_item_good, orderShopBean.getOrderType());
            goodRecyclerView.setAdapter(orderGoodAdapter);
            orderGoodAdapter.setNewData(orderShopBean.getProductInfos());
            orderGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
                EcBaseRouter.launchOrderDetailActivity(orderShopBean.getOrderId());
            });
        }
        //按钮
        LinearLayout buttonLayout = (LinearLayout) baseViewHolder.findView(R.id.buttonLayout);
        if (orderShopBean.getBtns() == null || orderShopBean.getBtns().isEmpty()) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            // Old buttons are removed first because the layout may still hold buttons from the
            // order last bound to this row.
            buttonLayout.removeAllViews();
            List<ButtonBean> btns = orderShopBean.getBtns();
            for (int i = 0; i < btns.size(); i++) {
                // A button numbered "3" is dropped only when the buyer remark equals the
                // ecbase_gift_order_message string; every other button is added.
                if(!getContext().getString(R.string.ecbase_gift_order_message).equals(orderShopBean.getBuyerRemark())
                        || !"3".equals(btns.get(i).getBtnNo())){
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.order_item_button, null);
                    TextView textView = view.findViewById(R.id.buttonTv);
                    textView.setText(btns.get(i).getBtnName());
                    // getContext must be a BaseActivity here, since its fragment manager is passed
                    // on; a missing shop id is sent as 0.
                    OrderStatusUtils.orderButton(getContext(), ((BaseActivity) getContext()).getSupportFragmentManager(), btns.get(i).getBtnNo(),
                            orderShopBean.getOrderId(), orderShopBean.getShopId() != null ? orderShopBean.getShopId() : 0L, orderShopBean.getLogisticsViewURL(), textView,
                            orderShopBean.getServiceUrl());
                    buttonLayout.addView(view);
                }

            }
        }
    }
}
