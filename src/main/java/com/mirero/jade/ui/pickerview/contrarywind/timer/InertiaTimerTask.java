/*
 * Runs one step of a fling each time the timer fires: it shifts the WheelView's total scroll
 * offset by the current velocity divided by 100, lowers the speed by 20 toward zero and posts
 * message 1000 to the wheel's handler. Once the speed is within 20 it cancels further runs and
 * posts 2000. On a non-looping wheel, going past the first or last item clamps the offset and
 * reverses the speed.
 */
package com.mirero.jade.ui.pickerview.contrarywind.timer;

import com.mirero.jade.ui.pickerview.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Inertia scroll task
 */
public final class InertiaTimerTask extends TimerTask {
    private final WheelView mWheelView;
    private final float mFirstVelocityY;
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the task has not run yet; the first run replaces it.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        // 首次运行时，以初始速度（限制在±2000内）作为当前速度
        if (mCurrentVelocityY == Integer.MAX_VALUE) {

            // Example: a fling of 3500 starts at 2000, while -1500 is kept as it is.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        // Starting from 2000 and losing 20 per run, the 100th run reaches 20 and stops here.
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 滚动结束
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The cast truncates, so speeds below 100 move nothing, and a positive speed lowers the
        // offset.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);

        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            // Example: with initPosition 2, itemHeight 40 and 10 items, top is -80 and bottom is
            // 280.
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the bound becomes the offset before this step, so
            // any further outward step triggers the rebound below.
            if ((double) mWheelView.getTotalScrollY() - 0.25 * itemHeight < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if ((double) mWheelView.getTotalScrollY() + 0.25 * itemHeight > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // 40 drops to 20 below, so the run after a bounce ends the scroll.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        if (mCurrentVelocityY < 0.0F)
            mCurrentVelocityY += 20F;
        else
            mCurrentVelocityY -= 20F;
        // 继续滚动
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
