/*
 * Shows the user's own live room. It is built from one queryLivingNotice response, stored in
 * mLiveNoticeBean and later read by the start button's click handler. The adapter receives a
 * section header followed by the running live and/or upcoming notices. For the anchor and
 * shop-owner roles, the reply list is then fetched and appended. initBottom enables, disables and
 * labels the start and manager buttons from the role, whether a live is running and whether the
 * user is the anchor.
 */
package com.mirero.jade.live.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.adapter.MyLiveRoomAdapter;
import com.mirero.jade.live.api.MyLiveRoomApi;
import com.mirero.jade.live.bean.LiveNotice;
import com.mirero.jade.live.bean.LiveNoticeBean;
import com.mirero.jade.live.bean.LiveReplyBean;
import com.mirero.jade.live.bean.SectionBean;
import com.mirero.jade.live.databinding.LiveActivityMyLiveroomBinding;
import com.mirero.jade.service.router.RouterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播间
 */
public class MyLiveRoomActivity extends BaseActivity {

    /**
     * Role codes compared with LiveNoticeBean.getRole(); any other value matches no branch below.
     */
    private static final int ROLE_ANCHOR=0;
    private static final int ROLE_SHOP_OWNER=3;
    private static final int ROLE_ASSISTANT=2;
    @Autowired
    long mRoomId;

