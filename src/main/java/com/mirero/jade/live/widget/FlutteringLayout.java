/*
 * Each addHeart builds a new ImageView with a random drawable, adds it to this frame and plays one
 * sequential AnimatorSet on it. The set first grows the heart from 0.2 scale over the enter time,
 * then raises, drifts and fades it over the main duration. A heart removes itself when its set
 * ends, so children pile up only while calls come faster than the animations finish. Styled
 * attributes are read once in the three-argument constructor, which the other two reach, and they
 * override the field defaults only when present.
 */
package com.mirero.jade.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirero.jade.live.R;

import java.util.Random;

/**
 * The room's like area: each addHeart lets one heart grow in at the bottom centre, then float up
 * with a sideways drift while fading out, and removes it at the end.
 * Attributes: duration (float time, ms), enter_duration (grow-in time, ms), same_size (all hearts
 * one size) and scale (largest extra scale of a heart).
 */
public class FlutteringLayout extends FrameLayout {

    /**
     * A drawable is picked with nextInt(length), so each entry is equally likely and the list can
     * grow without other changes.
     */
    private static final int[] HEARTS = {
            R.drawable.live_icon_heart1, R.drawable.live_icon_heart2, R.drawable.live_icon_heart3,
            R.drawable.live_icon_heart4, R.drawable.live_icon_heart5
    };

    private final Random mRandom = new Random();
    private int mDuration = 3000;
    private int mEnterDuration = 300;
    private boolean mSameSize = true;
    private float mScale = 1f;

    public FlutteringLayout(Context context) {
        this(context, null);
    }

    public FlutteringLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlutteringLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlutteringLayout);
            mDuration = a.getInt(R.styleable.FlutteringLayout_duration, mDuration);
            mEnterDuration = a.getInt(R.styleable.FlutteringLayout_enter_duration, mEnterDuration);
            mSameSize = a.getBoolean(R.styleable.FlutteringLayout_same_size, mSameSize);
            mScale = a.getFloat(R.styleable.FlutteringLayout_scale, mScale);
            a.recycle();
        }
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(HEARTS[mRandom.nextInt(HEARTS.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // With same_size false and scale 0.5, size falls in [1, 1.5); with same_size true every
        // heart ends at scale 1.
        float size = mSameSize ? 1f : 1f + mRandom.nextFloat() * mScale;
        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, size),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, size));
        enter.setDuration(mEnterDuration);

        // Before the first layout both sizes are 0, so 600 and 100 pixels stand in. The rise is
        // 80% of the height: a 1000px tall layout moves a heart up 800px.
        int height = getHeight() > 0 ? getHeight() : 600;
        int drift = getWidth() > 0 ? getWidth() / 2 : 100;
        AnimatorSet fly = new AnimatorSet();
        // The sideways end point is (nextFloat − 0.5) × drift, so a 400px wide layout (drift 200)
        // ends each heart anywhere from −100 to just under +100px.
        fly.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0f, -height * 0.8f),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0f, (mRandom.nextFloat() - 0.5f) * drift),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        fly.setDuration(mDuration);

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(enter, fly);
        // This listener is the only place a heart is taken out of the layout.
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        all.start();
    }
}
