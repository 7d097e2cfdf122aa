/*
 * Scrolls a HorizontalScrollView's content from its right end back toward its left in a loop,
 * driven by a Runnable that reposts itself on a main-looper Handler. startAutoScroll sets the
 * text, waits for a post and then the next global layout, and compares the measured text width
 * with the view width; it starts a ScrollTask only when the text is wider. Tasks are kept in a
 * static WeakHashMap keyed by scroll view. A task reposts itself only while it is active and still
 * the mapped task for its view, which is how stop, pause and a fresh start end the old loop. The
 * handler, the map and the speed are shared by every view.
 */
package com.mirero.jade.ui.utils.animation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import timber.log.Timber;

/**
 * 水平滚动动画助手
 * 用于实现单行文本的从右向左循环滚动效果
 */
public class HorizontalScrollHelper {

    // 使用较小的执行间隔（16ms，约60fps），每次移动较小的像素距离（2px）
    private static final int SCROLL_INTERVAL = 16;
    /**
     * Read on each tick, so setScrollSpeed changes every running task at once.
     */
    private static int SCROLL_SPEED = 2; // 这个值越小，滚动越慢

    // 保存每个HorizontalScrollView对应的滚动任务
    private static final Map<HorizontalScrollView, ScrollTask> taskMap = new WeakHashMap<>();
    /**
     * The map above has weak keys, so entries drop out once a scroll view is collected; tasks hold
     * their view only through a WeakReference, so the values do not keep the keys alive.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 设置文字从右向左循环滚动
     * @param scrollView 水平滚动视图
     * @param textView 文字内容视图
     * @param text 文字内容
     */
    public static void startAutoScroll(final HorizontalScrollView scrollView, final TextView textView, final String text) {
        // A null view or empty text returns before stopAutoScroll runs, so an already running loop
        // keeps going.
        if (scrollView == null || textView == null || TextUtils.isEmpty(text)) {
            return;
        }

        // 停止之前的滚动
        stopAutoScroll(scrollView);

        // 设置文字内容
        textView.setText(text);

        // 计算文字宽度和滚动视图宽度
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // 使用ViewTreeObserver确保在布局完成后获取尺寸
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the listener runs only once; it fires on the layout
                        // pass after the post, so the widths reflect the new text.
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // MeasureSpec 0 is UNSPECIFIED, so this measures the text at its full
                        // unconstrained width rather than the width the layout gave it.
                        textView.measure(0, 0);
                        int textWidth = textView.getMeasuredWidth();
                        int scrollViewWidth = scrollView.getWidth();
                        Timber.d("textWidth: " + textWidth + ", scrollViewWidth: " + scrollViewWidth);
                        // 如果文字宽度小于等于滚动视图宽度，不需要滚动
                        if (textWidth <= scrollViewWidth) {
                            scrollView.scrollTo(0, 0);
                            return;
                        }

                        // 设置滚动范围
                        int maxScroll = textWidth - scrollViewWidth;
                        // Example: 600px of text in a 400px view gives maxScroll 200; at 2px every
                        // 16ms, one pass from 200 down to 0 takes 100 ticks, about 1.6 seconds.
                        Timber.d("maxScroll: %s", maxScroll);
                        // Jumps to the right end before the first tick, so the loop begins by
                        // showing the last part of the text.
                        scrollView.scrollTo(maxScroll, 0);

                        // 创建滚动任务，传递maxScroll参数用于循环滚动
                        ScrollTask task = new ScrollTask(scrollView, maxScroll);
                        // Registering the task is what lets its run keep reposting, since each
                        // tick checks that it is still the mapped task.
                        taskMap.put(scrollView, task);

                        // 开始滚动
                        handler.post(task);
                    }
                });

            }
        });
    }

    /**
     * 停止滚动
     */
    public static void stopAutoScroll(HorizontalScrollView scrollView) {
        // Also copes with a null view, because WeakHashMap accepts null keys; only the position
        // reset is skipped.
        ScrollTask task = taskMap.get(scrollView);
        if (task != null) {
            task.stop();
        }

        taskMap.remove(scrollView);

        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * 暂停自动滚动
     * 停止滚动任务，保持当前位置
     */
    public static void pauseAutoScroll(HorizontalScrollView scrollView) {
        ScrollTask task = taskMap.get(scrollView);
        if (task != null) {
            // With the flag cleared, the next run returns without reposting, so the loop ends and
            // the scroll offset stays put; the task stays mapped for resume.
            task.isActive = false;
        }
    }

    /**
     * 恢复自动滚动
     * 从当前位置重新开始滚动
     */
    public static void resumeAutoScroll(HorizontalScrollView scrollView) {
        ScrollTask task = taskMap.get(scrollView);
        if (task != null && scrollView != null) {
            task.isActive = true;
            // Resuming from the live offset continues from where the view actually is, including
            // any manual scroll made while paused; removeCallbacks keeps a still-queued tick from
            // starting a second chain.
            task.currentScroll = scrollView.getScrollX();
            handler.removeCallbacks(task);
            handler.post(task);
        }
    }

    /**
     * 释放所有资源
     */
    public static void releaseAll() {
        // 停止所有滚动任务
        for (ScrollTask task : taskMap.values()) {
            task.stop();
        }
        taskMap.clear();

        // 清空Handler消息队列
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置滚动速度
     * @param speed 滚动速度（像素/帧）
     */
    public static void setScrollSpeed(int speed) {
        SCROLL_SPEED = speed;
    }

    private static class ScrollTask implements Runnable {
        private final WeakReference<HorizontalScrollView> scrollViewRef;
        private final int maxScroll;
        /**
         * Counts down from maxScroll by SCROLL_SPEED each tick; reaching 0 or below wraps it back
         * to maxScroll, so offset 0 itself is never shown inside the loop.
         */
        private int currentScroll;
        private boolean isActive = true;

        ScrollTask(HorizontalScrollView scrollView, int maxScroll) {
            this.scrollViewRef = new WeakReference<>(scrollView);
            this.maxScroll = maxScroll;
            // 从最右侧开始
            this.currentScroll = maxScroll;
        }

        @Override
        public void run() {
            if (!isActive) return;

            HorizontalScrollView scrollView = scrollViewRef.get();
            if (scrollView == null) {
                stop();
                return;
            }

            try {
                // 更新滚动位置
                currentScroll -= SCROLL_SPEED;

                // 循环滚动
                if (currentScroll <= 0) {
                    currentScroll = maxScroll;
                    scrollView.scrollTo(currentScroll, 0);
                } else {
                    scrollView.scrollTo(currentScroll, 0);
                }

                // 继续滚动
                if (isActive && taskMap.get(scrollView) == this) {
                    // A task that was stopped, paused or replaced in the map ends here, so it
                    // never has to be removed from the handler queue.
                    handler.postDelayed(this, SCROLL_INTERVAL);
                }
            } catch (Exception e) {
                stop();
            }
        }

        void stop() {
            isActive = false;
            HorizontalScrollView scrollView = scrollViewRef.get();
            if (scrollView != null) {
                // Posted rather than run inline, so the reset lands after any callbacks already
                // queued on the main thread.
                handler.post(() -> scrollView.scrollTo(0, 0));
            }
        }
    }
}