    private LiveActivityMyLiveroomBinding mBinding;
    /**
     * Reply-list page requested by getReplyData, starting at 1.
     */
    private int mPage=1;
    private MyLiveRoomAdapter mAdapter;
    /**
     * Last successful room response; null until it arrives, and the start button ignores taps
     * while it is null.
     */
    private LiveNoticeBean mLiveNoticeBean;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // A missing "roomId" extra leaves 0, so the screen closes before inflating; mBinding is
        // never set in that case.
        if(mRoomId==0){
            toastShort("请前往艺直通PC端申请开通直播");
            finish();
            return;
        }
        mBinding = LiveActivityMyLiveroomBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initListener();
        getLiveRoomInfo();
    }

    private void initView() {
        mAdapter = new MyLiveRoomAdapter();
        mBinding.liveRecycler.setAdapter(mAdapter);

    }

    private void initListener() {
        mBinding.releaseNotice.setOnClickListener(v -> {
            //发布预告
        });
        // Debounced so rapid double taps don't open the manager page twice.
        mBinding.liveManager.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ARouter.getInstance().build("/live/manager").withLong("roomId",mRoomId).navigation();
            }
        });
        mBinding.startLive.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                //发起直播 或进入直播间
                if(mLiveNoticeBean==null){
                    // Taps before the room data has loaded, or after a failed load, do nothing.
                    return;
                }
                // The anchor goes to the preview page and this screen closes. Others open the
                // running live by its id, and nothing happens when no live is running.
                if(mLiveNoticeBean.isAnchor()){
                    //如果是主播直接开播
                    ARouter.getInstance().build("/live/preview").withLong("roomId",mRoomId).navigation();
                    finish();
                }else{
                    //如果不是主播, 则进入正在直播的直播间
                    if(mLiveNoticeBean.getLiveInfo()!=null)
                        RouterUtil.navigateLive(mLiveNoticeBean.getLiveInfo().getLiveId());
                }
            }
        });
    }


    private void getLiveRoomInfo() {
        // Only successful responses are acted on; failures get the observer's default handling,
        // and the list and buttons keep their initial state.
        HttpLauncher.execute(RetrofitManager.getInstance().create(MyLiveRoomApi.class).queryLivingNotice(mRoomId), new HttpObserver<BaseBean<LiveNoticeBean>>() {
            @Override
            public void onSuccess(BaseBean<LiveNoticeBean> baseBean) {
                if (baseBean.isSuccess()) {
                    mLiveNoticeBean = baseBean.getData();
                    List<LiveNotice> noticeList = mLiveNoticeBean.getLiveNotices();
                    // A non-null live info is the sole signal that a live is running now.
                    boolean hasLivingNow = mLiveNoticeBean.getLiveInfo() != null;
                    boolean isNoticeEmpty = CollectionUtils.isEmpty(noticeList);
                    mAdapter.setLiveNotices(noticeList);
                    mAdapter.setIsLiving(hasLivingNow);
                    // objectList picks the section header by live and notice state, and stays
                    // empty when there is neither.
                    List<Object> objectList = new ArrayList<>();
                    // For example, a running live plus 2 notices gives 4 items: the header, the
                    // live info, then the 2 notices in server order.
                    if (hasLivingNow && !isNoticeEmpty) {
                        //有直播且有预告
                        objectList.add(new SectionBean("正在/预告直播"));
                        objectList.add(mLiveNoticeBean.getLiveInfo());
                        objectList.addAll(noticeList);
                    } else if (hasLivingNow) {
                        //有直播无预告
                        objectList.add(new SectionBean("正在直播"));
                        objectList.add(mLiveNoticeBean.getLiveInfo());
                    } else if (!isNoticeEmpty) {
                        //无直播有预告
                        objectList.add(new SectionBean("预告直播"));
                        objectList.addAll(noticeList);
                    }
                    mAdapter.setDataList(objectList);
                    //获取留言数据
                    if (mLiveNoticeBean.getRole() == ROLE_ANCHOR || mLiveNoticeBean.getRole() == ROLE_SHOP_OWNER) {
                        getReplyData();
                    }
                    // Bottom buttons are set after the list, from the same response.
                    initBottom(mLiveNoticeBean);
                }
            }
        });
    }

    /**
     * Roles other than 0, 2 and 3 leave both buttons in their layout state.
     */
    private void initBottom(LiveNoticeBean liveNoticeBean) {
        boolean hasLivingNow = liveNoticeBean.getLiveInfo() != null;
        int role = liveNoticeBean.getRole();
        switch (role) {
            case ROLE_ANCHOR:
                //主播角色的时候//
                mBinding.startLive.setEnabled(!hasLivingNow);
                SpanUtils.with(mBinding.startLive)
                        .append("发起直播" ).append("(主播)")
                        .setFontSize(10, true)
                        .create();
                break;

            case ROLE_SHOP_OWNER:
                //店铺角色
                mBinding.liveManager.setVisibility(View.VISIBLE);
                // The manager button is greyed and disabled during a live. A shop owner who is
                // also the anchor can't start another one, while a non-anchor owner keeps "enter"
                // enabled.
                if (hasLivingNow) {
                    //有直播，管理不可点
                    mBinding.liveManager.setEnabled(false);
                    mBinding.liveManager.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_25_000000));
                    if (liveNoticeBean.isAnchor()) {
                        //自己是主播时，正在直播不能再发起直播
                        mBinding.startLive.setEnabled(false);
                    }
                } else {
                    //店铺角色但不是主播，无直播时不能进入直播间
                    if (!liveNoticeBean.isAnchor()) {
                        // With no running live, a non-anchor owner has nothing to enter, so the
                        // button is disabled.
                        mBinding.startLive.setEnabled(false);
                    }
                }
                SpanUtils.with(mBinding.startLive)
                        .append(!liveNoticeBean.isAnchor() ? "进入直播间" : "发起直播" )
                        .append("(店主)")
                        .setFontSize(10, true)
                        .create();
                break;
            case ROLE_ASSISTANT:
                //副角色只能进入直播间
                SpanUtils.with(mBinding.startLive)
                        .append("进入直播间" )
                        .append("(管理员)")
                        .setFontSize(10, true)
                        .create();
                // Assistants can only enter, so the button works only while a live is running.
                mBinding.startLive.setEnabled(hasLivingNow);
                break;
        }
    }

    /**
     * Requests page mPage of replies and appends the items after whatever setDataList already
     * placed in the adapter.
     */
    private void getReplyData() {
        HttpLauncher.execute(RetrofitManager.getInstance().create(MyLiveRoomApi.class).getLiveReplyList(mRoomId,mPage), new HttpObserver<BaseBean<LiveReplyBean>>() {
            @Override
            public void onSuccess(BaseBean<LiveReplyBean> baseBean) {
                if(baseBean.isSuccess()){
                    // Empty pages add nothing to the adapter.
                    if(!CollectionUtils.isEmpty(baseBean.getData().getData())){
                        mAdapter.addDataList(baseBean.getData().getData());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                // A failed request lowers the page counter by one; from the initial 1 it becomes
                // 0.
                mPage--;
            }
        });
    }

    @Override
    protected boolean isOpenImmerse() {
        return false;
    }
}
