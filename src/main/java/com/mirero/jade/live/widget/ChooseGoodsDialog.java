/*
 * Bottom-sheet dialog, three quarters of the screen tall by default, that pages through a room's
 * shop products ten at a time and lets the user tick any number of them. Each tick is added to or
 * removed from a selection list kept by the inner adapter, and the title shows the selection
 * count. Confirm hands that list to OnChooseGoodsListener. A reload after the first load clears
 * the selection. show(List) marks the loaded rows against a caller's list and adopts that list as
 * the selection. Pull-to-refresh is off, so only the load-state reload, or the construction-time
 * load, requests page 1; scrolling requests the pages after it.
 */
package com.mirero.jade.live.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.live.R;
import com.mirero.jade.live.api.LiveGoodsApi;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.databinding.LiveChooseGoodsDialogBinding;
import com.mirero.jade.ui.dialog.BaseBottomDialog;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import timber.log.Timber;

public class ChooseGoodsDialog extends BaseBottomDialog {

    /**
     * mType takes one of these two values: 1 when no live id is given, 2 when there is one.
     */
    private static int TYPE_PREVIEW_CHOOSE_DIALOG = 1;
    private static int TYPE_LIVING_CHOOSE_DIALOG = 2;

    private LiveChooseGoodsDialogBinding mBinding;
    private String mRoomId;
    private String mLiveId;
    /**
     * Next page to request. A refresh resets it to 1, and each response that carries a list moves
     * it up by one.
     */
    private int mCurrentPage = 1;

    /**
     * Cleared after the first response that carries a list; it decides whether a refresh clears
     * the selection and whether a failure shows the full-page failure state.
     */
    private boolean mFirstLoad = true;

    private ChooseGoodsAdapter mAdapter;
    private OnChooseGoodsListener mListener;
    private LoadStatus mLoadService;
    private LiveGoodsApi mApi;
    private int mType;

    /**
     * Passes an empty live id, so the constructor picks type 1 and the request sends an empty
     * liveId.
     */
    public static ChooseGoodsDialog getLivePreviewDialog(Context context, String roomId) {
        return new ChooseGoodsDialog(context, roomId, "");
    }

    public static ChooseGoodsDialog getLivingDialog(Context context, String roomId, String liveId) {
        return new ChooseGoodsDialog(context, roomId, liveId);
    }

    public ChooseGoodsDialog(Context context, String roomId, String liveId) {
        // Height defaults to three quarters of the screen, e.g. 2400 px gives 2400 * 3 / 4 = 1800
        // px.
        this(context, roomId, liveId, ScreenUtils.getScreenHeight() * 3 / 4);
    }

    public ChooseGoodsDialog(Context context, String roomId, String liveId, int height) {
        super(context, height);

        mRoomId = roomId;
        mLiveId = liveId;

        // With both ids empty it only shows a toast and returns before init, so no content view,
        // API or adapter is set up.
        if (StringUtils.isEmpty(mRoomId) && StringUtils.isEmpty(mLiveId)) {
            ToastUtils.showLong("liveId-roomId null");
            return;
        }

        mType = StringUtils.isEmpty(mLiveId) ? TYPE_PREVIEW_CHOOSE_DIALOG :
                TYPE_LIVING_CHOOSE_DIALOG;

        mApi = RetrofitManager.getInstance().create(LiveGoodsApi.class);
        init(context);
    }

    private void init(Context context) {
        mBinding = LiveChooseGoodsDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        mBinding.chooseGoodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh is turned off; the list grows only through load-more.
        mBinding.chooseGoodsRefresh.setEnableRefresh(false);

        mAdapter = new ChooseGoodsAdapter();
        mBinding.chooseGoodsRv.setAdapter(mAdapter);
        mBinding.chooseGoodsRefresh.setHeaderHeight(100.0f);
        mAdapter.addChildClickViewIds(R.id.chooseGoodSelectContainer);

        initLoadState();
        initListener();
        // The first page is requested right away, while the dialog is being built.
        getData("load_refresh");
    }

