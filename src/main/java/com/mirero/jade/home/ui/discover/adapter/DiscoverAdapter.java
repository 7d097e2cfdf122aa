/*
 * Feed adapter for the discover page. It picks a layout for each item from DiscoverBean.getType
 * and hands binding to the item provider registered for that type. isHead goes to the article
 * providers and the older video provider, and the fragment manager goes to DiscoverVideoProvider.
 * setAutoPlay wires a RecyclerView so inline videos start when scrolling stops and are released
 * when scrolled away or detached.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.ui.utils.AutoPlayUtils;

import java.util.List;

public class DiscoverAdapter extends BaseProviderMultiAdapter<DiscoverBean> implements LoadMoreModule {

    /**
     * getItemType below returns the bean's type, which has to match the getItemViewType of one of
     * the providers registered here.
     */
    public DiscoverAdapter(boolean isHead, FragmentManager fragmentManager) {
        //单图全屏
        addItemProvider(new OneArtProvider(isHead));
        //三文（封面：矩形）
        addItemProvider(new ThreeArtProvider(isHead));
        //右图（封面：方形）
        addItemProvider(new RightArtProvider(isHead));
        //视频
        addItemProvider(new VideoProvider(isHead));
        //视频(新)
        addItemProvider(new DiscoverVideoProvider(fragmentManager));
        //单图全屏
        addItemProvider(new ImageProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends DiscoverBean> list, int i) {
        DiscoverBean discoverBean = list.get(i);
        return discoverBean.getType();
    }

    //单个播放自动播放
    public void setAutoPlay(RecyclerView rv, LinearLayoutManager manager) {
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view == null) {
                    return;
                }
                Jzvd jzvd = view.findViewById(R.id.discoverVideoTag);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The video to play is chosen only when scrolling settles, over the range manager
                // reports as visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.discoverVideoTag, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy != 0 limits release checks to vertical movement; 0.2f is passed straight
                // through to AutoPlayUtils.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }
}
