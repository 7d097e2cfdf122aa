/*
 * Binds the discover feed's inline-video item. It sizes the player from the first media's width
 * and height, gives it the cover and URL, reports each playback start to Sensors analytics, and
 * fills the title and the user row. The player's id discoverVideoTag is the id
 * DiscoverAdapter.setAutoPlay looks up.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.Media;
import com.mirero.jade.home.view.HomeItemVideoPlayer;
import com.mirero.jade.home.view.UserAdmireView;

import java.util.List;

import org.json.JSONObject;

/**
 * 内容发现页面--视频布局
 */
public class DiscoverVideoProvider extends BaseItemProvider<DiscoverBean> {

    /**
     * Passed on to UserAdmireView on every bind.
     */
    private FragmentManager mFragmentManager;

    public DiscoverVideoProvider(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public int getItemViewType() {
        return DiscoverBean.Companion.getVIDEO_ART_DISCOVER();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_discover_video_tag_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DiscoverBean discoverBean) {
        TextView tvDesc = baseViewHolder.getView(R.id.discoverVideoDescTv);
        HomeItemVideoPlayer videoPlayer = baseViewHolder.getView(R.id.discoverVideoTag);

        List<Media> mediaList = discoverBean.getMediaList();
        // Only the first media entry is used; with a null or empty list the player is not touched.
        if (mediaList != null && mediaList.size() > 0) {
            setLp(videoPlayer, mediaList.get(0));
            videoPlayer.setData(mediaList.get(0).getCover(), mediaList.get(0).getUrl());
            // A new listener is set on each bind, so a recycled player reports the item it now
            // shows.
            videoPlayer.setDotInterface(new HomeItemVideoPlayer.SensorsDataInterface() {
                @Override
                public void onVideoStart() {
                    videoStart(discoverBean.getId(), discoverBean.getTitle());
                }
            });
        }

        tvDesc.setText(discoverBean.getTitle());

        UserAdmireView uaView = baseViewHolder.getView(R.id.discoverVideoUAView);
        uaView.setData(mFragmentManager, discoverBean);
    }

    /**
     * JSONObject.put can throw JSONException; any failure is swallowed so that analytics never
     * interrupts playback.
     */
    private void videoStart(String id, String title) {
        //视频播放
        try {
            JSONObject obj = new JSONObject();
            obj.put("discovery_id", id);
            obj.put("discovery_title", title);
            SensorsDataAPI.sharedInstance().track("content_discovery_play", obj);
        } catch (Exception ignore) {
        }
    }

    //设置一开始的比例
    private void setLp(View videoPlayer, Media bean) {
        // Width is the screen minus 48dp, and height follows the media's ratio. For example,
        // 1920x1080 media on a 1080px screen at density 3 gives 1080 - 144 = 936px wide and 936 /
        // 1.778 ≈ 526px high. A height of 0 makes the ratio infinite or NaN, and the int cast then
        // gives a height of 0.
        int height = bean.getHeight();
        int width = bean.getWidth();
        float radio = width / (float) (height);
        int parentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12 * 4);
        int itemHeight = (int) (parentWidth / radio);
        int wrapWidth = parentWidth;

        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = wrapWidth;
        videoPlayer.setLayoutParams(layoutParams);
    }
}
