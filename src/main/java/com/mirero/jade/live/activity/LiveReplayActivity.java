/*
 * Plays a live replay full screen. onCreateInit binds the injected extras to the short-video
 * player and sizes the player from the video's aspect ratio. It then moves the close button and
 * player controls clear of the system bars. Order matters: initView injects before setLayout reads
 * mWidth and mHeight, and recordBaseMargins saves the layout margin before the insets listener
 * adds to it. Lifecycle callbacks pause, resume and release the player.
 */
package com.mirero.jade.live.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.RatioUtils;
import com.mirero.jade.live.databinding.LiveActivityReplayBinding;
import com.mirero.jade.service.router.HomeRouter;
import com.mirero.jade.ui.widget.video.ShortVideoItem;
import com.mirero.jade.ui.widget.video.ShortVideoPlayerView;

/**
 * 直播回放
 */
public class LiveReplayActivity extends BaseActivity {

    private LiveActivityReplayBinding mBinding;

    /**
     * Top margin of the close button as inflated. It is kept so each insets pass adds the status
     * bar height to the same base instead of stacking it.
     */
    private int mCloseTopMargin;

    /**
     * These fields are filled by ARouter injection from intent extras, and the initial values stay
     * whenever an extra is absent.
     */
    public String mUrl = "";
    public String mLiveCover = "";  // 视频封面地址
    public int mWidth = 0;
    public int mHeight = 0;
    public boolean mAutoPlay = false; // 是否自动播放
    public int mPublisherId = 0;          // 视频创建者 id
    public String mAuthorAvatar = "";  // 视频作者头像
    public String mAuthorName = "";    // 视频作者昵称
    public String mVideoTitle = "";
    public String mVideoDesc = "";


    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        ScreenUtils.setFullScreen(this);
        mBinding = LiveActivityReplayBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        recordBaseMargins();
        initView();
        setLayout();
        applySystemBarInsets();
        initListener();
        // With auto-play the video starts at once and the center play button is hidden; otherwise
        // the user starts playback.
        if (mAutoPlay) {
            mBinding.liveReplayVideoPlayer.play();
            mBinding.liveReplayVideoPlayer.setCenterPlayButtonVisible(false);
        }
    }

    /**
     * 记录顶部关闭按钮原本的 topMargin，
     * 状态栏高度在 WindowInsets 监听器中再加到 topMargin 上。
     */
    private void recordBaseMargins() {
        // 关闭按钮 - 顶部需要加上状态栏高度以避开状态栏
        ViewGroup.MarginLayoutParams closeParams =
                (ViewGroup.MarginLayoutParams) mBinding.liveReplayCloseIv.getLayoutParams();
        mCloseTopMargin = closeParams.topMargin;
    }

    /**
     * 监听系统 WindowInsets：分别处理
     * <ul>
     *     <li>systemBars.top：避开状态栏（关闭按钮向下让出状态栏高度）</li>
     *     <li>systemBars.bottom：避开底部手势条（通知播放器把控制栏往上抬）</li>
     * </ul>
     */
    private void applySystemBarInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(
                mBinding.getRoot(),
                (v, insets) -> {
                    int statusBarHeight =
                            insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
                    int navigationBarHeight =
                            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

                    // 1. 关闭按钮避开状态栏
                    ViewGroup.MarginLayoutParams closeParams =
                            (ViewGroup.MarginLayoutParams)
                                    mBinding.liveReplayCloseIv.getLayoutParams();
                    // This is recomputed from the saved base every time, so repeated dispatches
                    // give, say, 16 + 24 = 40 rather than 16 + 24 + 24 = 64.
                    closeParams.topMargin = mCloseTopMargin + statusBarHeight;
                    mBinding.liveReplayCloseIv.setLayoutParams(closeParams);

                    // 2. 播放器控制栏避开底部手势条（给进度条/标题预留空间）
                    mBinding.liveReplayVideoPlayer.setControlsBottomInset(navigationBarHeight);
                    // Insets are returned as received rather than consumed.
                    return insets;
                });
        // Requests a fresh inset pass so the listener runs even if insets were dispatched before
        // it was attached.
        ViewCompat.requestApplyInsets(mBinding.getRoot());
    }

    private void initView() {
        // Fills the fields from the intent; every read of them below depends on this call coming
        // first.
        ARouter.getInstance().inject(this);
        mBinding.liveReplayVideoPlayer.setLooping(false);
        mBinding.liveReplayVideoPlayer.setToggleOnContentClick(false);
        mBinding.liveReplayVideoPlayer.setProgressControlsVisible(true);
        mBinding.liveReplayVideoPlayer.setSubtleProgressStyle(true);
        mBinding.liveReplayVideoPlayer.bind(new ShortVideoItem.Builder()
                .url(mUrl)
                .cover(mLiveCover)
                .size(mWidth, mHeight)
                .publisherId(mPublisherId)
                .authorAvatar(mAuthorAvatar)
                .authorName(mAuthorName)
                .title(mVideoTitle)
                .desc(mVideoDesc)
                .build()
        );

        // 头像 / 昵称点击跳转到视频创作者主页
        mBinding.liveReplayVideoPlayer.setOnAuthorClickListener(item -> {
            // A publisher id of 0, the default when the extra is missing, disables the jump to the
            // publisher page.
            if (mPublisherId > 0) {
                HomeRouter.launchVideoPublisher(mPublisherId);
            }
        });
    }

    private void setLayout() {
        // Zero width or height means the video size is unknown, so the player keeps its layout
        // height.
        if (mWidth == 0 || mHeight == 0) return;
        int videoHeight = RatioUtils.calHeight(mWidth, mHeight, ScreenUtils.getScreenWidth());
        // 按屏幕宽度算出的视频高度小于屏幕高度时，设置视频view高度
        if (videoHeight < ScreenUtils.getAppScreenHeight()) {
            mBinding.liveReplayVideoPlayer.setVideoHeight(videoHeight);
        }
    }

    private void initListener() {
        mBinding.liveReplayCloseIv.setOnClickListener(v -> finish());
        mBinding.liveReplayVideoPlayer.setOnPlaybackListener(new ShortVideoPlayerView.OnPlaybackListener() {
            @Override
            public void onError(ShortVideoPlayerView view, int what) {
                // Only errors are surfaced, with the player's error code in the toast; the other
                // playback callbacks do nothing.
                toastLong("直播回放播放失败，error=" + what);
            }

            @Override
            public void onComplete(ShortVideoPlayerView view) {
            }

            @Override
            public void onFirstFrame(ShortVideoPlayerView view) {
            }

            @Override
            public void onProgress(ShortVideoPlayerView view) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the pause in onPause, so the video is paused while the screen is hidden and
        // picked up again on return.
        mBinding.liveReplayVideoPlayer.resumeIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.liveReplayVideoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the base class's onDestroy, and the binding's player must
        // not be used after this.
        mBinding.liveReplayVideoPlayer.release();
    }
}
