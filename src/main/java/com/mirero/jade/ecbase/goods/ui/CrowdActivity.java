/*
 * Shows a crowdfunding product detail screen. It takes the product number from route extras and
 * asks the GoodsDetailPresenter for product info in initData. When the result arrives,
 * onGoodInfoResult fills the header, the media pager and its thumbnail strip, the shop card and
 * the bottom action bar. Every click goes through one onClick, which picks buy, follow, collect,
 * share, shop, back or scroll actions by view id. The follow and collect state lives in isFollow
 * and isCollect: both are set from the loaded product and flipped in followResult. A 10-second
 * timer is restarted in onResume and cancelled in onPause; it reports a view event until one
 * report succeeds, and EventBus events of type 4 or 6 reload the data.
 */
package com.mirero.jade.ecbase.goods.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.OssImageUtils;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.CrowActivityDetailBinding;
import com.mirero.jade.ecbase.databinding.CrowDetailHeaderBinding;
import com.mirero.jade.ecbase.goods.adapter.GoodImageAdapter;
import com.mirero.jade.ecbase.goods.adapter.GoodImageHorAdapter;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.fragment.CrowShareFragment;
import com.mirero.jade.ecbase.goods.fragment.SkuFragment;
import com.mirero.jade.ecbase.goods.presenter.GoodsDetailPresenter;
import com.mirero.jade.ecbase.goods.presenter.contract.GoodsDetailContract;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.ecbase.share.fragment.GoodShareFragment;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.ecbase.utils.EcRouteUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.seller.OpenGoodPubService;
import com.mirero.jade.service.serviceinterface.LoginService;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.search.bean.ShopGoodBean;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.FormatUtils;
import com.mirero.jade.ui.utils.FragmentPagerAdapter;
import com.mirero.jade.ui.widget.CrowProgress;
import com.mirero.jade.ui.widget.goodmedia.GoodMediaFragment;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts both as the MVP view that the presenter calls back and as the single click listener for the
 * buttons registered in initView and initScrollListener.
 */
