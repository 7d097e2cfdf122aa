/*
 * Stacks avatar ImageViews in a FrameLayout. Each one sits at a left margin of its index times two
 * thirds of the avatar size, and later ones are raised above earlier ones. Each view keeps its url
 * in its tag, so a loader set later can still fill the pictures. All loading goes through the
 * ImageLoader.
 */
package com.mirero.jade.ui.widget.avatarlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * A row of round avatars, each overlapping the one before it by a third; the pictures are loaded by
 * the ImageLoader. addData pops a new avatar in at a position.
 */
public class AvatarLayout extends FrameLayout {
    private ImageLoader imageLoader;
    /**
     * Avatar side of 24dp, which is 72 px at density 3.
     */
    private final int size;

    public AvatarLayout(Context context) {
        this(context, null);
    }

    public AvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Reloads every child from its tagged url, so avatars added before a loader existed get
     * pictures; without a loader, load does nothing.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof String) {
                load((String) child.getTag(), (ImageView) child);
            }
        }
    }

    /**
     * Shows exactly these avatars, in order.
     */
    public void initData(List<String> urls) {
        // Existing avatars are removed first; a null list leaves the layout empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            addView(createAvatar(url));
        }
        relayout();
    }

    /**
     * Inserts one avatar at index (clamped to the children) and pops it in; the listener hears the
     * animation start and end.
     */
    public void addData(String url, int index, final AvatarLayoutListener listener) {
        ImageView avatar = createAvatar(url);
        // Clamped to the valid insert range: -1 becomes 0, and 99 with five children becomes 5.
        int at = Math.max(0, Math.min(index, getChildCount()));
        addView(avatar, at);
        // Relayout runs after the insert, so every avatar after the new one shifts right by one
        // step.
        relayout();
        avatar.setScaleX(0f);
        avatar.setScaleY(0f);
        avatar.animate().scaleX(1f).scaleY(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }).start();
    }

    private ImageView createAvatar(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(url);
        load(url, imageView);
        return imageView;
    }

    private void load(String url, ImageView imageView) {
        if (imageLoader != null) {
            imageLoader.loadImage(url, imageView);
        }
    }

    private void relayout() {
        // At 72 px the step is 48, so each avatar covers the last third of the one before it and
        // the third avatar sits at 96 px.
        int step = size * 2 / 3;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i * step;
            getChildAt(i).setLayoutParams(params);
            getChildAt(i).setTranslationZ(i);
        }
    }
}
