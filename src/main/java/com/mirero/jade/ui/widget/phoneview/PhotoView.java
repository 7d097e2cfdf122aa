/*
 * Adds pinch zoom, drag and double-tap reset to an image view by building up one Matrix from
 * gesture deltas and handing it to the view as its image matrix. Two detectors feed that matrix
 * from onTouchEvent, but only after enable(). The field scale tracks the total zoom so that each
 * pinch can be clamped. The first zoom switches the view to the MATRIX scale type and keeps the
 * former type; reset() puts that type back and clears the matrix and the scale. Single taps and
 * long presses are turned into click and long-click calls, because super.onTouchEvent is skipped
 * while enabled.
 */
package com.mirero.jade.ui.widget.phoneview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can be pinched to zoom (1x to 4x), dragged while zoomed and double-tapped back,
 * once enable() is called; disenable() turns this off and resets the picture.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * This flag is separate from View.isEnabled(): it only decides whether onTouchEvent feeds the
     * gesture detectors.
     */
    private boolean enabled;
    /**
     * Total zoom applied to matrix so far, always kept between 1 and MAX_SCALE by onScale.
     */
    private float scale = 1f;
    private ScaleType normalScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The requested zoom is clamped and the step is then cut to fit the limit. For
                // example, at scale 3 a factor of 1.5 asks for 4.5, which is clamped to 4, so the
                // matrix is scaled by 4/3 around the pinch focus.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves the picture only while it is zoomed in. At 1x the method returns
                // false and the matrix is left alone.
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    apply();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Because onTouchEvent bypasses super while enabled, this line is what still
                // delivers a confirmed tap to the click listener.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disenable() {
        enabled = false;
        reset();
    }

    private void apply() {
        // On the first change after a non-MATRIX scale type, the fit that the old scale type had
        // computed is copied and the gesture matrix is appended to it, so the picture doesn't jump
        // when the scale type changes. The old type is kept for reset().
        if (getScaleType() != ScaleType.MATRIX) {
            normalScaleType = getScaleType();
            Matrix start = new Matrix(getImageMatrix());
            start.postConcat(matrix);
            matrix.set(start);
            super.setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(matrix);
    }

    /**
     * Clears the zoom state. When a scale type was saved, restoring it makes the view lay the
     * picture out again by that type. When nothing was ever zoomed, only the fields are cleared.
     */
    private void reset() {
        scale = 1f;
        matrix.reset();
        if (normalScaleType != null) {
            super.setScaleType(normalScaleType);
            normalScaleType = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed in, the parent is asked not to take the gesture, so a drag pans the picture
        // instead of being intercepted.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // While enabled, every event is consumed, even ones that neither detector used.
        return true;
    }
}
