/*
 * Hosts the seller's product manager screen with an auction tab and a fixed-price tab, each backed
 * by a ProductManagerStatusFragment for that product type. Tab changes run setTabSelection, which
 * hides both fragments and then adds or shows the selected one in a single transaction. Fragments
 * carry tags so that, after recreation, findFragmentByTag picks up the ones the FragmentManager
 * restored instead of adding duplicates. Route extras injected at startup decide whether the
 * publish button opens a publish-type picker or the publish info page.
 */
package com.mirero.jade.seller.productmanager.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.seller.databinding.SellerGoodsmanagerActivityBinding;
import com.mirero.jade.seller.productmanager.model.ProductTypeEnum;
import com.mirero.jade.seller.provider.PubTypeFragment;

public class ProductManagerActivity extends BaseActivity {

    private SellerGoodsmanagerActivityBinding mBinding;

    private FragmentManager mFragmentManager;
    Fragment auctionFragment;
    Fragment fixedFragment;

    int startSupply = 0;
    String supplyPub = "";
    public static final String SUPPLY_PUB = "supplyPub";
    public static final String START_SUPPLY = "startSupply";

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Must run before anything reads startSupply or supplyPub; it fills them from the
        // launching intent's extras.
        ARouter.getInstance().inject(this);
        mBinding = SellerGoodsmanagerActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mFragmentManager = getSupportFragmentManager();
        auctionFragment = mFragmentManager.findFragmentByTag("auctionFragment");
        fixedFragment = mFragmentManager.findFragmentByTag("fixedFragment");
        // The title bar's right action opens the draft list route.
        mBinding.titleBar.setRightClickListener(v -> {
            ARouter.getInstance().build("/seller/draftList").navigation();
        });

        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("拍卖商品"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("一口价商品"));

        // The listener is attached only afterward, so the first tab's fragment is shown explicitly
        // here.
        setTabSelection(0);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    setTabSelection(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.btnPublish.setOnClickListener(v -> {
            // With startSupply equal to 1 the picker is created once with supplyPub and reused on
            // later taps; it is not shown once the activity is destroyed.
            if (startSupply == 1) {
                if (mFragment == null) {
                    mFragment = PubTypeFragment.Companion.getInstance(supplyPub);
                }
                if (!isDestroyed()) {
                    mFragment.show(getSupportFragmentManager());
                }
            } else {
                ARouter.getInstance().build("/seller/goodPubInfo").navigation();
            }
        });
    }

    /**
     * Publish-type picker, created lazily on the first publish tap.
     */
    private PubTypeFragment mFragment;

    /**
     * Index 0 shows the auction fragment and 1 the fixed-price one, creating each on first use;
     * any other index leaves both hidden.
     */
    private void setTabSelection(int index) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (index) {
            case 0:
                if (auctionFragment == null) {
                    auctionFragment = ProductManagerStatusFragment.getInstances(ProductTypeEnum.Auction.type);
                    fragmentTransaction.add(com.mirero.jade.seller.R.id.frame, auctionFragment, "auctionFragment");
                } else {
                    fragmentTransaction.show(auctionFragment);
                }
                break;
            case 1:
                if (fixedFragment == null) {
                    fixedFragment = ProductManagerStatusFragment.getInstances(ProductTypeEnum.FixedPrice.type);
                    fragmentTransaction.add(com.mirero.jade.seller.R.id.frame, fixedFragment, "fixedFragment");
                } else {
                    fragmentTransaction.show(fixedFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }


    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (auctionFragment != null) {
            fragmentTransaction.hide(auctionFragment);
        }
        if (fixedFragment != null) {
            fragmentTransaction.hide(fixedFragment);
        }
    }

    @Override
    protected String setImmerseColor() {
        return "#FFFFFF";
    }
}
