/*
 * Shows one auction product. initData asks the presenter for product info by mGoodNo.
 * onGoodInfoResult then fills the header, picks the bottom bar by comparing the product's shop
 * with the user's shop, and chains requests for the bid list and the first recommendation page,
 * whose results arrive in onBidList and onRecommendResult. One handler ticks a once-per-second
 * countdown while the status is 10 or 14, reloads the product through initData when the time runs
 * out, and also carries the delayed view report, which is posted on resume and removed on pause.
 * Follow and collect taps go through the presenter, and followResult flips the matching flag and
 * redraws. onClick routes taps by view id to dialogs, routes and URLs, and an EcBaseEvent of type
 * 4 reloads the product.
 */
package com.mirero.jade.ecbase.goods.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.OssImageUtils;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.ProductActivityDetailBinding;
import com.mirero.jade.ecbase.databinding.ProductDetailHeaderBinding;
import com.mirero.jade.ecbase.goods.adapter.GoodImageAdapter;
import com.mirero.jade.ecbase.goods.adapter.ProductBidAdapter;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.bean.ProductBidBean;
import com.mirero.jade.ecbase.goods.fragment.OfferFragment;
import com.mirero.jade.ecbase.goods.fragment.RecordFragment;
import com.mirero.jade.ecbase.goods.presenter.ProductDetailPresenter;
import com.mirero.jade.ecbase.goods.presenter.contract.ProductDetailContract;
import com.mirero.jade.ecbase.order.presenter.OrderStatusUtils;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.ecbase.share.fragment.GoodShareFragment;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.ecbase.utils.EcRouteUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.seller.OpenGoodPubService;
import com.mirero.jade.service.serviceinterface.LoginService;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.adapter.RecommendRvAdapter;
import com.mirero.jade.ui.recyclerview.StaggeredDividerItemDecoration;
import com.mirero.jade.ui.utils.UserLevUtils;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Receives the presenter's results through the contract's view callbacks and handles the clicks of
 * every view it wires. The header binding is added as a header of the recommendation list, so the
 * whole page scrolls as one RecyclerView.
 */
