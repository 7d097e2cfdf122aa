/*
 * Drives the header and overlays of a live room screen: it loads room info on entry, fills the
 * host header (avatar, name, view and fan counts, follow button), and shows or hides the loading
 * background, the finished or network-error overlay, announcement marquee and like hearts.
 * setBinding must come before init, and init before enterLiveRoom, since init creates the API that
 * getLiveInfo uses. After entry, live messages arrive through EventBus in onLiveMessage, and other
 * delegates reach it through onDelegateEvent. The follow-guide bubble, the delayed loading hide
 * and the marquee timeout all run on one mHandler, which exitLiveRoom and release clear in one
 * call.
 */
package com.mirero.jade.live.delegate.pull;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.api.CommonApi;
import com.mirero.jade.core.bean.ContentLiveInfo;
import com.mirero.jade.core.bean.LiveBean;
import com.mirero.jade.core.bean.LiveMessage;
import com.mirero.jade.core.bean.UserLevelInfo;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.TimeUtils;
import com.mirero.jade.core.util.UserCheck;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.R;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.FollowTip;
import com.mirero.jade.live.bean.LikeNumBean;
import com.mirero.jade.live.bean.MsgBeauty;
import com.mirero.jade.live.constant.LiveMessageMapping;
import com.mirero.jade.live.databinding.LiveFragmentPullBinding;
import com.mirero.jade.live.databinding.LiveFragmentPushBinding;
import com.mirero.jade.live.databinding.LiveIncludeHeadviewBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.HideLoadingBgEvent;
import com.mirero.jade.live.delegate.event.LikeEvent;
import com.mirero.jade.live.delegate.event.LiveEntityEvent;
import com.mirero.jade.live.delegate.event.PullDisconnectEvent;
import com.mirero.jade.live.delegate.event.ResetPullLiveEvent;
import com.mirero.jade.live.delegate.event.StopPullLiveEvent;
import com.mirero.jade.live.logic.BeautyHelper;
import com.mirero.jade.live.logic.LikeHelper;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.widget.FlutteringLayout;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.widget.MarqueeView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 房间信息
 */
public class LiveInfoDelegate extends BaseDelegate {
    /**
     * 关注气泡延迟
     */
    public static final int FOLLOW_GUIDE_TIME = 15 * 1000;
    /**
     * 关注气泡消失时间间隔
     */
    public static final int FOLLOW_GUIDE_DISMISS_TIME = 5 * 1000;

    /**
     * 头部view
     */
    private LiveIncludeHeadviewBinding mBinding;
    /**
     * Set only by the pull-side setBinding; with the push binding it stays null, which is why
     * several methods null-check it before touching pull-only views.
     */
    private LiveFragmentPullBinding mPullBinding;
    private LiveApi mLiveApi;
    /**
     * 跑马灯container
     */
    private FrameLayout mMarqueeContainer;
    /**
     * 跑马灯
     */
    private MarqueeView mMarqueeView;
    /**
     * 点赞动效
     */
    private FlutteringLayout mFlutteringLayout;

