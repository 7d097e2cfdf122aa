/*
 * Moves a TextView across its parent from the right edge to past its left edge by changing
 * translationX a few pixels per tick. The loop is driven by a ScrollTask that reposts itself on a
 * main-looper Handler. startSmoothScroll sets the text, reads the parent's width and padding after
 * a post, and measures the text on the next global layout; only text wider than the parent's inner
 * width gets a task. Tasks live in a static WeakHashMap keyed by TextView and hold their view
 * weakly. A task keeps reposting only while it is active, has a parent and is still the mapped
 * task, so stop, pauseAll and a new start end older loops.
 */
package com.mirero.jade.ui.utils.animation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 稳定的水平滚动动画助手
 * 使用经典的Handler + postDelayed方式实现平滑滚动
 * 特点：
 * 1. 使用WeakReference避免内存泄漏
 * 2. 支持暂停/恢复，适合Fragment生命周期管理
 * 3. 简单可靠，无需复杂的动画库
 */
public class StableScrollHelper {

    /**
     * At 2px every 16ms the text moves about 125px per second.
     */
    private static final int SCROLL_SPEED = 2; // 滚动速度（像素/帧）
    private static final int SCROLL_INTERVAL = 16; // 16ms更新一次，保证流畅度

    // 使用WeakHashMap防止内存泄漏
    private static final Map<TextView, ScrollTask> taskMap = new WeakHashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 开始平滑滚动动画
     * 使用父容器宽度作为滚动起点，确保文字从最右侧开始
     * @param textView 文字内容视图
     * @param text 文字内容
     */
    public static void startSmoothScroll(final TextView textView, final String text) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }

        // 停止之前的动画
        stopSmoothScroll(textView);

        // 设置文字内容
        textView.setText(text);

        // 确保文字已附加到View树
        textView.post(new Runnable() {
            @Override
            public void run() {
                // 检查TextView是否还有父容器
                if (textView.getParent() == null) {
                    // Each early return in this block schedules nothing and leaves the text where
                    // it was, so a call made before the parent is laid out has no effect until it
                    // is made again.
                    return;
                }

                // 获取父容器的宽度作为滚动起点
                ViewParent parent = textView.getParent();
                if (!(parent instanceof ViewGroup)) {
                    return;
                }

                ViewGroup parentGroup = (ViewGroup) parent;
                int parentWidth = parentGroup.getWidth();

                // 如果父容器宽度为0，说明布局还未完成
                if (parentWidth <= 0) {
                    return;
                }

                // 获取父容器的有效可用宽度（扣除padding）
                final int availableWidth = parentWidth - parentGroup.getPaddingStart() - parentGroup.getPaddingEnd();

                // 安全地获取ViewTreeObserver
                ViewTreeObserver observer = textView.getViewTreeObserver();
                // Example: a 360px parent with 12px padding on each side leaves an available width
                // of 336px. A dead observer would throw on addOnGlobalLayoutListener, so the start
                // is dropped instead.
                if (!observer.isAlive()) {
                    return;
                }

                // 使用addOnGlobalLayoutListener确保在布局完成后获取准确的文字宽度
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 安全地移除监听器
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // The listener is removed through the view's current observer, since the
                        // one captured above may have been replaced by now.
                        if (textView.getParent() == null) {
                            return;
                        }

                        // 计算文字宽度
                        textView.measure(0, 0);
                        int textWidth = textView.getMeasuredWidth();

                        if (textWidth <= 0) {
                            return;
                        }

                        // 如果文字宽度小于等于可用宽度，不需要滚动
                        if (textWidth <= availableWidth) {
                            // Compares against the padded inner width, while the start position
                            // below uses the full parent width.
                            textView.setTranslationX(0);
                            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            return;
                        }

                        // 设置文字起始位置为父容器宽度（从最右侧开始进入）
                        textView.setTranslationX(parentWidth);

                        // 创建滚动任务
                        ScrollTask task = new ScrollTask(textView, parentWidth, textWidth);
                        // Before this, translationX was set to the full parent width, so the text
                        // starts shifted out of view to the right.
                        taskMap.put(textView, task);

                        // 开始滚动
                        handler.post(task);
                    }
                });
            }
        });
    }

    /**
     * 停止平滑滚动动画
     * @param textView 要停止动画的TextView
     */
    public static void stopSmoothScroll(TextView textView) {
        if (textView == null) {
            return;
        }

        ScrollTask task = taskMap.get(textView);
        if (task != null) {
            task.stop();
        }

        // The extra posted reset runs after any tick already queued for this view.
        taskMap.remove(textView);

        // 重置位置
        handler.post(() -> textView.setTranslationX(0));
    }

    /**
     * 暂停所有动画
     */
    public static void pauseAll() {
        for (ScrollTask task : taskMap.values()) {
            // Paused tasks stay mapped; their next run returns without reposting and keeps the
            // current translation.
            task.isActive = false;
        }
    }

    /**
     * 恢复所有动画
     */
    public static void resumeAll() {
        for (Map.Entry<TextView, ScrollTask> entry : taskMap.entrySet()) {
            TextView textView = entry.getKey();
            ScrollTask task = entry.getValue();

            // 检查TextView是否仍然有效
            if (textView != null && textView.getParent() != null) {
                // A view without a parent is skipped, and its task stays inactive but mapped.
                task.isActive = true;
                handler.removeCallbacks(task);
                handler.post(task);
            }
        }
    }

    /**
     * 释放所有资源
     */
    public static void releaseAll() {
        for (ScrollTask task : taskMap.values()) {
            task.stop();
        }
        taskMap.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取活跃任务数
     */
    public static int getActiveTaskCount() {
        // Counts every mapped task, paused ones included, and can shrink as weak keys are
        // collected.
        return taskMap.size();
    }

    private static class ScrollTask implements Runnable {
        private final WeakReference<TextView> textViewRef;
        private final int parentWidth;
        private final int textWidth;
        /**
         * Subtracted from parentWidth to give the re-entry position after each pass, and used as
         * the padding when the parent is not a ViewGroup.
         */
        private final int paddingStart = 16; // 文字前的空格（16px）
        /**
         * Extra distance the text travels past the left edge before it wraps.
         */
        private final int paddingEnd = 16;   // 文字后的空格（16px）
        private boolean isActive = true;

        ScrollTask(TextView textView, int parentWidth, int textWidth) {
            this.textViewRef = new WeakReference<>(textView);
            this.parentWidth = parentWidth;
            this.textWidth = textWidth;
        }

        @Override
        public void run() {
            if (!isActive) {
                return;
            }

            TextView textView = textViewRef.get();
            if (textView == null || textView.getParent() == null) {
                stop();
                return;
            }

            try {
                // 更新位置：向左滚动
                float currentX = textView.getTranslationX();
                // The position is read back from the view each tick, not kept in the task, so any
                // outside change to translationX carries into the loop.
                currentX -= SCROLL_SPEED;

                // 只有当文字宽度大于可用宽度时才启用循环滚动
                // 可用宽度 = 父容器宽度 - 左右padding
                ViewParent parent = textView.getParent();
                // Recomputed each tick from the parent's current padding, against the widths
                // captured at start.
                int availableWidth = parent instanceof ViewGroup
                        ? parentWidth - ((ViewGroup) parent).getPaddingStart() - ((ViewGroup) parent).getPaddingEnd()
                        : parentWidth - paddingStart - paddingEnd;
                // If padding changes leave the text no wider than the inner width, the tick
                // neither moves nor reposts, so the loop ends with the task still mapped.
                if (textWidth > availableWidth) {
                    // 如果文字已完全滚出屏幕（包括后面的空格），重置到右侧
                    // 文字总长度 = 文字宽度 + 后面的空格
                    if (currentX <= -(textWidth + paddingEnd)) {
                        // Example: with parentWidth 300 and textWidth 500, the text starts at 300
                        // and wraps once x reaches -516, after 408 ticks or about 6.5 seconds;
                        // each later pass restarts at 284 and takes 400 ticks.
                        currentX = parentWidth - paddingStart;
                        textView.setTranslationX(currentX);
                    } else {
                        textView.setTranslationX(currentX);
                    }

                    // 如果还在运行，继续滚动
                    if (isActive && taskMap.get(textView) == this) {
                        // A task that was paused, stopped or replaced in the map stops reposting
                        // here.
                        handler.postDelayed(this, SCROLL_INTERVAL);
                    }
                }
            } catch (Exception e) {
                // 如果发生异常，停止任务
                stop();
            }
        }

        void stop() {
            isActive = false;
            TextView textView = textViewRef.get();
            if (textView != null) {
                // Posted so the reset follows any work already queued on the main thread.
                handler.post(() -> textView.setTranslationX(0));
            }
        }
    }
}
