/*
 * Clips the drawn picture to a rounded rectangle covering the whole view, rebuilding the path on
 * each draw so it follows size changes.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (4dp).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp is 12 px at density 3.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count limits the clip to super.onDraw; the background, drawn
        // before onDraw, is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
