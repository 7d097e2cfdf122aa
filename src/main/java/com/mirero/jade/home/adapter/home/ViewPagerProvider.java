/*
 * Binds the banner row (view type 1). It builds a CycleViewPager carousel from the tiles' image
 * URLs and adds a strip below it. The strip shows either the calendar image over the sBgColor
 * background or a plain 10dp spacer. The provider tracks one current pager through a WeakReference
 * and reuses the shared picList. Each convert stops and releases the previous pager before
 * building a new one. restartBanner, stopBanner and release let the host start, stop and tear down
 * auto-scroll.
 */
package com.mirero.jade.home.adapter.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.Event;
import com.mirero.jade.home.bean.HomeBean;
import com.mirero.jade.home.bean.TileBean;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.banner.cycle.CycleViewAdapter;
import com.mirero.jade.ui.banner.cycle.CycleViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * HomeBean.style=1  轮播图
 */
public class ViewPagerProvider extends BaseItemProvider<HomeBean> {
    private static final String TAG = "ViewPagerProvider";
    CycleViewAdapter cycleViewAdapter;
    /**
     * Cleared and refilled on each bind that has tiles; the carousel adapter is built from this
     * same list.
     */
    List<String> picList = new ArrayList<>();
    /**
     * Used with height 0, this ratio makes the height follow the width. Example: a 1080px width
     * gives 1080 * 45 / 375, which is about 130px.
     */
    private static final String BANNER_BOTTOM_RATIO = "375:45";
    private static final int BANNER_BOTTOM_SPACE_DP = 10;

    /**
     * Held weakly so the provider does not keep the view alive. It is null when no carousel is
     * active.
     */
    private WeakReference<CycleViewPager> currentCycleViewPagerRef;

    @Override
    public int getLayoutId() {
        return R.layout.home_item_viewpager;
    }


    /**
     * Static, so it is shared by every instance of this provider. A null or empty value means the
     * strip gets no background.
     */
    public static String sBgColor = null;

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        // 重要：释放原有资源
        stopBanner();
        // Stopping and releasing the previous pager first keeps an old scroll loop from running
        // alongside the new one.
        safeRelease();

        // With no tiles, the reference stays null after safeRelease, so restartBanner and
        // stopBanner do nothing. picList also keeps its old contents.
        if (homeBean.getTiles() != null && !homeBean.getTiles().isEmpty()) {
            picList.clear();
            for (int i = 0; i < homeBean.getTiles().size(); i++) {
                TileBean tileBean = homeBean.getTiles().get(i);
                picList.add(tileBean.getImageUrl());
            }
            CycleViewPager cycleViewPager = baseViewHolder.findView(R.id.cycleViewPager);
            initCycleViewPage(cycleViewPager, homeBean);
        }

        View bgView = baseViewHolder.getView(R.id.bgView);
        ImageView bannerImageView = baseViewHolder.getView(R.id.bannerImage);


