/*
 * List adapter that binds order item rows: picture, name, price, quantity, a tag shown for order
 * type 4, and an optional refund label. The label appears only when the adapter's refund flag is
 * on and the item has a non-empty refundShow code. doRefundStatus sets the label's text and
 * selected state from that code. Tapping the label opens a refund apply or view URL through
 * YRouter, after adding item and order parameters and passing the URL through normalizeRefundUrl.
 */
package com.mirero.jade.ecbase.order.view;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.order.model.OrderGoodBean;
import com.mirero.jade.service.yrouter.YRouter;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

public class OrderGoodAdapter extends BaseQuickAdapter<OrderGoodBean, BaseViewHolder> {

    private boolean mIsShowRefund = false;
    private int mOrderType;
    private String mOrderNo;

    /**
     * This constructor leaves the refund flag off and mOrderNo null.
     */
    public OrderGoodAdapter(int layoutResId,int orderType) {
        super(layoutResId);
        mOrderType = orderType;
    }

    /**
     * This constructor leaves mOrderType at 0, so the product tag stays hidden unless setOrderType
     * is called.
     */
    public OrderGoodAdapter(int resourceId,boolean isShow,String orderNo) {
        super(resourceId);
        this.mIsShowRefund = isShow;
        this.mOrderNo = orderNo;
    }

    /**
     * Takes no argument and always turns the refund label off, for rows bound after the call.
     */
    public void setIsShowRefund() {
        this.mIsShowRefund = false;
    }

    public void setOrderType(int mOrderType) {
        this.mOrderType = mOrderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodBean item) {

        ImageView imageView = (ImageView)helper.findView(R.id.goodPicIv);

        Timber.d("订单详情列表的图片 goodPicIv:%s", item.getProductPic());
        GlideUtil.loadImage(item.getProductPic(), imageView, com.mirero.jade.ui.R.drawable.ui_placeholder);

        helper.setText(R.id.goodNameTv, item.getProductName())
                .setText(R.id.goodPriceTv, "¥ " + item.getSkuPrice())
                .setText(R.id.goodQuantityTv, "x " + item.getQuantity());

        TextView productTag = (TextView)helper.findView(R.id.productTagTv);

        if(mOrderType == 4){
            productTag.setVisibility(View.VISIBLE);
        }else{
            productTag.setVisibility(View.GONE);
        }

        // True only when the flag is on and refundShow is non-empty; this guarantees that
        // doRefundStatus never switches on a null string.
        boolean isShowRefund = (mIsShowRefund && !StringUtils.isEmpty(item.getRefundShow()) ? true : false);
        //如果显示退款状态
        helper.getView(R.id.goodsRefundTv).setVisibility(isShowRefund ? View.VISIBLE : View.GONE);
        if(!isShowRefund) return;

        if(mIsShowRefund) {
            doRefundStatus(helper,item);
        }

    }

    private void doRefundStatus(BaseViewHolder helper, OrderGoodBean item) {
        try {
            // Codes map "3"→0 (closed), "4"→1 (completed), "2"→2 (in progress). Any other code,
            // such as "1", stays at -1 and shows a plain, unselected "退款".
            int status = -1; //0退款关闭,1退款完成,2退款中
            TextView tv = helper.getView(R.id.goodsRefundTv);
            String refundStatus = item.getRefundShow();
            // When the code is "1", the apply URL gets itemId and orderNo only if they are absent.
            // Any other code uses the view URL and adds orderItemId. Exceptions, such as from a
            // null URL, are printed and swallowed, so the tap does nothing.
            helper.getView(R.id.goodsRefundTv).setOnClickListener(v -> {
                try {
                    String targetUrl;
                    if(Objects.equals(refundStatus,"1")){
                        Uri originUri = Uri.parse(item.getRefundApplyURL());
                        Uri.Builder builder = originUri.buildUpon();
                        if (!originUri.getQueryParameterNames().contains("itemId")) {
                            builder.appendQueryParameter("itemId",item.getOrderItemId());
                        }
                        if (!originUri.getQueryParameterNames().contains("orderNo")) {
                            builder.appendQueryParameter("orderNo",mOrderNo);
                        }
                        targetUrl = normalizeRefundUrl(builder.build().toString());
                    } else {
                        Uri originUri = Uri.parse(item.getRefundViewURL());
                        Uri.Builder builder = originUri.buildUpon();
                        if (!originUri.getQueryParameterNames().contains("orderItemId")) {
                            builder.appendQueryParameter("orderItemId",item.getOrderItemId());
                        }
                        targetUrl = normalizeRefundUrl(builder.build().toString());
                    }
                    YRouter.getInstance().openUrl(targetUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            switch (refundStatus){
                case "3":
                    status = 0 ;break;
                case "4":
                    status = 1 ;break;
                case "2":
                    status = 2 ;break;
            }

            String refundText;
            switch (status){
                case 0:
                    refundText = "退款关闭"; tv.setSelected(true); break;
                case 1:
                    refundText = "退款完成"; tv.setSelected(true); break;
                case 2:
                    refundText = "退款中"; tv.setSelected(true); break;
                default:
                    tv.setSelected(false); refundText = "退款"; break;

            }

            tv.setText(refundText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the query string in the original parameter order, keeping only the first value of
     * itemId, orderNo and orderItemId and every value of other parameters. For example,
     * "?itemId=5&itemId=7&x=1&x=2" becomes "?itemId=5&x=1&x=2".
     */
    private String normalizeRefundUrl(String rawUrl) {
        Uri originUri = Uri.parse(rawUrl);
        Uri.Builder builder = originUri.buildUpon().clearQuery();
        Set<String> seen = new HashSet<>();
        for (String paramName : originUri.getQueryParameterNames()) {
            boolean singleValueParam = isRefundSingletonQueryParameter(paramName);
            for (String value : originUri.getQueryParameters(paramName)) {
                // seen.add returns false on a repeat, so later values of a single-value parameter
                // are skipped.
                if (singleValueParam && !seen.add(paramName)) continue;
                builder.appendQueryParameter(paramName, value);
            }
        }
        return builder.build().toString();
    }

    private boolean isRefundSingletonQueryParameter(String paramName) {
        return "itemId".equals(paramName)
                || "orderNo".equals(paramName)
                || "orderItemId".equals(paramName);
    }
}
