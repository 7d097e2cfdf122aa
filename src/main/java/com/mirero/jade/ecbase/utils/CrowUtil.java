/*
 * Fills one product card binding from a CrowProductBean. It picks a status badge and draws it
 * inline before the product name, sets the progress bar, and copies up to three name/value pairs
 * from extInfo into fixed label pairs. It then loads the rounded cover image and routes taps on
 * the card to the detail page by product number.
 */
package com.mirero.jade.ecbase.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.databinding.CrowViewItemBinding;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.widget.CrowProgress;

public class CrowUtil {

    public static void bindView(CrowViewItemBinding binding, GoodDetailBean.CrowProductBean data) {
        int crowdFoundStatus = data.getCrowdFoundStatus();
        Drawable drawable = null;
        Resources resources = binding.getRoot().getContext().getResources();
        // Status 0 (not started) and 1 (in progress) get their own badges, while 2 and 3 (reached
        // or not reached) share the end badge; any other value leaves drawable null, so the name
        // is shown without a badge.
        if (crowdFoundStatus == 0) {//未开始
            drawable = resources.getDrawable(R.drawable.ui_crow_not_start);
        } else if (crowdFoundStatus == 1) {//进行中
            drawable = resources.getDrawable(R.drawable.ui_crow_ing);
        } else if (crowdFoundStatus == 2 || crowdFoundStatus == 3) {//已达成、没达成
            drawable = resources.getDrawable(R.drawable.ui_crow_end);
        }
        SpanUtils spanUtils = SpanUtils.with(binding.goodDesc);
        if (drawable != null) {
            // A space 4dp wide is appended after the badge so that the image and the name do not
            // touch.
            spanUtils.appendImage(drawable, 2).appendSpace(SizeUtils.dp2px(4));
        }
        // create() is what applies the built spans to goodDesc; without it the view's text would
        // not change.
        spanUtils.append(data.getProductName())
                .create();

        CrowProgress crowProgress = binding.getRoot().findViewById(com.mirero.jade.ecbase.R.id.crowProgress);
        crowProgress.setProgress(data.getProcess());
        // The extInfo entries are matched by position: index 0 fills the target pair, 1 the crow
        // pair and 2 the time pair. With a list of two entries, only the first two pairs change,
        // and the time views keep whatever text they already had.
        if (data.getExtInfo() != null && data.getExtInfo().size() > 0) {
            if (data.getExtInfo().get(0) != null) {
                GoodDetailBean.ExtInfoBean extInfoBean = data.getExtInfo().get(0);
                binding.targetPriceTv.setText(extInfoBean.getValue());
                binding.targetNameTv.setText(extInfoBean.getName());
            }
            if (data.getExtInfo().size() >= 2) {
                GoodDetailBean.ExtInfoBean extInfoBean = data.getExtInfo().get(1);
                binding.crowPriceTv.setText(extInfoBean.getValue());
                binding.crowNameTv.setText(extInfoBean.getName());
            }
            if (data.getExtInfo().size() >= 3) {
                GoodDetailBean.ExtInfoBean extInfoBean = data.getExtInfo().get(2);
                binding.currentTimeTv.setText(extInfoBean.getValue());
                binding.timeNameTv.setText(extInfoBean.getName());
            }
        }
        GlideUtil.loadImageRound(data.getProductCover(), binding.goodImg, 2);


        // The lambda captures this data, so binding the same view again replaces the listener with
        // the new product number.
        binding.getRoot().setOnClickListener(v -> RouterUtil.navigateCrowDetail(data.getProductNo()));
    }
}