        // 首页 底部运营图
        if (!TextUtils.isEmpty(homeBean.getCalendar())) {
            showBannerBottomOverlay(bgView);

            applyBannerBottomBackground(bgView);


            bannerImageView.setBackground(null);
            GlideUtil.loadImage(homeBean.getCalendar(), bannerImageView, "max", 0);
            baseViewHolder.setVisible(R.id.bannerImage, true);
            bannerImageView.setOnClickListener(v -> {

            });

        } else {
            showBannerBottomSpace(bgView);

            baseViewHolder.setGone(R.id.bannerImage, true);
            bannerImageView.setImageDrawable(null);
            bannerImageView.setBackground(null);
            bannerImageView.setOnClickListener(null); // 记得置空，防止复用错乱
        }
    }


    private void showBannerBottomOverlay(View bgView) {
        // The size is only changed when the view sits in a ConstraintLayout; otherwise only its
        // visibility is set.
        ViewGroup.LayoutParams params = bgView.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) params;
            clp.height = 0;
            clp.dimensionRatio = BANNER_BOTTOM_RATIO;
            bgView.setLayoutParams(clp);
        }
        bgView.setVisibility(View.VISIBLE);
    }

    private void applyBannerBottomBackground(View bgView) {
        if (TextUtils.isEmpty(sBgColor)) {
            bgView.setBackground(null);
            return;
        }

        try {
            // parseColor throws IllegalArgumentException for a malformed string. In that case it
            // is caught, and the view keeps whatever background it had before.
            int color = Color.parseColor(sBgColor);
            bgView.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showBannerBottomSpace(View bgView) {
        ViewGroup.LayoutParams params = bgView.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) params;
            clp.height = SizeUtils.dp2px(BANNER_BOTTOM_SPACE_DP);

            // ⚠️ 防止 overlay 的 ratio 残留导致失效
            clp.dimensionRatio = null;

            bgView.setLayoutParams(clp);
        }
        bgView.setBackgroundResource(R.color.home_bg);
        bgView.setVisibility(View.VISIBLE);
    }


    private void initCycleViewPage(CycleViewPager cycleViewPager, HomeBean homeBean) {
        // The reference must be set before restartBanner runs, because restartBanner does nothing
        // while cycleIsInit is false.
        currentCycleViewPagerRef = new WeakReference<>(cycleViewPager);
        cycleViewAdapter = new CycleViewAdapter(context, picList);

        cycleViewPager.setAdapter(cycleViewAdapter);
        cycleViewPager.setOnPageChangeListenerCompat(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The click position indexes the tiles list, which matches picList since that list was
        // filled from the tiles in the same order. Only the first event's link is opened, and only
        // when it is not empty. getEvents() must not be null.
        cycleViewAdapter.setOnBannerClickListener(position -> {
            TileBean bean = homeBean.getTiles().get(position);
            Timber.d("首页轮播图 bean.getEvents(): %s", bean.getEvents());
            if (!bean.getEvents().isEmpty() && !StringUtils.isEmpty(bean.getEvents().get(0).getLink())) {
                YRouter.getInstance().openUrl(bean.getEvents().get(0).getLink());
                Timber.d("首页轮播图 Link: %s", bean.getEvents().get(0).getLink());
            }
        });

        restartBanner();
    }


    /**
     * Unlike release, this sets the reference itself to null, so cycleIsInit becomes false. It
     * leaves picList untouched, because convert refills it right after.
     */
    private void safeRelease() {
        if (currentCycleViewPagerRef != null) {
            CycleViewPager pager = currentCycleViewPagerRef.get();
            if (pager != null) pager.release();
            currentCycleViewPagerRef.clear();
            currentCycleViewPagerRef = null;
        }
        cycleViewAdapter = null;
    }

    /**
     * With 0 images nothing happens. With 1 image the carousel is stopped and stays still. With 2
     * or more, any pending callbacks are cleared before scrolling starts again, so only one
     * auto-scroll loop runs.
     */
    public void restartBanner() {
        if (!cycleIsInit()) return;
        CycleViewPager pager = currentCycleViewPagerRef.get();
        if (pager != null) {
            if (picList.size() == 1) {
                pager.stopScroll();
                pager.removeCallbacksAndMessages();
            } else if (picList.size() >= 2) {
                pager.stopScroll();
                pager.removeCallbacksAndMessages();
                pager.startScroll();
            }
        }
    }

    public boolean cycleIsInit() {
        // Checks only that a reference exists, not that the pager it points to is still alive.
        return currentCycleViewPagerRef != null;
    }

    public void stopBanner() {
        if (currentCycleViewPagerRef != null) {
            CycleViewPager pager = currentCycleViewPagerRef.get();
            if (pager != null) {
                pager.stopScroll();
                pager.removeCallbacksAndMessages();
            }
        }
    }

    // 彻底释放
    public void release() {
        stopBanner();
        if (currentCycleViewPagerRef != null) {
            CycleViewPager pager = currentCycleViewPagerRef.get();
            if (pager != null) pager.release();
            currentCycleViewPagerRef.clear();
        }
        cycleViewAdapter = null;
        picList.clear();
    }


    @Override
    public int getItemViewType() {
        return 1;
    }


}
