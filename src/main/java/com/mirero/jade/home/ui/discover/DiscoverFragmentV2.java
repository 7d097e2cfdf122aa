/*
 * Builds the main discover screen: a single vertical list whose header holds an image banner, a
 * horizontal tag strip and an optional tile image, followed by a paged feed of discover items.
 * onViewCreated creates the API client, then initAdapter wires the list, the header and the click
 * handling; the header request starts inside initHeaderAdapter and the first feed request starts
 * after it. The page number mPage is shared by the load-more listener and the response callbacks,
 * which use it to choose between replacing and appending data and to roll back a failed page.
 * Banner page changes reload the header background from the selected banner's image URL.
 */
package com.mirero.jade.home.ui.discover;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.DiscoverHeaderBean;
import com.mirero.jade.home.bean.Media;
import com.mirero.jade.home.databinding.HomeDiscoverHeaderBinding;
import com.mirero.jade.home.databinding.HomeFragmentDiscoverBinding;
import com.mirero.jade.home.ui.discover.adapter.DiscoverAdapter;
import com.mirero.jade.home.ui.discover.adapter.ImgTouchHelp;
import com.mirero.jade.home.ui.discover.adapter.TagListAdapter;
import com.mirero.jade.home.view.DiscoverImageLoader;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.router.HomeRouter;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.yrouter.YRouter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DiscoverFragmentV2 extends BaseFragment {
    private HomeApi mApi;
    private HomeFragmentDiscoverBinding mBinding;
    private HomeDiscoverHeaderBinding mHeaderBinding;
    private DiscoverAdapter mAdapter;
    private TagListAdapter mTagAdapter;
    /**
     * 1-based page number of the most recent feed request. The failure path subtracts from it, so
     * it only stays in step with the adapter data when a failed request rolls it back.
     */
    private int mPage = 1;
    private TabEditFragment mEditFragment;
    /**
     * This same layout manager instance is handed to setAutoPlay together with the list.
     */
    private LinearLayoutManager mManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = HomeFragmentDiscoverBinding.inflate(inflater);
        // Adds the safe-area top inset as padding on the title view.
        SafeAreaUtils.applySafeTopPadding(mBinding.discoverTv);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The API client must exist before initAdapter runs, because initAdapter fires both the
        // header request and the feed request through mApi.
        mApi = RetrofitManager.getInstance().create(HomeApi.class);
        initAdapter();
    }

    private void initAdapter() {
        mManager = new LinearLayoutManager(requireActivity());
        mBinding.recyclerView.setLayoutManager(mManager);
        mAdapter = new DiscoverAdapter(true, getChildFragmentManager());
        mBinding.recyclerView.setAdapter(mAdapter);

        // The header is inflated and added before initHeaderAdapter binds its banner and tag list.
        // It occupies adapter position 0, which the item decoration below relies on.
        mHeaderBinding = HomeDiscoverHeaderBinding.inflate(getLayoutInflater());
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        initHeaderAdapter();

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is bumped before the request. A failed later page rolls it back, so the
            // next load-more asks for the same page again.
            mPage++;
            initRecommendData();
        });
        // The listener below handles only the author view. It opens the author page with the
        // tapped item's publisher id.
        mAdapter.addChildClickViewIds(R.id.followShopTv, R.id.authorView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.authorView) {
                int authorId = mAdapter.getData().get(position).getPublisherId();
                ARouter.getInstance().build("/home/discoverAuthor")
                        .withInt("id", authorId)
                        .navigation();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscoverBean bean = mAdapter.getData().get(position);
            //视频
            if (bean.getType() == DiscoverBean.Companion.getVIDEO_DISCOVER()) {
                List<Media> mediaList = bean.getMediaList();
                // A video item with a null or empty media list does nothing on tap. Otherwise the
                // first media entry supplies the URL, cover and size for the player, and the
                // remaining arguments come from the item itself.
                if (mediaList != null && !mediaList.isEmpty()) {
                    Media firstVideo = mediaList.get(0);
                    RouterUtil.navigateVideoPlayer(firstVideo.getUrl(), firstVideo.getCover(),
                            firstVideo.getWidth(), firstVideo.getHeight(), true,
                            bean.getPublisherId(), bean.getHeadPhoto(), bean.getNickName(),
                            bean.getTitle(), bean.getDesc(), bean.getId());
                }
            } else {
                // A fixed tagId of 0 is appended with '&', so the redirect URL has to carry a
                // query string already; for example "x?id=5" becomes "x?id=5&tagId=0".
                String redirectUrl = bean.getRedirectUrl() + "&tagId=0";
                Timber.d("MMMMM%s",redirectUrl);
                YRouter.getInstance().openUrl(redirectUrl);
            }
        });
        // Hands the list and its layout manager to the adapter for video autoplay.
        mAdapter.setAutoPlay(mBinding.recyclerView, mManager);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Position 0 is the header, which gets no extra offset. Every feed card gets 12dp
                // at the top, left and right and nothing below, so the gap between two cards is
                // the lower card's top offset.
                if (childAdapterPosition != 0) {
                    int space = SizeUtils.dp2px(12);
                    outRect.top = space;
                    outRect.bottom = 0;
                    outRect.left = space;
                    outRect.right = space;
                }
            }
        });
        // First feed request, with mPage still 1, so its response replaces the list rather than
        // appending to it.
        initRecommendData();
    }

    /**
     * Requests feed page mPage with 0 and 2 in the argument slots where the tab fragment passes
     * its tag id and its other type. On success, page 1 replaces the adapter data and later pages
     * append. A response that is unsuccessful or has no data changes nothing and calls none of the
     * load-more completion methods.
     */
    private void initRecommendData() {
        HttpLauncher.execute(
                mApi.queryDiscoverPage(mPage, 0, 2),
                new HttpObserver<BaseBean<ResultList<DiscoverBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultList<DiscoverBean>> baseBean) {
                        if (baseBean.isSuccess() && baseBean.getData() != null) {

                            if (mPage == 1) {
                                mAdapter.setNewData(baseBean.getData().getData());
                            } else {
                                mAdapter.addData(baseBean.getData().getData());
                            }

                            // With a totalPage of 3, pages 1 and 2 call loadMoreComplete so
                            // scrolling can request more, and page 3 calls loadMoreEnd, which
                            // stops further load-more requests.
                            if (mPage == baseBean.getData().getTotalPage()) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        super.onFailure(e);
                        // Only a first-page failure is shown as a toast. Later page failures roll
                        // the page back and mark the load-more as failed.
                        if (mPage == 1) {
                            ToastUtils.showShort(e.getMessage());
                        } else {
                            mPage--;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                }
        );
    }


    /**
     * Configures the header views and their listeners first and requests their data last, so
     * everything is in place before the response is applied.
     */
    private void initHeaderAdapter() {
        initClickListener();
        //banner
        mHeaderBinding.banner.setImageLoader(new DiscoverImageLoader());
        mHeaderBinding.banner.setBannerStyle(1);

        // Every tag after the first is pushed 7dp from its left neighbour. The first tag sits
        // flush with the start of the strip.
        mHeaderBinding.tabRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int layoutPosition = parent.getChildAdapterPosition(view);
                if (layoutPosition != 0) {
                    outRect.left = SizeUtils.dp2px(7);
                }
            }
        });

        //tab
        if (mTagAdapter == null) {
            mTagAdapter = new TagListAdapter();
        }

        mHeaderBinding.tabRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(),
                RecyclerView.HORIZONTAL, false));
        mHeaderBinding.tabRecyclerView.setAdapter(mTagAdapter);
        // Tag taps are routed by their position in the strip, not by the tag's data.
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            openDiscoverCategory(position);
        });

        intTagData();
    }

    /**
     * Position 1 opens the video tab through HomeRouter. Any other position opens the category
     * page with the position passed as tagPosition; for example, tapping the third tag sends
     * tagPosition 2.
     */
    private void openDiscoverCategory(int position) {
        Timber.tag("DiscoverCategory").d("open category position=%s", position);
        if (position == 1) {
            HomeRouter.launchDiscoverVideoTab();
            return;
        }
        ARouter.getInstance().build("/home/newDiscover")
                .withInt("tagPosition", position)
                .navigation();
    }

    /**
     * Fetches the header content and fills three independent sections: banners, tags and the tile
     * image. The banner and tag sections are left untouched when their part of the response is
     * null or empty, while the tile's views are hidden in that case. A failed or unsuccessful
     * response leaves the whole header as it was.
     */
    private void intTagData() {
        HttpLauncher.execute(mApi.discoverIndexPageHead(),
                new HttpObserver<BaseBean<DiscoverHeaderBean>>() {
                    @Override
                    public void onSuccess(BaseBean<DiscoverHeaderBean> baseBean) {
                        if (baseBean.isSuccess() && baseBean.getData() != null) {
                            DiscoverHeaderBean headerBean = baseBean.getData();
                            if (headerBean.getBanners() != null && !headerBean.getBanners().isEmpty()) {

                                List<DiscoverHeaderBean.BannerBean> banners = headerBean.getBanners();
                                // URLs are collected in banner order, so index i means the same
                                // entry in images and in banners inside both listeners below.
                                List<String> images = new ArrayList<>();
                                for (int i = 0; i < banners.size(); i++) {
                                    images.add(banners.get(i).getImageUrl());
                                }
                                // The background starts from the first banner's image. After that
                                // it follows the selected page.
                                if (!images.isEmpty()) {
                                    transformImageView(images.get(0));
                                }
                                mHeaderBinding.banner.setImages(images).setDelayTime(3000).start();
                                mHeaderBinding.banner.setOnBannerListener(position -> {
                                    DiscoverHeaderBean.BannerBean bannerBean = banners.get(position);
                                    YRouter.getInstance().openUrl(bannerBean.getLinkUrl());
                                });
                                mHeaderBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // The selected page index addresses images directly, so
                                        // each page change swaps the header background to that
                                        // banner's image.
                                        transformImageView(images.get(position));
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            }

                            if (headerBean.getTagList() != null && !headerBean.getTagList().isEmpty()) {
                                mTagAdapter.setNewData(headerBean.getTagList());
                            }

                            // The tile needs a non-null bean with a non-empty image URL. If it has
                            // one, the image and its companion text view are shown, the image is
                            // loaded and ImgTouchHelp is attached to the image view; otherwise
                            // both views are hidden.
                            if (headerBean.getTile() != null && !StringUtils.isEmpty(headerBean.getTile().getImageUrl())) {
                                mHeaderBinding.porcelainIv.setVisibility(View.VISIBLE);
                                mHeaderBinding.recommendBottomTv.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(headerBean.getTile().getImageUrl(), mHeaderBinding.porcelainIv,
                                        "max", 0);
                                new ImgTouchHelp(headerBean.getTile(), mHeaderBinding.porcelainIv);
                            } else {
                                mHeaderBinding.porcelainIv.setVisibility(View.GONE);
                                mHeaderBinding.recommendBottomTv.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    private void transformImageView(String url) {
        // Banner callbacks and network responses can arrive after the fragment is detached or
        // while its activity is finishing, and in those cases the load is skipped.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        GlideUtil.loadImage(url, mHeaderBinding.discoverBgIv, "max", 0);
    }

    private void initClickListener() {
    }

}
