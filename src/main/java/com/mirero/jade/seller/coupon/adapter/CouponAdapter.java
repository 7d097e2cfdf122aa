/*
 * Binds coupon records to rows of the seller_item_coupon layout for a RecyclerView, with paging
 * hooks from LoadMoreModule. The effective value is fixed at construction and picks one of two
 * colour schemes for every row. Each CouponBean decides the type label, the date range, the
 * expandable section and the related-product preview. convert runs each time a recycled holder is
 * rebound, so the branches set visibility, rotation and colours in both directions instead of
 * relying on layout defaults.
 */
package com.mirero.jade.seller.coupon.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.coupon.bean.CouponBean;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.widget.avatarlayout.AvatarLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows of this adapter; in convert the value 1 selects the highlighted scheme,
     * and any other value selects the grey one with invalidTv shown.
     */
    private int effective;

    public CouponAdapter(int effective) {
        super(R.layout.seller_item_coupon);
        this.effective = effective;
    }

    /**
     * Fills one row from bean; BaseQuickAdapter calls it on every bind, including when a holder
     * that showed another coupon is reused.
     */
    @Override
    protected void convert(BaseViewHolder holder, CouponBean bean) {
        TextView couponTypeTv = holder.findView(R.id.couponTypeTv);
        TextView typeDescTv = holder.findView(R.id.typeDescTv);
        typeDescTv.setText(bean.getDescription());
        // Types 1 and 3 show the same label text and differ only in selectGoodView, which type 3
        // shows and types 1 and 2 hide.
        int type = bean.getType();
        if (1 == type) {
            couponTypeTv.setText("立减券");
            holder.findView(R.id.selectGoodView).setVisibility(View.GONE);
        } else if (2 == type) {
            couponTypeTv.setText("满减券");
            holder.findView(R.id.selectGoodView).setVisibility(View.GONE);
        } else if (3 == type) {
            couponTypeTv.setText("立减券");
            holder.findView(R.id.selectGoodView).setVisibility(View.VISIBLE);
        }

        // Start and end are epoch milliseconds, each formatted with the yyyy.MM.dd pattern and
        // joined by a fixed separator into one string.
        String time = TimeUtils.millis2String(bean.getStartDate(), "yyyy.MM.dd") + " 至 " + TimeUtils.millis2String(bean.getEndDate(), "yyyy.MM.dd");
        holder.setText(R.id.couponNameTv, bean.getCouponName())
                .setText(R.id.couponTimeTv, time)
                .setText(R.id.remainNumberTv, bean.getRemainNumber())
                .setText(R.id.limitNumberTv, bean.getLimitNumber())
                .setText(R.id.realCostsTv, "¥" + bean.getRealCosts())
                .setText(R.id.useNumberTv, bean.getUseNumber())
                .setText(R.id.valueTv, bean.getValue());

        ImageView watchCouponIv = holder.findView(R.id.watchCouponIv);
        // Toggles the expandable group; the arrow turns to 90 degrees when open and must be set
        // back to 0 on the closed path, or a reused row keeps the old angle.
        if (bean.getShowBottom()) {
            holder.findView(R.id.groupView).setVisibility(View.VISIBLE);
            watchCouponIv.setRotation(90);
        } else {
            holder.findView(R.id.groupView).setVisibility(View.GONE);
            watchCouponIv.setRotation(0);
        }

        AvatarLayout avatarLayout = holder.findView(R.id.goodImaView);
        // A null list and an empty list both count as having no related products, so goodNoneTv is
        // shown instead.
        if (bean.getRelateProducts() != null && bean.getRelateProducts().size() > 0) {
            holder.findView(R.id.goodNoneTv).setVisibility(View.GONE);
            holder.findView(R.id.relateGoodView).setVisibility(View.VISIBLE);
            // Collects one image per related product in list order; the count label uses the same
            // size, so three products give three URLs and a label starting with 3.
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < bean.getRelateProducts().size(); i++) {
                urls.add(bean.getRelateProducts().get(i).getImage());
            }
            holder.setText(R.id.relateNumberTv, bean.getRelateProducts().size() + "件商品");
            avatarLayout.initData(urls);
        } else {
            holder.findView(R.id.goodNoneTv).setVisibility(View.VISIBLE);
            holder.findView(R.id.relateGoodView).setVisibility(View.GONE);
        }

        TextView invalidTv = holder.findView(R.id.invalidTv);
        // Highlighted scheme: red value and currency sign, tinted left background, bottomShowView
        // shown and the invalid marker hidden.
        if (effective == 1) {
            holder.setTextColor(R.id.valueTv, Color.parseColor("#C82630")).
                    setTextColor(R.id.rmbTv, Color.parseColor("#C82630"))
                    .setBackgroundColor(R.id.leftBgView, Color.parseColor("#FFEBC2"))
                    .setTextColor(R.id.typeDescTv, Color.parseColor("#A6000000"));
            holder.findView(R.id.bottomShowView).setVisibility(View.VISIBLE);
            couponTypeTv.setTextColor(Color.parseColor("#FFD44A4F"));
            // Builds a new solid rounded background on every bind, passing 2 as the corner
            // argument.
            couponTypeTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FFFFF1F0"), 2));
            invalidTv.setVisibility(View.GONE);
        } else {
            holder.findView(R.id.bottomShowView).setVisibility(View.GONE);
            holder.setTextColor(R.id.valueTv, Color.parseColor("#FF8C8C8C")).
                    setTextColor(R.id.rmbTv, Color.parseColor("#FF8C8C8C"))
                    .setBackgroundColor(R.id.leftBgView, Color.parseColor("#E5E5E5"))
                    .setTextColor(R.id.typeDescTv, Color.parseColor("#FF8C8C8C"));
            couponTypeTv.setTextColor(Color.parseColor("#FFBFBFBF"));
            couponTypeTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FFF2F2F2"), 2));
            invalidTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FFE5E5E5"), 2));
            invalidTv.setVisibility(View.VISIBLE);
        }
    }
}
