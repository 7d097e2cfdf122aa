/*
 * Binds one ordered product per list row: the picture is loaded through GlideUtil with a
 * placeholder, and the name, the price prefixed with "¥ " and the quantity prefixed with "x " are
 * shown. A refund label appears only when refund display was enabled at construction and the
 * item's refund-show code is non-empty. The label's text and selected state follow the RefundState
 * code. Tapping it opens a refund URL through YRouter, built either from the apply URL or from the
 * view URL. The order number given to the three-argument constructor is shared by every row.
 */
package com.mirero.jade.ecbase.order.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.order.bean.OrderGoodBean;
import com.mirero.jade.ecbase.order.bean.RefundState;
import com.mirero.jade.service.yrouter.YRouter;

public class OrderGoodAdapter extends BaseQuickAdapter<OrderGoodBean, BaseViewHolder> {
    /**
     * Stays false with the one-argument constructor, so every row bound by such an adapter hides
     * the refund label whatever the item holds.
     */
    private boolean mIsShowRefund = false;
    /**
     * Only set by the three-argument constructor; it is appended as the orderNo parameter of
     * apply-refund URLs.
     */
    private String mOrderNo;

    public OrderGoodAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * 构造
     * @param layoutResId
     * @param mIsShowRefund 是否展示退款，true可展示，false即使字段有值也不展示
     */
    public OrderGoodAdapter(int layoutResId,boolean mIsShowRefund,String orderNo) {
        super(layoutResId);
        this.mIsShowRefund = mIsShowRefund;
        this.mOrderNo = orderNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodBean item) {
        ImageView view = helper.findView(R.id.goodPicIv);
        GlideUtil.loadImage(item.getProductPic(), view, R.drawable.ui_placeholder);
        helper.setText(R.id.goodNameTv, item.getProductName())
                .setText(R.id.goodPriceTv, "¥ " + item.getSkuPrice())
                .setText(R.id.goodQuantityTv, "x " + item.getQuantity());

        // Visibility is set on every bind, both to shown and to gone, because recycled rows would
        // otherwise keep the label state of the item they showed before.
        boolean isShow = false;
        if (mIsShowRefund && !StringUtils.isEmpty(item.getRefundShow())) {
            isShow = true;
        }
        helper.getView(R.id.goodsRefundTv).setVisibility((isShow ? View.VISIBLE : View.GONE));
        if (isShow) {
            if (mIsShowRefund) {
                doRefundStatus(helper, item);
            }
        }
    }

    /**
     * Any exception here is caught and printed, so a failed bind leaves the label with whatever
     * listener and text it had before.
     */
    private void doRefundStatus(BaseViewHolder helper, OrderGoodBean item) {
        try{
            TextView tvRefund = helper.getView(R.id.goodsRefundTv);
            // Captured for the click listener; a fresh listener is attached on each bind, so a
            // recycled row always routes for its current item.
            String refundStatus = item.getRefundShow();

            helper.getView(R.id.goodsRefundTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        String jumpUrl = "";
                        // Only code "1" leads to the apply flow with itemId and orderNo; any other
                        // code, known or not, opens the view URL with orderItemId, e.g. "2" gives
                        // the view URL plus orderItemId.
                        if(refundStatus.equals(RefundState.REFUND_SHOW)){
                            Uri.Builder mBuilder = Uri.parse(item.getRefundApplyURL()).buildUpon();
                            mBuilder.appendQueryParameter("itemId", item.getOrderItemId());
                            mBuilder.appendQueryParameter("orderNo", mOrderNo);
                            jumpUrl = mBuilder.build().toString();
                        }else{
                            Uri.Builder mBuilder = Uri.parse(item.getRefundViewURL()).buildUpon();
                            mBuilder.appendQueryParameter("orderItemId", item.getOrderItemId());
                            jumpUrl = mBuilder.build().toString();
                        }
                        YRouter.getInstance().openUrl(jumpUrl);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // This default text is kept for REFUND_SHOW and for any code not listed in the switch.
            String refundOperator = "退款";
            switch (refundStatus){
                case RefundState.REFUNDING:
                    tvRefund.setSelected(true);
                    refundOperator = "退款中";
                    break;
                case RefundState.REFUND_FINISH:
                    tvRefund.setSelected(true);
                    refundOperator = "退款完成";
                    break;
                case RefundState.REFUND_CLOSE:
                    refundOperator = "退款关闭";
                    tvRefund.setSelected(true);
                    break;
                case RefundState.REFUND_SHOW:
                // Unknown codes fall through here too, so only codes 2, 3 and 4 mark the label
                // selected, letting state-based resources restyle it.
                default:
                    tvRefund.setSelected(false);
                    break;
            }
            tvRefund.setText(refundOperator);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
