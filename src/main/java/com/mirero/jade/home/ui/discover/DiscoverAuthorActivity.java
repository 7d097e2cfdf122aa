/*
 * Shows one publisher's profile and posts: a header with avatar, name, remark and a follow button
 * sits above a paged RecyclerView of DiscoverAdapter items. onCreateInit injects mPublishId, sets
 * up the scroll-driven title bars and the adapter (which creates mHeaderBinding), and only then
 * calls initData. The first-page response fills the header and replaces the list; later pages are
 * appended. mPage, mFollow and mShareId are shared between the load-more, follow and share paths.
 * Following is toggled on the server, and mFollow flips only after a successful reply.
 */
package com.mirero.jade.home.ui.discover;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverAuthorBean;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.Media;
import com.mirero.jade.home.databinding.HomeActivityDiscoverAuthorBinding;
import com.mirero.jade.home.databinding.HomeDiscoverAuthorHeaderBinding;
import com.mirero.jade.home.ui.discover.adapter.DiscoverAdapter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * 作者信息
 */
public class DiscoverAuthorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 作者ID
     */
    public static final String PUBLISHER_ID = "id";
    /**
     * Publisher whose profile is loaded and followed. inject sets it from the intent's "id" extra;
     * it stays 0 if the extra is absent.
     */
    @Autowired(name = PUBLISHER_ID)
    int mPublishId = 0;
    private HomeActivityDiscoverAuthorBinding mBinding;
    private HomeDiscoverAuthorHeaderBinding mHeaderBinding;
    private DiscoverAdapter mAdapter;
    private HomeApi mApi;
    /**
     * 1-based page to request next. Load-more increments it, and a failed later page decrements
     * it.
     */
    private int mPage = 1;
    /**
     * Mirrors the server's follow state. It is set from the page-1 response and flipped after each
     * successful giveFollow call.
     */
    private boolean mFollow = false;
    /**
     * Pixel height of the top title bar, measured after layout. It is the scroll distance over
     * which that bar fades in.
     */
    private int mHeight;
    private boolean mTitleTag=false;//第一次默认不计算title
    /**
     * Share id from the latest successful response, passed to the share dialog as sceneId.
     */
    private String mShareId;
    /**
     * Built on the first share tap and shown again on later taps.
     */
    private BaseBottomFragmentDialog mShareFragment;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Must run before initData, which sends mPublishId in the request.
        ARouter.getInstance().inject(this);
        mBinding = HomeActivityDiscoverAuthorBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        mApi = RetrofitManager.getInstance().create(HomeApi.class);

        initScrollerListener();

        // initAdapter must come before initData, because onSuccess writes into mAdapter and
        // mHeaderBinding.
        initAdapter();
        initData();
        initClickListener();
    }

    private void initClickListener() {
        // The black and white bars each have their own back and share icons. Only one bar is
        // visible at a time, depending on scroll, so all four icons route to onClick.
        mBinding.blackBackIv.setOnClickListener(this::onClick);
        mBinding.blackShareIv.setOnClickListener(this::onClick);
        mBinding.whiteBackIv.setOnClickListener(this::onClick);
        mBinding.whiteShareIv.setOnClickListener(this::onClick);
    }

    private void initData() {
        HttpLauncher.execute(mApi.queryDisCoverPublisherInfo(mPage, mPublishId), new HttpObserver<BaseBean<DiscoverAuthorBean>>() {
            @Override
            public void onSuccess(BaseBean<DiscoverAuthorBean> data) {
                if (data.isSuccess() && data.getData() != null) {
                    DiscoverAuthorBean bean = data.getData();
                    mShareId = bean.getShareId();
                    // Only page 1 fills the header and follow state; later pages only add posts.
                    if (mPage == 1) {
                        mAdapter.setNewData(bean.getData());//首数据
                        GlideUtil.loadImageRound(bean.getAvatar(), mHeaderBinding.authorIv, "min", 4, R.drawable.ui_placeholder);
                        mBinding.titleTv.setText(bean.getPublisherName());
                        mHeaderBinding.authorNameTv.setText(bean.getPublisherName());
                        mHeaderBinding.authorDescTv.setText(bean.getRemark());
                        mFollow = bean.isFollow();
                        followAct();
                    } else {
                         mAdapter.addData(data.getData().getData());//其他分页数据
                    }
                    //分页判断
                    if (mPage == data.getData().getTotalPage()) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
                // Only a later page has a pending load-more to mark as failed. A page-1 failure
                // just shows the toast and fills nothing.
                if (mPage > 1) {
                    mPage--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });

    }

    private void followAct() {
        // Followed shows "已关注" on a translucent background; not followed shows "关注" in white on
        // the red background.
        if (mFollow) {
            mHeaderBinding.followShopTv.setTextColor(ContextCompat.getColor(this, com.mirero.jade.ui.R.color.color_45_ffffff));
            mHeaderBinding.followShopTv.setText("已关注");
            mHeaderBinding.followShopTv.setBackground(ContextCompat.getDrawable(this, com.mirero.jade.ui.R.drawable.ui_bg_10_ffffff_corner_2));
        } else {
            mHeaderBinding.followShopTv.setText("关注");
            mHeaderBinding.followShopTv.setTextColor(Color.parseColor("#FFFFFF"));
            mHeaderBinding.followShopTv.setBackground(ContextCompat.getDrawable(this, com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2));
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // The header is inflated here, before any data arrives, so initData can fill its views.
        mHeaderBinding = HomeDiscoverAuthorHeaderBinding.inflate(getLayoutInflater());
        mAdapter = new DiscoverAdapter(false, getSupportFragmentManager());

        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        // The header takes adapter position 0, which the item decoration below checks for.
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        mHeaderBinding.followShopTv.setOnClickListener(this::onClick);

        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                int padding = SizeUtils.dp2px(12);
                // The header at position 0 gets no inset. Every post gets 12dp on the left, right
                // and bottom; for example, at a density of 3 that is 36px each.
                if (pos == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(padding, 0, padding, padding);
                }
            }
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is advanced before the request. If that request fails, it is
            // stepped back, so the next load-more asks for the same page again.
            mPage++;
            initData();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscoverBean discoverBean = mAdapter.getData().get(position);
            // Video posts that have at least one media item open the player with the first media
            // and the post's details. Any other type opens its redirect URL.
            if (discoverBean.getType() == DiscoverBean.Companion.getVIDEO_DISCOVER()) {
                if (discoverBean.getMediaList() != null && discoverBean.getMediaList().size() > 0) {
                    Media media = discoverBean.getMediaList().get(0);
                    RouterUtil.navigateVideoPlayer(media.getUrl(),media.getCover(),media.getWidth(), media.getHeight(),true,discoverBean.getPublisherId(),
                            discoverBean.getHeadPhoto(),discoverBean.getNickName(),discoverBean.getTitle(),discoverBean.getDesc(),discoverBean.getId());
                }
            }else {
                YRouter.getInstance().openUrl(discoverBean.getRedirectUrl());
            }
        });

        mAdapter.setAutoPlay(mBinding.recyclerView, layoutManager);
    }

    private void initScrollerListener() {
        // The height is only known after layout, so it is read in a posted runnable. Until then,
        // mHeight stays 0.
        mBinding.topTitleView.post(() -> mHeight = mBinding.topTitleView.getHeight());
        mBinding.topTitleView.setAlpha(0.f);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas, used as the list's offset from its top.
            int top = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                top += dy;
                // Fade ratio capped at 1. For example, with mHeight 150: top 30 gives 0.2, top 10
                // gives about 0.067, and top 200 gives 1.
                float alpha = top < mHeight ? top * 1.f / mHeight : 1.f;
                // The first onScrolled call only sets the flag, because RecyclerView can report a
                // scroll after layout rather than a user drag.
                if(mTitleTag){
                    mBinding.topTitleView.setAlpha(alpha);
                    // Above 0.1 alpha the fading top bar replaces the white bar; at or below it,
                    // the white bar shows instead.
                    if(alpha>0.1){
                        mBinding.topTitleView.setVisibility(View.VISIBLE);
                        mBinding.whitTitleView.setVisibility(View.GONE);
                    }else {
                        mBinding.topTitleView.setVisibility(View.GONE);
                        mBinding.whitTitleView.setVisibility(View.VISIBLE);
                    }
                }
                mTitleTag=true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each title bar has its own back and share icon ids, so each action is matched twice.
        int id = v.getId();
        if (id == R.id.blackBackIv) {
            finish();
        } else if (id == R.id.whiteBackIv) {
            finish();
        } else if (id == R.id.followShopTv) {//关注
            followActNet();
        } else if (id == R.id.blackShareIv) {//分享
            shareAuthorAct();
        } else if (id == R.id.whiteShareIv) {//分享
            shareAuthorAct();
        }
    }

    private void shareAuthorAct() {
        // sceneId is bound when the dialog is first built, so it carries mShareId as it was at the
        // first share tap.
        if (mShareFragment == null) {
            mShareFragment = (BaseBottomFragmentDialog) ARouter.getInstance().build("/ecbase/commonShare")
                    .withString("sceneId", mShareId)
                    .withInt("sceneType", 12)
                    .navigation();
        }
        mShareFragment.show(getSupportFragmentManager());
    }

    /**
     * 关注 网络请求
     */
    private void followActNet() {
        // Requests the opposite of the current state. For example, with mFollow false it sends
        // true; on success mFollow becomes true and the button shows "已关注". A failed reply leaves
        // the button unchanged.
        HttpLauncher.execute(mApi.giveFollow(mPublishId, !mFollow), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.isSuccess()) {
                    mFollow = !mFollow;
                    followAct();
                } else {
                    ToastUtils.showShort(data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