    /**
     * Codes for mHandler: MSG_FOLLOW_GUIDE shows the follow bubble and schedules
     * MSG_FOLLOW_GUIDE_DISMISS, which hides it again FOLLOW_GUIDE_DISMISS_TIME later.
     */
    public static final int MSG_FOLLOW_GUIDE = 1;
    public static final int MSG_FOLLOW_GUIDE_DISMISS = 2;
    /**
     * True between enterLiveRoom and exitLiveRoom; a room-info response that arrives after exit is
     * dropped, apart from clearing the loading background.
     */
    private boolean mInRoom;
    /**
     * Jump URL of the shop from the last room info; opened when the header is tapped, and null
     * until initHeadArea has run.
     */
    private String mShopLinkUrl;
    /**
     * Kept as one instance so showMarqueeText can remove the pending hide before posting it again,
     * which restarts the timeout instead of stacking several hides.
     */
    private final Runnable mHideMarqueeRunnable = new Runnable() {
        @Override
        public void run() {
            hideMarqueeText();
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that builds the delegate; it carries
     * the follow-guide messages and also the loading-hide and marquee runnables posted elsewhere.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_FOLLOW_GUIDE) {
                // The bubble only appears if the follow button is still visible, so a user who
                // followed during the wait sees nothing; showing it records this room for today so
                // followTip suppresses it on the next entry.
                if (mBinding.followTv.getVisibility() == View.VISIBLE) {
                    mPullBinding.attentionGuide.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(MSG_FOLLOW_GUIDE_DISMISS, FOLLOW_GUIDE_DISMISS_TIME);
                    followTipSetData();
                }
            } else if (msg.what == MSG_FOLLOW_GUIDE_DISMISS) {
                mPullBinding.attentionGuide.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Push variant: no pull binding is kept, so pull-only views such as the loading background and
     * error overlays stay untouched.
     */
    public void setBinding(LiveFragmentPushBinding binding) {
        mBinding = binding.headViewContainer;
        mMarqueeContainer = binding.marqueeContainer;
        mMarqueeView = binding.marqueeView;
        mFlutteringLayout = binding.heartLayout;
    }

    public void setBinding(LiveFragmentPullBinding binding) {
        mPullBinding = binding;
        mBinding = binding.headViewContainer;
        mMarqueeContainer = binding.marqueeContainer;
        mMarqueeView = binding.marqueeView;
        mFlutteringLayout = binding.heartLayout;
    }

    @Override
    public void init() {
        // Created here rather than in the field so the API exists before enterLiveRoom calls
        // getLiveInfo.
        mLiveApi = RetrofitManager.getInstance().create(LiveApi.class);

        autoRegisterEventBus();
        showLoadingBg();
        initListener();
    }

    private void initListener() {
        if (mPullBinding != null) {
            // Each tap draws one local heart and counts a like in LikeHelper; showLikeCount later
            // subtracts LikeHelper.getRemainCount() from broadcast counts before drawing.
            mPullBinding.liveLike.setOnClickListener($ -> {
                mPullBinding.heartLayout.addHeart();
                LikeHelper.addLike();
            });
            // Debounced so rapid taps send one reset; the error overlay is hidden first, then
            // PullPlayDelegate is asked to restart the stream.
            mPullBinding.retry.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    hideNetError();
                    postDelegateEvent(PullPlayDelegate.class, new ResetPullLiveEvent());
                }
            });
            mPullBinding.headViewContainer.getRoot().setOnClickListener($ -> YRouter.getInstance().openUrl(mShopLinkUrl));
        }

        mBinding.followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login and phone binding are checked first; once they pass the bubble is
                // dismissed even if a later guard stops the request.
                if (!UserCheck.checkLoginAndBindPhone()) {
                    return;
                }
                mPullBinding.attentionGuide.setVisibility(View.GONE);
                LiveBean liveBean = LiveDataManager.getInstance().getLiveBean();
                if (LiveDataManager.getInstance().isPusher()) {
                    return;
                }
                if (liveBean == null) {
                    return;
                }
                if (StringUtils.isEmpty(UserManager.getInstance().getUserId())) {
                    return;
                }
                if (StringUtils.isEmpty(liveBean.getShopId())) {
                    return;
                }