public class CrowdActivity extends BaseMvpActivity<GoodsDetailPresenter, CrowActivityDetailBinding> implements GoodsDetailContract.View,
        View.OnClickListener {
    private CrowActivityDetailBinding mBinding;
    private CrowDetailHeaderBinding mHeaderBinding;
    /**
     * Height of the top title bar, measured after layout. It stays 0 until then, and with 0 the
     * scroll handler's alpha falls to 1 instead of dividing by zero.
     */
    private int mHeight;
    /**
     * Filled by the generated injector from the "productNo" extra. It is used for the info
     * request, collecting, the share scene id, editing and the view report.
     */
    @Autowired(name = "productNo")
    public String mGoodNo;
    @Autowired(name = "productFrom")
    public boolean mProductFrom = false;
    /**
     * 0 means the shop has no live session. It is set in onGoodInfoResult and decides whether a
     * tap on the shop icon opens the shop page or the live room.
     */
    private long mLiveId = 0;
    /**
     * Stays false until the first scroll callback has run, so that first callback never changes
     * the title bar's alpha or visibility; only later callbacks do.
     */
    private boolean mTitleTag = false;
    private GoodImageHorAdapter mHorAdapter;
    private LinearLayoutManager mHorLayoutManager;

    private GoodImageAdapter mImageAdapter;

    private GoodDetailBean mProductBean;
    private SkuFragment mSpecFragment;
    private GoodShareFragment mShareFragment;
    private CrowShareFragment mCrowShareFragment;

    /**
     * Holds only the rotation-chart entries of image type, appended in onGoodInfoResult.
     * showConfirmDialog uses element 0 as the SKU sheet picture.
     */
    List<String> mShowImageList = new ArrayList<>();
    /**
     * isFollow and isCollect start from the loaded product and are then inverted locally by
     * followResult, not read back from the server.
     */
    private boolean isFollow = false;
    private boolean isCollect = false;
    /**
     * The product's shop id is compared with the logged-in user's shop id (mUserShopId, 0 when no
     * user is found) to choose the seller bar or the buyer bar in bottomShowAct.
     */
    private long mShopId;
    private long mUserShopId;
    /**
     * Becomes true only after the view report request succeeds; until then each resume schedules
     * another attempt.
     */
    private boolean mPostedViewEvent = false;
    private Handler mHandler = new Handler();
    /**
     * Posted on the main-thread Handler 10 seconds after each resume, and removed on pause.
     */
    private Runnable mPostTask = new Runnable() {
        @Override
        public void run() {
            postView10Sec(mGoodNo);
        }
    };

    @Override
    protected boolean needReportViewDuration() {
        return true;
    }

    @Override
    protected CrowActivityDetailBinding getLayoutBinding() {
        // The inflated binding is kept in mBinding so the other methods can reach views, and the
        // same instance is handed back to the base class.
        mBinding = CrowActivityDetailBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs the generated injector, which fills mGoodNo and mProductFrom from the intent
        // extras.
        ARouter.getInstance().inject(this);
        // Registers for EventBus so that refreshList receives EcBaseEvent posts.
        EventBus.getDefault().register(this);
        mBinding.collectTv.setOnClickListener(this);
        mBinding.contactTv.setOnClickListener(this);
        mBinding.shopShareView.setOnClickListener(this);
        mBinding.shareBlackIv.setOnClickListener(this);
        mBinding.shareWhiteView.setOnClickListener(this);
        mBinding.watchShopTv.setOnClickListener(this);
        // initTopView must run first because initScrollListener reads mHeaderBinding, which
        // initTopView assigns.
        initTopView();
        initScrollListener();

        // Deferred with post so the safe-area insets are read from an attached view. The bottom
        // padding is 12dp plus the inset; for example, at density 3 with a 60 px inset it is 36 +
        // 60 = 96 px.
        mBinding.customerView.post(() -> {
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.customerView);
            // 12dp 换算成像素
            int originalPadding = (int) (12 * getResources().getDisplayMetrics().density);

            // 设置底部 padding
            mBinding.customerView.setPadding(0, 0, 0, originalPadding + safeInsets.bottom);
        });
    }

    private void initTopView() {
        // The vertical adapter shows the detail media list; the horizontal adapter below holds the
        // thumbnails that track the top ViewPager.
        mImageAdapter = new GoodImageAdapter(R.layout.goods_item_image, GoodImageAdapter.FIX_GOOD_IMAGE);
        mHeaderBinding = mBinding.goodDetailHeader;
        mHeaderBinding.imageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHeaderBinding.imageRecyclerView.setAdapter(mImageAdapter);

        mHorAdapter = new GoodImageHorAdapter(R.layout.goods_item_pic_hor);
        mHorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mHeaderBinding.smallRecyclerView.setLayoutManager(mHorLayoutManager);
        mHeaderBinding.smallRecyclerView.setAdapter(mHorAdapter);
    }

    private void initScrollListener() {
        mHeaderBinding.goodShopView.followShopTv.setOnClickListener(this);
        mHeaderBinding.goodShopView.shopIconIv.setOnClickListener(this);
        mHeaderBinding.goodShopView.watchShopView.setOnClickListener(this);
        mBinding.likeBuyTv.setOnClickListener(this);
        mBinding.backBlackIv.setOnClickListener(this);
        mBinding.backWhitIv.setOnClickListener(this);
        mBinding.backTopIv.setOnClickListener(this);
        //获取标题栏的高度
        mBinding.topTitleView.post(() -> mHeight = mBinding.topTitleView.getHeight());
        //看多少距离的时候隐藏回到顶部的按钮
        int width = ScreenUtils.getScreenWidth();
        // The title bar starts fully transparent. Its height is read in a posted task, and the
        // screen width serves as the scroll distance past which the back-to-top button appears: on
        // a 1080 px screen, it shows after scrolling more than 1080 px.
        mBinding.topTitleView.setAlpha(0);
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //滑动监听
            float alpha = scrollY < mHeight ? scrollY * 1f / mHeight : 1;
            // alpha is scrollY divided by the title height, capped at 1. With mHeight 150, scrollY
            // 60 gives 0.4 and scrollY 150 or more gives 1. Above 0.1 (scrollY 16 or more in that
            // example), the opaque title bar replaces the white-icon bar.
            if (mTitleTag) {
                mBinding.topTitleView.setAlpha(alpha);
                if (alpha > 0.1) {
                    mBinding.topTitleView.setVisibility(View.VISIBLE);
                    mBinding.whitTitleView.setVisibility(View.GONE);
                } else {
                    mBinding.topTitleView.setVisibility(View.GONE);
                    mBinding.whitTitleView.setVisibility(View.VISIBLE);
                }
            }
            mTitleTag = true;
            //回到顶部按钮
            if (scrollY > width) {
                mBinding.backTopIv.setVisibility(View.VISIBLE);
            } else {
                mBinding.backTopIv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The collect action sends the inverse of isCollect with type 2 and
        // the product number; isCollect itself flips only when followResult comes back.
        int viewId = v.getId();
        if (viewId == R.id.likeBuyTv) {
            // If the product has not loaded yet, the buy tap requests it again instead of opening
            // the SKU sheet; the user has to tap again once the data is there.
            if (mProductBean == null) {
                //商品信息为空重新请求接口
                getPresenter().getGoodInfo(mGoodNo);
                return;
            }
            showConfirmDialog();
        } else if (viewId == R.id.backBlackIv) {
            finish();
        } else if (viewId == R.id.followShopTv) {
            //关注店铺
            followShopAct();
        } else if (viewId == R.id.collectTv) {
            //收藏商品
            getPresenter().followShopOrProduct(!isCollect, 2, mGoodNo, "");
        } else if (viewId == R.id.backWhitIv) {
            //返回
            finish();
        } else if (viewId == R.id.shopIconIv) {
            //跳转店铺 和直播间
            if (mLiveId == 0) {
                // The shop page is used when mLiveId is 0; any other value opens that live room.
                jumpShop();
            } else {
                RouterUtil.navigateLive(mLiveId, false);
            }
        } else if (viewId == R.id.watchShopView) {
            //进店逛一逛
            jumpShop();
        } else if (viewId == R.id.backTopIv) {
            // Posted so the scroll to the top runs on the next message loop pass.
            mBinding.scrollView.post(() -> mBinding.scrollView.fullScroll(ScrollView.FOCUS_UP));
        } else if (viewId == R.id.watchShopTv) {
            //进店逛一逛
            jumpShop();
        } else if (viewId == R.id.continuePubTv) {
            //继续发布商品
            jumpGoodPubAct("");
        } else if (viewId == R.id.editPubTv) {
            //编辑商品
            jumpGoodPubAct(mGoodNo);
        } else if (viewId == R.id.contactTv) {
            //联系客服
            Timber.d("详情页面mServiceUrl: %s", mProductBean == null ? null : mProductBean.getServiceUrl());
            // The customer-service link is opened only after the product has loaded and its
            // service URL is non-empty; otherwise the tap only logs.
            if (mProductBean != null && !StringUtils.isEmpty(mProductBean.getServiceUrl())) {
                YRouter.getInstance().openUrl(mProductBean.getServiceUrl());
            }
        } else if (viewId == R.id.shopShareView) {
            // The shop share view, the share button, and the white and black share icons all open
            // the same share sheet.
            shareFragmentAct();
        } else if (viewId == R.id.shareGoodTv) {
            shareFragmentAct();
        } else if (viewId == R.id.shareWhiteView) {
            shareFragmentAct();
        } else if (viewId == R.id.shareBlackIv) {
            shareFragmentAct();
        }
    }

    private void showConfirmDialog() {
        // A user without a bound phone is sent to phone binding instead. The SKU sheet is not
        // opened afterwards, so the user has to tap buy again.
        if (!UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().navigation(LoginService.class).binPhone(new LoginService.OnBindListener() {
                @Override
                public void bindSuccess() {
                    ToastUtils.showLong("绑定成功");
                }

                @Override
                public void bindFail(String errorInfo) {

                }
            });
            return;
        }
        if (mSpecFragment == null) {
            // The SKU sheet is created once, using the first rotation image. If there are no
            // rotation images, mSpecFragment stays null and the sheet is not shown.
            if (mShowImageList != null && !mShowImageList.isEmpty()) {
                mSpecFragment = SkuFragment.getInstance(mProductBean,mShowImageList.get(0));
            }
        }
        if (mSpecFragment != null) {
            mSpecFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * 分享
     */
    private void shareFragmentAct() {
        // The share sheet is built once through the route with sceneId set to the current mGoodNo
        // and reused on later taps, so a later change to mGoodNo does not reach it.
        if (mShareFragment == null) {
            mShareFragment = (GoodShareFragment) ARouter.getInstance().build("/ecbase/goodShare").withString("sceneId", mGoodNo).navigation();
        }
        mShareFragment.show(getSupportFragmentManager());
    }

    /**
     * 跳转商品发布页
     */
    private void jumpGoodPubAct(String productId) {
        // The route resolves to the seller publishing service. An empty productId opens a new
        // listing, while mGoodNo (from the edit button) opens the current product for editing.
        OpenGoodPubService openGoodPubService = (OpenGoodPubService) ARouter.getInstance().build("/module_seller/goodPub").navigation();
        openGoodPubService.openGoodPub(productId);
    }

    private void jumpShop() {
        // Needs both the product and its shop info. An empty H5 URL makes the tap do nothing.
        if (mProductBean != null && mProductBean.getShopInfo() != null) {
            if (!StringUtils.isEmpty(mProductBean.getShopInfo().getH5Url())) {
                YRouter.getInstance().openUrl(mProductBean.getShopInfo().getH5Url());
            }
        }
    }

    @Override
    protected GoodsDetailPresenter setPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected void initData() {
        // With no user, mUserShopId keeps its previous value, which is 0 on first load.
        UserBean userBean = UserManager.getInstance().getUser();
        if (userBean != null) {
            mUserShopId = userBean.getShopId();
        }
        // Also called from refreshList and from a buy tap made before the data has loaded.
        getPresenter().getGoodInfo(mGoodNo);
    }

    @Override
    public void onGoodInfoResult(GoodDetailBean goodDetailBean) {
        // Stored before bottomShowAct, because that method reads mProductBean and mShopId.
        mProductBean = goodDetailBean;
        mShopId = goodDetailBean.getShopId();
        bottomShowAct();
        //众筹区域
        if (goodDetailBean.getCrowdProductInfo() != null) {
            Drawable crowStatus = null;
            GoodDetailBean.CrowProductBean crowProductBean = goodDetailBean.getCrowdProductInfo();
            // Status 0, 1, or 2 and 3 select the not-started, ongoing or ended badge. Any other
            // value leaves crowStatus null, and the title is then shown without a badge.
            switch (crowProductBean.getCrowdFoundStatus()) {
                case 0:
                    //未开始
                    crowStatus = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_crow_not_start);
                    break;
                case 1:
                    //进行中
                    crowStatus = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_crow_ing);
                    break;
                case 2:
                case 3:
                    //已结束
                    crowStatus = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_crow_end);
                    break;
            }
            SpanUtils spanUtils = SpanUtils.with(mHeaderBinding.goodNameTv);
            if (crowStatus != null) {
                // The badge image is followed by a 4dp space before the title text.
                spanUtils.appendImage(crowStatus, 2).appendSpace(SizeUtils.dp2px(4));
            }
            spanUtils.append(goodDetailBean.getTitle()).create();
            //进度条
            CrowProgress crowProgress = mHeaderBinding.progressView.getRoot().findViewById(R.id.crowProgress);
            // Progress comes straight from the crowd info; any scaling is left to CrowProgress.
            crowProgress.setProgress(crowProductBean.getProcess());
            //价格 参与人数
            if (crowProductBean.getExtInfo() != null && !crowProductBean.getExtInfo().isEmpty()) {
                if (crowProductBean.getExtInfo().get(0) != null) {
                    GoodDetailBean.ExtInfoBean extInfoBean = crowProductBean.getExtInfo().get(0);
                    mHeaderBinding.progressView.targetPriceTv.setText(extInfoBean.getValue());
                    mHeaderBinding.progressView.targetNameTv.setText(extInfoBean.getName());
                }
                if (crowProductBean.getExtInfo().size() >= 2) {
                    GoodDetailBean.ExtInfoBean extInfoBean = crowProductBean.getExtInfo().get(1);
                    mHeaderBinding.progressView.crowPriceTv.setText(extInfoBean.getValue());
                    mHeaderBinding.progressView.crowNameTv.setText(extInfoBean.getName());
                }
                if (crowProductBean.getExtInfo().size() >= 3) {
                    GoodDetailBean.ExtInfoBean extInfoBean = crowProductBean.getExtInfo().get(2);
                    mHeaderBinding.progressView.currentTimeTv.setText(extInfoBean.getValue());
                    mHeaderBinding.progressView.timeNameTv.setText(extInfoBean.getName());
                }
            }
            // A user crowd status of 1 opens the crowd share popup automatically on load, with the
            // remaining target value.
            if (crowProductBean.getUserCrowdStatus() == 1) {
                //分享弹窗 带入剩余目标值
                int type = crowProductBean.getTargetType();
                String shareText;
                // For target type 1 the raw value is shown as it is. For other types the value is
                // divided by 100 before formatting, so 12345 is passed on as 123.45.
                if (type == 1) {
                    shareText = crowProductBean.getLastTargetValue() + "";
                } else {
                    double d = crowProductBean.getLastTargetValue();
                    shareText = FormatUtils.getDoubleString(d / 100);
                }
                showCrowShareFragment(shareText, type);
            }
        }


        //一般商品信息
        if (goodDetailBean.getFixedProductInfo() != null) {
            // Only the fixed product info sets the price and the collect state. Without it,
            // isCollect keeps its value and the collect icon is not redrawn.
            GoodDetailBean.FixedProductInfoBean fixedProductInfoBean = goodDetailBean.getFixedProductInfo();
            mHeaderBinding.goodPriceTv.setText(fixedProductInfoBean.getPrice());
            isCollect = fixedProductInfoBean.isFollow();
            followProductShowAct();
        }
        mHeaderBinding.goodInfoTv.setText(goodDetailBean.getDescription());
        mHeaderBinding.expressTv.setText(goodDetailBean.getExpressTemplate());
        //店铺信息
        if (goodDetailBean.getShopInfo() != null) {
            // The assignment inside the if condition also stores the live id for the shop-icon
            // click. The logo corner radius is 2 with no live session and 5 during one.
            GoodDetailBean.ProductShopBean productShopBean = goodDetailBean.getShopInfo();
            int radius;
            if ((mLiveId = productShopBean.getLiveId()) == 0) {
                //没有直播状态
                mHeaderBinding.goodShopView.liveWaveView.setAnimation(false);
                mHeaderBinding.goodShopView.liveIngView.setVisibility(View.GONE);
                radius = 2;
            } else {
                //有直播状态
                mHeaderBinding.goodShopView.liveWaveView.setAnimation(true);
                mHeaderBinding.goodShopView.liveIngView.setVisibility(View.VISIBLE);
                radius = 5;
            }
            GlideUtil.loadImageRoundWithBorder(OssImageUtils.jointImageUrl(productShopBean.getShopLogo(),
                            "min"),
                    mHeaderBinding.goodShopView.shopIconIv, radius, Color.parseColor("#EEEEEE"));
            mHeaderBinding.goodShopView.shopNameTv.setText(productShopBean.getShopName());
            isFollow = productShopBean.isFollow();

            //商品推介
            LinearLayout goodRecommendLayout = mHeaderBinding.goodShopView.shopGoodView;
            // One suggestion fills each child slot of the layout. Extra suggestions are ignored,
            // and slots beyond the list become INVISIBLE, so they keep their space: with 3 slots
            // and 2 products, the third slot is hidden in place.
            if (productShopBean.getSuggestProducts() != null && !productShopBean.getSuggestProducts().isEmpty()) {
                goodRecommendLayout.setVisibility(View.VISIBLE);
                List<ShopGoodBean> shopGoodBeans = productShopBean.getSuggestProducts();
                for (int i = 0; i < goodRecommendLayout.getChildCount(); i++) {
                    if (shopGoodBeans.size() <= i) {
                        goodRecommendLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                    } else {
                        ShopGoodBean bean = shopGoodBeans.get(i);
                        View view = goodRecommendLayout.getChildAt(i);
                        ImageView imageView = view.findViewById(com.mirero.jade.ui.R.id.goodImgIv);
                        TextView goodNameTv = view.findViewById(R.id.goodNameTv);
                        TextView goodPriceTv = view.findViewById(R.id.goodPriceTv);
                        TextView discountsTv = view.findViewById(com.mirero.jade.ui.R.id.goodDiscountsTv);
                        //加载图片
                        GlideUtil.loadImageRound(bean.getImage(), imageView,
                                "min", 2, com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
                        // Each slot's click listener captures its own bean, so a tap opens that
                        // product's jump URL.
                        goodNameTv.setText(bean.getTitle());
                        if (1 == bean.getFreeShipping()) {
                            discountsTv.setVisibility(View.GONE);
                            discountsTv.setText("包邮");
                            discountsTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FEEBEB"),
                                    2));
                        } else {
                            discountsTv.setVisibility(View.GONE);
                        }
                        goodPriceTv.setText("¥" + bean.getPrice());
                        //设置点击
                        view.setOnClickListener(v -> YRouter.getInstance().openUrl(bean.getJumpUrl()));
                    }
                }
            } else {
                goodRecommendLayout.setVisibility(View.GONE);
            }

            followShopShowAct();
        }

        // The pager fragments and the thumbnail items are built in the same loop, so page i and
        // thumbnail i always refer to the same rotation entry.
        List<Fragment> fragmentList = new ArrayList<>();
        List<MediaShowBean> mediaShowBeans = new ArrayList<>();
        //顶部轮播图
        if (goodDetailBean.getRotationChart() != null) {
            // A type containing "video" becomes media type 4 with its size forced to 10x10 before
            // the size is copied. A type containing "image" becomes type 3 and is also added to
            // mShowImageList, so the SKU picture is the first image even when a video comes first.
            List<GoodDetailBean.RotationChartBean> chartBeans = goodDetailBean.getRotationChart();
            for (int i = 0; i < chartBeans.size(); i++) {
                GoodDetailBean.RotationChartBean bean = chartBeans.get(i);
                String type = bean.getType();
                MediaShowBean mediaShowBean = new MediaShowBean();
                if (type.contains("video")) {
                    mediaShowBean.setType(4);
                    bean.setWidth(10);
                    bean.setHeight(10);
                } else if (type.contains("image")) {
                    mediaShowBean.setType(3);
                    mShowImageList.add(bean.getUrl());
                }
                mediaShowBean.setPath(bean.getUrl());
                mediaShowBean.setOssName(bean.getKey());
                mediaShowBean.setWidth(bean.getWidth());
                mediaShowBean.setHeight(bean.getHeight());
                fragmentList.add(GoodMediaFragment.getInstance(mediaShowBean, false));
                mediaShowBeans.add(mediaShowBean);
            }
            if (!mediaShowBeans.isEmpty()) {
                mHorAdapter.setNewData(mediaShowBeans);
            }
        }
        //底部长图 走大图浏览
        if (goodDetailBean.getDetailMediaList() != null) {
            // The detail media go to the vertical list. A tap opens the full viewer with the whole
            // list as JSON and the tapped item's OSS name as the start point.
            List<GoodDetailBean.RotationChartBean> beans = goodDetailBean.getDetailMediaList();
            List<MediaShowBean> longImageBeans = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                GoodDetailBean.RotationChartBean bean = beans.get(i);
                String type = bean.getType();
                MediaShowBean mediaShowBean = new MediaShowBean();
                if (type.contains("video")) {
                    mediaShowBean.setType(4);
                    bean.setWidth(10);
                    bean.setHeight(10);
                } else if (type.contains("image")) {
                    mediaShowBean.setType(3);
                }
                mediaShowBean.setPath(bean.getUrl());
                mediaShowBean.setOssName(bean.getKey());
                mediaShowBean.setWidth(bean.getWidth());
                mediaShowBean.setHeight(bean.getHeight());
                longImageBeans.add(mediaShowBean);
            }
            if (!longImageBeans.isEmpty()) {
                mImageAdapter.setNewData(longImageBeans);
                mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    //跳转到查看项目大图界面
                    MediaShowBean bean = longImageBeans.get(position);
                    // Media type 4 marks a video, matching the value set in the loops above.
                    boolean video = 4 == bean.getType();
                    String json = GsonUtils.toJson(longImageBeans);
                    EcRouteUtils.goodMediaShow(json, bean.getOssName(), video);
                });
            }
        }
        // A new pager adapter is built on every load. The indicator starts at "1 / n", where n
        // counts both videos and images; with no rotation entries it reads "1 / 0".
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mHeaderBinding.viewPager.setAdapter(mAdapter);
        mHeaderBinding.indicatorTv.setText("1 / " + fragmentList.size());
        mHeaderBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third page shows "3 / n". The thumbnail
                // highlight moves and the strip scrolls so the selected thumbnail is visible.
                mHeaderBinding.indicatorTv.setText(position + 1 + " / " + fragmentList.size());
                //topViewPager 和 横向adapter 进行滑动到相同内容位置
                mHorAdapter.setPosition(position);
                mHorAdapter.notifyDataSetChanged();
                mHeaderBinding.smallRecyclerView.scrollToPosition(position);
            }
        });
        // The presenter handles taps on the pager using the same media list that backs the
        // thumbnails.
        getPresenter().setViewPagerClick(mHeaderBinding.viewPager, mediaShowBeans);
        mHorAdapter.setPosition(0);
        // A thumbnail tap moves the pager, which then fires onPageSelected and re-syncs the
        // highlight and the strip scroll.
        mHorAdapter.setOnItemClickListener((adapter, view, position) -> {
            mHorAdapter.setPosition(position);
            mHeaderBinding.viewPager.setCurrentItem(position);
        });
        //为你推荐
        getPresenter().getRecommendGood(mBinding.goodsRecycler, mHeaderBinding.recommendTv, this);
    }

    private void bottomShowAct() {
        // On the user's own shop's product, the seller bar is shown and the buyer bar is hidden.
        if (mShopId == mUserShopId) {
            mBinding.shopProductOutView.setVisibility(View.VISIBLE);
            mBinding.customerView.setVisibility(View.GONE);
            //店铺商品继续发布
        } else {
            // For other shops, the buy button's state follows the crowd status. Without crowd
            // info, or for an unknown status, the button is left as the layout defines it.
            GoodDetailBean.CrowProductBean crowProductBean = mProductBean.getCrowdProductInfo();
            if (crowProductBean != null) {
                switch (crowProductBean.getCrowdFoundStatus()) {
                    case 0:
                        //未开始
                        getPresenter().timeInterval(mBinding.likeBuyTv, crowProductBean.getFromStart());
                        // Before the campaign starts, the presenter runs a countdown from
                        // getFromStart on the button, and the button is grey and not clickable.
                        mBinding.likeBuyTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                        mBinding.likeBuyTv.setClickable(false);
                        break;
                    case 1:
                        //进行中
                        mBinding.likeBuyTv.setClickable(true);
                        // While the campaign is ongoing, the presenter writes the button text
                        // using the minimum price.
                        getPresenter().setBtnTextView(mBinding.likeBuyTv, crowProductBean.getMinPrice());
                        break;
                    case 2:
                    case 3:
                        //已结束
                        mBinding.likeBuyTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                        mBinding.likeBuyTv.setClickable(false);
                        mBinding.likeBuyTv.setText("已结束");
                        break;
                }
            }
        }
    }

    private void showCrowShareFragment(String endText, int type) {
        // The popup is created once with the first endText and type and reused on later loads. The
        // callback is set again on every call and opens the general share sheet before dismissing
        // the popup.
        if (mCrowShareFragment == null) {
            mCrowShareFragment = CrowShareFragment.getInstance(endText, type);
        }
        mCrowShareFragment.setClickCallBack(() -> {
            shareFragmentAct();
            mCrowShareFragment.dismiss();
        });
        mCrowShareFragment.show(getSupportFragmentManager());
    }

    private void followShopAct() {
        // Once the shop is followed, this button goes to the shop instead of unfollowing, so the
        // request below is only ever a follow.
        if (isFollow) {
            jumpShop();
            return;
        }
        // Type 1 marks a shop follow; the shop id is sent as a string and the product argument is
        // left empty.
        getPresenter().followShopOrProduct(!isFollow, 1, "",
                String.valueOf(mShopId));
    }

    private void followShopShowAct() {
        if (isFollow) {
            // The followed state shows a red-outlined "visit shop" button; the unfollowed state
            // shows a filled red "follow shop" button.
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
        Drawable likeDrawable = null;
        if (isCollect) {
            likeDrawable = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_icon_liked);
        } else {
            likeDrawable = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_icon_unlike);
        }
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
        // intrinsic minimum size before it is placed above the text.
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        mBinding.collectTv.setCompoundDrawables(null, likeDrawable, null, null);
    }

    @Override
    public void bargainGoodInfo(String id) {

    }

    @Override
    public void followResult(BaseBean baseBean, int type) {
        // Type 1 is a shop follow and type 2 a product collect. The state is inverted locally and
        // the matching button is redrawn from it.
        if (type == 1) {
            //关注店铺 和 取消关注
            isFollow = !isFollow;
            followShopShowAct();
        } else if (type == 2) {
            //收藏 和取消收藏
            isCollect = !isCollect;
            followProductShowAct();
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        // Any loading error from the presenter is shown as a long toast with the error's message.
        ToastUtils.showLong(error.getMessage());
    }

    private void postView10Sec(String productNo) {
        // Skips the request once a report has succeeded. Because the flag is set only in
        // onSuccess, a failed report is retried 10 seconds after the next resume.
        if (mPostedViewEvent) return;
        TradeAPI tradeAPI = RetrofitManager.getInstance().create(TradeAPI.class);
        // Sends the product number with the fixed code 5 to the collectMission endpoint.
        HttpLauncher.execute(tradeAPI.collectMission(productNo, 5), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mPostedViewEvent = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending task is removed before posting, so repeated resumes never stack reports. The
        // 10 seconds restart on every resume, so the report needs that long in the foreground
        // without a pause.
        mHandler.removeCallbacks(mPostTask);
        mHandler.postDelayed(mPostTask, 10 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen within 10 seconds cancels the pending report.
        mHandler.removeCallbacks(mPostTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event) {
        // Event types 4 and 6 rerun initData, which re-reads the user's shop id and requests the
        // product again. ThreadMode.MAIN delivers the event on the main thread, where the views
        // are touched.
        if (event.getEventType() == 4 || event.getEventType()
                == 6) {
            initData();
        }
    }
}
