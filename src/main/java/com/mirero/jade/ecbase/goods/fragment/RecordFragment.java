/*
 * Shows a bottom-sheet dialog that lists the bid records of one auction, fetched ten per page from
 * the trade API, with a refresh button, a bid button and agreement links. The factory stores the
 * auction id and a stop flag in the arguments. onCreateView reads them, loads page 1, sets up
 * load-more paging and greys out the bid button when the auction is stopped. mCurrentPage and
 * mTotalPage are shared by the request callback, the load-more listener and the refresh button,
 * and the callback reads mCurrentPage when the response arrives, not when the request was sent.
 * Tapping the bid button dismisses the dialog and then notifies the confirm listener.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.LoadingDialog;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.ecbase.databinding.ProductFragmentRecordBinding;
import com.mirero.jade.ecbase.goods.adapter.ProductBidAdapter;
import com.mirero.jade.ecbase.goods.bean.ProductBidBean;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * 历史出价记录
 */
public class RecordFragment extends BaseBottomFragmentDialog implements View.OnClickListener {
    /**
     * Argument keys written by getInstance and read back in onCreateView.
     */
    private static final String AUCTION_ID = "auctionId";
    private static final String STOP_AUCTION = "stopAuction";

    private ProductFragmentRecordBinding mBinding;
    private TradeAPI mTradeApi;
    private ProductBidAdapter mAdapter;
    private String mAuctionId;
    /**
     * One-based number of the page most recently requested. Load-more increments it, while
     * creation and refresh reset it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Page count from the last successful response. It stays 0 until then, so the load-more
     * listener ends paging if it fires before any data has arrived.
     */
    private int mTotalPage = 0;

    private LoadingDialog mLoadingDialog;

    /**
     * Called after the bid button has dismissed the dialog. It can be assigned directly or through
     * setOnSelectConfirmList.
     */
    public OnSelectConfirmList onSelectConfirmList;

    /**
     * Builds the dialog with both arguments set, so onCreateView always takes the loading branch
     * when the dialog is created this way.
     */
    public static RecordFragment getInstance(String auctionId, boolean stopAuction) {
        RecordFragment fragment = new RecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUCTION_ID, auctionId);
        bundle.putBoolean(STOP_AUCTION, stopAuction);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates one LoadingDialog lazily and reuses it. It is shown only if not already showing, so
     * repeated requests such as quick refresh taps do not stack indicators.
     */
    public void showProgress() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested here, before the dialog's content view is set, because
        // a Window accepts feature requests only before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ProductFragmentRecordBinding.inflate(getLayoutInflater());
        mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
        // initView runs first because initData and initLoadMore both use the adapter it creates.
        initView();
        if (getArguments() != null) {
            mAuctionId = getArguments().getString(AUCTION_ID);
            mCurrentPage = 1;
            initData();
            initLoadMore();

            stopAuctionAct(getArguments().getBoolean(STOP_AUCTION, false));
        }
        return mBinding.getRoot();
    }

    /**
     * Can also be called after creation to toggle the button. View.setOnClickListener makes a view
     * clickable, so this must run after initView for setClickable(false) to take effect.
     */
    public void stopAuctionAct(boolean stopAuction) {
        if (stopAuction) {
            mBinding.outPidTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2);
            mBinding.outPidTv.setClickable(false);
        } else {
            mBinding.outPidTv.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2);
            mBinding.outPidTv.setClickable(true);
        }
    }

    private void initView() {
        mBinding.pvCloseIv.setOnClickListener(this::onClick);
        mBinding.refreshRecordTv.setOnClickListener(this::onClick);
        mBinding.outPidTv.setOnClickListener(this::onClick);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is kept on the fragment and attached again to each newly inflated
        // RecyclerView.
        if (mAdapter == null) {
            mAdapter = new ProductBidAdapter();
        }
        mBinding.recyclerView.setAdapter(mAdapter);
        initPrivacyTextView();
    }

    private void initData() {
        showProgress();
        // Requests a fixed page size of "10" and the current page number, both sent as strings.
        HttpLauncher.execute(mTradeApi.getBidList(mAuctionId, "10", String.valueOf(mCurrentPage)), new HttpObserver<BaseBean<ResultList<ProductBidBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<ProductBidBean>> bean) {
                // A response with no data changes nothing: the title, the list and the load-more
                // state all stay as they were.
                if (bean.getData() == null || bean.getData().getData() == null) {
                    return;
                }
                String title = String.format("出价记录(%s条)", bean.getData().getTotalCount());
                mBinding.recordTitleTv.setText(title);

                mTotalPage = bean.getData().getTotalPage();
                // Page 1 replaces the list, which is how a refresh clears older rows; later pages
                // are appended.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(bean.getData().getData());
                } else {
                    mAdapter.addData(bean.getData().getData());
                }

                // Example: with totalPage 3, pages 1 and 2 call loadMoreComplete, and page 3 calls
                // loadMoreEnd so no further request starts.
                if (mCurrentPage == mTotalPage) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(BaseError e) {
                // When a later page fails the page counter is rolled back and load-more is marked
                // failed, so a retry requests the same page again.
                ToastUtils.showShort(e.getMessage());
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            protected void onEnd() {
                // Hides the indicator that showProgress opened for this request.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    private void initLoadMore() {
        // Example: with page 2 loaded out of 3, this moves to page 3 and fetches it. When the
        // current page is already the last one, paging is ended instead of sending a request.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (mCurrentPage < mTotalPage) {
                mCurrentPage++;
                initData();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        // Loads automatically when the user scrolls to the end, but not when the first page is too
        // short to fill the list.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.mirero.jade.ecbase.R.id.pvCloseIv) {
            dismiss();
        } else if (id == com.mirero.jade.ecbase.R.id.refreshRecordTv) {
            // Resetting to page 1 makes the response replace the list instead of appending to it.
            mCurrentPage = 1;
            initData();
        } else if (id == com.mirero.jade.ecbase.R.id.outPidTv) {
            // The dialog is dismissed before the listener runs, so the listener acts after the
            // sheet is closed.
            dismiss();
            if (onSelectConfirmList != null) {
                onSelectConfirmList.onConfirm();
            }
        }
    }

    /**
     * 设置隐私
     */
    private void initPrivacyTextView() {
        // Builds the agreement sentence with two underlined clickable spans, each opening its own
        // H5 page through RouterUtil.
        SpanUtils.with(mBinding.privacyAgreementTv)
                .append("点击上方按钮即代表同意示例商城")
                .append(" 用户协议 ").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        RouterUtil.navigateH5("https://cdn.shop.example/web-static-page/user_agreement.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                })
                .append("和")
                .append(" 隐私政策").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        RouterUtil.navigateH5("https://cdn.shop.example/web-static-page/user_privacy.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                })
                .create();
    }

    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

    /**
     * Receives the bid-button confirmation from this dialog.
     */
    public interface OnSelectConfirmList {
        void onConfirm();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists, so its window can be configured here. Touching outside the
        // dialog or pressing back cancels it.
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Integer division happens before the multiplication: a screen 2340 pixels tall
                // gives 2340 / 4 = 585, and 585 * 3 = 1755 pixels.
                layoutParams.height = ScreenUtils.getScreenHeight() / 4 * 3;
                window.setAttributes(layoutParams);
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }
}
