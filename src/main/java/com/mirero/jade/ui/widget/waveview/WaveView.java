/*
 * Frame layout that creates a single WaveAnimView child in its constructor and forwards
 * setAnimation to it. The child is added with default layout parameters.
 */
package com.mirero.jade.ui.widget.waveview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WaveView extends FrameLayout {

    private WaveAnimView animView;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two shorter constructors chain here, so every path adds exactly one child.
        animView = new WaveAnimView(context);
        addView(animView);
    }

    /**
     * True fades the rings in; false has no effect.
     */
    public void setAnimation(boolean animating){
        animView.setAnimating(animating);
    }
}
