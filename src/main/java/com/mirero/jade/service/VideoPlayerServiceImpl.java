package com.mirero.jade.service;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.databinding.AppVideoPlayerBinding;
import com.mirero.jade.service.live.VideoPlayerService;

import java.util.Locale;

public class VideoPlayerServiceImpl implements VideoPlayerService {

    private Context mContext;
    private TXVodPlayer mPlayer;
    private AppVideoPlayerBinding mBinding;
    private boolean mVideoPlay = false;
    private String mVideoUrl;

    @Override
    public void init(android.content.Context context) {
        mContext = context;
        mPlayer = new TXVodPlayer(context);
    }

    @Override
    public View getPlayerView(String videoUrl, boolean videoPlay) {
        this.mVideoPlay = videoPlay;
        this.mVideoUrl = videoUrl;
        mBinding = AppVideoPlayerBinding.inflate(LayoutInflater.from(mContext));
        mPlayer.setPlayerView(mBinding.videoView);
        mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        GlideApp.with(mContext).load(videoUrl + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast").into(mBinding.videoImageView);
        mBinding.playVideoIv.setOnClickListener(view -> {
            if (mVideoPlay) {
                resumePlayer();
            } else {
                startPlayer();
            }
            if (!mVideoPlay) {
                mVideoPlay = true;
            }
            mBinding.playVideoIv.setVisibility(View.GONE);
        });
        mBinding.rootView.setOnClickListener(view -> {
            mPlayer.pause();
            mBinding.playVideoIv.setVisibility(View.VISIBLE);
        });
        initPlayer();
        return mBinding.rootView;
    }

    private void initPlayer() {
        // 监听视频数据
        mPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {//视频第一帧
                    mBinding.videoImageView.setVisibility(View.GONE);
                    mBinding.playVideoIv.setVisibility(View.GONE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//视频播放结束
                    mBinding.playVideoIv.setVisibility(View.VISIBLE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {//获取视频播放进度
                    updateProgress();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        //视频播放SNBar
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mPlayer.seek(progress * mPlayer.getDuration() / mBinding.seekBar.getMax());
                    updateProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void updateProgress() {
        setTextViewTime(mBinding.currentTimeTv, mPlayer.getCurrentPlaybackTime());
        setTextViewTime(mBinding.videoDurationTv, mPlayer.getDuration());
        if (mPlayer.getDuration() != 0) {
            int progress = (int) ((mPlayer.getCurrentPlaybackTime() / mPlayer.getDuration()) * 100);
            mBinding.seekBar.setProgress(progress);
        }
    }

    private void setTextViewTime(TextView timeView, Float second) {
        float duration = second;
        int minute = (int) (duration / 60);
        int seconds = (int) (duration % 60);
        String result = String.format(Locale.getDefault(), "%02d:%02d", minute, seconds);
        timeView.setText(result);
    }

    @Override
    public void startPlayer() {
        if (mPlayer != null) {
            mPlayer.startVodPlay(mVideoUrl);
        }
    }

    public void resumePlayer() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void pausePlayer() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
            mBinding.videoView.onDestroy();
        }
    }

    @Override
    public void controllerPlayerView(boolean visible) {
        if(visible){
            mBinding.playVideoIv.setVisibility(View.VISIBLE);
        }else {
            mBinding.playVideoIv.setVisibility(View.GONE);
        }
    }

}
