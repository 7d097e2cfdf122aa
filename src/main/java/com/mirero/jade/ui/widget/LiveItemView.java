/*
 * Card for one live-stream list entry. Each construction inflates the layout through a view
 * binding. setData then pushes a LiveListModel's cover, profile image, watch count, title and shop
 * name into the bound views. setSize lets the caller set the card's pixel size and margins from
 * code.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ui.databinding.UiLiveItemViewBinding;

public class LiveItemView extends FrameLayout {
    /**
     * The same rounding value goes to both image loads, so the cover and the profile image get
     * matching corners.
     */
    private static final int ROUND = 2;

    private UiLiveItemViewBinding mBinding;

    /**
     * Field initializers run after super(context), so getResources() works here. getIdentifier
     * looks the drawable up by name in the core package on every instantiation and yields 0 if no
     * such drawable exists.
     */
    int resId = getResources().getIdentifier("core_default_head", "drawable",
                                             "com.mirero.jade.core");

    public LiveItemView(Context context) {
        super(context);
        init(context);
    }

    public LiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's XML layout_width and layout_height are dropped
        // and addView gives it FrameLayout's default match_parent params.
        mBinding = UiLiveItemViewBinding.inflate(layoutInflater);
        addView(mBinding.getRoot());
    }

    public void setData(LiveListModel liveListModel) {
        GlideUtil.loadImageRound(liveListModel.coverUrl, mBinding.liveItemCoverIv, ROUND);
        // Only the profile image gets resId as an extra argument; the cover load uses the shorter
        // overload.
        GlideUtil.loadImageRound(liveListModel.profileUrl, mBinding.liveItemProfileIv, ROUND,
                                 resId);
        // watchCount is a preformatted String, so it goes through setText(CharSequence) and is not
        // taken as a string resource id.
        mBinding.liveItemWatchTv.setText(liveListModel.watchCount);
        mBinding.liveItemTitleTv.setText(liveListModel.title);
        mBinding.liveItemShopName.setText(liveListModel.shopName);
    }

    public void setSize(int width, int height, Rect margins) {
        // Replaces any earlier layout params; width and height are pixels or the
        // MATCH_PARENT/WRAP_CONTENT constants. With null margins every margin stays 0, so
        // setSize(300, 400, null) gives a 300x400 card with no spacing.
        MarginLayoutParams param = new MarginLayoutParams(width, height);
        if (margins != null) {
            param.topMargin = margins.top;
            param.bottomMargin = margins.bottom;
            param.leftMargin = margins.left;
            param.rightMargin = margins.right;
        }
        setLayoutParams(param);
    }

    /**
     * setData reads five of these fields directly; routerUrl and city reach callers only through
     * the getters.
     */
    public static class LiveListModel {
        private String watchCount;
        private String coverUrl;
        private String profileUrl;
        private String shopName;
        private String routerUrl;
        private String title;
        private String city;

        public LiveListModel(String watchCount, String coverUrl, String profileUrl, String shopName,
                             String routerUrl, String title, String city) {
            this.watchCount = watchCount;
            this.coverUrl = coverUrl;
            this.profileUrl = profileUrl;
            this.shopName = shopName;
            this.routerUrl = routerUrl;
            this.title = title;
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }
    }
}
