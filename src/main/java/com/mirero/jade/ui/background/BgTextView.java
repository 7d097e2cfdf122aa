/*
 * A text view whose background is a single GradientDrawable, rounded to 4 dp and running left to
 * right, that every setter edits and then sets again. setBgColor selects a solid fill. The start
 * and end setters select a two-colour gradient from the latest values of both. A stroke and an
 * alpha can be layered onto either mode.
 */
package com.mirero.jade.ui.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView with a rounded background drawn in code: one colour, or a left-to-right gradient from
 * the start to the end colour, at a given alpha.
 */
public class BgTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    private int startColor;
    private int endColor;
    private boolean gradient;

    public BgTextView(Context context) {
        this(context, null);
    }

    public BgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // A background set in XML stays until the first setter call replaces it with the code
        // drawable.
        if (getBackground() == null) {
            background.setColor(0x00000000);
            setBackground(background);
        }
    }

    public void setBgColor(int color) {
        gradient = false;
        background.setColor(color);
        setBackground(background);
    }

    public void setStartColor(int color) {
        startColor = color;
        // Until setEndColor is called, the gradient ends at colour 0, which is transparent.
        gradient = true;
        applyGradient();
    }

    public void setEndColor(int color) {
        endColor = color;
        gradient = true;
        applyGradient();
    }

    /** A 1 dp border in this colour. */
    public void setStrokeColor(int color) {
        // The width is the display density rounded, and at least 1 px; for example, density 2.75
        // gives a 3 px border.
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        setBackground(background);
    }

    /**
     * 0 (clear) to 1 (opaque).
     */
    public void setBgAlpha(float alpha) {
        // Clamps the value to 0..1 and scales it to 0..255; for example, 0.2 becomes 51.
        background.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
        setBackground(background);
    }

    private void applyGradient() {
        if (gradient) {
            background.setColors(new int[]{startColor, endColor});
            setBackground(background);
        }
    }
}
