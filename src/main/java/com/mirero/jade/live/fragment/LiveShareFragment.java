package com.mirero.jade.live.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.widget.share.ShareApi;
import com.mirero.jade.ui.widget.share.ShareBaseFragment;
import com.mirero.jade.ui.widget.share.ShareBean;
import com.mirero.jade.ui.widget.share.ShareTypeAdapter;
import com.mirero.jade.ui.widget.share.ShareTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通链接分享方式
 */
public class LiveShareFragment extends ShareBaseFragment {
    /**
     * Argument key under which the coupon flag travels; the click handler reads it back with
     * requireArguments(), so both must use the same key.
     */
    private final static String LIVE_COUPON = "liveCoupon";
    /**
     * Static, so it is shared by every instance: each getInstance call overwrites it, and the
     * first factory clears it so a plain share never fires a stale coupon callback.
     */
    private static ClickCallBack mClickCallBack;
    private ShareBean mShareBean;
    private boolean isPoster = false;

    public static LiveShareFragment getInstance(String sceneId) {
        LiveShareFragment fragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sceneId", sceneId);
        fragment.setArguments(bundle);
        // Reset here so a callback set by the coupon factory for an earlier fragment does not leak
        // into this one.
        mClickCallBack = null;
        return fragment;
    }

    public static LiveShareFragment getInstance(String sceneId, boolean isLiveCoupon, ClickCallBack callBack) {
        LiveShareFragment fragment = new LiveShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sceneId", sceneId);
        bundle.putBoolean(LIVE_COUPON, isLiveCoupon);
        fragment.setArguments(bundle);
        // Kept in a static field rather than the arguments, so it is lost if the process is
        // recreated; callers must build a new fragment each time.
        mClickCallBack = callBack;
        return fragment;
    }
    /**
     * Filled by ARouter injection in onCreate from the "sceneId" argument; initData only runs when
     * it is non-empty.
     */
    public String mLiveId;
    private List<ShareTypeBean> mGoodList;

    @Override
    public void initAdapter() {
        // This fragment always shows the list of share targets and hides the single share item
        // view.
        mRecyclerView.setVisibility(View.VISIBLE);
        mShareItemView.setVisibility(View.GONE);
        // 设置适配器内容
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Data is built before initAdapterClick, which pushes mGoodList into the adapter.
        initAdapterData();
        initAdapterClick();
        // Adds a new decoration on every call, so calling initAdapter twice would double the edge
        // padding.
        shareUrlAdapterSpec();
    }

