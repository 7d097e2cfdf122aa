/*
 * Shows one service item in a bottom sheet. getInstance stores the item in the arguments as a
 * Serializable under SHOP_SKU, so it survives the fragment being recreated. onCreateView reads it
 * back, fills the picture, name, price and description views, then adds one full-width picture per
 * detail url below them. With no arguments, or a null item, only the empty layout and its close
 * button appear.
 */
package com.mirero.jade.seller.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.seller.databinding.SellerFragmentServiceChargeBinding;
import com.mirero.jade.seller.publish.bean.ShopFeePreBean;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.utils.FormatUtils;

/**
 * Bottom sheet with the detail of one service product of the shop-opening fee: picture, name, price, description and
 * its detail pictures.
 */
public class ServiceChargeFragment extends BaseBottomFragmentDialog {
    /**
     * The argument key that getInstance writes and onCreateView reads.
     */
    private static final String SHOP_SKU = "shopSku";

    public static ServiceChargeFragment getInstance(ShopFeePreBean.ShopSkuBean shopSkuBean) {
        ServiceChargeFragment fragment = new ServiceChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHOP_SKU, shopSkuBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        SellerFragmentServiceChargeBinding binding = SellerFragmentServiceChargeBinding.inflate(getLayoutInflater());
        binding.pvClose.setOnClickListener(v -> dismiss());
        // getArguments is null when the fragment is built with the plain constructor instead of
        // getInstance.
        ShopFeePreBean.ShopSkuBean bean = getArguments() == null ? null
                : (ShopFeePreBean.ShopSkuBean) getArguments().getSerializable(SHOP_SKU);
        if (bean != null) {
            GlideUtil.loadImage(bean.getProductPic(), binding.shopProductIv);
            binding.shopProductNameTv.setText(bean.getProductName());
            // The price text is the yuan sign followed by whatever FormatUtils makes of the
            // double.
            binding.shopProductPriceTv.setText("¥" + FormatUtils.getDoubleString(bean.getSkuPrice()));
            binding.productDescTv.setText(bean.getDescription());
            // A null picture list adds nothing; an empty one also adds nothing.
            if (bean.getImageList() != null) {
                for (String url : bean.getImageList()) {
                    // Each url gets its own ImageView. adjustViewBounds with a wrap_content height
                    // keeps the picture's proportions at full width.
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // An 8 dp gap above every picture, including the first one.
                    params.topMargin = SizeUtils.dp2px(8);
                    binding.imageLinearLayout.addView(imageView, params);
                    GlideUtil.loadImage(url, imageView);
                }
            }
        }
        return binding.getRoot();
    }
}
