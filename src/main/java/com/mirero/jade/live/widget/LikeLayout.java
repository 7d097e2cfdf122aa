/*
 * Plays a like animation where the user taps and reports the like. onTouchEvent saves each
 * ACTION_DOWN position; when the multi-click listener fires, addLottieView centres a new Lottie
 * view on that saved point, and the like is sent both to LiveInfoDelegate as a LikeEvent and to
 * LikeHelper.
 */
package com.mirero.jade.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.live.delegate.DelegateEventHelper;
import com.mirero.jade.live.delegate.event.LikeEvent;
import com.mirero.jade.live.delegate.pull.LiveInfoDelegate;
import com.mirero.jade.live.logic.LikeHelper;

import timber.log.Timber;

/**
 * 观看直播页点赞控件
 */
public class LikeLayout extends FrameLayout {
    /**
     * Side of each animation view in pixels, from 150 dp, so its pixel size scales with screen
     * density.
     */
    private int VIEW_SIZE = SizeUtils.dp2px(150);
    private float mDownX;
    private float mDownY;

    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // ClickUtils.OnMultiClickListener with a count of 2 calls onTriggerClick once the press
        // count reaches 2, so one tap alone does not like.
        setOnClickListener(new ClickUtils.OnMultiClickListener(2) {
            @Override
            public void onTriggerClick(View v) {
                addLottieView();
                DelegateEventHelper.sendDelegateEvent(LiveInfoDelegate.class, new LikeEvent());
                LikeHelper.addLike();
            }

            @Override
            public void onBeforeTriggerClick(View v, int pressCount) {
            }
        });
    }

    /**
     * 添加动画view
     */
    private void addLottieView() {
        LottieAnimationView view = new LottieAnimationView(getContext());
        LayoutParams layoutParams = new LayoutParams(VIEW_SIZE, VIEW_SIZE);
        // Centres the view on the tap, with each margin clamped at 0. Example with VIEW_SIZE 300:
        // a tap at (100, 400) gives leftMargin max(0, 100 - 150) = 0 and topMargin 400 - 150 =
        // 250.
        layoutParams.topMargin = (int) Math.max(0, mDownY - VIEW_SIZE / 2);
        layoutParams.leftMargin = (int) Math.max(0, mDownX - VIEW_SIZE / 2);
        addView(view, layoutParams);
        view.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each trigger adds its own view, so removing it here keeps finished animations
                // from piling up in the layout.
                view.cancelAnimation();
                removeView(view);
                Timber.i("view width=" + view.getWidth() + ",height = " + view.getHeight());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //设置动画，不让view 消耗点击事件
        view.setClickable(false);
        view.setAnimation("live_like.json");
        //开始播放动画
        view.playAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down position is kept; the click fires later, on release, and reads these
        // values through addLottieView.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
