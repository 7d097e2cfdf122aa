/*
 * Seek bar that paints its current progress value as white text centred above the thumb's position
 * on the track.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.blankj.utilcode.util.SizeUtils;

public class NumSeekBar extends AppCompatSeekBar {
    private Paint mPaint;

    public NumSeekBar(Context context) {
        super(context);
        init();
    }

    public NumSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(SizeUtils.sp2px(14));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    // 文字要显示的x位置
    private int getTextX() {
        // Scales progress over the padded track width, multiplying before dividing to limit
        // integer truncation. For width 500, 20 padding each side, progress 30 and max 100:
        // 460*30/100+20 = 158. getMax() must be nonzero.
        return (getWidth() - getPaddingLeft() - getPaddingRight())
                * getProgress()
                / getMax()
                + getPaddingLeft();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = "" + getProgress();
        // Drawn after super.onDraw so the number sits on top of the bar; 26dp is the text
        // baseline.
        canvas.drawText(text, getTextX(), SizeUtils.dp2px(26), mPaint);
    }
}
