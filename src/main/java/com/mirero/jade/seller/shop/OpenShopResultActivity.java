/*
 * Shows the shop-opening result screen. On creation it reads the service URL from the default MMKV
 * store under the SERVICE_URL key and posts a ProfileBus event of type 2, which closes
 * OpenShopInfoActivity. Tapping the contact view opens that URL through YRouter, but only when it
 * is non-empty.
 */
package com.mirero.jade.seller.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityOpenShopResultBinding;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.service.yrouter.YRouter;

import org.greenrobot.eventbus.EventBus;

public class OpenShopResultActivity extends BaseActivity implements View.OnClickListener {
    private SellerActivityOpenShopResultBinding mBinding;
    private String mServiceUrl;
    /**
     * Used by OpenShopInfoActivity as the intent extra name and here as the MMKV lookup key.
     */
    public static final String SERVICE_URL = "serviceUrl";

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = SellerActivityOpenShopResultBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mBinding.connectServiceTv.setOnClickListener(this::onClick);
        mServiceUrl = MMKV.defaultMMKV().decodeString(SERVICE_URL);
        EventBus.getDefault().post(ProfileBus.getInstance(2));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.connectServiceTv) {
            if (!StringUtils.isEmpty(mServiceUrl)) {
                YRouter.getInstance().openUrl(mServiceUrl);
            }
        }
    }
}
