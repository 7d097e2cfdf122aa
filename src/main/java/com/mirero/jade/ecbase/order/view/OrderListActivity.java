/*
 * Hosts the order list screen: a title bar plus a tab strip bound to a pager of five
 * OrderListFragment pages, one per order filter. onCreateInit injects the intent's tab index
 * first, then inflates the layout and builds the tabs, so mCheckPosition is set before
 * initTabLayout picks the starting page. Tab titles and fragments are added in the same order, so
 * tab i shows fragment i.
 */
package com.mirero.jade.ecbase.order.view;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ui.databinding.UiTablayoutViewpagerBinding;
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter;
import com.mirero.jade.ui.widget.TabTitleManager;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    private UiTablayoutViewpagerBinding mBinding;

    /**
     * 0：全部
     * 1：待付款
     * 2：待发货
     * 3：待收货
     * 4：待评价
     */
    int mCheckPosition = 0;

    private List<String> mTabTitle = new ArrayList<>();

    private List<Fragment> mFragmentList;

    private TabLayout mTabLayout;

    private TabTitleManager mTabManager;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mBinding = UiTablayoutViewpagerBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mBinding.titleBar.setTitle("我的订单");
        initTabLayout();
    }


    @Override
    protected String setImmerseColor() {
        return "#FFFFFF";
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
        // Each fragment gets its filter through getInstance: the first uses an empty string and
        // the others "1" to "4", in tab order.
        mFragmentList.add(OrderListFragment.getInstance(""));
        mFragmentList.add(OrderListFragment.getInstance("1"));
        mFragmentList.add(OrderListFragment.getInstance("2"));
        mFragmentList.add(OrderListFragment.getInstance("3"));
        mFragmentList.add(OrderListFragment.getInstance("4"));
        FragmentPagerStateAdapter adapter = new FragmentPagerStateAdapter(getSupportFragmentManager(), mFragmentList);
        mBinding.viewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mBinding.viewPager);
        inflaterTabView();

    }

    private void inflaterTabView() {//通过此变量绘制选中后的UI变化
        if (mTabManager == null) {//检查是否存在
            mTabManager = new TabTitleManager(this);
        }
        // An index above the tab count falls back to the first tab; for example, 7 with five tabs
        // becomes 0.
        if (mCheckPosition > mTabLayout.getTabCount()) {
            mCheckPosition = 0;
        }
        mBinding.viewPager.setCurrentItem(mCheckPosition);
        mTabManager.createTitleTabViews(mTabLayout, mTabTitle, mCheckPosition);//绘制UI
        // Selection changes after setup restyle the newly selected and unselected tabs through the
        // same TabTitleManager; reselecting a tab does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTabManager != null) {
                    mTabManager.updateTabUI(tab, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (mTabManager != null) {
                    mTabManager.updateTabUI(tab, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


}
