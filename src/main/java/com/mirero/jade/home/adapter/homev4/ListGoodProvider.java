/*
 * Binds one home-feed product card: convert takes the first product in the HomeBean's shop goods
 * and sizes its image to a fixed column width, with the height set from the product's own width
 * and height. It then fills the name, shop, remark, price and struck-through activity price, and
 * sets the tags. A tap opens the product preview with the adapter's whole data list and this
 * product's number. getItemViewType returns 1, the view type this provider answers for in a
 * multi-type adapter.
 */
package com.mirero.jade.home.adapter.homev4;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.RatioUtils;
import com.mirero.jade.core.util.SpanText;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.HomeBean;
import com.mirero.jade.home.productpreview.ProductPreviewLauncher;
import com.mirero.jade.ui.databinding.UiHomeItemGoodBinding;
import com.mirero.jade.ui.search.bean.GoodsInfo;
import com.mirero.jade.ui.utils.TagUtils;

public class ListGoodProvider extends BaseItemProvider<HomeBean> {

    /**
     * Half of the screen width after 36dp is taken off, e.g. a 1080px screen at density 3 gives
     * (1080 - 108) / 2 = 486px. It is computed once when the provider is built, so later changes
     * in screen width are not picked up.
     */
    private final int mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36)) / 2;

    @Override
    public int getLayoutId() {
        return R.layout.ui_home_item_good;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeBean data) {
        UiHomeItemGoodBinding binding = UiHomeItemGoodBinding.bind(helper.itemView);

        // With no product, convert returns early and the card's views are not touched at all.
        if (data.getShopGoods() == null
                || CollectionUtils.isEmpty(data.getShopGoods().getProds())
                || CollectionUtils.size(data.getShopGoods().getProds()) < 1) {
            return;
        }

        // Only the first product of the list is shown; any further products are ignored.
        GoodsInfo good = data.getShopGoods().getProds().get(0);
        int height = RatioUtils.calHeight(good.getW(), good.getH(), mImageWidth);

        // Layout params can be null before the view has a parent, so the height is only applied
        // when they exist.
        if (binding.goodImg.getLayoutParams() != null) {
            binding.goodImg.getLayoutParams().height = height;
        }

        // Rounds only the top corners, using 8 as the radius, and shows the placeholder drawable
        // until the image loads.
        GlideUtil.loadImageTopRound(good.getImage(), binding.goodImg, 8,
                R.drawable.ui_placeholder);
        binding.goodName.setText(good.getTitle());
        binding.shopName.setText(good.getShopName());
        binding.city.setText(good.getRemark());

        // sales type 3: price on inquiry
        if (good.getSalesType() == 3) {
            binding.goodPrice.setText("可询价");
        } else {
            SpanText.setTextSize(binding.goodPrice,
                    String.format("¥%s", good.getPriceString()), "¥", 13);
        }

        // Clearing the text keeps a recycled card from showing the previous item's activity price.
        if (TextUtils.isEmpty(good.getActivityPriceString())) {
            binding.originPrice.setText("");
        } else {
            SpanText.setTextStrikeThrough(binding.originPrice,
                    String.format("¥%s", good.getActivityPriceString()), good.getActivityPriceString());
        }

        TagUtils.setTags(binding.tagRecycler, good.getTagNames());

        // The lambda captures this product, and the null check covers a provider that is not
        // attached to an adapter when tapped.
        binding.getRoot().setOnClickListener(v -> {
            if (getAdapter() == null) {
                return;
            }
            ProductPreviewLauncher.launch(v.getContext(), getAdapter().getData(), good.getProductNo());
        });
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
