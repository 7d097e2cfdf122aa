/*
 * Runs the host side of a live room. registerDelegate creates a TXLivePusher and shares it with
 * the play, function and publish-auction delegates, all bound to one push layout. initView injects
 * the StartLiveBean, stores it in LiveDataManager with pusher mode on and joins the IM room by its
 * room id; onActivityCreated then dispatches room entry to the delegates. The lifecycle callbacks
 * pause and resume the pusher and its view. onDestroyView stops the preview, the push and the
 * background music before releasing the delegates, and the back key hands off to
 * PusherFunctionDelegate instead of closing directly.
 */
package com.mirero.jade.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.rtmp.TXLivePusher;
import com.mirero.jade.live.databinding.LiveFragmentPushBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.pull.ActivityDelegate;
import com.mirero.jade.live.delegate.pull.CommentDelegate;
import com.mirero.jade.live.delegate.pull.LiveInfoDelegate;
import com.mirero.jade.live.delegate.pull.NoticeDelegate;
import com.mirero.jade.live.delegate.pull.PublishAuctionDelegate;
import com.mirero.jade.live.delegate.push.PusherAuctionDelegate;
import com.mirero.jade.live.delegate.push.PusherFunctionDelegate;
import com.mirero.jade.live.delegate.push.PusherPlayDelegate;
import com.mirero.jade.live.delegate.push.PusherSecKillDelegate;
import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.service.commbean.StartLiveBean;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class LivePushFragment extends BaseLiveFragment {

    private LiveFragmentPushBinding mBinding;
    private TXLivePusher mLivePusher;
    private PusherPlayDelegate mPusherPlayDelegate;
    private PusherFunctionDelegate mPusherFunctionDelegate;

    private LiveInfoDelegate mLiveInfoDelegate;
    private CommentDelegate mCommentDelegate;
    private NoticeDelegate mNoticeDelegate;
    private PublishAuctionDelegate mPublishAuctionDelegate;
    private PusherAuctionDelegate mPusherAuctionDelegate;
    private PusherSecKillDelegate mPusherSecKillDelegate;
    private ActivityDelegate mActivityDelegate;
    
    /**
     * Package-private so the injector can write it. It is null until initView runs, and stays null
     * if the "start_live" argument is missing.
     */
    StartLiveBean mStartLiveBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LiveFragmentPushBinding.inflate(getLayoutInflater(), container, false);
        return mBinding.getRoot();
    }

    @Override
    List<BaseDelegate> registerDelegate() {
        // This single pusher instance is passed to PusherPlayDelegate, PusherFunctionDelegate and
        // PublishAuctionDelegate.
        mLivePusher = new TXLivePusher(requireContext());

        mPusherPlayDelegate = new PusherPlayDelegate();
        mPusherPlayDelegate.setBinding(mBinding);
        mPusherPlayDelegate.setLivePusher(mLivePusher);

        mPusherFunctionDelegate = new PusherFunctionDelegate();
        mPusherFunctionDelegate.setLivePusher(mLivePusher);
        mPusherFunctionDelegate.setBinding(mBinding);

        mLiveInfoDelegate = new LiveInfoDelegate();
        mLiveInfoDelegate.setBinding(mBinding);

        mCommentDelegate = new CommentDelegate();
        mCommentDelegate.setBinding(mBinding, getParentFragmentManager());


        mNoticeDelegate = new NoticeDelegate();
        mNoticeDelegate.setBinding(mBinding);

        mPublishAuctionDelegate = new PublishAuctionDelegate();
        mPublishAuctionDelegate.setBinding(mBinding.auctionSnapShot);
        mPublishAuctionDelegate.setOtherViews(Arrays.asList(mBinding.commentRecycler,mBinding.noticeRecycler,mBinding.newMessageCount));
        mPublishAuctionDelegate.setTXLivePusher(mLivePusher);

        mPusherAuctionDelegate = new PusherAuctionDelegate();
        mPusherAuctionDelegate.setMBinding(mBinding);

        mPusherSecKillDelegate = new PusherSecKillDelegate();
        mPusherSecKillDelegate.setMBinding(mBinding);

        mActivityDelegate = new ActivityDelegate();
        mActivityDelegate.setBinding(mBinding.finalCountDownRoot);

        return Arrays.asList(mPusherPlayDelegate, mPusherFunctionDelegate, mLiveInfoDelegate, mCommentDelegate, mNoticeDelegate, mPublishAuctionDelegate, mPusherAuctionDelegate, mPusherSecKillDelegate, mActivityDelegate);
    }

    @Override
    void initView() {
        ARouter.getInstance().inject(this);

        // Injection must come before these lines, and mStartLiveBean must then be non-null,
        // because the room join below dereferences it.
        LiveDataManager.getInstance().setStartLiveBean(mStartLiveBean);
        LiveDataManager.getInstance().setPusher(true);

        // 加入直播间的IM房间
        ImManager.getInstance().joinRoom(mStartLiveBean.getRoomId() + "");

        Timber.i("live pusher roomid=%d, liveid=%d", mStartLiveBean.getRoomId(), mStartLiveBean.getLiveId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Room entry is dispatched here, after the activity is created, so every delegate from
        // registerDelegate already exists.
        getDelegateDispatcher().dispatchEnterLiveRoom();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes registerDelegate has already created mLivePusher; resume and pause keep the push
        // and its preview view in step with the fragment.
        mLivePusher.resumePusher();
        mBinding.pusherView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLivePusher.pausePusher();
        mBinding.pusherView.onPause();
        // The function delegate's settings are saved on every pause, not only at teardown.
        mPusherFunctionDelegate.saveConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown stops the camera preview, the push and the background music, then clears the
        // push listener so no later callbacks arrive once the delegates are released.
        mLivePusher.stopCameraPreview(false);
        mLivePusher.stopPusher();
        mLivePusher.stopBGM();
        mLivePusher.setPushListener(null);

        mBinding.pusherView.onDestroy();

        getDelegateDispatcher().dispatchRelease();
    }

    @Override
    public void onBackPressed() {
        // The back key does not finish the activity here; PusherFunctionDelegate.finishPushTip
        // decides how the push ends.
        mPusherFunctionDelegate.finishPushTip();
    }

}
