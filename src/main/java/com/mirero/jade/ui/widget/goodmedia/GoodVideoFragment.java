/*
 * Fragment that embeds a video player view supplied by a VideoPlayerService, which it looks up
 * through an ARouter route. onCreateView sets the background from bigSize and, when the bean has a
 * non-empty path, builds the player view and starts playback only if videoPlay is set. Playback
 * pauses when the fragment becomes invisible or pauses, and it stops on destroy. If no service was
 * obtained, these hooks do nothing.
 */
package com.mirero.jade.ui.widget.goodmedia;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.service.live.VideoPlayerService;
import com.mirero.jade.ui.databinding.UiFragmentGoodVideoBinding;

public class GoodVideoFragment extends BaseFragment {
    private UiFragmentGoodVideoBinding mBinding;
    private VideoPlayerService mService;
    public static final String VIDEO_PLAY = "videoPlay";
    /**
     * Guards setUserVisibleHint, which a pager can call before onCreateView has built anything.
     */
    protected boolean isCreate = false;

    public static GoodVideoFragment getInstance(MediaShowBean message, boolean bigSize, boolean videoPlay) {
        GoodVideoFragment fragment = new GoodVideoFragment();
        Bundle bundle = new Bundle();
        // Same literal keys that GoodMediaFragment defines as MESSAGE and BIG_SIZE.
        bundle.putSerializable("message", message);
        bundle.putBoolean("bigSize", bigSize);
        bundle.putBoolean(VIDEO_PLAY, videoPlay);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = UiFragmentGoodVideoBinding.inflate( inflater );
        if (getArguments() != null) {
            MediaShowBean message = (MediaShowBean) getArguments().getSerializable("message");
            boolean bigSize = getArguments().getBoolean("bigSize");
            if (bigSize) {
                mBinding.rootView.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                mBinding.rootView.setBackgroundColor(Color.parseColor("#F5F5F7"));
            }
            boolean videoPlay = getArguments().getBoolean(VIDEO_PLAY, false);
            // With an empty path no player is created, mService stays null, and every later
            // lifecycle hook skips the player.
            if (!StringUtils.isEmpty(message.getPath())) {
                initVideoView(message, videoPlay);
            }
        }
        isCreate = true;
        return mBinding.getRoot();

    }

    private void initVideoView(MediaShowBean message, boolean videoPlay) {
        // The service instance is obtained through the "/app/videoPlayer" route rather than
        // constructed here.
        mService = (VideoPlayerService) ARouter.getInstance().build("/app/videoPlayer").navigation();
        View surfaceView = mService.getPlayerView((message.getPath()), videoPlay);
        mBinding.fragment.addView(surfaceView);
        // With videoPlay false, the view is attached but playback waits.
        if (videoPlay) {
            mService.startPlayer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the transition to invisible is handled; becoming visible again does not resume
        // playback.
        if (isCreate && !isVisibleToUser) {
            if (mService != null) {
                mService.pausePlayer();
                mService.controllerPlayerView(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mService != null) {
            mService.pausePlayer();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mService != null) {
            mService.stopPlayer();
        }
    }

}
