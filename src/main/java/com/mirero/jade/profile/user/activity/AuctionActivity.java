/*
 * Shows two tabs, in progress and ended, over a ViewPager fed by AuctionFragmentAdapter, under the
 * title for auctions joined in the last seven days. The adapter is attached and linked to the tab
 * layout first. TabTitleManager then builds custom tab views with the first tab selected, and a
 * listener restyles each tab as the selection changes.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.user.adapter.AuctionFragmentAdapter;
import com.mirero.jade.ui.databinding.UiTablayoutViewpagerBinding;
import com.mirero.jade.ui.widget.TabTitleManager;

import java.util.Arrays;
import java.util.List;

/**
 * 近7天参拍 Activity
 */
public class AuctionActivity extends BaseActivity {

    private UiTablayoutViewpagerBinding mBinding;
    private AuctionFragmentAdapter mAdapter;
    private TabTitleManager mTabManager;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = UiTablayoutViewpagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarByViewBackground(mBinding.getRoot());
        
        initView();
    }

    @Override
    protected String setImmerseColor() {
        return "#ffffff";
    }

    private void initView() {
        // setupTabListeners must follow setupViewPager: setupWithViewPager repopulates the tab
        // list, and custom tab views applied before it would not survive.
        initTitleBar();
        initTabLayout();
        setupViewPager();
        setupTabListeners();
    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle("近7天参拍");
    }

    private void initTabLayout() {
        // 添加Tab项
        String[] titles = {"竞拍中", "已结束"};
        for (String title : titles) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(title));
        }
    }

    private void setupViewPager() {
        // These titles must stay in the same order as the other two title lists in this class;
        // they are separate copies, so a rename has to change all three.
        List<String> titles = Arrays.asList("竞拍中", "已结束");
        mAdapter = new AuctionFragmentAdapter(this, titles);
        
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    private void setupTabListeners() {
        // 创建Tab标题管理器
        List<String> titles = Arrays.asList("竞拍中", "已结束");
        mTabManager = new TabTitleManager(this);
        // Index 0 marks the first tab as the selected one when the custom views are built.
        mTabManager.createTitleTabViews(mBinding.tabLayout, titles, 0);

        // 添加Tab选择监听器
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // updateTabUI with true or false switches a tab between selected and unselected
                // styling; a reselected tab needs no change.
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
