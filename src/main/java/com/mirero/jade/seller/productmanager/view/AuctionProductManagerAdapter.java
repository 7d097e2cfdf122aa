/*
 * Binds rows of a seller's auction product list, where one adapter instance shows a single status
 * fixed at construction. convert fills the cover and name, then lets that status decide the price
 * block, the time and which of five action buttons are visible. It then wires each button and the
 * product group to the matching AuctionBtnClickListener method with the bound item. The listener
 * is registered separately through setAuctionBtnClickListener and may be null, in which case
 * clicks do nothing.
 */
package com.mirero.jade.seller.productmanager.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.productmanager.model.AuctionProductBean;
import com.mirero.jade.seller.productmanager.model.AuctionProductStatusEnum;
import com.mirero.jade.ui.widget.RoundImageView;

import java.util.Date;

public class AuctionProductManagerAdapter extends BaseQuickAdapter<AuctionProductBean, BaseViewHolder> {

    /**
     * Status code compared against AuctionProductStatusEnum values in convert; set once in the
     * constructor, so every row of this adapter takes the same branch. A code matching none of the
     * four values leaves the texts, prices and button visibility as the layout defines them.
     */
    private int mProductStatus;
    /**
     * Read when a click happens, not at bind time, so a listener set after rows are bound still
     * gets their clicks; while it is null every click is a no-op.
     */
    private AuctionBtnClickListener auctionBtnClickListener;

    public AuctionProductManagerAdapter(int productStatus) {
        super(R.layout.seller_auction_product_item);
        this.mProductStatus = productStatus;
    }

