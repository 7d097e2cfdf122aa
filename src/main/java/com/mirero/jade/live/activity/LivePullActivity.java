/*
 * Hosts live rooms in a ViewPager2. The first page is the room from the Intent. When
 * mRecommendLive is set, further rooms are fetched page by page from getRoomSlide as the user
 * reaches the last page. On each page change the previous fragment's delegate exits its room, the
 * new one enters, and LiveDataManager gets the new live id. A new Intent with a different positive
 * liveId replaces the adapter with that single room.
 */
package com.mirero.jade.live.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.live.adapter.LiveFragmentAdapter;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.LiveIdBean;
import com.mirero.jade.live.databinding.LiveActivityPullBinding;
import com.mirero.jade.live.fragment.LivePullFragment;
import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.live.logic.LiveDataManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class LivePullActivity extends BaseLiveActivity {

    long mLiveId;
    /**
     * Defaults to true; injection overwrites it only when needRecommend is present.
     */
    boolean mRecommendLive = true;

    private LiveApi mApi;

    private LiveActivityPullBinding mBinding;
    private LiveFragmentAdapter mAdapter;
    /**
     * Number of the last requested slide page. It starts at 1 and is rolled back when a request
     * fails.
     */
    private int mPage = 1;
    /**
     * False while a request is in flight or once the last page is loaded, so loadMoreData does not
     * start another request.
     */
    private boolean mCanLoadMore = true;
    /**
     * Fragment of the selected page. It receives the exit signal on the next page change and
     * handles back presses.
     */
    private LivePullFragment mLastFragment;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // super sets up the window and ImManager before the layout is inflated.
        super.onCreateInit(savedInstanceState);
        mBinding = LiveActivityPullBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView(savedInstanceState);
        initListener();
        // Fetches page 1 right away; its rooms go to addData after the Intent's room.
        getLiveList(mPage);
        mBinding.viewpager.setCurrentItem(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchOtherLive(intent);
    }

    private void launchOtherLive(Intent intent) {
        // Returns 0 when the extra is missing, and the check below ignores 0.
        long liveId = intent.getLongExtra("liveId", 0L);
        // A missing id or the current room leaves the pager as it is. Otherwise the adapter is
        // rebuilt with only the new room, which drops any loaded recommendations.
        if (liveId > 0 && liveId != mLiveId) {
            mLiveId = liveId;
            LiveIdBean object = new LiveIdBean();
            object.setLiveId(mLiveId);
            List<LiveIdBean> list = new ArrayList<>();
            list.add(object);
            mAdapter = new LiveFragmentAdapter(this, list);
            mBinding.viewpager.setAdapter(mAdapter);
            Timber.i("change live room liveid=" + liveId);
        }
    }

    private void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mApi = RetrofitManager.getInstance().create(LiveApi.class);
        LiveIdBean object = new LiveIdBean();
        object.setLiveId(mLiveId);
        List<LiveIdBean> list = new ArrayList<>();
        list.add(object);
        mAdapter = new LiveFragmentAdapter(this, list);
        // Turns off the pager's state saving, so a recreated activity starts from this adapter
        // instead of restoring old pages.
        mBinding.viewpager.setSaveEnabled(false);
        mBinding.viewpager.setAdapter(mAdapter);
    }

    private void initListener() {
        mBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Timber.i("select livePullFragment" + " pos=" + position);
                // Exit is dispatched to the old fragment before the new one is told to enter.
                if (mLastFragment != null) {
                    mLastFragment.getDelegateDispatcher().dispatchExitLiveRoom();
                }
                // The live id comes from the adapter data, so LiveDataManager follows the page now
                // shown.
                mLiveId = mAdapter.getData().get(position).getLiveId();
                Timber.i("onPageSelected pos=" + position + ",liveId=" + mLiveId);
                LiveDataManager.getInstance().setLiveId(mLiveId);
                LivePullFragment fragment = mAdapter.getFragment(position);
                // The fragment may not exist yet for this position, and then no enter signal is
                // sent here.
                if (fragment != null && fragment.getDelegateDispatcher() != null) {
                    fragment.getDelegateDispatcher().dispatchEnterLiveRoom();
                }
                mLastFragment = fragment;
                loadMoreData(position);
            }
        });
    }

    private void loadMoreData(int position) {
        if (!mRecommendLive) {
            return;
        }
        if (!mCanLoadMore) {
            return;
        }
        // Fetching starts only at the last item. For example, with 10 items, selecting position 9
        // requests mPage + 1. The pre-increment keeps mPage equal to the requested page.
        if (position == mAdapter.getItemCount() - 1) {
            getLiveList(++mPage);
        }
    }

    private void getLiveList(int page) {
        if (!mRecommendLive) {
            return;
        }
        // Cleared before the call so page changes during the request do not fire duplicate
        // requests.
        mCanLoadMore = false;
        HttpLauncher.execute(mApi.getRoomSlide(page), new HttpObserver<BaseBean<ResultList<LiveIdBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<LiveIdBean>> baseBean) {
                // An unsuccessful reply also re-enables loading, without moving mPage back.
                mCanLoadMore = true;
                if (baseBean.isSuccess()) {
                    ResultList<LiveIdBean> result = baseBean.getData();
                    mAdapter.addData(result.getData());
                    Timber.i(baseBean.toString());
                    // More pages remain while totalPage exceeds the loaded page. For example,
                    // totalPage 3 after page 3 gives false and loading stops.
                    mCanLoadMore = result.getTotalPage() > page;
                }
            }

            @Override
            public void onFailure(BaseError error) {
                super.onFailure(error);
                // Rolls mPage back so the next attempt asks for the same page again. A failed
                // first page leaves 0, and the next ++ turns it back into 1.
                --mPage;
                mCanLoadMore = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the current fragment, which then decides whether to finish.
        if (mLastFragment != null) {
            mLastFragment.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Priority 9 delivers the event here before lower-priority LoginEvent subscribers on the same
     * thread mode.
     */
    @Subscribe(priority = 9)
    public void onLogin(LoginEvent event) {
        // Quits the room and logs out before logging in again, then rejoins the same room id from
        // LiveDataManager under the fresh login.
        ImManager.getInstance().quitRoom(LiveDataManager.getInstance().getRoomId() + "");
        ImManager.getInstance().logout();
        ImManager.getInstance().login();
        ImManager.getInstance().joinRoom(LiveDataManager.getInstance().getRoomId() + "");
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

}
