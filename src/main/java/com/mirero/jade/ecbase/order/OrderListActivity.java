/*
 * Shows the user's orders in five tabs backed by a ViewPager. onCreateInit injects the starting
 * tab index from the intent, inflates the layout and builds the tabs. Five titles are paired by
 * position with five OrderListFragment instances whose arguments are "" and "1" to "4". The pager
 * adapter serves fragments from mFragmentList, and TabTitleManager builds the custom tab views and
 * restyles a tab whenever its selection changes.
 */
package com.mirero.jade.ecbase.order;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ecbase.databinding.ActivityOrderListBinding;
import com.mirero.jade.ecbase.utils.TabTitleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单主界面
 */
public class OrderListActivity extends BaseActivity {

    /**
     * 默认展示第一个item
     */
    int mCheckPosition = 0;

    private TabLayout mTabLayout;
    private TabTitleManager mTabManager;
    private List<Fragment> mFragmentList;
    private List<String> mTabTitle = new ArrayList<>();

    private ActivityOrderListBinding mBinding;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Must run before initTabLayout, because inflaterTabView reads the injected
        // mCheckPosition.
        ARouter.getInstance().inject(this);
        mBinding = ActivityOrderListBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        initTabLayout();
    }

    private void initTabLayout() {
        mTabLayout = mBinding.tabLayout;
        mTabTitle.add("全部");
        mTabTitle.add("待付款");
        mTabTitle.add("待发货");
        mTabTitle.add("待收货");
        mTabTitle.add("待评价");
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        }

        // Fragment i pairs with title i, so both lists must keep the same order and length.
        mFragmentList.add(OrderListFragment.getInstance(""));
        mFragmentList.add(OrderListFragment.getInstance("1"));
        mFragmentList.add(OrderListFragment.getInstance("2"));
        mFragmentList.add(OrderListFragment.getInstance("3"));
        mFragmentList.add(OrderListFragment.getInstance("4"));

        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so getTabCount is 5 after this
        // line.
        mTabLayout.setupWithViewPager(mBinding.viewPager);

        inflaterTabView();
    }


    private void inflaterTabView() {
        if (mTabManager == null) {
            mTabManager = new TabTitleManager(this);
        }
        // An index greater than the tab count falls back to the first tab, e.g. 9 with five tabs
        // becomes 0.
        if (mCheckPosition > mTabLayout.getTabCount()) {
            mCheckPosition = 0;
        }
        // Selecting the page before the custom tab views are built lets createTitleTabViews style
        // the tab at mCheckPosition as the selected one.
        mBinding.viewPager.setCurrentItem(mCheckPosition);
        mTabManager.createTitleTabViews(mTabLayout, mTabTitle, mCheckPosition);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != mTabManager) {
                    mTabManager.updateTabUI(tab, true);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != mTabManager) {
                    mTabManager.updateTabUI(tab, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Serves the stored fragments; if the state adapter calls getItem again for a position, it
     * gets the same instance back from mFragmentList.
     */
    private class TabLayoutAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fm;

        public TabLayoutAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title for any position beyond the title list.
            return position >= mTabTitle.size() ? "" : mTabTitle.get(position);
        }
    }

    @Override
    protected String setImmerseColor() {
        return "#FFFFFF";
    }

}
