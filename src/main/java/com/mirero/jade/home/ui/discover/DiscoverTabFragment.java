/*
 * Shows one paged, refreshable list of discover items for a single tag and type, both read from
 * the fragment arguments that getInstance sets. onViewCreated reads the arguments, sets up the
 * refresh layout and the load-state view, wires the list and its click handlers, fires the first
 * request and registers for login events on the event bus. The shared page number mPage drives
 * every request: pull-to-refresh, the retry action and a login event reset it to 1, load-more
 * increments it, and a failed later page decrements it. Item taps send play or article-click
 * analytics events, and the scroll listener reports items through sensorData as exposure events.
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

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.exposure.AbsExposeScroller;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.Media;
import com.mirero.jade.home.ui.discover.adapter.DiscoverAdapter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.router.HomeRouter;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 发现二级页面
 */
public class DiscoverTabFragment extends BaseFragment {
    /**
     * Together with tag id 0, this type value marks the video tab entry checked in
     * isVideoTabEntry.
     */
    private static final int VIDEO_TAB_OTHER_TYPE = 3;
    /**
     * Argument keys written by getInstance and read back in onViewCreated.
     */
    public static final String OTHER_TYPE = "otherType";
    public static final String TAG_ID = "tagId";

    private UiFragmentRefreshRecyclerBinding mBinding;
    private DiscoverAdapter mAdapter;
    private int mPage = 1;
    private HomeApi mApi;
    private LoadStatus mLoadStatus;
    private int mOtherType;
    private int mTagId;
    private LinearLayoutManager mManager;