    private void initLoadState() {
        mLoadService = new LoadStatus(mBinding.chooseGoodsRefresh, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                Timber.i("点击重新加载" + v.getId());
                mLoadService.showState(ProgressCallback.class);
                getData("load_refresh");
            }
        });
    }

    private void refreshTitle(int selectGoodsSize) {
        mBinding.chooseGoodsTitleTv.setText("选择商品（" + selectGoodsSize + "）");
    }

    /**
     * Expects "load_refresh" or "load_more"; any other string keeps the current page and, on
     * success, neither replaces nor appends rows.
     */
    private void getData(String loadState) {
        if (loadState.equals("load_refresh")) {
            mCurrentPage = 1;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("currentPage", String.valueOf(mCurrentPage));
        builder.add("pageSize", String.valueOf(10));
        builder.add("liveId", mLiveId);
        builder.add("roomId", mRoomId);

        HttpLauncher.execute(mApi.getShopProducts(builder.build()),
                new HttpObserver<BaseBean<ResultList<LiveGoodsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultList<LiveGoodsBean>> bean) {
                        // Only a refresh updates the full-page load state; load-more results never
                        // touch it.
                        if ("load_refresh".equals(loadState)) {
                            mLoadService.showWithConvertor(bean);
                        }

                        // A response without a list leaves the rows, the page number and
                        // mFirstLoad unchanged, so the next load-more asks for the same page
                        // again.
                        if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                            if (loadState.equals("load_refresh")) {
                                // 非首次刷新时清空已选商品
                                if (!mFirstLoad) {
                                    clearSelect();
                                }
                                // A refresh replaces every row, dropping pages loaded earlier.
                                mAdapter.setNewData(bean.getData().getData());
                            } else if (loadState.equals("load_more")) {
                                // Appends to the adapter's own list and redraws everything. For
                                // example, after the first refresh mCurrentPage is 2, so this call
                                // fetched page 2 and moves the counter to 3.
                                mAdapter.getData().addAll(bean.getData().getData());
                                mAdapter.notifyDataSetChanged();
                            }
                            mFirstLoad = false;
                            mCurrentPage++;
                        }

                        if ("load_refresh".equals(loadState)) {
                            mBinding.chooseGoodsRefresh.finishRefresh(100);
                        } else {
                            mBinding.chooseGoodsRefresh.finishLoadMore(100);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);

                        // Only a failed first load replaces the content with the failure state;
                        // later failures leave the rows already shown.
                        if (loadState.equals("load_refresh") && mFirstLoad) {
                            mLoadService.showFailureState(e);
                        }
                    }

                    // Also reached when there is no network at all (HttpObserver.onStart), where
                    // the Throwable overload is not called.
                    @Override
                    public void onFailure(BaseError e) {
                        super.onFailure(e);
                        if ("load_refresh".equals(loadState)) {
                            // Passing false ends the header or footer animation as a failed load.
                            mBinding.chooseGoodsRefresh.finishRefresh(false);
                        } else {
                            mBinding.chooseGoodsRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Always empties the adapter's selection, but resets the title and notifies the listener only
     * when a listener is set.
     */
    public void clearSelect() {
        mAdapter.clearSelect();
        if (mListener != null) {
            refreshTitle(0);
            mListener.onClearGoods();
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's flag and its icon directly instead of rebinding the row.
                LiveGoodsBean item = mAdapter.getData().get(position);
                View ivSelect = view.findViewById(R.id.chooseGoodSelectIv);
                item.setSelect(!item.isSelect());
                ivSelect.setSelected(item.isSelect());
                if (item.isSelect()) {
                    // New picks go to the front, so the list runs from most recent to oldest.
                    mAdapter.getSelectGoods().add(0, item);
                } else {
                    mAdapter.getSelectGoods().remove(item);
                }
                refreshTitle(mAdapter.getSelectGoods().size());
            }
        });

        mBinding.chooseGoodsRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData("load_more");
            }
        });

        mBinding.chooseGoodsCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.chooseGoodConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将选中的商品列表回调给监听者
                if (mListener != null) {
                    // Passes the adapter's selection list itself, not a copy, so later changes to
                    // the selection show up in the list the listener received.
                    mListener.onChooseGoods(getChooseGoods());
                }
                dismiss();
            }
        });
    }

    private List<LiveGoodsBean> getChooseGoods() {
        return mAdapter.getSelectGoods();
    }

    public void setListener(OnChooseGoodsListener listener) {
        this.mListener = listener;
    }

    /**
     * Inner (non-static) class; the selection it holds is kept separate from the loaded rows and
     * only tracks the flags that the click handler and show(List) set.
     */
    public class ChooseGoodsAdapter extends BaseQuickAdapter<LiveGoodsBean, BaseViewHolder> {

        private List<LiveGoodsBean> mSelectGoods = new ArrayList<>();

        public ChooseGoodsAdapter() {
            super(R.layout.live_item_choose_goods_dialog);
        }

        public List<LiveGoodsBean> getSelectGoods() {
            return mSelectGoods;
        }

        /**
         * Keeps the given list as the selection, so later taps add to and remove from the caller's
         * list.
         */
        public void setSelectGoods(List<LiveGoodsBean> selectGoods) {
            this.mSelectGoods = selectGoods;
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGoodsBean item) {
            ImageView chooseGoodsIv = helper.getView(R.id.chooseGoodsIv);
            GlideUtil.loadImageRound(item.getImage(), chooseGoodsIv, 2);

            TextView chooseGoodsNameTv = helper.getView(R.id.chooseGoodsNameTv);
            chooseGoodsNameTv.setText(item.getTitle());

            TextView chooseGoodsPriceTv = helper.getView(R.id.chooseGoodsPriceTv);
            chooseGoodsPriceTv.setText(getContext().getString(R.string.live_goods_price, item.getPriceString()));

            View ivSelect = helper.getView(R.id.chooseGoodSelectIv);
            helper.getView(R.id.chooseGoodSelectContainer);

            // The icon follows the item's flag, so a recycled row shows the right state.
            ivSelect.setSelected(item.isSelect());
        }

        public void clearSelect() {
            this.mSelectGoods.clear();
        }
    }

    /**
     * Marks every loaded item as selected or not by whether selectGoodsBeans
     * contains it, then adopts selectGoodsBeans as the selection.
     */
    public void show(List<LiveGoodsBean> selectGoodsBeans) {
        // 将已经选中的商品更新选中状态
        for (LiveGoodsBean item : mAdapter.getData()) {
            // Membership uses LiveGoodsBean's equals, so the result depends on how that class
            // compares beans.
            if (selectGoodsBeans.contains(item)) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
        }
        mAdapter.setSelectGoods(selectGoodsBeans);
        mAdapter.notifyDataSetChanged();

        refreshTitle(selectGoodsBeans.size());
        // The base dialog's show(); all state is updated before it appears.
        show();
    }

    public interface OnChooseGoodsListener {
        void onChooseGoods(List<LiveGoodsBean> chooseGoods);

        void onClearGoods();
    }
}
