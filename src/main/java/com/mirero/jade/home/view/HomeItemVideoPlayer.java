/*
 * Inline feed video player built on JzvdStd. It hides most stock controls, starts again whenever
 * playback completes, and handles surface touches itself as horizontal drag-to-seek on a custom
 * seekBar. dispatchTouchEvent decides whether the parent may take a gesture, while onTouch turns
 * the same gesture into a seek or a tap. The seekBar mirrors playback in onProgress and is set by
 * hand during a drag. dotInterface, when set, hears every start, including automatic restarts.
 */
package com.mirero.jade.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.home.R;

public class HomeItemVideoPlayer extends JzvdStd {
    private float downX, downY;
    /**
     * A press released within this many milliseconds, without becoming a drag, counts as a tap.
     */
    private long maxClickDuration = 200L;
    private long startClickTime = 0;
    private SeekBar seekBar;

    /**
     * System touch slop in pixels, read in init; horizontal travel past it turns a press into a
     * seek drag.
     */
    private int TOUCH_SLOP;
    /**
     * True from the move that crosses TOUCH_SLOP until the next press; it decides whether the
     * release seeks or taps.
     */
    private boolean isSeekBarDragging = false;
    private SensorsDataInterface dotInterface;

    public interface SensorsDataInterface {
        public void onVideoStart();
    }


    public HomeItemVideoPlayer(Context context) {
        super(context);
    }

    public HomeItemVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The stock setup runs first so that seekBar, posterImageView and the stock containers
        // exist before they are used here.
        super.init(context);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        TOUCH_SLOP = configuration.getScaledTouchSlop();
        seekBar = findViewById(R.id.seekBar);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        setSeekBarStatus(false);
        setVideoImageDisplayType(2);
        goneNoUse();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Starting again on completion makes the video loop, and each loop also reaches
        // dotInterface through startVideo.
        startVideo();
    }

    private void setSeekBarStatus(boolean enabled) {
        int thumbRes = enabled ? R.drawable.seekbar_thumb : R.drawable.home_seekbar_thumb_translate;
        seekBar.setThumb(getResources().getDrawable(thumbRes));
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        goneNoUse();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        startButton.setVisibility(startBtn);
        posterImageView.setVisibility(posterImg);
        mRetryLayout.setVisibility(retryLayout);
        goneNoUse();
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (dotInterface != null) {
            dotInterface.onVideoStart();
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_video_player;
    }

    /**
     * 设置视频资源
     */
    public void setData(String coverImageUrl, String videoUrl) {
        // The title is left empty; the cover is loaded separately through GlideApp into the poster
        // view.
        this.setUp(videoUrl, "");
        GlideApp.with(getContext()).load(coverImageUrl).into(posterImageView);
    }

    private void goneNoUse() {
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        tinyBackImageView.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        try {
            // The seekBar follows playback only while the media reports playing, so progress set
            // by hand during a paused drag is not overwritten. Any exception from the check is
            // swallowed.
            if (mediaInterface != null && mediaInterface.isPlaying()) {
                seekBar.setProgress(progress);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 横向滑动明显时，不让父布局拦截触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                // Keeps the gesture when horizontal travel from the press beats vertical travel by
                // more than 8 px. For example, dx 30 and dy 10 keep it, while dx 15 and dy 10 hand
                // it back so the parent can scroll.
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) - Math.abs(deltaY) > 8f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);

        }
        return super.dispatchTouchEvent(ev);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();

        float x = event.getX();
        float y = event.getY();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setSeekBarStatus(true);
                    startClickTime = System.currentTimeMillis();
                    mDownX = x;
                    mDownY = y;
                    isSeekBarDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    if (!isSeekBarDragging && Math.abs(deltaX) > TOUCH_SLOP) {
                        isSeekBarDragging = true;
                        pauseVideo();
                    }

                    if (isSeekBarDragging) {
                        long duration = getDuration();
                        // Drag distance maps to time over the screen width less 24 dp. For
                        // example, a 60000 ms duration, 1000 px of width, dx 250 and a current
                        // position of 10000 give 25000 ms and progress 41.
                        mSeekTimePosition = (int) (getCurrentPositionWhenPlaying() + (deltaX * duration / (mScreenWidth - SizeUtils.dp2px(24f))));
                        if (mSeekTimePosition > duration) {
                            mSeekTimePosition = duration;
                        }
                        if (mSeekTimePosition < 0) mSeekTimePosition = 0;
                        duration = getDuration();
                        // A zero duration is treated as 1 so the division works before the media
                        // length is known.
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        seekBar.setProgress(progress);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    try {
                        long clickTime = System.currentTimeMillis();
                        // A drag seeks to the last computed position and resumes playback; a short
                        // press with no drag, in pause or playing state, clicks startButton
                        // instead.
                        if (isSeekBarDragging) {
                            if (mediaInterface != null) {
                                mediaInterface.seekTo(mSeekTimePosition);
                                setSeekBarStatus(false);
                                if (mediaInterface != null) {
                                    mediaInterface.start();
                                }
                            }
                        } else {
                            boolean isClick = clickTime - startClickTime < maxClickDuration;
                            if (isClick && (state == STATE_PAUSE || state == STATE_PLAYING)) {
                                startButton.performClick();
                            }
                        }

                    } catch (Exception e) {
                    }
                    break;
            }
        }
        return false;
    }

    private void pauseVideo() {
        // This reads this instance's state.
        if (mediaInterface != null && state != Jzvd.STATE_NORMAL) {
            mediaInterface.pause();
        }
    }

    public void setDotInterface(SensorsDataInterface dotInterface) {
        this.dotInterface = dotInterface;
    }
}
