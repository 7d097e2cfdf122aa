/*
 * Hosts the home screen: a TabLayout bound to a ViewPager with three child pages, namely two
 * RecommendFragment instances and a live-list fragment obtained through ARouter, opening on the
 * middle one. initView registers the fragment with EventBus and onDestroyView unregisters it, so a
 * LoginEvent arriving while the view exists re-runs liveCheck. liveCheck asks the "/live/check"
 * service to check only when a user is logged in. goScan opens "/util/capture", the other camera
 * methods show rationale, denial and settings prompts, and permission results are forwarded to
 * HomeFragmentPermissionsDispatcher.
 */
package com.mirero.jade.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.home.adapter.HomePagerAdapter;
import com.mirero.jade.home.databinding.HomeFragmentBinding;
import com.mirero.jade.service.live.LiveCheckService;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.PermissionRequest;

import timber.log.Timber;

/**
 * @父类: BaseFragment
 * @描述: 首页Fragment
 */
public class HomeFragment extends BaseFragment {
    private HomeFragmentBinding mBindingView;
    /**
     * Paired by index with the three fragments that initView adds to mFragmentList;
     * HomePagerAdapter receives both.
     */
    private String[] mTitles = {"关注", "推荐", "直播"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBindingView = HomeFragmentBinding.inflate(inflater);
        return mBindingView.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TabLayout homeTb = mBindingView.homeTb;
        ViewPager homeVp = mBindingView.homeVp;
        mFragmentList.add(RecommendFragment.getInstances());
        mFragmentList.add(RecommendFragment.getInstances());
        // The live list is built through ARouter with isHomeLiveFragment set to 1, and the cast
        // assumes the route yields a Fragment.
        mFragmentList.add((Fragment) ARouter.getInstance().build("/live/liveList/").withInt("isHomeLiveFragment", 1).navigation());

        FragmentManager fm = null;
        // The adapter is set only while attached to an activity. It uses the child fragment
        // manager, so the pages are nested inside this fragment.
        if (getActivity() != null) {
            fm = getChildFragmentManager();
            HomePagerAdapter adapter = new HomePagerAdapter(fm, mTitles, mFragmentList);
            homeVp.setAdapter(adapter);
        }
        // Creates one tab per adapter page, titled from mTitles.
        homeTb.setupWithViewPager(homeVp);
        // Opens on index 1, the second page and second title.
        homeVp.setCurrentItem(1);
        homeVp.addOnPageChangeListener(mOnPageSelectListener);
        mBindingView.imgCategory.setOnClickListener(view -> ARouter.getInstance().build("/category/category").navigation());
        liveCheck();
    }

    private void liveCheck() {
        // Nothing is checked for a logged-out user; onLogin calls this again after login.
        if (UserManager.getInstance().isLogin()) {
            LiveCheckService liveCheckService = (LiveCheckService) ARouter.getInstance().build("/live/check").navigation();
            liveCheckService.checkLive(getContext());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can finish the pending camera-permission request.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Only logs the selected position; scroll callbacks are ignored.
     */
    ViewPager.OnPageChangeListener mOnPageSelectListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Timber.d("position" + position);

        }
    };

    void goScan() {
        ARouter.getInstance().build("/util/capture").navigation();
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the request is left only by
     * cancel, which aborts it, or confirm, which proceeds with it.
     */
    void showCameraRational(PermissionRequest request) {
        TipDialog tipDialog = new TipDialog(getContext());
        tipDialog.setCancelable(false);
        tipDialog.setDesc("扫描二维码需要相机功能哦")
                .setCancelText("取消")
                .setCancelClickListener(v -> {
                    tipDialog.dismiss();
                    request.cancel();
                })
                .setConfirmText("允许")
                .setConfirmClickListener(v -> {
                    tipDialog.dismiss();
                    request.proceed();
                })
                .show();
    }

    void onPermissionDenied() {
        ToastUtils.showShort("扫描二维码需要相机功能哦");
    }

    /**
     * Shown once the system will no longer prompt; confirming opens the app's settings page, where
     * the camera permission can be granted by hand.
     */
    void onNeverAskAgain() {
        TipDialog tipDialog = new TipDialog(getContext());
        tipDialog.setCancelable(false);
        tipDialog.setDesc("扫描二维码需要相机功能哦")
                .setCancelText("关闭")
                .setCancelClickListener(v -> tipDialog.dismiss())
                .setConfirmText("去设置")
                .setConfirmClickListener(v -> {
                    tipDialog.dismiss();
                    PermissionUtils.launchAppDetailsSettings();
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so events stop reaching a fragment whose view is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Re-checks live status after each login while the view exists.
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        liveCheck();
    }
}
