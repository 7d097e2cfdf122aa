/*
 * Binds each CouponBean to one coupon row: value, names, rule text, a type label, the start and
 * end dates, and a status label whose tap opens the coupon's jump link through YRouter. The show
 * type picks whether the row shows that action label or a selection checkbox. The bean's visible
 * flag expands or collapses a detail section. Status and select values then choose the colours.
 * Both coupon fragments build this adapter and flip the visible flag on a bean before asking for
 * that row to be rebound.
 */
package com.mirero.jade.ecbase.coupon.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.coupon.model.CouponBean;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.utils.BgFactory;

/**
 * Implementing LoadMoreModule gives the adapter the load-more module that CouponListFragment pages
 * through with getLoadMoreModule().
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Only values 1 and 2 are handled in convert. Any other value leaves the visibility of the
     * action label and the checkbox as the layout or a recycled row left it.
     */
    private int mShowType;
    /**
     * Read only when the show type is 2. A checkbox appears only when this is true and the
     * coupon's status is 1.
     */
    private boolean canUse = false;

    //            1、查询我的优惠券（所有状态） ，2、查询可用优惠券
    public CouponAdapter(int showType) {
        super(R.layout.coupon_item_show);
        mShowType = showType;
    }

    /**
     * CouponSelectFrag passes true here only for its usable list, so its other list never shows
     * checkboxes.
     */
    public CouponAdapter(int showType, boolean canUse) {
        super(R.layout.coupon_item_show);
        this.canUse = canUse;
        mShowType = showType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponBean item) {
        // The value is turned into a String so the holder shows it as text.
        helper.setText(R.id.valueTv, "" + item.getValue())
                .setText(R.id.typeDescTv, item.getDescription()).
                setText(R.id.couponNameTv, item.getName())
                .setText(R.id.couponRuleTv, item.getRuleDescription());

        TextView typeTv = helper.findView(R.id.couponTypeTv);
        // The type label gets its normal style on every bind. Without this reset, a recycled row
        // could keep the expired style that the status 3 branch below applies.
        Drawable gd = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FFFFF1F0"), 2);
        typeTv.setBackground(gd);
        typeTv.setText(getType(item.getType()));
        typeTv.setTextColor(Color.parseColor("#FFD44A4F"));

        // Start and end dates are epoch milliseconds formatted as year.month.day and joined into
        // one range string.
        String startTime = TimeUtils.millis2String(item.getStartDate(), "yyyy.MM.dd");
        String endTime = TimeUtils.millis2String(item.getEndDate(), "yyyy.MM.dd");
        String time = startTime + " 至 " + endTime;

        helper.setText(R.id.couponTimeTv, time);

        TextView useTv = helper.findView(R.id.couponUseTv);

        useTv.setText(getStatusDesc(item.getStatus()));
        // A new listener is set on each bind and captures this item, so a recycled view opens the
        // link of the bean it now shows.
        useTv.setOnClickListener((click) -> {
            String jumpUrl = item.getJumpLink();
            YRouter.getInstance().openUrl(jumpUrl);
        });

        CheckBox checkBox = helper.findView(R.id.checkBox);

        // Show type 1 keeps the action label and hides the checkbox. Show type 2 hides the label
        // and shows the checkbox only for a usable coupon in a selectable list.
        if (mShowType == 1) {
            useTv.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        } else if (mShowType == 2) {
            useTv.setVisibility(View.GONE);
            if (item.getStatus() == 1 && canUse) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }

        ImageView watchIv = helper.findView(R.id.watchCouponIv);

        // The visible flag is toggled by the fragments' watchCouponView handlers. When true, the
        // detail group is shown and the watchCouponIv image is turned 90 degrees; otherwise it is
        // hidden and the image goes back to 0.
        if (item.isVisible()) {
            helper.findView(R.id.viewGroup).setVisibility(View.VISIBLE);
            watchIv.setRotation(90f);
        } else {
            helper.findView(R.id.viewGroup).setVisibility(View.GONE);
            watchIv.setRotation(0f);
        }
        // Status 1 gets the active colours and the filled action label. The select value then sets
        // the checkbox: 1 checks it, 2 unchecks it, and 3 unchecks it and also greys the value and
        // left panel. Any other select value leaves the checkbox as it was.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.valueTv, Color.parseColor("#C82630"))
                    .setTextColor(R.id.rmbTv, Color.parseColor("#C82630"))
                    .setBackgroundColor(R.id.leftBgView, Color.parseColor("#FFEBC2"))
                    .setTextColor(R.id.typeDescTv, Color.parseColor("#A6000000"));
            useTv.setTextColor(Color.parseColor("#FFFFFF"));
            useTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);

            if (item.getSelect() == 1) {
                checkBox.setChecked(true);
            } else if (item.getSelect() == 2) {
                checkBox.setChecked(false);
            } else if (item.getSelect() == 3) {
                checkBox.setChecked(false);

                helper.setTextColor(R.id.valueTv, Color.parseColor("#FF8C8C8C"))
                        .setTextColor(R.id.rmbTv, Color.parseColor("#FF8C8C8C"))
                        .setBackgroundColor(R.id.leftBgView, Color.parseColor("#E5E5E5"))
                        .setTextColor(R.id.typeDescTv, Color.parseColor("#FF8C8C8C"));
            }
        } else if (item.getStatus() == 2 || item.getStatus() == 3) {
            helper.setTextColor(R.id.valueTv, Color.parseColor("#FF8C8C8C"))
                    .setTextColor(R.id.rmbTv, Color.parseColor("#FF8C8C8C"))
                    .setBackgroundColor(R.id.leftBgView, Color.parseColor("#E5E5E5"))
                    .setTextColor(R.id.typeDescTv, Color.parseColor("#FF8C8C8C"));

            if (item.getStatus() == 2) {
                //已使用
                useTv.setTextColor(Color.parseColor("#8C8C8C"));
                useTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_ffffff_strock_f2f2f2_corner_2);
            } else {
                //已过期
                useTv.setTextColor(Color.parseColor("#ffffff"));
                useTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_e5e5e5_corner_2);

                Drawable gdProInvalid = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FFF2F2F2"), 2);
                typeTv.setBackground(gdProInvalid);
                typeTv.setText(getType(item.getType()));
                typeTv.setTextColor(Color.parseColor("#FFBFBFBF"));
            }
        }
    }

    /**
     * Types 1 and 3, and any type not listed, share one label; only type 2 gets the other.
     */
    private String getType(int type) {
        switch (type) {
            case 1:
            case 3:
                return "立减券";
            case 2:
                return "满减券";
            default:
                return "立减券";

        }
    }

    /**
     * A status outside 1 to 3 produces no label text.
     */
    private String getStatusDesc(int status) {
        switch (status) {
            //1:未使用；2：已使用；3：已过期

            case 1:
                return "去使用";
            case 2:
                return "已使用";
            case 3:
                return "已过期";
            default:
                return "";
        }
    }
}
