/*
 * Each bean's item type picks a card view in onCreateDefViewHolder. convert then casts the
 * holder's view back to that card class and hands it the matching sub-product. The multi-item base
 * adapter takes the view type from the bean's item type, so both switches must list the same
 * constants; any other type gets a plain empty View. LoadMoreModule adds the base library's paging
 * footer to this feed.
 */
package com.mirero.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.ui.itemview.CrowGoods;
import com.mirero.jade.ui.itemview.MasterGoods;
import com.mirero.jade.ui.itemview.RecommendGoods;

import java.util.List;

/**
 * The two-column product feed (recommendations, search results, a shop's goods, likes): fixed
 * price and auction products as RecommendGoods cards, explained products as MasterGoods,
 * crowdfunding as CrowGoods. Item types without a card (adverts, live) take no room.
 */
public class RecommendRvAdapter extends BaseMultiItemQuickAdapter<RecommendProductBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Item type codes from the bean. Any value not listed here, such as 3 or 4, falls to the empty
     * default view.
     */
    private static final int TYPE_FIXED = 1;
    private static final int TYPE_AUCTION = 2;
    private static final int TYPE_MASTER = 5;
    private static final int TYPE_CROW = 6;

    public RecommendRvAdapter(List<RecommendProductBean> data) {
        super(data);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case TYPE_FIXED:
            // Fixed-price and auction items share the RecommendGoods card; convert picks the
            // setter by type.
            case TYPE_AUCTION:
                itemView = new RecommendGoods(parent.getContext());
                break;
            case TYPE_MASTER:
                itemView = new MasterGoods(parent.getContext());
                break;
            case TYPE_CROW:
                itemView = new CrowGoods(parent.getContext());
                break;
            default:
                // A blank plain View, so types without a card still get a holder; convert leaves
                // it untouched.
                itemView = new View(parent.getContext());
                break;
        }
        // Both dimensions are wrap_content, so each card's own measuring decides its size.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendProductBean item) {
        View itemView = holder.itemView;
        // The holder's view type is the one it was created with, so each cast matches the view
        // built above.
        switch (holder.getItemViewType()) {
            case TYPE_FIXED:
                // Each case reads only the sub-product that belongs to its type; the other
                // payloads of the bean may be null.
                if (item.getFixedProduct() != null) {
                    ((RecommendGoods) itemView).setNormalData(item.getFixedProduct());
                }
                break;
            case TYPE_AUCTION:
                if (item.getAuctionProduct() != null) {
                    ((RecommendGoods) itemView).setAuctionData(item.getAuctionProduct());
                }
                break;
            case TYPE_MASTER:
                if (item.getMasterProduct() != null) {
                    ((MasterGoods) itemView).setMasterData(item.getMasterProduct());
                }
                break;
            case TYPE_CROW:
                if (item.getCrowdfundResponse() != null) {
                    ((CrowGoods) itemView).setCrowData(item.getCrowdfundResponse());
                }
                break;
            default:
                break;
        }
    }
}