public class ProductDetailActivity extends BaseMvpActivity<ProductDetailPresenter,
        ProductActivityDetailBinding> implements ProductDetailContract.View, View.OnClickListener {
    //商品条形码
    public String mGoodNo;

    //我是否是看自己商店的商品
    public boolean mProductFrom = false;
    /**
     * Shop of the shown product, set in onGoodInfoResult. It is compared with mUserShopId to
     * decide whether the viewer owns the product; ownership hides the customer bar and skips the
     * countdown.
     */
    private long mShopId;
    /**
     * Shop of the logged-in user, read in initData; it stays 0 when there is no user.
     */
    private long mUserShopId;

    /**
     * Nonzero when the shop is live: the shop icon then opens the live room instead of the shop
     * page, and the logo gets the wave animation and a larger corner radius.
     */
    private long mLiveId = 0;

    /**
     * Last recommendation page requested, starting at 1. The load-more listener increments it only
     * while it is below mTotalPage, and onRecommendResult uses it to choose between replacing and
     * appending.
     */
    private int mCurrentPage = 1;
    /**
     * Page count from the last recommendation result; it is 0 until the first result arrives.
     */
    private int mTotalPage = 0;
    private ProductActivityDetailBinding mBinding;
    private ProductDetailHeaderBinding mHeaderBinding;
    private GoodImageAdapter mImageAdapter;
    private ProductBidAdapter mBidAdapter;
    private RecommendRvAdapter mRecommendAdapter;
    /**
     * The what value of every countdown tick, so a new countdown can cancel pending ticks by this
     * code alone without touching posted runnables.
     */
    public static final int COUNTDOWN_CODE = 100001;
    private TextView mCountDownTv;
    /**
     * Created lazily by the first product result that needs a countdown. While it is non-null,
     * onResume also uses it to post the ten-second view report.
     */
    private CountDownTimerHandler mHandler;
    private TextView mGameNotStartTv;
    // 商品状态
    private int mProductStatus;
    private String mH5Url;
    private String mServiceUrl;
    /**
     * Used for bid list requests and for the offer and record dialogs; the offer flow refuses to
     * open when it is empty.
     */
    private String mAuctionId;
    /**
     * Both dialogs are created once and reused, so the auction id and stop flag they receive are
     * the ones current at their first opening.
     */
    private OfferFragment mOfferFragment;
    private RecordFragment mRecordFragment;
    private GoodShareFragment mShareFragment;
    /**
     * Media items behind the image grid. Only a non-empty rotation chart replaces them, and grid
     * clicks index into this list by position.
     */
    List<MediaShowBean> mShowList = new ArrayList<>();

    /**
     * Set by the presenter through onStopAuction, and passed to the record dialog only when that
     * dialog is first created.
     */
    private boolean mStopAuction = false;
    /**
     * isFollow holds the shop follow state and isCollect the product one. Both are loaded from the
     * product info and afterwards flipped locally in followResult after each request.
     */
    private boolean isFollow = false;
    private boolean isCollect = false;
    //商品10秒自动上报
    private boolean mPostedViewEvent = false;
    /**
     * True between onResume and onPause. onGoodInfoResult uses it to post the view report when it
     * creates the handler while the page is already visible.
     */
    private boolean mResumed = false;
    /**
     * Posted on resume, or when the countdown handler is created while resumed, so products
     * without a running countdown never report the view.
     */
    private Runnable mPostTask = new Runnable() {
        @Override
        public void run() {
            postView10Sec(mGoodNo);
        }
    };

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = ProductActivityDetailBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs the generated injector, which fills mGoodNo and mProductFrom from the intent
        // extras; initData and bottomShowAct read them later.
        ARouter.getInstance().inject(this);
        // Registration is what lets refreshList receive EcBaseEvent posts on the main thread.
        EventBus.getDefault().register(this);
        mCountDownTv = mBinding.countDownTv;
        mGameNotStartTv = mBinding.gameNotStartTv;

        // All these views share onClick, which branches on the view id.
        mBinding.offerBuyTv.setOnClickListener(this::onClick);
        mBinding.watchShopTv.setOnClickListener(this::onClick);
        mBinding.continuePubView.setOnClickListener(this::onClick);
        mBinding.editPubView.setOnClickListener(this::onClick);
        mBinding.collectTv.setOnClickListener(this::onClick);
        mBinding.contactTv.setOnClickListener(this::onClick);
        mBinding.shopShareView.setOnClickListener(this::onClick);
        mBinding.shareGoodTv.setOnClickListener(this::onClick);
        mBinding.titleBar.getRightImage().setOnClickListener(this::onClick);

        // initTopView builds the header binding and then calls setAdapterListener, which attaches
        // that header to the recommendation list, so the header exists before it is added.
        initTopView();
        initBottomSafeArea();
    }

    private void initBottomSafeArea() {
        SafeAreaUtils.applyBottomSafePadding(mBinding.customerView, 12);
        SafeAreaUtils.applyBottomSafePadding(mBinding.checkShopView, 12);
    }

    private void initTopView() {
        // The header views live in their own binding, which becomes a header item of the
        // recommendation adapter so they scroll with the recommendations.
        mHeaderBinding = ProductDetailHeaderBinding.inflate(getLayoutInflater());

        mImageAdapter = new GoodImageAdapter(R.layout.product_item_image, GoodImageAdapter.PRODUCT_GOOD_IMAGE);
        mHeaderBinding.mediaRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mHeaderBinding.mediaRecyclerView.setAdapter(mImageAdapter);


        mHeaderBinding.recordMoreTv.setOnClickListener(this::onClick);
        mHeaderBinding.goodShopView.shopIconIv.setOnClickListener(this::onClick);
        mHeaderBinding.goodShopView.watchShopView.setOnClickListener(this::onClick);
        mHeaderBinding.goodShopView.followShopTv.setOnClickListener(this::onClick);
        mHeaderBinding.bidRefreshTv.setOnClickListener(this::onClick);
        mHeaderBinding.moreInstructionsTv.setOnClickListener(this::onClick);

        mBidAdapter = new ProductBidAdapter();
        mHeaderBinding.bidRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHeaderBinding.bidRecyclerView.setAdapter(mBidAdapter);

        setAdapterListener();
    }

    private void setAdapterListener() {
        mRecommendAdapter = new RecommendRvAdapter(null);
        mBinding.recommendRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recommendRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, true));
        mBinding.recommendRecyclerView.setAdapter(mRecommendAdapter);
        mRecommendAdapter.addHeaderView(mHeaderBinding.getRoot());

        // Type 1 recommendations open the fixed-price goods page and type 2 opens another auction
        // detail page; any other type does nothing.
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendProductBean bean = mRecommendAdapter.getData().get(position);
            if (bean.getType() == 1) {
                EcBaseRouter.launchGoodsDetailActivity(this, bean.getFixedProduct().getProductNo());
            } else if (bean.getType() == 2) {
                EcBaseRouter.launchProductDetailActivity(this, bean.getAuctionProduct().getProductNo());
            }
        });

        //列表自动加载更多
        mRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example: with mTotalPage 3, page 1 comes from onGoodInfoResult, scrolling loads
            // pages 2 and 3, and the next trigger ends loading. Before any result mTotalPage is 0,
            // so a trigger ends loading at once.
            if (mCurrentPage < mTotalPage) {
                mCurrentPage++;
                getPresenter().getRecommendShop(mShopId, mGoodNo, mCurrentPage);
            } else {
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        mRecommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Loading View is VISIBLE. And Loading View is not in the current view, until scroll to last item.
        mRecommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The whole media list is serialized to JSON for the viewer, together with the tapped
            // item's oss name and whether that item is a video.
            MediaShowBean mediaShowBean = mShowList.get(position);
            // type 4 is a video
            boolean bundleShow = 4 == mediaShowBean.getType();
            EcRouteUtils.goodMediaShow(GsonUtils.toJson(mShowList), mediaShowBean.getOssName(), bundleShow);
        });
    }

    @Override
    protected void initData() {
        // initData is also the reload path, from the countdown end and from refreshList, so the
        // user's shop id is read again on every reload.
        UserBean baseUser = UserManager.getInstance().getUser();
        if (baseUser != null) {
            mUserShopId = baseUser.getShopId();
        }
        // An empty product number falls back to a fixed one, so the request always carries a
        // number.
        if (StringUtils.isEmpty(mGoodNo)) {
            mGoodNo = "06wWVBy";
        }

        // The reply arrives in onGoodInfoResult.
        getPresenter().getProductInfo(mGoodNo);
    }

    @Override
    protected ProductDetailPresenter setPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    public void onGoodInfoResult(GoodDetailBean goodDetailBean) {
        // mShopId and mProductStatus must be set before bottomShowAct, which compares shops and
        // passes the status to the presenter. Without auction info, the status keeps its previous
        // value.
        mShopId = goodDetailBean.getShopId();
        if (goodDetailBean.getAuctionProductInfo() != null) {
            mProductStatus = goodDetailBean.getAuctionProductInfo().getStatus();
        }
        bottomShowAct();

        mServiceUrl = goodDetailBean.getServiceUrl();

        if (goodDetailBean.getShopInfo() != null) {
            GoodDetailBean.ProductShopBean productShopBean = goodDetailBean.getShopInfo();
            mH5Url = productShopBean.getH5Url();
            mLiveId = productShopBean.getLiveId();
            // Corner radius of the shop logo: 2 normally, 5 when the shop is live.
            int radius = 2;
            if (mLiveId == 0) {
                mHeaderBinding.goodShopView.liveWaveView.setAnimation(false);
                mHeaderBinding.goodShopView.liveIngView.setVisibility(View.GONE);
            } else {
                radius = 5;
                mHeaderBinding.goodShopView.liveWaveView.setAnimation(true);
                mHeaderBinding.goodShopView.liveIngView.setVisibility(View.VISIBLE);
            }
            GlideUtil.loadImageRoundWithBorder(OssImageUtils.jointImageUrl(productShopBean.getShopLogo(), "min"),
                    mHeaderBinding.goodShopView.shopIconIv, radius, Color.parseColor("#EEEEEE"));

            mHeaderBinding.goodShopView.shopNameTv.setText(productShopBean.getShopName());

            // Recommendations are requested only while the list is empty, so a reload through
            // initData keeps the pages already loaded.
            if (mRecommendAdapter != null && mRecommendAdapter.getData().size() == 0) {
                getPresenter().getRecommendShop(mShopId, mGoodNo, mCurrentPage);
            }

            // The server's follow state is read only here; later taps flip it locally through
            // followResult.
            isFollow = productShopBean.isFollow();
            followShopShowAct();
        }

        mHeaderBinding.productNameTv.setText(goodDetailBean.getTitle());
        mHeaderBinding.productDescTv.setFoldColor(Color.parseColor("#FFB9844A"));

        mHeaderBinding.productDescTv.setText(goodDetailBean.getDescription());

        if (goodDetailBean.getAuctionProductInfo() != null) {
            GoodDetailBean.AuctionProductBean productBean = goodDetailBean.getAuctionProductInfo();

            // The product's follow flag decides which collect icon is drawn.
            isCollect = productBean.isFollow();
            followProductShowAct();

            SpanUtils.with(mHeaderBinding.basePriceTv)
                    .append("起拍价:")
                    .append(" ¥" + productBean.getBasePrice())
                    .setForegroundColor(Color.parseColor("#D9000000")).setBold()
                    .create();

            SpanUtils.with(mHeaderBinding.addPriceTv)
                    .append("加价幅度:")
                    .append(" ¥" + productBean.getAddPriceCost())
                    .setForegroundColor(Color.parseColor("#D9000000")).setBold()
                    .create();

            SpanUtils.with(mHeaderBinding.fundPriceTv)
                    .append("保证金:")
                    .append(" ¥" + productBean.getFund())
                    .setForegroundColor(Color.parseColor("#D9000000")).setBold()
                    .create();

            // The bid list is fetched only for a non-empty auction id, and its result arrives in
            // onBidList.
            mAuctionId = productBean.getAuctionId();
            if (!StringUtils.isEmpty(mAuctionId)) {
                getPresenter().getBidList(mAuctionId);
            }

            //起拍结束时间(毫秒) 时间为0，就不需要倒计时了
            Long countDownTime = productBean.getTime() / 1000;
            // A countdown runs only for a positive remaining time, only when the viewer does not
            // own the shop, and only under status 10 or 14. Example: 65400 ms divides to 65
            // seconds, the first tick carries 66, and handleMessage shows 66 and then schedules
            // 65.
            if (countDownTime > 0 && mShopId != mUserShopId) {
                if (mProductStatus == 10 || mProductStatus == 14) {
                    if (mHandler == null) {
                        mHandler = new CountDownTimerHandler(this);
                        if (mResumed) {
                            mHandler.postDelayed(mPostTask, 10000);
                        }
                    } else {
                        // When the handler is reused, pending ticks are removed first so two
                        // countdown chains never run at once. The posted view report is not
                        // touched, because it is not a COUNTDOWN_CODE message.
                        mHandler.removeMessages(COUNTDOWN_CODE);
                    }
                    Message message = Message.obtain();
                    message.what = COUNTDOWN_CODE;
                    message.arg1 = countDownTime.intValue() + 1;
                    mHandler.sendMessage(message);
                }
            }

            // A zero time under status 10 only shows the ended text. Times under one second also
            // divide to 0 and end up here.
            if (countDownTime == 0 && mProductStatus == 10) {
                mCountDownTv.setText("已结束");
            }
        }

        if (goodDetailBean.getRotationChart() != null) {
            List<MediaShowBean> showList = new ArrayList<>();
            List<GoodDetailBean.RotationChartBean> rotationCharts = goodDetailBean.getRotationChart();
            for (int index = 0; index < rotationCharts.size(); index++) {
                GoodDetailBean.RotationChartBean rotationChart = rotationCharts.get(index);
                String dataType = rotationChart.getType();
                MediaShowBean showBean = new MediaShowBean();
                // Type strings containing video map to 4 and those containing image map to 3; a
                // type with neither keeps MediaShowBean's default type.
                if (dataType.contains("video")) {
                    showBean.setType(4);
                } else if (dataType.contains("image")) {
                    showBean.setType(3);
                }

                showBean.setPath(rotationChart.getUrl());
                showBean.setOssName(rotationChart.getKey());
                showList.add(showBean);
            }
            // An empty chart leaves the previous media list and grid unchanged.
            if (showList.size() > 0) {
                mShowList = showList;
                mImageAdapter.setNewData(mShowList);
            }
        }
    }

    @Override
    public void onRecommendResult(List<RecommendProductBean> productBeans, int pageTotal) {
        // A null list leaves the page count and adapter untouched, but the title visibility below
        // is still updated.
        if (productBeans != null) {
            mTotalPage = pageTotal;
            if (mCurrentPage == 1) {
                mRecommendAdapter.setNewData(productBeans);
            } else {
                mRecommendAdapter.addData(productBeans);
            }

            // On the last page, loading ends and an 80 dp blank footer is appended below the
            // items. Other pages mark the load as complete so the next scroll can request another
            // page.
            if (mCurrentPage == mTotalPage) {
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd();
                View shadowView = new View(this);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then overridden to 80
                // dp.
                ViewGroup.LayoutParams layoutParamsShadow = new ViewGroup.LayoutParams(-1,
                        -2);
                layoutParamsShadow.height = SizeUtils.dp2px(80);
                shadowView.setLayoutParams(layoutParamsShadow);
                mRecommendAdapter.addFooterView(shadowView);
            } else {
                mRecommendAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
        // The recommendation title shows when the adapter data is null or has items, and hides
        // only when the data is empty.
        if (mRecommendAdapter.getData() == null || mRecommendAdapter.getData().size() != 0) {
            mHeaderBinding.goodRecommendTv.setVisibility(View.VISIBLE);
        } else {
            mHeaderBinding.goodRecommendTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBidList(List<ProductBidBean> bidList, int total) {
        if (bidList != null) {
            // total is the server's count and can exceed the items in bidList. A count above 3
            // reveals the link to the full record dialog; for example, total 5 puts 5 in the title
            // and shows the link.
            String recordStr = String.format("出价记录(%s条)", total);
            mHeaderBinding.recordNumTv.setText(recordStr);
            mBidAdapter.setNewData(bidList);

            if (total > 3) {
                mHeaderBinding.recordMoreTv.setVisibility(View.VISIBLE);
            } else {
                mHeaderBinding.recordMoreTv.setVisibility(View.GONE);
            }

            if (bidList.size() > 0) {
                // The bottom bar shows the first bid's bidder, level and price, and total as the
                // hand number. An empty list shows the no-record text instead.
                ProductBidBean bidBean = bidList.get(0);

                GlideUtil.loadImage(bidBean.getHeadImgUrl(), mBinding.headImgIv, com.mirero.jade.core.R.drawable.core_user_head);
                UserLevUtils.userLevShow(mBinding.userLevelIv, bidBean.getLevel());

                mBinding.nickNameTv.setText(bidBean.getNickname());
                mBinding.currentPriceTv.setText("当前价：¥" + bidBean.getAuctionPrice());
                mBinding.bidNumberTv.setText("第" + total + "手");
                mBinding.noneRecordTv.setVisibility(View.GONE);
                mBinding.newRecordGroup.setVisibility(View.VISIBLE);
            } else {
                mBinding.noneRecordTv.setVisibility(View.VISIBLE);
                mBinding.newRecordGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStopAuction(boolean stopAuction) {
        mStopAuction = stopAuction;
    }

    private void bottomShowAct() {
        Timber.d("AAAAAA" + mUserShopId + 'a' + 'a' + mShopId);
        // When the viewer owns the shop, the customer and record bars are hidden and mProductFrom
        // chooses between the dark check-shop bar and the owner's bar styled by the presenter.
        // Otherwise the presenter styles the buyer's bar from the status. With no user,
        // mUserShopId is 0, so a product with a nonzero shop takes the buyer branch.
        if (mShopId == mUserShopId) {
            mBinding.newRecordView.setVisibility(View.GONE);
            mBinding.customerView.setVisibility(View.GONE);
            if (mProductFrom) {
                mBinding.checkShopView.setVisibility(View.VISIBLE);
                mBinding.checkShopView.setBackgroundColor(Color.parseColor("#FF444445"));
                mBinding.shopProductOutView.setVisibility(View.GONE);
            } else {
                mBinding.checkShopView.setVisibility(View.GONE);
                mBinding.shopProductOutView.setVisibility(View.VISIBLE);
                getPresenter().shopWatchStatusShow(mBinding, mProductStatus);
            }
        } else {
            getPresenter().productStatusShow(mBinding, mProductStatus);
            mBinding.checkShopView.setVisibility(View.GONE);
            mBinding.customerView.setVisibility(View.VISIBLE);
            mBinding.shopProductOutView.setVisibility(View.GONE);
        }
    }

    private void followShopAct() {
        // A followed shop's button opens the shop. Otherwise the tap sends a follow request with
        // type 1 and the shop id, and the reply comes back through followResult.
        if (isFollow) {
            jumpShop();
        } else {
            getPresenter().followShopOrProduct(!isFollow, 1, "",
                    String.valueOf(mShopId));
        }
    }

    private void followShopShowAct() {
        if (isFollow) {
            mHeaderBinding.goodShopView.followShopTv.setText("进店逛逛");
            mHeaderBinding.goodShopView.followShopTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
            mHeaderBinding.goodShopView.followShopTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_red_stroke_corner_2);
        } else {
            mHeaderBinding.goodShopView.followShopTv.setText("关注店铺");
            mHeaderBinding.goodShopView.followShopTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_ffffff));
            mHeaderBinding.goodShopView.followShopTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        }
    }

    private void followProductShowAct() {
        Drawable drawable;
        if (isCollect) {
            drawable = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_icon_liked);
        } else {
            drawable = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_icon_unlike);
        }
        // setCompoundDrawables needs the bounds set explicitly; the icon uses its own minimum size
        // and sits above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBinding.collectTv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void followResult(BaseBean result, int type) {
        // The flag is flipped rather than read from result. It stays in step because each request
        // asks for the opposite of the current flag.
        if (type == 1) {
            isFollow = !isFollow;
            followShopShowAct();
        } else if (type == 2) {
            isCollect = !isCollect;
            followProductShowAct();
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        // Shows the error message, and hides the recommendation title only if no recommendations
        // have been loaded.
        ToastUtils.showShort(error.getMessage());
        if (mRecommendAdapter.getData() != null && mRecommendAdapter.getData().size() == 0) {
            mHeaderBinding.goodRecommendTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.recordMoreTv) {
            watchRecordAct();
        } else if (id == R.id.offerBuyTv) {
            // An offer is possible only at status 10; at any other status the tap is ignored.
            if (mProductStatus == 10) {
                productOfferAct();
            }
        } else if (id == R.id.shopIconIv) {
            // With no live room the icon opens the shop page; otherwise it navigates to the live
            // room by id.
            if (mLiveId == 0) {
                jumpShop();
            } else {
                RouterUtil.navigateLive(mLiveId, false);
            }
        } else if (id == R.id.watchShopView) {
            jumpShop();
        } else if (id == R.id.watchShopTv) {
            jumpShop();
        } else if (id == R.id.followShopTv) {
            followShopAct();
        } else if (id == R.id.collectTv) {
            // Collect requests use type 2 with the product number and an empty shop id, while shop
            // follows use type 1 with the shop id and an empty product number.
            getPresenter().followShopOrProduct(!isCollect, 2, mGoodNo,
                    "");
        } else if (id == R.id.bidRefreshTv) {
            if (mProductStatus == 10) {
                getPresenter().getBidList(mAuctionId);
            }
        } else if (id == R.id.continuePubView) {
            // Continue-publish passes an empty number and edit passes the current product number
            // to the seller module's publish service.
            jumpGoodPubAct("");
        } else if (id == R.id.editPubView) {
            jumpGoodPubAct(mGoodNo);
        } else if (id == R.id.moreInstructionsTv) {
            RouterUtil.navigateH5("https://cdn.shop.example/web-static-page/auction_greement.html");
        } else if (id == R.id.contactTv) {
            // Without a service URL the contact tap does nothing.
            if (!StringUtils.isEmpty(mServiceUrl)) {
                YRouter.getInstance().openUrl(mServiceUrl);
            }
        } else if (id == R.id.shopShareView) {
            // The share view, the title bar's right image and the share button all open the same
            // share dialog.
            shareFragmentAct();
        } else if (id == com.mirero.jade.ui.R.id.rightImg) {
            shareFragmentAct();
        } else if (id == R.id.shareGoodTv) {
            shareFragmentAct();
        }
    }

    private void shareFragmentAct() {
        if (mShareFragment == null) {
            // Built once through the router with the product number as sceneId, then reused on
            // later taps.
            mShareFragment = (GoodShareFragment) ARouter.getInstance().build("/ecbase/goodShare").withString("sceneId", mGoodNo).navigation();
        }
        mShareFragment.show(getSupportFragmentManager());
    }

    private void jumpGoodPubAct(String goodNo) {
        OpenGoodPubService openGoodPubService = (OpenGoodPubService) ARouter.getInstance().build("/module_seller/goodPub").navigation();
        openGoodPubService.openGoodPub(goodNo);
    }

    private void jumpShop() {
        if (!StringUtils.isEmpty(mH5Url)) {
            YRouter.getInstance().openUrl(mH5Url);
        }
    }

    /**
     * 商品出价
     */
    private void productOfferAct() {
        // Without a bound phone, the bind flow starts instead and no offer dialog opens; the user
        // has to tap again after binding.
        if (!UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().navigation(LoginService.class).binPhone(new LoginService.OnBindListener() {
                @Override
                public void bindSuccess() {
                    ToastUtils.showLong("绑定成功");
                }

                @Override
                public void bindFail(String msg) {
                }

            });
        } else {
            if (StringUtils.isEmpty(mAuctionId)) {
                ToastUtils.showShort("信息错误");
                return;
            }
            // The bid list is refreshed when the dialog opens and again when it confirms, so the
            // header and bottom bar pick up the new price.
            getPresenter().getBidList(mAuctionId);
            if (mOfferFragment == null) {
                mOfferFragment = OfferFragment.getInstance(mAuctionId);
                mOfferFragment.setOnSelectConfirmList(() -> {
                    getPresenter().getBidList(mAuctionId);
                });
            }
            mOfferFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * 查看出价记录
     */
    private void watchRecordAct() {
        if (mRecordFragment == null) {
            // The record dialog's confirm goes back into productOfferAct, so an offer started from
            // the record list passes the same phone and auction id checks.
            mRecordFragment = RecordFragment.getInstance(mAuctionId, mStopAuction);
            mRecordFragment.setOnSelectConfirmList(() -> {
                productOfferAct();
            });
        }
        mRecordFragment.show(getSupportFragmentManager());
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    /**
     * Uses the looper of the thread that constructs it. Each COUNTDOWN_CODE message carries the
     * remaining seconds in arg1, and the outer mProductStatus is read on every tick, so a status
     * change switches which text is drawn or stops the chain.
     */
    private class CountDownTimerHandler extends Handler {
        final WeakReference<ProductDetailActivity> weakReference;

        private CountDownTimerHandler(ProductDetailActivity activity) {
            super();
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == COUNTDOWN_CODE) {
                ProductDetailActivity activity = weakReference.get();
                int time = message.arg1;
                if (mProductStatus == 10) {
                    String textString = OrderStatusUtils.formatLongToTimeStr(time);
                    // Under status 10 the seconds are formatted into the countdown text before
                    // being decreased. Under 14 the value before the post-decrement goes to the
                    // not-started text.
                    time = time - 1;
                    activity.mCountDownTv.setText(textString);
                } else if (mProductStatus == 14) {
                    OrderStatusUtils.fromLongTimeToTextView(activity.mGameNotStartTv, time--);
                }
                // Ticking stops unless status is 10 or 14. When time drops below 0 initData runs to
                // reload the product, whose new status and time decide what follows.
                if (time >= 0 && (mProductStatus == 10 || mProductStatus == 14)) {
                    Message msg = Message.obtain();
                    msg.what = COUNTDOWN_CODE;
                    msg.arg1 = time;
                    sendMessageDelayed(msg, 1000);
                } else if (time < 0) {
                    // Example: a tick with arg1 0 draws 0, time becomes -1, and the product is
                    // reloaded instead of another tick being scheduled.
                    initData();
                }
            }
        }
    }

    private void postView10Sec(String productNo) {
        // Reports at most once per page: the flag is set only on a successful response, so a
        // failed report runs again the next time the task fires after a resume.
        if (mPostedViewEvent) {
            return;
        }

        TradeAPI tradeAPI = RetrofitManager.getInstance().create(TradeAPI.class);
        HttpLauncher.execute(tradeAPI.collectMission(productNo, 5), new HttpObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                mPostedViewEvent = true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event) {
        // Events of any other type are ignored.
        if (event.getEventType() == 4) {
            // 刷新列表
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (mHandler != null) {
            // Each resume schedules the view report 10 seconds later on the countdown handler.
            // Leaving earlier cancels it in onPause, so only an unbroken visible stretch of 10
            // seconds reports.
            mHandler.postDelayed(mPostTask, 10000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mPostTask);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clearing all callbacks and messages stops the countdown and any pending report. The
            // status is then set outside 10 and 14, so a tick that still runs draws nothing and,
            // with time left, does not reschedule.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeMessages(0);
            mProductStatus = 1000;
        }
    }

    @Override
    protected boolean needReportViewDuration() {
        return true;
    }
}
