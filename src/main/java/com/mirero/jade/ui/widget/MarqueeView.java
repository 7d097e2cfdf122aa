/*
 * Draws one line of text at a horizontal offset that onDraw advances by 1dp each frame while
 * rolling. A second copy follows one period, the text width plus the gap, behind the first. The
 * offset wraps after a full period, so the loop looks seamless.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One line of text that rolls right to left when it is wider than the view; the copies follow each
 * other at the text distance.
 */
public class MarqueeView extends View {
    private static final float SPEED_DP = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String content = "";
    private float textWidth;
    private int textDistance;
    /**
     * How far the text has moved left of the left padding; a negative value places it further
     * right.
     */
    private float offset;
    private boolean rolling;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setTextSize(13 * density);
    }

    /**
     * The gap in px between the end of the text and its next copy.
     */
    public void setTextDistance(int textDistance) {
        this.textDistance = textDistance;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        textWidth = paint.measureText(this.content);
        offset = 0;
        invalidate();
    }

    /**
     * True when the text is wider than the view, so it has to roll to be read.
     */
    public boolean canScroll() {
        // Falls back to the measured width before the first layout.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        return textWidth > width - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Where the text starts, as a share of the view's width (0 at the left, 1 at the right edge), and
     * starts rolling from there when it is above 0.
     */
    public void setStartLocationDistance(float ratio) {
        // A ratio of 1 puts the text at the right edge; 0 leaves it at the left and does not roll.
        offset = -getWidth() * ratio;
        rolling = ratio > 0;
        invalidate();
    }

    public void stopRoll() {
        rolling = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) (fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the font's top-to-bottom box; top is negative, so a height of 40 with top -12
        // and bottom 3 gives a baseline of 24.5.
        float baseline = (getHeight() - fm.bottom - fm.top) / 2f;
        float period = textWidth + textDistance;
        float x = getPaddingLeft() - offset;
        canvas.drawText(content, x, baseline, paint);
        if (rolling) {
            // The second copy is drawn only when it starts inside the view.
            if (x + period < getWidth()) {
                canvas.drawText(content, x + period, baseline, paint);
            }
            offset += SPEED_DP * density;
            // With text of 300 px and a gap of 50 the period is 350. After 350 px of travel the
            // second copy stands where the first began, so subtracting the period is invisible.
            if (offset >= period) {
                offset -= period;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the redraw loop, since onDraw posts the next frame only while rolling.
        rolling = false;
        super.onDetachedFromWindow();
    }
}
