/*
 * Makes a ConstraintLayout that follows the finger across the screen, stays inside the screen
 * bounds, and on release animates its horizontal translation to one of two positions. onDraw
 * caches the screen size and the view's own size, and onTouchEvent uses these for clamping; until
 * the first draw, width and height are 0. ACTION_DOWN records the touch offset inside the view,
 * and ACTION_MOVE places the view at raw position minus that offset. ACTION_UP fires
 * OnClickChildListener only when no movement of 10px or more was seen.
 */
package com.mirero.jade.ecbase.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class ViewDragLayout extends ConstraintLayout {

    /**
     * Touch point inside the view at ACTION_DOWN; it is subtracted from raw coordinates so the
     * view does not jump under the finger.
     */
    private float touchX;//按下时的坐标
    private float touchY;
    private float width;
    private float height;

    private int screenWidth;
    private int screenHeight;
    /**
     * Becomes true once the drag passes 10px on either axis, and is reset on each ACTION_DOWN; it
     * separates a tap from a drag.
     */
    private boolean isMoveChild;
    /**
     * The view's screen position at ACTION_DOWN (raw minus local), which is the origin for the
     * 10px threshold.
     */
    private float touchChildX;
    private float touchChildY;

    public interface OnClickChildListener {
        void onClick();
    }

    private OnClickChildListener onClickChildListener;

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    public ViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDragLayout(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        width = canvas.getWidth();
        height = canvas.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float distanceY;
        float distanceX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.clearAnimation();
                //记录点击时的坐标
                touchX = event.getX();
                touchY = event.getY();
                isMoveChild = false;
                // Example: with a raw X of 300 and a local X of 20, touchChildX is 280.
                touchChildX = event.getRawX() - touchX;
                touchChildY = event.getRawY() - touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                //通过移动来设置坐标【注意要减去触摸点的位置】
                distanceY = event.getRawY() - touchY;
                distanceX = event.getRawX() - touchX;
                // Continuing the example, a new left edge of 285 is only 5px from 280, so the
                // gesture still counts as a tap.
                if (Math.abs(touchChildX - distanceX) >= 10 || Math.abs(touchChildY - distanceY) >= 10) {
                    isMoveChild = true;
                }
                //左右边界
                if (distanceX < 0) {
                    distanceX = 0;
                } else if (distanceX + width > screenWidth) {
                    distanceX = screenWidth - width;
                }
                //上下边界
                if (distanceY < 0) {
                    distanceY = 0;
                } else if (distanceY + height > screenHeight) {
                    distanceY = screenHeight - height;
                }
                this.setY(distanceY);
                this.setX(distanceX);
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                //view抬起时x方向移动的距离
                distanceX = event.getRawX() - touchX;
                // If the view's centre is left of the screen midpoint, it animates to translationX
                // -(screenWidth - width - 24dp); otherwise it animates to 0. Example: with a
                // screen width of 1080, a width of 200 and 24dp = 72px, the target is -808.
                if ((distanceX + width / 2) < screenWidth / 2) {
                    ObjectAnimator.ofFloat(this, "translationX", -(screenWidth - width - SizeUtils.dp2px(24))).setDuration(300).start();
                } else {
                    ObjectAnimator.ofFloat(this, "translationX", 0).setDuration(300).start();
                }
                //还原坐标
                touchX = 0;
                touchY = 0;
                if (!isMoveChild && onClickChildListener != null) {
                    onClickChildListener.onClick();
                }
                break;
            default:
                // Other actions go to the superclass, while down, move and up return true, so this
                // view keeps receiving the whole gesture.
                return super.onTouchEvent(event);
        }
        return true;
    }

}
