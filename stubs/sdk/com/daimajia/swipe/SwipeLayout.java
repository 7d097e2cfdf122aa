// Stand-in for AndroidSwipeLayout's SwipeLayout (not served): the last child is the surface, the first child the
// bottom view it uncovers when dragged to the left.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    /**
     * Only four callbacks, where the library's listener also has onUpdate and onHandRelease, so no
     * listener hears drag offsets or the release.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private boolean mSwipeEnabled = true;
    private boolean mOpen;
    private float mDownX;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
        if (!enabled) {
            close(false);
        }
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    /**
     * Jumps to open at once with no animation, where the library's open() slides the surface over
     * by default.
     */
    public void open() {
        View surface = surface();
        if (surface == null || mOpen) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(mListeners)) {
            l.onStartOpen(this);
        }
        surface.animate().cancel();
        surface.setTranslationX(-revealWidth());
        mOpen = true;
        for (SwipeListener l : new ArrayList<>(mListeners)) {
            l.onOpen(this);
        }
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        boolean wasOpen = mOpen;
        if (wasOpen) {
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onStartClose(this);
            }
        }
        surface.animate().cancel();
        if (smooth) {
            surface.animate().translationX(0).setDuration(200).start();
        } else {
            surface.setTranslationX(0);
        }
        mOpen = false;
        if (wasOpen) {
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onClose(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The surface stays still while the finger drags and only jumps on release: a leftward drag
     * past half the bottom view's width opens, and any rightward drag closes; the library's
     * surface follows the finger and can be dragged from other edges.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    float dx = ev.getX() - mDownX;
                    if (dx < -revealWidth() / 2f) {
                        open();
                    } else if (dx > 0) {
                        close(true);
                    }
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