                // Follows the shop for the current user; any response with non-null data hides the
                // button and widens the header's right padding to match.
                HttpLauncher.execute(mLiveApi.followShop(liveBean.getShopId(), UserManager.getInstance().getUserId()), new HttpObserver<BaseBean<Boolean>>() {
                    @Override
                    public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                        if (booleanBaseBean != null && booleanBaseBean.getData() != null) {
                            mBinding.followTv.setVisibility(View.GONE);
                            setPaddingWithFollowGone();
                        }
                    }
                });
            }
        });
    }

    private void setPaddingWithFollowGone() {
        // The right padding follows the button: 12 dp when it is gone, 4 dp when it shows,
        // converted with dp2px.
        boolean gone = mBinding.followTv.getVisibility() == View.GONE;
        mBinding.getRoot().setPadding(0, 0, SizeUtils.dp2px(gone ? 12 : 4), 0);
    }

    @Override
    public void enterLiveRoom() {
        super.enterLiveRoom();
        mInRoom = true;
        getLiveInfo();
    }


    /**
     * 显示loading背景
     */
    private void showLoadingBg() {
        if (mPullBinding != null) {
            mPullBinding.loadingBg.setImageResource(R.drawable.live_default_bg);
            mPullBinding.loadingBg.setVisibility(View.VISIBLE);
            mPullBinding.errorContainer.setVisibility(View.GONE);
            mPullBinding.mainContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Posted through mHandler even with zero delay, so it runs on a later looper pass;
     * removeCallbacksAndMessages in exitLiveRoom or release cancels a pending hide.
     */
    private void hideLoadingBg(boolean isDelay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPullBinding != null) {
                    mPullBinding.loadingBg.setImageDrawable(null);
                    mPullBinding.loadingBg.setVisibility(View.GONE);
                }
            }
        }, isDelay ? 2000 : 0);
    }

    private void getLiveInfo() {
        long liveId = LiveDataManager.getInstance().getLiveId();
        Timber.i("enterLiveRoom liveId=%s", liveId);
        HttpLauncher.execute(mLiveApi.getLiveInfo(liveId), new HttpObserver<BaseBean<LiveBean>>() {
            @Override
            public void onSuccess(BaseBean<LiveBean> liveBeanBaseBean) {
                // Called before the mInRoom check, so even a late response clears the loading
                // background after 2000 ms.
                hideLoadingBg(true);
                if (!mInRoom) {
                    return;
                }
                // For viewers the status picks the path: 1 broadcasts the room to all delegates
                // and fills header, watermark and user level; 2 hides the background at once and
                // shows the finished overlay; 0 shows a toast and closes the screen. Any other
                // status only stores the bean. For the pusher only ActivityDelegate receives the
                // room and the header is filled.
                if (liveBeanBaseBean.isSuccess()) {
                    LiveBean data = liveBeanBaseBean.getData();
                    Timber.i("getLiveInfo change liveId=%s", data.getLiveId());
                    LiveDataManager.getInstance().setLiveBean(data);
                    if (!LiveDataManager.getInstance().isPusher()) {
                        if (data.getStatus() == 1) {
                            postDelegateEvent(new LiveEntityEvent(data));
                            initHeadArea(data);
                            initWater(data);
                            getUserLevel();
                        } else if (data.getStatus() == 2) {
                            hideLoadingBg(false);
                            showLiveFinished();
                        } else if (data.getStatus() == 0) {
                            ToastUtils.showShort("直播流未初始化");
                            mActivity.finish();
                        }
                    } else {
                        postDelegateEvent(ActivityDelegate.class, new LiveEntityEvent(data));
                        initHeadArea(data);
                    }
                } else {
                    // An unsuccessful response, like a network failure below, closes the activity
                    // after a toast and a log line.
                    ToastUtils.showShort("获取直播间信息失败：" + liveBeanBaseBean.getErrorMsg());
                    Timber.i("获取直播间信息失败：%s", liveBeanBaseBean.getErrorMsg());
                    mActivity.finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ToastUtils.showShort("获取直播间信息失败：" + e.toString());
                Timber.i("获取直播间信息失败：%s", e.toString());
                mActivity.finish();
            }
        });
    }

    /**
     * Skipped for guests; on success the level from the member detail is stored through
     * UserManager, the same store the 750 live message updates.
     */
    private void getUserLevel() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        CommonApi commonApi = RetrofitManager.getInstance().create(CommonApi.class);
        HttpLauncher.execute(commonApi.queryMemberDetail(), new HttpObserver<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> baseBean) {
                if (baseBean.isSuccess()) {
                    if (baseBean.getData() != null) {
                        UserManager.getInstance().saveUserLevel(baseBean.getData().getLevel());
                    }
                }
            }
        });
    }

    /**
     * Watermark shown under the video with the member number; only reached in the viewer branch,
     * where the pull binding is set.
     */
    private void initWater(LiveBean data) {
        mPullBinding.waterContainer.setVisibility(View.VISIBLE);
        mPullBinding.roomIdText.setText("ID " + data.getMemberNo());
    }

    private void initHeadArea(LiveBean liveBean) {
        if (liveBean == null) {
            return;
        }
        mShopLinkUrl= liveBean.getShopJumpUrl();
        if (!TextUtils.isEmpty(liveBean.getShopAvatar())) {
            GlideUtil.loadUserHeadWithBorder(liveBean.getShopAvatar(), mBinding.headView);
        }

        mBinding.nickName.setText(liveBean.getShopName());
        mBinding.viewCount.setText(liveBean.getTotalMemberNum() + " 观看");
        mBinding.fansCount.setText(liveBean.getFans() + " 粉丝");
        // The beauty icon is only visible to the pusher and only when the beauty config reports it
        // in use.
        boolean isShowBeauty = LiveDataManager.getInstance().isPusher() ? BeautyHelper.getBeautyConfig().useBeauty() : false;
        mBinding.beautyIcon.setVisibility(isShowBeauty ? View.VISIBLE : View.GONE);

        if (!LiveDataManager.getInstance().isPusher()) {
            int followed = liveBean.getIsFollow();
            // The bubble is scheduled FOLLOW_GUIDE_TIME (15 s) later only when the user does not
            // follow the shop and has not seen the bubble for this room today.
            if (followed == 0 && !followTip()) {
                mHandler.sendEmptyMessageDelayed(MSG_FOLLOW_GUIDE, FOLLOW_GUIDE_TIME);
            }
            mBinding.followTv.setVisibility(followed == 0 ? View.VISIBLE : View.GONE);
        } else {
            mBinding.followTv.setVisibility(View.GONE);
        }
        setPaddingWithFollowGone();
        if (mPullBinding != null) {
            mPullBinding.liveMore.setVisibility(LiveDataManager.getInstance().canManager() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 提示关注tip
     */
    private boolean followTip() {
        // The stored FollowTip holds a time and the room ids that showed the bubble. Same day:
        // returns whether this room id is listed. New day: resets time and list, saves, and
        // returns false. Example: yesterday's record listing room 42 gives false today for room 42
        // and an emptied list.
        FollowTip followTip = MMKV.defaultMMKV().decodeParcelable("follow_tip", FollowTip.class);
        if (followTip == null) {
            followTip = new FollowTip();
        }
        boolean hasData = false;
        if (TimeUtils.isSameDay(followTip.time)) {
            long roomId = LiveDataManager.getInstance().getRoomId();
            hasData = followTip.list.contains(roomId);
        } else {
            followTip.time = System.currentTimeMillis();
            followTip.list.clear();
            MMKV.defaultMMKV().encode("follow_tip", followTip);
        }
        return hasData;
    }

    /**
     * Reads the saved record again, appends the current room id and saves it; followTip clears the
     * list when the day changes.
     */
    private void followTipSetData() {
        FollowTip followTip = MMKV.defaultMMKV().decodeParcelable("follow_tip", FollowTip.class);
        if (followTip == null) {
            followTip = new FollowTip();
        }
        long roomId = LiveDataManager.getInstance().getRoomId();
        followTip.list.add(roomId);
        MMKV.defaultMMKV().encode("follow_tip", followTip);
    }

    @Override
    public void exitLiveRoom() {
        // Marking the room as left first stops a late room-info response from updating the screen;
        // then all handler work (bubble, loading hide, marquee timeout) is cancelled and the
        // loading background is restored if the activity still lives.
        super.exitLiveRoom();
        mInRoom = false;
        hideMarqueeText();
        mHandler.removeCallbacksAndMessages(null);
        LikeHelper.release();
        if (ActivityUtils.isActivityAlive(mActivity)) {
            showLoadingBg();
        }
    }

    @Override
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Finished overlay: shows the error container with its finished panel and hides the network
     * panel and the main content.
     */
    private void showLiveFinishedView() {
        mPullBinding.errorContainer.setVisibility(View.VISIBLE);
        mPullBinding.finishedContainer.setVisibility(View.VISIBLE);
        mPullBinding.netContainer.setVisibility(View.GONE);
        mPullBinding.mainContainer.setVisibility(View.GONE);
    }

    /**
     * 直播间
     */
    private void showLiveFinished() {
        // The blurred avatar cover is loaded once: if shadowCover already holds a drawable it is
        // reused and only the overlay is shown. Otherwise the avatar is blurred (radius 10,
        // sampling 2) and center-cropped; success and failure both stop the pull stream and show
        // the overlay, the failure using the error drawable.
        if (mPullBinding != null) {
            if (mPullBinding.shadowCover.getDrawable() == null) {
                if (!ActivityUtils.isActivityAlive(mActivity)) {
                    return;
                }
                MultiTransformation<Bitmap> multiTransformation = new MultiTransformation(new BlurTransformation(10, 2), new CenterCrop());
                // The avatar comes from the live bean stored by getLiveInfo.
                GlideApp.with(mPullBinding.shadowCover).load(LiveDataManager.getInstance().getLiveBean().getShopAvatar()).
                        placeholder(com.mirero.jade.core.R.drawable.core_user_head).
                        error(com.mirero.jade.core.R.drawable.core_default_head)
                        .apply(RequestOptions.bitmapTransform(multiTransformation)).
                        into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                postDelegateEvent(PullPlayDelegate.class, new StopPullLiveEvent());
                                mPullBinding.shadowCover.setImageDrawable(resource);
                                showLiveFinishedView();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                postDelegateEvent(PullPlayDelegate.class, new StopPullLiveEvent());
                                mPullBinding.shadowCover.setImageDrawable(errorDrawable);
                                showLiveFinishedView();
                            }
                        });
            } else {
                showLiveFinishedView();
            }
        }
    }

    private void hideNetError() {
        if (mPullBinding != null) {
            mPullBinding.errorContainer.setVisibility(View.GONE);
            mPullBinding.netContainer.setVisibility(View.GONE);
        }
    }

    private void showNetErrorView() {
        mPullBinding.errorContainer.setVisibility(View.VISIBLE);
        mPullBinding.finishedContainer.setVisibility(View.GONE);
        mPullBinding.netContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 拉流断开时显示网络错误
     */
    private void showNetError() {
        // Same cover logic as showLiveFinished, but ends in the network-error panel; it is reached
        // from a PullDisconnectEvent.
        if (mPullBinding != null) {
            if (mPullBinding.shadowCover.getDrawable() == null) {
                if (!ActivityUtils.isActivityAlive(mActivity)) {
                    return;
                }
                MultiTransformation<Bitmap> multiTransformation = new MultiTransformation(new BlurTransformation(10, 2), new CenterCrop());
                GlideApp.with(mPullBinding.shadowCover).load(LiveDataManager.getInstance().getLiveBean().getShopAvatar()).
                        placeholder(com.mirero.jade.core.R.drawable.core_default_head).
                        error(com.mirero.jade.core.R.drawable.core_default_head)
                        .apply(RequestOptions.bitmapTransform(multiTransformation)).
                        into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                postDelegateEvent(PullPlayDelegate.class, new StopPullLiveEvent());
                                mPullBinding.shadowCover.setImageDrawable(resource);
                                showNetErrorView();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                postDelegateEvent(PullPlayDelegate.class, new StopPullLiveEvent());
                                mPullBinding.shadowCover.setImageDrawable(errorDrawable);
                                showNetErrorView();
                            }
                        });
            } else {
                showNetErrorView();
            }
        }
    }

    private void showMarqueeText(String text) {
        mMarqueeContainer.setVisibility(View.VISIBLE);
        // Spacing is set before content; if the text fits and cannot scroll it starts at position
        // 0 and rolling stops, otherwise it starts at offset 1f.
        mMarqueeView.setTextDistance(300);
        mMarqueeView.setContent(text);
        if (mMarqueeView.canScroll()) {
            mMarqueeView.setStartLocationDistance(1f);
        } else {
            mMarqueeView.setStartLocationDistance(0f);
            mMarqueeView.stopRoll();
        }
        //120s 后关闭跑马灯
        mHandler.removeCallbacks(mHideMarqueeRunnable);
        // A new announcement replaces the text and restarts this timeout, because the earlier
        // pending hide was removed just above.
        mHandler.postDelayed(mHideMarqueeRunnable, 120 * 1000);
    }

    private void hideMarqueeText() {
        mMarqueeView.stopRoll();
        mMarqueeContainer.setVisibility(View.GONE);
    }

    /**
     * 显示观众点赞
     */
    private void showLikeCount(int count) {
        // The count is reduced by LikeHelper.getRemainCount() and capped at 15 hearts; for example
        // 20 broadcast with 3 remaining gives 17, drawn as 15, while a result of 0 or less draws
        // nothing.
        count = count - LikeHelper.getRemainCount();
        if (count <= 0) {
            return;
        }
        count = Math.min(count, 15);
        for (int i = 0; i < count; i++) {
            mFlutteringLayout.addHeart();
        }
    }

    @Override
    public void onDelegateEvent(DelegateEvent delegateEvent) {
        // Events from other delegates: a pull disconnect shows the network-error overlay,
        // HideLoadingBgEvent clears the background without delay, and LikeEvent draws one heart.
        if (delegateEvent instanceof PullDisconnectEvent) {
            showNetError();
        } else if (delegateEvent instanceof HideLoadingBgEvent) {
            hideLoadingBg(false);
        } else if (delegateEvent instanceof LikeEvent) {
            mFlutteringLayout.addHeart();
        }
    }

    /**
     * EventBus delivers on the main thread, so the views can be touched directly; some types are
     * matched by bare numbers, others by LiveMessageMapping constants.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMessage(LiveMessage<?> message) {
        switch (message.getType()) {
            // 点赞数
            case 1101:
                showLikeCount(message.getContent(LikeNumBean.class).getLikeNum());
                break;
            // 跑马灯
            case LiveMessageMapping.TYPE_ANNOUNCEMENT:
                showMarqueeText(message.getMsgContent());
                break;
            // 用户等级
            case 750:
                UserLevelInfo userLevelInfo = message.getContent(UserLevelInfo.class);
                // The level is stored only when the message is about the current user.
                if (UserManager.getInstance().isSelf(userLevelInfo.getUserId())) {
                    UserManager.getInstance().saveUserLevel(userLevelInfo.getLevel());
                }
                break;
            // 直播结束
            case LiveMessageMapping.TYPE_LIVE_FINISHED:
            case LiveMessageMapping.TYPE_LIVE_CUT_OUT:
                // Finished and cut-out messages show the finished overlay to viewers only; the
                // pusher's screen is left as it is.
                if (!LiveDataManager.getInstance().isPusher()) {
                    showLiveFinished();
                }
                break;
            // 美颜
            case 1601:
                MsgBeauty msgBeauty = message.getContent(MsgBeauty.class);
                break;
            // 观看、粉丝数
            case LiveMessageMapping.TYPE_LIVE_ROOM_INFO:
                ContentLiveInfo contentLiveInfo = message.getContent(ContentLiveInfo.class);
                // Messages without parsed content are skipped, leaving the counts from the last
                // update.
                if (contentLiveInfo != null) {
                    mBinding.viewCount.setText(contentLiveInfo.getTotalMemberNum() + " 观看");
                    mBinding.fansCount.setText(contentLiveInfo.getFans() + " 粉丝");
                }
                break;
        }
    }

}