    public void shareUrlAdapterSpec() {
        // 增加首尾条目的间距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition can be NO_POSITION while an item is being removed; that
                // case gets no extra offset.
                if (position == 0) {
                    // 第一个条目离屏幕左侧 10dp，最后一个条目离屏幕右侧 10dp
                    outRect.left = SizeUtils.dp2px(10);
                } else if (position == mAdapter.getItemCount() - 1) {
                    outRect.right = SizeUtils.dp2px(10);
                }
            }
        });
    }

    @Override
    public String shareShortUrl() {
        // Empty string until the share request has succeeded.
        if (mShareBean != null && mShareBean.getAppShare() != null) {
            return mShareBean.getAppShare().getShortUrl();
        }
        return "";
    }

    @Override
    public String shareFragmentTitle() {
        return "分享到";
    }

    public  void initAdapterClick() {
        if (mAdapter == null) {
            mAdapter = new ShareTypeAdapter();
        }
        // Replaces the adapter data with the list built by initAdapterData, so that must run
        // first.
        mAdapter.setNewData(mGoodList);
        // 滚动回第一个条目
        mRecyclerView.scrollToPosition(0);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every click is ignored until the share data has loaded.
            if (mShareBean != null && mShareBean.getAppShare() != null) {
                // The coupon callback fires for any share type, before the share itself, and only
                // when the coupon flag was set.
                if (mClickCallBack != null && requireArguments().getBoolean(LIVE_COUPON)) {
                    mClickCallBack.receiveCouponAct();
                }
                // Type codes: 2 friend, 3 moments, 4 copy link, 6 more, as set in initAdapterData;
                // 1 and 5 are handled but never added here.
                int type = mAdapter.getData().get(position).getType();
                if (1 == type) {
                    // 更换样式
                    isPoster = true;
                    updatePosterAct();
                    updateAdapterSpec();
                } else if (5 == type) {
                    saveBitmapAct();
                } else if (2 == type) {
                    webShareWxAct(true);
                } else if (3 == type) {
                    webShareWxAct(false);
                } else if (4 == type) {
                    copyShortUrl();
                } else if (6 == type) {
                    systemShareAct(isPoster);
                }
            }
        });
    }

    /**
     * @param isFriend true 分享给微信好友，false 分享到朋友圈
     */
    private void webShareWxAct(boolean isFriend) {
        // Poster mode hands off to the base class and does not dismiss here.
        if (isPoster) {
            shareWxAct(isFriend);
        } else {
            ShareBean.AppShareBean share = mShareBean.getAppShare();
            if (share != null) {
                // Without a picture the web share is skipped and the user sees a busy message, but
                // the dialog still closes.
                if (StringUtils.isEmpty(share.getSharePic())) {
                    ToastUtils.showShort("系统繁忙，请稍后再试");
                } else {
                    // 网页的分享
                    mWxShareApi.shareWxUrl(share.getShareTitle(), share.getShareDoc(), share.getLongUrl(), share.getSharePic(),isFriend);
                }
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance starts in link mode, not poster mode.
        isPoster = false;
        ARouter.getInstance().inject(this);
        // Fetches share data only on first creation; if the adapter already exists but the data
        // was lost, the dialog cannot share, so it closes.
        if (!StringUtils.isEmpty(mLiveId) && mAdapter == null) {
            initData();
        } else if (mAdapter != null && mShareBean == null) {
            // 适配器已设置但没有分享信息，提示并关闭
            ToastUtils.showShort("系统繁忙，请稍后再试");
            dismiss();
        }
    }

    private void initData() {
        ShareApi shareApi = RetrofitManager.getInstance().create(ShareApi.class);
        // The request is asynchronous; until onSuccess runs, clicks on share items do nothing.
        HttpLauncher.execute(shareApi.appShare(5, mLiveId, 0, ""), new HttpObserver<BaseBean<ShareBean>>() {

            @Override
            public void onSuccess(BaseBean<ShareBean> data) {
                // Both a failed flag and a null payload count as an error and close the dialog.
                if (data.isSuccess() && data.getData() != null) {
                    mShareBean = data.getData();
                } else {
                    ToastUtils.showShort(data.getErrorMsg());
                    // 数据异常时关闭
                    dismiss();
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showShort(error.getMessage());
                dismiss();
            }
        });
    }

    /**
     * 分享方式列表的数据
     */
    public void initAdapterData() {
        // Cleared and rebuilt on each call so repeated initialisation does not duplicate entries.
        if (mGoodList == null) {
            mGoodList = new ArrayList<>();
        }
        mGoodList.clear();
        // WeChat targets are listed only when the WeChat app is installed; copy link and more are
        // always present.
        if (mWxShareApi.mWxApi.isWXAppInstalled()) {
            ShareTypeBean weChatBean = new ShareTypeBean();
            weChatBean.setType(2);
            weChatBean.setDesc("微信好友");
            // Needs an attached activity; getActivity() is null once the fragment is detached.
            weChatBean.setDrawable(getActivity().getResources().getDrawable(R.drawable.ui_share_wx));
            mGoodList.add(weChatBean);

            ShareTypeBean circleFriendBean = new ShareTypeBean();
            circleFriendBean.setType(3);
            circleFriendBean.setDesc("朋友圈");
            circleFriendBean.setDrawable(getActivity().getResources().getDrawable(R.drawable.ui_share_wxfriends));
            mGoodList.add(circleFriendBean);
        }
        ShareTypeBean copyBean = new ShareTypeBean();
        copyBean.setType(4);
        copyBean.setDesc("复制链接");
        copyBean.setDrawable(getActivity().getResources().getDrawable(R.drawable.ui_share_copy_url));
        mGoodList.add(copyBean);

        ShareTypeBean moreBean = new ShareTypeBean();
        moreBean.setType(6);
        moreBean.setDesc("更多");
        moreBean.setDrawable(getActivity().getResources().getDrawable(R.drawable.ui_share_more));
        mGoodList.add(moreBean);
    }

    @Nullable
    @Override
    public View getPosterView() {
        // This fragment has no poster view of its own.
        return null;
    }
    interface ClickCallBack {
        void receiveCouponAct();
    }
}
