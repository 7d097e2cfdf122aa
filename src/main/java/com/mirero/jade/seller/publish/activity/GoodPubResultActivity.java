/*
 * Shows the result screen after a good is published, with three buttons that each finish the
 * activity: open the good's detail, go to the publish-info screen, or just close. onCreateInit
 * injects the extras before wiring clicks, so mGoodCode and mGoodType are set before any handler
 * reads them.
 */
package com.mirero.jade.seller.publish.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityGoodPubResultBinding;
import com.mirero.jade.service.seller.OpenGoodDetailService;

public class GoodPubResultActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These keys must match the strings the generated injector reads.
     */
    public static final String GOOD_CODE = "goodCode";
    public static final String GOOD_TYPE = "goodType";
    private SellerActivityGoodPubResultBinding mBinding;

    // Filled from the intent extras by the ARouter injector
    String mGoodCode;
    String mGoodType;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mBinding = SellerActivityGoodPubResultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.watchGoodTv.setOnClickListener(this::onClick);
        mBinding.goodPubTv.setOnClickListener(this::onClick);
        mBinding.returnBenchTv.setOnClickListener(this::onClick);
    }


    @Override
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.watchGoodTv){
            // The detail opener is looked up by route path and cast to the service, then given the
            // injected code and type.
            OpenGoodDetailService openGoodDetailService = (OpenGoodDetailService) ARouter.getInstance().build("/module_profile/openGoodDetail").navigation();
            openGoodDetailService.openGoodDetail(mGoodCode, mGoodType, true);
            finish();
        }else if(id == R.id.goodPubTv){
            // Navigates without passing any extras.
            ARouter.getInstance().build("/seller/goodPubInfo").navigation();
            finish();
        }else if(id == R.id.returnBenchTv){
            finish();
        }
    }
}
