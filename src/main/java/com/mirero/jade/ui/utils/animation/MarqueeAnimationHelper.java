/*
 * Runs a looping translationX animation that slides a TextView's text left by its own measured
 * width, with one ObjectAnimator per TextView kept in a static WeakHashMap. startMarqueeAnimation
 * stops any earlier animator, sets the text, and after a post measures the text. Text no wider
 * than the view is centred instead of animated. Pause and resume act only on the mapped animator,
 * while stop and releaseAll cancel running animators and clear the map.
 */
package com.mirero.jade.ui.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 跑马灯动画助手
 * 使用ObjectAnimator实现从右到左的线性动画
 * 特点：
 * 1. 使用ObjectAnimator进行动画，动画时间均匀不抽搐
 * 2. 使用WeakHashMap管理动画，防止内存泄漏
 * 3. 支持暂停/恢复，适合Fragment生命周期管理
 * 4. 简单可靠，无需复杂的百分比计算
 */
public class MarqueeAnimationHelper {

    // 使用WeakHashMap防止内存泄漏
    private static final Map<TextView, ObjectAnimator> animatorMap = new WeakHashMap<>();

    /**
     * 开始滚动动画
     * @param textView 文字内容视图
     * @param text 文字内容
     */
    public static void startMarqueeAnimation(final TextView textView, final String text) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }

        // 停止之前的动画
        stopMarqueeAnimation(textView);

        // 设置文字内容
        textView.setText(text);

        // 测量文字宽度
        textView.post(() -> {
            // 不受限制地测量文字的完整宽度
            textView.measure(0, 0);
            // MeasureSpec 0 is UNSPECIFIED, so this is the full single-line text width; the view's
            // own width is read inside the post, after a layout pass.
            final int textWidth = textView.getMeasuredWidth();

            // 如果文字宽度小于等于显示宽度，不需要滚动
            if (textWidth <= textView.getWidth()) {
                textView.setText(text);
                textView.setGravity(Gravity.CENTER);
                return;
            }

            // Aligns the text to the view's right edge, the position that translationX 0 refers to
            // at the start of each cycle.
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // 使用ObjectAnimator进行线性动画
            // 起点：0（定位在最右侧），终点：-textWidth（向左移动整个文字宽度）
            ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", 0, -textWidth);

            // 设置动画时长：根据文字宽度计算
            int duration = calculateDuration(textWidth);
            // The duration steps in 100px bands because of integer division: 250px gives 3000 * 2
            // = 6000ms and 199px gives 3000ms, while under 100px the product is 0 and the floor
            // lifts it to 3000ms.
            animator.setDuration(duration);

            // 无限循环
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);

            // 线性插值器，确保动画均匀
            animator.setInterpolator(new LinearInterpolator());

            // 添加动画监听器
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束后重置位置
                    textView.setTranslationX(0);
                }

                // Puts the view back at the start value 0, where RESTART begins the next cycle.
                @Override
                public void onAnimationRepeat(Animator animation) {
                    // 每次重复时重置位置
                    textView.setTranslationX(0);
                }
            });

            // 保存动画并启动
            ObjectAnimator previous = animatorMap.put(textView, animator);
            // put returns any animator already mapped, as when two posted starts for the same view
            // run one after the other; cancelling it leaves only the newest one driving
            // translationX.
            if (previous != null) {
                previous.cancel();
                previous.removeAllListeners();
            }
            animator.start();
        });

    }

    /**
     * 根据文字宽度计算动画时长
     * @param textWidth 文字宽度（像素）
     * @return 动画时长（毫秒）
     */
    private static int calculateDuration(int textWidth) {
        // 基础时长：3000ms
        int baseDuration = 3000;
        // 根据宽度计算时长：每100px对应3000ms
        int duration = baseDuration * (textWidth / 100);
        // 确保时长不小于最小值
        return Math.max(3000, duration);
    }

    /**
     * 停止滚动动画
     * @param textView 要停止动画的TextView
     */
    public static void stopMarqueeAnimation(TextView textView) {
        if (textView == null) {
            return;
        }

        // 清除任何视图动画，重置translation
        textView.clearAnimation();
        textView.setTranslationX(0);

        // 停止ObjectAnimator动画
        ObjectAnimator animator = animatorMap.get(textView);
        // cancel fires onAnimationEnd, and that listener also resets translationX to 0; the
        // listeners are removed only after cancel, so the reset still runs.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator.removeAllListeners();
        }

        // Removed even when the animator was not running, so a later pause or resume finds nothing
        // for this view.
        animatorMap.remove(textView);
    }

    /**
     * 释放所有动画资源
     */
    public static void releaseAll() {
        // 1. 停止所有ObjectAnimator
        for (ObjectAnimator animator : animatorMap.values()) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
                animator.removeAllListeners();
            }
        }

        animatorMap.clear();
    }

    /**
     * 暂停动画（保持当前位置）
     * @param textView 要暂停的TextView
     */
    public static void pauseMarqueeAnimation(TextView textView) {
        ObjectAnimator animator = animatorMap.get(textView);

        if (animator != null && animator.isRunning()) {
            // pause keeps the current translationX; resume below acts only on an animator that
            // reports itself paused.
            animator.pause();
        }
    }

    /**
     * 恢复动画
     * @param textView 要恢复的TextView
     */
    public static void resumeMarqueeAnimation(TextView textView) {
        ObjectAnimator animator = animatorMap.get(textView);

        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }
}
