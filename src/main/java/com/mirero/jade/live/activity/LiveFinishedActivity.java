/*
 * Shows a summary after a live session ends: cover, shop, title, ids, time range, duration and
 * counters, all taken from an EndLiveBean passed in the Intent. Injection happens at the start of
 * initView, before any field is read. The cut-off warning appears only when mIsCutOut is true. The
 * close button simply finishes the activity.
 */
package com.mirero.jade.live.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.live.bean.EndLiveBean;
import com.mirero.jade.live.databinding.LiveActivityFinishedBinding;

import java.util.Date;

public class LiveFinishedActivity extends BaseActivity {

    EndLiveBean mEndLiveBean;
    boolean mIsCutOut;
    private LiveActivityFinishedBinding mBinding;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = LiveActivityFinishedBinding.inflate(getLayoutInflater());
        View root = mBinding.getRoot();
        // Adds the status bar height to the top padding so content sits below the status bar.
        root.setPadding(root.getPaddingLeft(), BarUtils.getStatusBarHeight(), root.getPaddingRight(), root.getPaddingBottom());
        setContentView(root);
        initView();
    }

    private void initView() {
        ARouter.getInstance().inject(this);
        mBinding.warningContainer.setVisibility(mIsCutOut ? View.VISIBLE : View.GONE);
        // mEndLiveBean must be non-null here, because every line below dereferences it.
        GlideUtil.loadImageRound(mEndLiveBean.getCover(), mBinding.liveCover, 2);
        mBinding.warningText.setText(mEndLiveBean.getMessage());
        mBinding.shopName.setText(mEndLiveBean.getShopName());
        mBinding.liveTitle.setText(mEndLiveBean.getTitle());
        mBinding.sceneId.setText("场次ID：" + mEndLiveBean.getSceneId());
        mBinding.pusherPhoneNum.setText("主播手机号：" + mEndLiveBean.getPhoneNum());
        mBinding.liveTime.setText(getLiveTime());
        mBinding.liveDuration.setText(mEndLiveBean.getTotalTime());
        mBinding.viewCount.setText(mEndLiveBean.getTotalMemberNum());
        mBinding.newAddFans.setText(mEndLiveBean.getAddFansNum());
        mBinding.goodCount.setText(mEndLiveBean.getProductNum());
        mBinding.orderCount.setText(mEndLiveBean.getOrderNum());
        mBinding.close.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * The start is formatted as MM/dd HH:mm and the end as HH:mm only. An end on a later day
     * therefore shows no date of its own.
     */
    private String getLiveTime() {
        String start = TimeUtils.date2String(new Date(mEndLiveBean.getStartTime()), "MM/dd HH:mm");
        String end = TimeUtils.date2String(new Date(mEndLiveBean.getEndTime()), "HH:mm");
        return "直播时间：" + start + " - " + end;
    }
}
