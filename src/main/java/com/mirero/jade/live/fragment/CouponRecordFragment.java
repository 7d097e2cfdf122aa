/*
 * Bottom-sheet dialog showing coupon issuing records in two tabs, each page a CouponFragment
 * created with a different type argument. onCreateView inflates the layout, builds the pager and
 * tab strip and wires the close button. onStart then sizes the dialog window to full width and
 * three quarters of the screen height, anchored at the bottom with a transparent background and
 * slide animation.
 */
package com.mirero.jade.live.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.live.databinding.LiveFragmentCouponRecordBinding;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.utils.FragmentPagerAdapter;
import com.mirero.jade.ui.widget.TabTitleManager;

import java.util.ArrayList;
import java.util.List;

public class CouponRecordFragment extends BaseBottomFragmentDialog {

    private LiveFragmentCouponRecordBinding mBinding;
    /**
     * Titles are listed in the same order as the pager fragments, so title i labels page i.
     */
    private List<String> tabTitle;
    private TabTitleManager mTabManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LiveFragmentCouponRecordBinding.inflate(getLayoutInflater());
        initTabLayout();
        mBinding.leftTitleTv.setText("发券记录");
        mBinding.pvClose.setOnClickListener(v -> {
           dismiss();
        });
        return mBinding.getRoot();
    }

    /**
     * 初始化布局
     */
    private void initTabLayout() {
        tabTitle = new ArrayList<>();
        tabTitle.add("直播间立减券");
        tabTitle.add("分享立减券");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CouponFragment.Companion.getInstance(("4")));
        fragmentList.add(CouponFragment.Companion.getInstance(("5")));
        // The child fragment manager ties the pages' lifecycle to this dialog rather than to the
        // activity.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom title views must be
        // applied after this call.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        inflaterTabView();
    }

    private void inflaterTabView() {
        // Created once and reused if the tab views are built again.
        if (mTabManager == null) {
            mTabManager = new TabTitleManager(requireContext());
        }
        mTabManager.createTitleTabViews(mBinding.tabLayout, tabTitle, 0);
        mTabManager.updateTitleSize(mBinding.tabLayout, 14);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection styling is handed to TabTitleManager: true for the newly selected tab,
                // false for the one losing selection.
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

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back press and taps outside the window both close the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show at the
                // edges.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.BOTTOM;
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Division runs first: a 2340 px screen gives 2340 / 4 = 585, times 3 = 1755 px;
                // any remainder from the division is dropped before multiplying.
                wl.height = ScreenUtils.getScreenHeight() / 4 * 3;
                window.setAttributes(wl);
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }
}
