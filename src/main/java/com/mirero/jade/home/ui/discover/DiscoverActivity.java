/*
 * Shows a discover screen as a TabLayout bound to a ViewPager whose pages are DiscoverTabFragment
 * instances. onCreateInit inflates the layout and injects mPosition from the intent. initTabLayout
 * then builds two fixed tabs and calls initData, which draws the tab views once and requests more
 * tags from the server. On success, each tag appends a title to mTabTitle and a fragment to
 * mFragmentList, the adapter is notified and the tab views are drawn again with mPosition
 * selected. Titles and fragments are always appended together, so each title keeps the same index
 * as its page.
 */
package com.mirero.jade.home.ui.discover;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.bean.DiscoverTagBean;
import com.mirero.jade.home.databinding.HomeActivityDiscoverBinding;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter;
import com.mirero.jade.ui.widget.TabTitleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页(标题tab)
 */
public class DiscoverActivity extends BaseActivity {

    private List<Fragment> mFragmentList;
    private FragmentPagerStateAdapter mAdapter;
    private List<String> mTabTitle = new ArrayList<>();

    /**
     * Index of the tab selected on open. It is 1, the second fixed tab, unless inject overrides it
     * from the intent extra.
     */
    @Autowired(name = "tagPosition")
    public int mPosition = 1;

    private HomeActivityDiscoverBinding mBinding;
    private HomeApi mApi;
    private TabTitleManager mTabManager;

    public static final String TAG_POSITION = "tagPosition";

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        HomeActivityDiscoverBinding homeActivityDiscoverBinding = HomeActivityDiscoverBinding.inflate(LayoutInflater.from(this));
        setContentView(homeActivityDiscoverBinding.getRoot());
        // Runs before initTabLayout, which reads mPosition. Injecting any later would select the
        // default tab instead of the requested one.
        ARouter.getInstance().inject(this);
        mBinding=homeActivityDiscoverBinding;
        mBinding.titleBar.setTitle("发现");

        initTabLayout();
    }

    private void initTabLayout() {
        // The null checks let the list and the adapter be created once and reused if this method
        // runs again.
        if (mFragmentList==null){
            mFragmentList=new ArrayList<>();
        }
        mTabTitle.clear();
        mTabTitle.add("关注");
        mTabTitle.add("视频");
        mFragmentList.clear();
        // The fixed pages come first and server tags are appended after them. Tag k in the
        // response therefore becomes page k+2; for example, the first tag is page 2.
        mFragmentList.add(DiscoverTabFragment.getInstance(1,0));
        mFragmentList.add(DiscoverTabFragment.getInstance(3,0));
        if (mAdapter==null)mAdapter=new FragmentPagerStateAdapter(getSupportFragmentManager(),mFragmentList);
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        initData();
    }

    private void initData() {
        // Draws the two fixed tabs before the request starts, so they get their custom views even
        // if the request fails or returns nothing.
        inflaterTabView();
        mApi= RetrofitManager.getInstance().create(HomeApi.class);
        HttpLauncher.execute(mApi.queryDiscoverContentTag(), new HttpObserver<BaseBean<List<DiscoverTagBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<DiscoverTagBean>> data) {
                // An unsuccessful reply or null data adds nothing, leaving only the two fixed
                // tabs.
                if (data.isSuccess()&&data.getData()!=null){
                    for (int i=0;i<data.getData().size();i++){
                        DiscoverTagBean tagBean=data.getData().get(i);
                        mTabTitle.add(tagBean.getTagName());
                        mFragmentList.add(DiscoverTabFragment.getInstance(0,tagBean.getTagId()));
                    }
                    // Notifying first lets the TabLayout, linked by setupWithViewPager, create
                    // tabs for the new pages before inflaterTabView builds their custom views.
                    mAdapter.notifyDataSetChanged();
                    inflaterTabView();
                }
            }
        });
    }

    private void inflaterTabView() {
        // Created on the first call and reused when the tabs are redrawn after the tags arrive.
        if (mTabManager==null)mTabManager=new TabTitleManager(this, com.mirero.jade.ui.R.color.color_262626, com.mirero.jade.ui.R.color.color_c82630);

        mTabManager.createTitleTabViews(mBinding.tabLayout,mTabTitle,mPosition);
        mTabManager.updateTitleColor(mBinding.tabLayout, com.mirero.jade.ui.R.color.color_262626);
        mTabManager.updateTitleSize(mBinding.tabLayout, 16);
        mBinding.viewPager.setCurrentItem(mPosition);
        // Switches a tab's custom view between its selected and unselected styles as the selection
        // moves; reselecting needs no change.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(mTabManager!=null)mTabManager.updateTabUI(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(mTabManager!=null)mTabManager.updateTabUI(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected String setImmerseColor() {
        return "#FFFFFF";
    }

}
