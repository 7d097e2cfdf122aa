/*
 * Takes over add animations. animateAdd shifts a new item one root-view width to the left and
 * queues it. runPendingAnimations lets DefaultItemAnimator start its own work, then slides each
 * queued item back to zero. The two lists hold adds that are waiting and adds that are running;
 * isRunning, endAnimation and endAnimations include them, so RecyclerView learns when every add
 * has finished.
 */
package com.mirero.jade.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose added items slide in from the left edge; removes, moves and changes run as
 * in DefaultItemAnimator. With animationFirstOnly each position slides in only the first time it
 * is added.
 */
public class SlideInLeftAnimator extends DefaultItemAnimator {

    private boolean mAnimationEnable = true;
    private boolean mAnimationFirstOnly = true;
    /**
     * Only ever grows, so with first-only on, a position that has slid once never slides again for
     * this animator.
     */
    private int mLastAnimatedPosition = -1;

    private final List<RecyclerView.ViewHolder> mPendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningAdds = new ArrayList<>();

    public void setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
    }

    public void setAnimationFirstOnly(boolean firstOnly) {
        mAnimationFirstOnly = firstOnly;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Example: with first-only on and the mark at 5, re-adding position 3 falls back to the
        // default fade, while position 6 slides and raises the mark to 6.
        if (!mAnimationEnable || (mAnimationFirstOnly && position <= mLastAnimatedPosition)) {
            return super.animateAdd(holder);
        }
        mLastAnimatedPosition = Math.max(mLastAnimatedPosition, position);
        // Cancels any running view animation, so it cannot overwrite the offset set next.
        holder.itemView.animate().cancel();
        // A full root-view width puts the item completely off screen at the left before it is
        // drawn.
        holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth());
        mPendingAdds.add(holder);
        // Returning true tells RecyclerView to call runPendingAnimations, which starts the queued
        // slide.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // The parent runs first, so its own queued removes, moves and changes start alongside the
        // slides.
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : mPendingAdds) {
            slideIn(holder);
        }
        mPendingAdds.clear();
    }

    private void slideIn(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        mRunningAdds.add(holder);
        view.animate().translationX(0).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clears the listener, so a later animate() on the recycled view does not fire
                // this end handler again.
                view.animate().setListener(null);
                view.setTranslationX(0);
                // The handler dispatches only while the holder is still tracked, so a second end
                // call for the same holder does nothing.
                if (mRunningAdds.remove(holder)) {
                    dispatchAddFinished(holder);
                    // RecyclerView gets the all-finished callback only once the last slide and all
                    // of the parent's animations are done.
                    if (!isRunning()) {
                        dispatchAnimationsFinished();
                    }
                }
            }
        }).start();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        // An add that was queued but never started is finished here with its offset undone, so the
        // item is not left off screen.
        if (mPendingAdds.remove(item)) {
            item.itemView.setTranslationX(0);
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : mPendingAdds) {
            holder.itemView.setTranslationX(0);
            dispatchAddFinished(holder);
        }
        mPendingAdds.clear();
        // Iterates over a copy, because cancelling fires onAnimationEnd, which removes the holder
        // from mRunningAdds during the loop.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        // Counts both lists, so RecyclerView does not treat the animator as idle while a slide is
        // queued or running.
        return super.isRunning() || !mPendingAdds.isEmpty() || !mRunningAdds.isEmpty();
    }
}