    /**
     * Both values go into the arguments bundle rather than constructor parameters, so they come
     * back when the system recreates the fragment.
     */
    public static DiscoverTabFragment getInstance(int otherType, int tagId) {
        DiscoverTabFragment fragment = new DiscoverTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(OTHER_TYPE, otherType);
        bundle.putInt(TAG_ID, tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the page on every view creation, so a recreated view starts from the first page
        // even though the fragment instance keeps its old field values.
        mPage = 1;
        // A missing argument falls back to 0 for both the type and the tag id.
        mOtherType = requireArguments().getInt(OTHER_TYPE, 0);
        mTagId = requireArguments().getInt(TAG_ID, 0);
        mApi = RetrofitManager.getInstance().create(HomeApi.class);
        initView();
        initAdapter();
        initData();
        // The registration check keeps a repeated onViewCreated on the same instance from
        // registering it twice. The matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        // The refresh layout's own load-more is turned off; paging is done by the adapter's
        // load-more module instead.
        mBinding.refreshLayout.setEnableLoadMore(false);
        // The retry action and pull-to-refresh behave the same way: each shows the progress state
        // and reloads page 1.
        mLoadStatus = new LoadStatus(mBinding.refreshLayout, true, v -> {
            mLoadStatus.showState(ProgressCallback.class);
            mPage = 1;
            initData();
        });
        mLoadStatus.setEmptyRes(0, "空空如也", "");
        mBinding.refreshLayout.setOnRefreshListener(r -> {
            mLoadStatus.showState(ProgressCallback.class);
            mPage = 1;
            initData();
        });
    }

    private void initAdapter() {
        mManager = new LinearLayoutManager(requireActivity());
        mBinding.recycler.setLayoutManager(mManager);
        mAdapter = new DiscoverAdapter(true, getChildFragmentManager());
        mBinding.recycler.setAdapter(mAdapter);
        // This list has no header, so every item, the first one included, gets 12dp at the top,
        // left and right.
        mBinding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = SizeUtils.dp2px(12);
                outRect.top = space;
                outRect.bottom = 0;
                outRect.left = space;
                outRect.right = space;
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPage++;
            initData();
        });
        // Three child views are registered. The follow button toggles the follow state, and both
        // the author view and the video author view open the publisher's page.
        mAdapter.addChildClickViewIds(R.id.followShopTv, R.id.authorView,R.id.discoverVideoUAView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.followShopTv) {
                followAct(position);
            } else if (view.getId() == R.id.authorView||view.getId() == R.id.discoverVideoUAView) {
                int authorId = mAdapter.getData().get(position).getPublisherId();
                // From the video tab entry, the publisher opens in the video publisher screen;
                // everywhere else the generic author page opens with the publisher id.
                if (isVideoTabEntry()) {
                    HomeRouter.launchVideoPublisher(authorId);
                } else {
                    ARouter.getInstance().build("/home/discoverAuthor")
                            .withInt("id", authorId)
                            .navigation();
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscoverBean bean = mAdapter.getData().get(position);

            if (bean.getType() == DiscoverBean.Companion.getVIDEO_DISCOVER()) {
                // A video item needs at least one media entry. The first entry is played, and the
                // play event is sent only when the player was actually opened.
                if (bean.getMediaList() != null && bean.getMediaList().size() > 0) {
                    Media media = bean.getMediaList().get(0);
                    RouterUtil.navigateVideoPlayer(media.getUrl(), media.getCover(),media.getWidth(),media.getHeight(),true,bean.getPublisherId(),bean.getHeadPhoto(),bean.getNickName(),bean.getTitle(),bean.getDesc(),bean.getId());
                    clickStart(bean.getId(), bean.getTitle(), true);
                }
            } else {
                // The redirect URL gets this tab's tag id, so tag 7 appends "&tagId=7". An
                // article-click event is sent after the URL is opened.
                String redirectUrl = bean.getRedirectUrl() + "&tagId=" + mTagId;
                YRouter.getInstance().openUrl(redirectUrl);
                clickStart(bean.getId(), bean.getTitle(), false);
            }

        });
        mAdapter.setAutoPlay(mBinding.recycler, mManager);
        // Every item the exposure scroller reports is passed on to sensorData.
        mBinding.recycler.addOnScrollListener(new AbsExposeScroller(mBinding.recycler) {
            @Override
            public void reportSomething(int position, @NonNull Object t) {
                sensorData(t);
            }
        });
    }

    /**
     * True only for type 3 with tag id 0. Type 3 with tag 5, for example, is treated as an
     * ordinary tab.
     */
    private boolean isVideoTabEntry() {
        return mOtherType == VIDEO_TAB_OTHER_TYPE && mTagId == 0;
    }

    /**
     * Sends the opposite of the item's current follow state, so an unfollowed item requests a
     * follow. The local flag is flipped and the row redrawn only after the server reports success;
     * otherwise a toast shows and the button stays as it was.
     */
    private void followAct(int position) {
        DiscoverBean bean = mAdapter.getData().get(position);
        HttpLauncher.execute(mApi.giveFollow(bean.getPublisherId(), !bean.isFollow()), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    bean.setFollow(!bean.isFollow());
                    mAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Requests page mPage for this tab's tag and type. On success the refresh spinner stops and
     * the load-state view is updated from the response before any data is applied. Page 1 replaces
     * the list, later pages append, and the page equal to totalPage ends load-more.
     */
    private void initData() {
        HttpLauncher.execute(
                mApi.queryDiscoverPage(mPage, mTagId, mOtherType),
                new HttpObserver<BaseBean<ResultList<DiscoverBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultList<DiscoverBean>> baseBean) {
                        mBinding.refreshLayout.finishRefresh();
                        mLoadStatus.showWithConvertor(baseBean);
                        if (baseBean.isSuccess() && baseBean.getData() != null) {

                            if (mPage == 1) {
                                mAdapter.setNewData(baseBean.getData().getData());
                            } else {
                                mAdapter.addData(baseBean.getData().getData());
                            }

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
                        // A failure on a later page leaves the list as it is and marks load-more as failed.
                        if (mPage == 1) {
                            // A first-page failure stops the refresh spinner, switches the status
                            // view to its failure state and shows the error message.
                            mBinding.refreshLayout.finishRefresh();
                            mLoadStatus.showFailureState(e);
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
     * Sends one exposure event with the item's id, title and type. Any exception is swallowed,
     * including a failed cast when the reported object is not a DiscoverBean, so reporting errors
     * never reach the scroll listener.
     */
    private void sensorData(Object discoverBean) {
        try {
            DiscoverBean bean = (DiscoverBean) discoverBean;
            JSONObject paras = new JSONObject();
            paras.put("discovery_id",bean.getId());
            paras.put("discovery_title",bean.getTitle());
            paras.put("discovery_type",bean.getType());

            Timber.d("title"+bean.getTitle());

            SensorsDataAPI.sharedInstance().track("content_discovery_exposure", paras);
        } catch (Exception e) {
        }


    }

    /**
     * Sends a play event for video taps and an article-click event for everything else, each with
     * the item's id and title. Exceptions raised while building or sending the event are
     * swallowed.
     */
    private void clickStart(String id,String title,boolean isClickVideo){
        try {
            JSONObject paras = new JSONObject();
            paras.put("discovery_id",id);
            paras.put("discovery_title",title);
            if (isClickVideo){
                SensorsDataAPI.sharedInstance().track("content_discovery_play", paras);
            }else {
                SensorsDataAPI.sharedInstance().track("content_discovery_click_article", paras);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Stops every player when the fragment pauses, so videos started by autoplay do not keep
     * playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Also stops every player when the fragment is marked as not visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * After a login event the list is fetched again from page 1.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        mPage = 1;
        initData();
    }

    /**
     * Unregistration happens only on destroy, pairing with the guarded registration in
     * onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
