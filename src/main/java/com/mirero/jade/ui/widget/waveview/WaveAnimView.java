/*
 * Draws zero to three nested rounded-rectangle outlines whose count cycles to give a pulsing
 * effect. A background thread, started when the view is attached, advances the count every 300 ms
 * and posts a redraw, and onDraw reads that count. Detaching interrupts the thread, which ends its
 * loop. The view starts fully transparent, and setAnimating(true) fades it in.
 */
package com.mirero.jade.ui.widget.waveview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class WaveAnimView extends View {

    private ObjectAnimator alphaAnimator;

    /**
     * Number of rings drawn next frame; written by the animation thread and read by onDraw on the
     * UI thread.
     */
    private int CIRCLE_COUNT = 0;

    /**
     * Index into countArray. From a fresh start the ring counts are 0,1,2,3,2,1; on reaching 6 the
     * index resets to 1, not 0, so later cycles are 1,2,3,2,1 and the leading 0 never repeats.
     */
    private int COUNT = 0;

    private int[] countArray = { 0, 1, 2, 3, 2, 1 };

    private Paint paint;
    private Thread waveAnimThread;

    public WaveAnimView(Context context) {
        this(context, null);
    }

    public WaveAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Starts invisible, so nothing shows until setAnimating(true) fades the view in.
        setAlpha(0f);
    }

    /**
     * 开启波纹动画线程
     */
    private void startWaveAnimation() {
        waveAnimThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // An interrupt during sleep jumps to the catch and ends the thread, which
                        // is how onDetachedFromWindow stops it.
                        Thread.sleep(300);
                        CIRCLE_COUNT = countArray[COUNT];
                        postInvalidate();
                        COUNT++;
                        if (COUNT == 6) {
                            COUNT = 1;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        waveAnimThread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Prevents a second thread if attach happens again while one is still referenced.
        if (waveAnimThread == null) {
            startWaveAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waveAnimThread != null) {
            waveAnimThread.interrupt();
            waveAnimThread = null;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = 0;
        int padding = 0;
        // Ring 0 is inset 12 dp with an opaque 3 dp stroke, ring 1 is 8 dp, fainter and 2 dp, and
        // ring 2 is 5 dp, faintest and 1.5 dp. Higher rings are therefore larger and lighter.
        for (int i = 0; i < CIRCLE_COUNT; i++) {
            if (i == 0) {
                color = Color.parseColor("#D72732");
                paint.setStrokeWidth(SizeUtils.dp2px(3));
                padding = SizeUtils.dp2px(4) * 3;
            } else if (i == 1) {
                color = Color.parseColor("#73D72732");
                paint.setStrokeWidth(SizeUtils.dp2px(2));
                padding = SizeUtils.dp2px(4) * 2;
            } else if (i == 2) {
                color = Color.parseColor("#40D72732");
                paint.setStrokeWidth(SizeUtils.dp2px(1.5f));
                padding = SizeUtils.dp2px(5);
            }
            paint.setColor(color);
            RectF rectF = new RectF(getLeft() + padding,
                    getTop() + padding,
                    getRight() - padding,
                    getBottom() - padding);
            canvas.drawRoundRect(rectF, SizeUtils.dp2px(6), SizeUtils.dp2px(6), paint);
        }
    }

    /**
     * Only true has any effect: it cancels a running fade and animates alpha from its current
     * value to 1 over 300 ms.
     */
    public void setAnimating(boolean animating) {
        if(!animating) return;
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), animating ? 1f : 0f);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
