/*
 * Shows a horizontally scrolling strip of user avatars, one inflated item per model, on a fixed
 * warm background. All three constructors funnel into init, which builds the single horizontal
 * LinearLayout that every item is appended to. setData drives the flow: for each ScrollUserModel
 * it inflates the item layout, initItem binds the avatar, name and live badge, and addAnimation
 * starts a looping pulse on the avatar that follows the item's attach state. ScrollUserModel holds
 * the per-user values.
 */
package com.mirero.jade.live.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.core.util.OssImageUtils;
import com.mirero.jade.live.R;

import java.util.List;

public class ScrollUserCircleView extends HorizontalScrollView {

    /**
     * Sole child of the scroll view, since HorizontalScrollView accepts only one direct child, so
     * every item goes into this row.
     */
    private LinearLayout mContainer;

    public ScrollUserCircleView(Context context) {
        super(context);
        init(context);
    }

    public ScrollUserCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollUserCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so the view gets the same setup whether it is created in
     * code or from XML.
     */
    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#FFD698"));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(116)));
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER_VERTICAL);
        setHorizontalScrollBarEnabled(false);
        // -1 is MATCH_PARENT for both width and height, so the row fills the scroller's height and
        // items are centered vertically within the 116dp strip.
        addView(mContainer, -1, -1);
    }

    public void setData(List<ScrollUserModel> models) {
        // A null or empty list hides the whole strip and adds no items.
        if (models == null || models.size() == 0) {
            setVisibility(GONE);
            return;
        }

        for (ScrollUserModel model : models) {
            // attachToRoot is false so the item gets layout params from mContainer without being
            // attached yet; it is added explicitly just below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.live_list_item_scroll_user, mContainer, false);
            initItem(view, model);
            mContainer.addView(view);
        }
    }

    /**
     * Pulses the item's avatar by running scaleX and scaleY together from 1 to 0.8. REVERSE with
     * INFINITE repeats each 1000 ms leg forever, so one full shrink-and-grow cycle takes 2 s.
     */
    public void addAnimation(View view) {
        ImageView iv = view.findViewById(R.id.liveItemProfileIv);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0.8f);
        objectAnimator1.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);//显示地动画效果
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 0.8f);
        objectAnimator2.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);//显示地动画效果
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        // Applies to every child animator, replacing their own durations.
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Cancels the set when the avatar leaves the window and starts it again on reattach, so
        // detached items stop animating. isStarted keeps a set that is still running from being
        // started twice.
        iv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animatorSet.cancel();
            }
        });
    }

    private void initItem(View convertView, ScrollUserModel model) {
        TextView status = convertView.findViewById(R.id.liveItemStatusTV);
        ImageView iv = convertView.findViewById(R.id.liveItemProfileIv);
        TextView name = convertView.findViewById(R.id.liveItemNameTv);
        // The stored profile value is passed through OssImageUtils.jointImageUrl before loading,
        // and circleCrop draws the result as a circle.
        GlideApp.with(iv.getContext()).load(OssImageUtils.jointImageUrl(model.getProfileUrl())).circleCrop().into(iv);
        // INVISIBLE rather than GONE keeps the badge's space, so items with and without it keep
        // the same layout.
        status.setVisibility(model.isLive ? VISIBLE : INVISIBLE);
        name.setText(model.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        addAnimation(convertView);
    }

    /**
     * Plain mutable holder for one user's avatar, name, live flag and router string; initItem
     * reads the avatar, name and live flag.
     */
    public static class ScrollUserModel {
        private String profileUrl;
        private String name;
        private boolean isLive;
        private String router;

        public ScrollUserModel(String profileUrl, String name, boolean isLive, String router) {
            this.profileUrl = profileUrl;
            this.name = name;
            this.isLive = isLive;
            this.router = router;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isLive() {
            return isLive;
        }

        public void setLive(boolean live) {
            isLive = live;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }
    }
}
