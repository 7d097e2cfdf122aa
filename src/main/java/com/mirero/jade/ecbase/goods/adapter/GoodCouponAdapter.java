/*
 * Fills each coupon row from a CusCouponBean: the value, the description, name and rule texts, a
 * type badge whose label comes from getType, and a validity range built from the start and end
 * timestamps. Rows are recycled, so every bind resets the claim button from isReceived and the
 * detail group and arrow from isVisible, and nothing is carried over from a previously bound
 * coupon.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.bean.CusCouponBean;
import com.mirero.jade.ui.utils.BgFactory;

public class GoodCouponAdapter extends BaseQuickAdapter<CusCouponBean, BaseViewHolder> {

    public GoodCouponAdapter() {
        super(R.layout.coupon_item_show);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CusCouponBean cusCouponBean) {
        // getValue goes through String.valueOf, so the shown text follows Java's default string
        // form of whatever type it returns.
        baseViewHolder.setText(R.id.valueTv, String.valueOf(cusCouponBean.getValue()))
                      .setText(R.id.typeDescTv, cusCouponBean.getDescription())
                      .setText(R.id.couponNameTv, cusCouponBean.getCouponName())
                      .setText(R.id.couponRuleTv, cusCouponBean.getRuleDescription());

        TextView couponTypeTv = (TextView) baseViewHolder.findView(R.id.couponTypeTv);
        couponTypeTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FFFFF1F0"), 2));
        couponTypeTv.setText(getType(cusCouponBean.getType()));
        couponTypeTv.setTextColor(Color.parseColor("#FFD44A4F"));


        // Both dates are epoch milliseconds formatted with the same day pattern and joined with "
        // 至 ", giving one string of the form start, separator, end.
        String startTime = TimeUtils.millis2String(cusCouponBean.getStartDate(), "yyyy.MM.dd");
        String endTime = TimeUtils.millis2String(cusCouponBean.getEndDate(), "yyyy.MM.dd");
        String time = startTime + " 至 " + endTime;
        baseViewHolder.setText(R.id.couponTimeTv,time);

        TextView couponUseTv = (TextView) baseViewHolder.findView(R.id.couponUseTv);
        // The check box is hidden and the claim label shown on every bind, so this row always
        // offers the claim label in place of a check box.
        baseViewHolder.findView(R.id.checkBox).setVisibility(View.GONE);
        couponUseTv.setVisibility(View.VISIBLE);
        // Only the label and the background change with isReceived; the text colour stays as the
        // layout sets it.
        if (cusCouponBean.isReceived()) {
            couponUseTv.setText("已领取");
            couponUseTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#73C82630"), 2));
        } else {
            couponUseTv.setText("领取");
            couponUseTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#C82630"), 2));
        }


        ImageView watchIv = (ImageView) baseViewHolder.findView(R.id.watchCouponIv);
        // Both branches set visibility and rotation: the arrow turns 90 degrees while the detail
        // group is shown and goes back to 0 when it is hidden.
        if (cusCouponBean.isVisible()) {
            baseViewHolder.findView(R.id.viewGroup).setVisibility(View.VISIBLE);
            watchIv.setRotation(90);
        } else{
            baseViewHolder.findView(R.id.viewGroup).setVisibility(View.GONE);
            watchIv.setRotation(0);
        }
    }

    /**
     * Only type 2 gets a different label; 1, 3 and any other value, unknown codes included, all
     * yield the same label.
     */
    private String getType(int type){
        switch(type){
            case 1:
                return "立减券";
            case 2:
                return "满减券";
            case 3:
                return "立减券";
        }
        return "立减券";
    }
}
