/*
 * Binds live-stream cards (HomeLiveBean) for either a horizontal strip or a two-column list. Each
 * card is sized from the screen width and the number of items. The method loads the cover and shop
 * avatar, shows either a "living" badge or a start-time notice, and opens the item's link when the
 * card is tapped.
 */
package com.mirero.jade.home.adapter.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.HomeLiveBean;
import com.mirero.jade.service.yrouter.YRouter;

import java.util.Date;

public class LiveHorAdapter extends BaseQuickAdapter<HomeLiveBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set through setAdapterType before binding; when true, the list layout overrides the strip
     * sizing.
     */
    private boolean mIsList = false;
    /**
     * The screen width is read once, when the adapter is constructed.
     */
    private int mWidth = ScreenUtils.getScreenWidth();

    public LiveHorAdapter() {
        super(R.layout.home_item_live_hor);
    }

    public void setAdapterType(boolean isList) {
        mIsList = isList;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeLiveBean homeLiveBean) {
        View root = holder.findView(R.id.rootView);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Worked example with a 1080px screen at density 3 and two items: width = (1080 - 90) / 2
        // = 495, height = 495 * 250 / 173 = 715. With a single item no branch runs, and the card
        // keeps the size set in its layout.
        if (getItemCount() == 2) {
            params.width = (mWidth - SizeUtils.dp2px(15 * 2)) / 2;
            params.height = params.width * 250 / 173;
        } else if (getItemCount() == 3) {
            params.width = (mWidth - SizeUtils.dp2px(12 * 3)) / 3;
            params.height = params.width * 201 / 113;
        } else if (getItemCount() > 3) {
            params.width = (mWidth - SizeUtils.dp2px(16 * 3)) / 3;
            params.height = params.width * 195 / 110;
        }

        // List mode replaces any size chosen above with two columns and a fixed height of 307dp.
        if (mIsList) {
            params.width = (mWidth - SizeUtils.dp2px(15 * 2)) / 2;
            params.height = SizeUtils.dp2px(307);
        }
        root.setLayoutParams(params);

        ImageView liveBgIv = holder.findView(R.id.liveBgIv);
        ImageView shopAvatarIv = holder.findView(R.id.shopAvatarIv);
        GlideUtil.loadImageRound(homeLiveBean.getCover(), liveBgIv, 8);
        holder.setText(R.id.liveTitleTv, homeLiveBean.getTitle())
                .setText(R.id.shopNameTv, homeLiveBean.getShopName())
                .setText(R.id.liveItemLocationIv, homeLiveBean.getCity());
        // The city view is hidden for items without a city and shown for items that have one.
        if (StringUtils.isEmpty(homeLiveBean.getCity())) {
            holder.getView(R.id.cityView).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.cityView).setVisibility(View.VISIBLE);
        }
        GlideUtil.loadImageRound(homeLiveBean.getShopAvatar(), shopAvatarIv, "min", 2, 0);
        // Status 1 shows the living badge. Every other status shows the notice with the start
        // time.
        if (homeLiveBean.getStatus() == 1) {
            holder.setVisible(R.id.statusLiving, true);
            holder.setGone(R.id.statusNotice, true);
        } else {
            holder.setGone(R.id.statusLiving, true);
            holder.setVisible(R.id.statusNotice, true);
            // startTime is treated as seconds since the epoch, so it is multiplied by 1000 to get
            // the milliseconds that Date expects.
            String time = TimeUtils.date2String(new Date(homeLiveBean.getStartTime() * 1000), "MM.dd HH:mm") + "开播";
            holder.setText(R.id.noticeText, time);
        }
        // The listener is set on every bind and captures that bind's bean, so a recycled card
        // opens the link of the item it currently shows.
        root.setOnClickListener(v -> {
            YRouter.getInstance().openUrl(homeLiveBean.getLinkUrl());
        });
    }
}