    /**
     * Called for each bound row. Cover and name are set for every status; everything else depends
     * on mProductStatus, and each of the four branches sets the visibility of all five buttons
     * explicitly.
     */
    @Override
    protected void convert(BaseViewHolder helper, AuctionProductBean item) {
        ViewGroup vgProduct = helper.findView(R.id.vgProduct);
        RoundImageView productCover = helper.findView(R.id.productCover);
        TextView productName = helper.findView(R.id.productName);
        TextView productStatus = helper.findView(R.id.productStatus);

        ViewGroup vgStepPrice = helper.findView(R.id.vgStepPrice);
        TextView tvStepPrice = helper.findView(R.id.tvStepPrice);
        TextView tvStepCount = helper.findView(R.id.tvStepCount);


        TextView tvPriceLabel = helper.findView(R.id.tvPriceLabel);
        TextView tvPrice = helper.findView(R.id.tvPrice);
        TextView tvTime = helper.findView(R.id.tvTime);


        TextView btnShare = helper.findView(R.id.btnShare);
        TextView btnOrder = helper.findView(R.id.btnOrder);
        TextView btnDelete = helper.findView(R.id.btnDelete);
        TextView btnOffline = helper.findView(R.id.btnOffline);
        TextView btnEdit = helper.findView(R.id.btnEdit);

        GlideUtil.loadImage(item.getCover(), productCover, R.drawable.ui_placeholder_3x4);
        productName.setText(item.getProductName());

        // Running auction: step price and bid count shown, the price labelled as current, no time,
        // and only the offline button can appear.
        if (mProductStatus == AuctionProductStatusEnum.Doing.getStatus()) {
            productStatus.setText("拍卖商品 | " + AuctionProductStatusEnum.Doing.getTxt());
            vgStepPrice.setVisibility(View.VISIBLE);
            tvStepPrice.setText("¥" + item.getStepPrice());
            // Appending an empty string turns the numeric count into text; a bare int given to
            // setText would be looked up as a string resource id.
            tvStepCount.setText(item.getCount() + "");
            tvPriceLabel.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvPriceLabel.setText("当前价:");
            tvPrice.setText("¥" + item.getCurrentPrice());
            btnShare.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            // Offline is offered only while there are no bids: a count of 3 hides the button, a
            // count of 0 shows it, and so does any negative count.
            if (item.getCount() > 0) {
                btnOffline.setVisibility(View.GONE);
            } else {
                btnOffline.setVisibility(View.VISIBLE);
            }
            btnEdit.setVisibility(View.GONE);
        } else if (mProductStatus == AuctionProductStatusEnum.Done.getStatus()) {
            // Finished auction: the same price block, but the price is labelled as the winning
            // price, the time is shown and only the order button appears.
            productStatus.setText("拍卖商品 | " + AuctionProductStatusEnum.Done.getTxt());
            vgStepPrice.setVisibility(View.VISIBLE);
            tvStepPrice.setText("¥" + item.getStepPrice());
            tvStepCount.setText(item.getCount() + "");
            tvPriceLabel.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvPriceLabel.setText("中拍价:");
            tvPrice.setText("¥" + item.getCurrentPrice());
            // getTime is taken as epoch milliseconds and formatted with the year.month.day
            // hour:minute:second pattern.
            tvTime.setText(TimeUtils.date2String(new Date(item.getTime()), "yyyy.MM.dd HH:mm:ss"));
            btnShare.setVisibility(View.GONE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            btnOffline.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
        } else if (mProductStatus == AuctionProductStatusEnum.Aborted.getStatus()) {
            // Aborted auction: the step-price group is INVISIBLE rather than GONE, so it still
            // takes its space in the layout; the price is hidden, so the label is followed by the
            // time, and delete and edit are offered.
            productStatus.setText("拍卖商品 | " + AuctionProductStatusEnum.Aborted.getTxt());
            vgStepPrice.setVisibility(View.INVISIBLE);
            tvPriceLabel.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvPriceLabel.setText("流拍时间");
            tvTime.setText(TimeUtils.date2String(new Date(item.getTime()), "yyyy.MM.dd HH:mm:ss"));
            btnShare.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            btnOffline.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        } else if (mProductStatus == AuctionProductStatusEnum.Failure.getStatus()) {
            // Failure rows put the item's own reason after the prefix instead of an enum text, and
            // show the price, the time, and the delete and edit buttons.
            productStatus.setText("拍卖商品 | " + item.getReason());
            vgStepPrice.setVisibility(View.INVISIBLE);
            tvPriceLabel.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvPriceLabel.setText("中拍价:");
            tvPrice.setText("¥" + item.getCurrentPrice());
            tvTime.setText(TimeUtils.date2String(new Date(item.getTime()), "yyyy.MM.dd HH:mm:ss"));
            btnShare.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            btnOffline.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        }

        // Listeners are reassigned on every bind, so a recycled view's buttons always report the
        // item bound last, never an earlier one.
        btnShare.setOnClickListener(view -> {
            if (auctionBtnClickListener != null) {
                auctionBtnClickListener.onShareClick(item);
            }

        });

        btnOrder.setOnClickListener(view -> {
            if (auctionBtnClickListener != null) {
                auctionBtnClickListener.onOrderClick(item);
            }
        });
        btnDelete.setOnClickListener(view -> {
            if (auctionBtnClickListener != null) {
                auctionBtnClickListener.onDeleteClick(item);
            }
        });
        btnEdit.setOnClickListener(view -> {
            if (auctionBtnClickListener != null) {
                auctionBtnClickListener.onEditClick(item);
            }
        });
        btnOffline.setOnClickListener(view -> {
            if (auctionBtnClickListener != null) {
                auctionBtnClickListener.onOfflineClick(item);
            }
        });
        // The product group itself reports onProductClick for the bound item.
        vgProduct.setOnClickListener(view -> {
            if (auctionBtnClickListener != null) {
                auctionBtnClickListener.onProductClick(item);
            }
        });
    }

    public void setAuctionBtnClickListener(AuctionBtnClickListener auctionBtnClickListener) {
        this.auctionBtnClickListener = auctionBtnClickListener;
    }

    /**
     * Callbacks that each receive the bean of the row whose view was tapped; the adapter only
     * routes the click and performs no action itself.
     */
    public interface AuctionBtnClickListener {
        void onShareClick(AuctionProductBean auctionProductBean);

        void onOrderClick(AuctionProductBean auctionProductBean);

        void onDeleteClick(AuctionProductBean auctionProductBean);

        void onEditClick(AuctionProductBean auctionProductBean);

        void onOfflineClick(AuctionProductBean auctionProductBean);

        void onProductClick(AuctionProductBean auctionProductBean);
    }
}
