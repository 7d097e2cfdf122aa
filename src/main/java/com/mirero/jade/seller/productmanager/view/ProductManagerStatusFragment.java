/*
 * Shows the status tabs for one product type: one list fragment per status enum value in a
 * ViewPager linked to a TabLayout. Tab titles start as plain status text from getTitles and are
 * replaced with counted titles once the count request in initData succeeds. The fragment listens
 * for RefreshEvent on EventBus from onCreate to onDestroy, so child lists that post it cause the
 * counts to be refetched. Fragments and titles come from the same enum, which keeps their lengths
 * equal as the pager adapter needs.
 */
package com.mirero.jade.seller.productmanager.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.databinding.SellerGoodsmanagerFragmentBinding;
import com.mirero.jade.seller.productmanager.model.AuctionProductStatusEnum;
import com.mirero.jade.seller.productmanager.model.FixedPriceProductStatusEnum;
import com.mirero.jade.seller.productmanager.model.ListCountBean;
import com.mirero.jade.seller.productmanager.model.ProductTypeEnum;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductManagerStatusFragment extends BaseFragment {

    private SellerGoodsmanagerFragmentBinding mBinding;
    private GoodsMangerListPagerAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private int mProductType;
    private static final String KEY_PRODUCT_TYPE = "product_type";

    /**
     * The type goes in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static ProductManagerStatusFragment getInstances(int productType) {
        ProductManagerStatusFragment fragment = new ProductManagerStatusFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_PRODUCT_TYPE, productType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, covering the whole fragment life and not only its
        // view's.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mProductType = getArguments().getInt(KEY_PRODUCT_TYPE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = SellerGoodsmanagerFragmentBinding.inflate(inflater);
        // Auction builds AuctionProductManagerListFragment pages and FixedPrice builds
        // FixedProductManagerListFragment pages, each with its status; any other type builds no
        // pages.
        if (mProductType == ProductTypeEnum.Auction.type) {
            for (AuctionProductStatusEnum e : AuctionProductStatusEnum.values()) {
                mFragmentList.add(AuctionProductManagerListFragment.getInstances(mProductType, e.getStatus()));
            }

        } else if (mProductType == ProductTypeEnum.FixedPrice.type) {
            for (FixedPriceProductStatusEnum e : FixedPriceProductStatusEnum.values()) {
                mFragmentList.add(FixedProductManagerListFragment.getInstances(mProductType, e.status));
            }
        }
        // Null counts give plain status titles until the count request returns.
        List<String> titleList = getTitles(null);

        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new GoodsMangerListPagerAdapter(fragmentManager);
        mAdapter.setFragmentList(mFragmentList);
        mAdapter.setTitles(titleList);
        mBinding.viewpager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);

        initData();
        return mBinding.getRoot();
    }

    /**
     * Sends the product type as the request body of the count call; on success the titles are
     * rebuilt with counts and the pager is told to redraw them, while a failure keeps the current
     * titles.
     */
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", mProductType);
        HttpLauncher.execute(RetrofitManager.getInstance().create(SellerApi.class).count(
                HttpLauncher.getRequestBody(map)), new HttpObserver<BaseBean<ListCountBean>>() {
            @Override
            public void onSuccess(BaseBean<ListCountBean> data) {
                List<String> list = getTitles(data.getData());
                // mAdapter is set only in onCreateView, so a response arriving without it is
                // dropped.
                if (mAdapter != null) {
                    mAdapter.setTitles(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
            }
        });

    }

    /**
     * Builds one title per status enum value in enum order; when counts are present each gets its
     * count in parentheses, e.g. a count of 3 yields the status text followed by (3).
     */
    private List<String> getTitles(ListCountBean countBean) {
        List<String> list = new ArrayList<>();

        if (mProductType == ProductTypeEnum.Auction.type) {
            for (AuctionProductStatusEnum e : AuctionProductStatusEnum.values()) {
                if (countBean == null || countBean.getAuctionProductCount() == null) {
                    list.add(e.getTxt());
                } else {
                    list.add(e.getTxt() + "(" + countBean.getAuctionProductCount().getCount(e) + ")");
                }

            }
        } else if (mProductType == ProductTypeEnum.FixedPrice.type) {
            for (FixedPriceProductStatusEnum e : FixedPriceProductStatusEnum.values()) {
                if (countBean == null || countBean.getFixedProductCount() == null) {
                    list.add(e.txt);
                } else {
                    list.add(e.txt + "(" + countBean.getFixedProductCount().getCount(e) + ")");
                }
            }
        }
        return list;
    }

    /**
     * Pager over the prebuilt fragment list; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page reaches the resumed state.
     */
    private static class GoodsMangerListPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mFragmentList;
        private List<String> mTitles;

        GoodsMangerListPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void setFragmentList(List<Fragment> fragmentList) {
            mFragmentList = fragmentList;
        }

        public void setTitles(List<String> titles) {
            mTitles = titles;
        }

        @Override
        public int getCount() {
            // Page count follows the titles, so getItem relies on the fragment list having at
            // least as many entries.
            return mTitles == null ? 0 : mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }


}
