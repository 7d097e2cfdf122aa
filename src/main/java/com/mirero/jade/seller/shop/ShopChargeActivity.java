/*
 * Shows the fees for opening a shop and submits the open-shop request. The request arrives as a
 * JSON string in mShopInfo, which route injection fills in initView. initData parses it and asks
 * ShopChargePresenter for the fee preview of the first category and for the tech-fee info. The
 * presenter answers through onShopFeePre, which builds one row per product and sets the total and
 * discount prices, and through onTechFeeInfo, which fills the grid adapter. Tapping confirm sends
 * the parsed request for verification, and a successful response opens a payment dialog. An
 * EventBus event of type 2 closes the screen.
 */
package com.mirero.jade.seller.shop;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityShopChargeBinding;
import com.mirero.jade.seller.publish.adapter.ShopTechAdapter;
import com.mirero.jade.seller.publish.bean.OpenShopRequest;
import com.mirero.jade.seller.publish.bean.ShopChargeBean;
import com.mirero.jade.seller.publish.bean.ShopFeePreBean;
import com.mirero.jade.seller.publish.fragment.ServiceChargeFragment;
import com.mirero.jade.seller.shop.presenter.ShopChargePresenter;
import com.mirero.jade.seller.shop.presenter.contract.ShopChargeContract;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.utils.FormatUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopChargeActivity extends BaseMvpActivity<ShopChargePresenter, SellerActivityShopChargeBinding> implements ShopChargeContract.View, View.OnClickListener {

    /**
     * Assigned in getLayoutBinding; the rest of the class reaches its views through this binding.
     */
    private SellerActivityShopChargeBinding mBinding;
    private ShopTechAdapter mAdapter;
    /**
     * Parsed from mShopInfo in initData and stays null when mShopInfo is empty. The confirm tap
     * submits this object, and onOpenShopVerify reads the service URL from it.
     */
    private OpenShopRequest mShopRequest;
    /**
     * JSON of the open-shop request. It is package-private so the generated injector can assign it
     * from the "openShopInfo" extra.
     */
    String mShopInfo;

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = SellerActivityShopChargeBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills mShopInfo from the intent extras; initData depends on that field already being
        // set.
        ARouter.getInstance().inject(this);
        // Needed for goodPubFinish to receive ProfileBus events.
        EventBus.getDefault().register(this);
        mBinding.confirmOpenTv.setOnClickListener(this :: onClick);
        // Keeps an existing adapter instead of replacing it.
        if (mAdapter == null){
            mAdapter = new ShopTechAdapter();
        }
        // Three-column grid for the advantages list supplied by onTechFeeInfo.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mBinding.recyclerView.setAdapter(mAdapter);

        // 使 confirm 按钮区域尊重底部系统栏安全区
        mBinding.confirmView.post(() -> {
            SafeAreaUtils.SafeInsets si = SafeAreaUtils.getSafeInsets(mBinding.confirmView);
            // 12dp converted to pixels and truncated. For example, at density 2.75 this is 33px,
            // and with a 60px bottom inset the padding becomes 93px.
            int dp12 = (int) (12 * getResources().getDisplayMetrics().density);
            mBinding.confirmView.setPadding(0, 0, 0, dp12 + si.bottom);
        });
    }

    @Override
    protected void initData() {
        // Without the injected JSON, no request is made and the user only sees a toast.
        if (!StringUtils.isEmpty(mShopInfo)){
            mShopRequest = GsonUtils.fromJson(mShopInfo,OpenShopRequest.class);
            // Only the first category is used for the fee preview, and only when the list is
            // non-empty. The tech-fee query runs either way.
            if (mShopRequest.getCategory().size() > 0){
                String category = String.valueOf(mShopRequest.getCategory().get(0));
                getPresenter().shopFeePreQuery(category);
            }
            getPresenter().techFeeInfo();
        }else {
            ToastUtils.showLong("系统错误");
        }
    }

    @Override
    protected ShopChargePresenter setPresenter() {
        return new ShopChargePresenter();
    }

    @Override
    public void onOpenShopVerify(BaseBean baseBean) {
        // Stores the request's service URL under "serviceUrl" before the pay dialog is shown.
        MMKV.defaultMMKV().encode("serviceUrl", mShopRequest.getServiceUrl());
        // The response data is cast to String and passed as the dialog's first argument, with
        // "/seller/openShopResult" as the second.
        BaseBottomFragmentDialog dialog = (BaseBottomFragmentDialog) EcBaseRouter.launchShopPayDialog((String) baseBean.getData(),"/seller/openShopResult");
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onTechFeeInfo(ShopChargeBean shopChargeBean) {
        // A null advantage list leaves the grid unchanged.
        if (shopChargeBean.getAdvantage() != null){
            mAdapter.setNewData(shopChargeBean.getAdvantage());
        }
    }

    @Override
    public void onShopFeePre(ShopFeePreBean shopFeePreBean) {
        // The rows are rebuilt on every call: old rows are removed, then one inflated row per SKU
        // is added. A null or empty list hides the container instead.
        if(shopFeePreBean.getProductInfoList() != null && shopFeePreBean.getProductInfoList().size() > 0){
            mBinding.shopProductView.setVisibility(View.VISIBLE);
            mBinding.shopProductView.removeAllViews();
            List<ShopFeePreBean.ShopSkuBean> shopSkuBeanList = shopFeePreBean.getProductInfoList();
            for (int i = 0; i < shopSkuBeanList.size(); i++) {
                View shopView = LayoutInflater.from(this).inflate(R.layout.seller_item_shop_product,null,false);
                ImageView imageView = shopView.findViewById(R.id.shopProductIv);
                TextView titleTv = shopView.findViewById(R.id.shopProductNameTv);
                TextView priceTv = shopView.findViewById(R.id.shopProductPriceTv);
                ShopFeePreBean.ShopSkuBean shopSkuBean = shopSkuBeanList.get(i);
                // Each row captures its own SKU, so tapping it opens the service-charge sheet for
                // that product.
                shopView.setOnClickListener(v -> {
                    ServiceChargeFragment.getInstance(shopSkuBean).show(getSupportFragmentManager());
                });

                GlideUtil.loadImage(shopSkuBean.getProductPic(),imageView);
                titleTv.setText(shopSkuBean.getProductName());
                priceTv.setText("¥" + FormatUtils.getDoubleString(shopSkuBean.getSkuPrice()));
                mBinding.shopProductView.addView(shopView);
            }
        }else {
            mBinding.shopProductView.setVisibility(View.GONE);
        }
        // Both labels are set even when the discount group ends up hidden.
        mBinding.chargesTotalTv.setText("¥" + FormatUtils.getDoubleString(shopFeePreBean.getTotalPrice()));
        mBinding.discountsTv.setText("¥" + FormatUtils.getDoubleString(shopFeePreBean.getDiscountPrice()));
        // An exact zero discount hides the discount group and styles the total as a 24sp bold red
        // price. Otherwise the discount price gets that styling and the total is drawn with a
        // strike-through.
        if (shopFeePreBean.getDiscountPrice() == 0d){
            mBinding.discountsGroup.setVisibility(View.GONE);
            mBinding.chargesTotalTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
            mBinding.chargesTotalTv.setTextSize(24);
            mBinding.chargesTotalTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            mBinding.discountsGroup.setVisibility(View.VISIBLE);
            mBinding.discountsTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
            mBinding.discountsTv.setTextSize(24);
            mBinding.discountsTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // setFlags replaces the paint flags with anti-aliasing plus strike-through.
            mBinding.chargesTotalTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        // Shows the message of any failed fee query, tech-fee query or verification as a long
        // toast.
        ToastUtils.showLong(error.getMessage());
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired to this listener; it submits the mShopRequest parsed in
        // initData.
        if (v.getId() == R.id.confirmOpenTv){
            getPresenter().openShopVerify(mShopRequest);
        }
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    /**
     * Delivered on the main thread. Event type 2 finishes the activity, and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodPubFinish(ProfileBus profileBus) {
        if (profileBus.getEventType() == 2){
            finish();
        }
    }
}
