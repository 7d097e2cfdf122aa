/*
 * Hosts the live-push screen. onCreateInit injects the start-live bean from the intent and
 * finishes with a toast unless both room id and live id are positive. It then hands the same bean
 * to a LivePushFragment through its arguments and adds that fragment to the container. Back
 * presses go to that fragment instead of closing the activity.
 */
package com.mirero.jade.live.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.live.R;
import com.mirero.jade.live.fragment.LivePushFragment;
import com.mirero.jade.service.commbean.StartLiveBean;

/**
 * 直播推流Activity
 */
public class LivePushActivity extends BaseLiveActivity {

    private BaseFragment mFragment;

    StartLiveBean mStartLiveBean;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        super.onCreateInit(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.live_activity_push);
        // Injection must run first: the bean is read without a null check, so callers have to
        // supply start_live.
        if (mStartLiveBean.getRoomId() <= 0) {
            toastShort("非法roomId");
            finish();
            return;
        }
        if (mStartLiveBean.getLiveId() <= 0) {
            toastShort("非法liveId");
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        addLivePushFragment();
    }

    private void addLivePushFragment() {
        mFragment = new LivePushFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("start_live", mStartLiveBean);
        mFragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(), mFragment, R.id.container);
    }

    @Override
    public void onBackPressed() {
        // The base onBackPressed is never called, so leaving the screen is up to the fragment.
        if (mFragment != null) {
            mFragment.onBackPressed();
        }
    }
}
