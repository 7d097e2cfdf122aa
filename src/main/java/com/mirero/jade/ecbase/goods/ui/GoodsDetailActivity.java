/*
 * Shows one product's detail page and handles its buy, gift, share, follow, collect and bargain
 * actions. initView wires listeners and the scroll-driven title bar, and initData asks the
 * presenter for the product by mGoodNo. onGoodInfoResult then stores mProductBean and fills the
 * header, shop card, media pager, thumbnails and detail images, and finally refreshes the member
 * hint and gift entry. Most actions depend on mProductBean, on whether mShopId equals mUserShopId,
 * and on the fixed-product stock and status. Member status arrives asynchronously from
 * VipMemberPurchaseGate, and a generation counter drops stale answers.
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.OssImageUtils;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.GoodsActivityDetailBinding;
import com.mirero.jade.ecbase.databinding.GoodsDetailHeaderBinding;
import com.mirero.jade.ecbase.gift.presentation.GiftEntryReminder;
import com.mirero.jade.ecbase.goods.adapter.GoodImageAdapter;
import com.mirero.jade.ecbase.goods.adapter.GoodImageHorAdapter;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.fragment.SkuFragment;
import com.mirero.jade.ecbase.goods.member.VipMemberPurchaseGate;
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
import com.mirero.jade.service.serviceinterface.AppService;
import com.mirero.jade.service.serviceinterface.LoginService;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.search.bean.ShopGoodBean;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.CommonBus;
import com.mirero.jade.ui.utils.FragmentPagerAdapter;
import com.mirero.jade.ui.widget.goodmedia.GoodMediaFragment;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter, GoodsActivityDetailBinding> implements GoodsDetailContract.View, View.OnClickListener {
    /**
     * Filled by ARouter.inject from the "productNo" extra and stays null without it; the same
     * value drives the detail request, collect, share, editing and the ten-second view task.
     */
    @Autowired(name = "productNo")
    public String mGoodNo;

    /**
     * 是否从店铺查看商品
     */
    @Autowired(name = "productFrom")
    public boolean mProductFrom = false;

    /**
     * 会员页来源标记。来自会员页的商品需要额外限制会员条件。
     */
    @Autowired(name = "memberSource")
    public String mMemberSource;

    /**
     * Assigned as a side effect of getLayoutBinding, so it is null until the layout has been
     * inflated.
     */
    private GoodsActivityDetailBinding mBinding;
    /**
     * Set in initTopView; initScrollListener and every header update read it, so initTopView must
     * run first.
     */
    private GoodsDetailHeaderBinding mHeaderBinding;

    /**
     * Null until the first onGoodInfoResult; buy, contact, shop and share paths treat null as "not
     * loaded yet".
     */
    private GoodDetailBean mProductBean;
    private GoodShareFragment mShareFragment;

    /**
     * Shop of the displayed product; when it equals mUserShopId the product is the user's own,
     * which hides the buy bar, blocks buy-now bargaining and hides the gift entry.
     */
    private long mShopId;
    private long mUserShopId;
    /**
     * Created lazily on the first showConfirmDialog and reused afterwards.
     */
    private SkuFragment mSpecFragment;
    private final VipMemberPurchaseGate mVipPurchaseGate = new VipMemberPurchaseGate();
    /**
     * Last member status reported by the gate for mGiftVipOwner; false until a fetch returns true,
     * and reset when the logged-in user changes or logs out.
     */
    private boolean mGiftVip = false;
    /**
     * User id that mGiftVip belongs to; null when no user is logged in.
     */
    private Long mGiftVipOwner;
    /**
     * Incremented on every updateMemberVipHint so that only the newest fetchStatus callback is
     * applied.
     */
    private int mGiftVipGeneration;
    /**
     * Shown when the gift entry goes from hidden to visible and dismissed when it is hidden or the
     * activity is destroyed.
     */
    private final GiftEntryReminder mGiftReminder = new GiftEntryReminder();

    @Override
    protected GoodsActivityDetailBinding getLayoutBinding() {
        return mBinding = GoodsActivityDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills the @Autowired fields from the launch intent; mGoodNo, mProductFrom and
        // mMemberSource are read by every later step.
        ARouter.getInstance().inject(this);

        EventBus.getDefault().register(this);

        mBinding.continuePubTv.setOnClickListener(this);
        mBinding.editPubTv.setOnClickListener(this);
        mBinding.collectTv.setOnClickListener(this);

        mBinding.contactTv.setOnClickListener(this);
        mBinding.shopShareView.setOnClickListener(this);
        mBinding.shareGoodTv.setOnClickListener(this);
        mBinding.giftEntryTv.setOnClickListener(this);
        // Index 1 is the top compound drawable, which the layout must define. It is resized to the
        // gift icon dimension and set back with setCompoundDrawables, which uses the bounds just
        // set.
        Drawable giftDrawable = mBinding.giftEntryTv.getCompoundDrawables()[1];
        int giftIconSize = getResources().getDimensionPixelSize(R.dimen.ecbase_gift_icon_size);
        giftDrawable.setBounds(0, 0, giftIconSize, giftIconSize);
        mBinding.giftEntryTv.setCompoundDrawables(null, giftDrawable, null, null);
        mBinding.shareBlackIv.setOnClickListener(this);
        mBinding.shareWhiteView.setOnClickListener(this);

        // initTopView assigns mHeaderBinding, which initScrollListener uses, so the two calls
        // cannot be swapped.
        initTopView();
        initScrollListener();

        // 应用底部安全区域
        SafeAreaUtils.applyBottomSafePadding(mBinding.customerView, 12);
    }

    /**
     * 预加载AppService
     */
    private void preloadAppService() {
        // Resolves AppService through ARouter; a null result triggers one delayed retry, and any
        // exception is only logged.
        try {
            // 预加载AppService，触发ARouter的服务发现机制
            AppService appService = ARouter.getInstance().navigation(AppService.class);
            
            if (appService == null) {
                Timber.tag(TAG).e("AppService is null, ARouter service discovery failed");
                // 延迟重试
                retryLoadAppService();
            } else {
                Timber.tag(TAG).d("AppService preload success, isLogin: " + appService.isLogin());
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "Preload AppService error: " + e.getMessage());
        }
    }
    
    /**
     * 重试加载AppService，处理ARouter服务发现失败的情况
     */
    private void retryLoadAppService() {
        // A single retry after 500 ms on the creating thread's looper; its outcome is only logged.
        new Handler().postDelayed(() -> {
            AppService retryService = ARouter.getInstance().navigation(AppService.class);
            if (retryService != null) {
                Timber.tag(TAG).d("AppService retry load success");
            } else {
                Timber.tag(TAG).e("AppService retry load still failed");
            }
        }, 500); // 延迟500ms后重试
    }

    /**
     * Height of topTitleView, measured after layout; used as the scroll distance over which the
     * title fades in.
     */
    private int mHeight;
    /**
     * False until the first scroll callback, so that callback never changes the title bar.
     */
    private boolean mTitleTag = false;
    private GoodImageAdapter mImageAdapter;
    private GoodImageHorAdapter mHorAdapter;
    private LinearLayoutManager mHorLayoutManager;

    private void initTopView() {
        mImageAdapter = new GoodImageAdapter(R.layout.goods_item_image, GoodImageAdapter.FIX_GOOD_IMAGE);
        mHeaderBinding = mBinding.goodDetailHeader;
        mHeaderBinding.memberVipHintTv.setOnClickListener(v -> openMemberUpgrade());
        mHeaderBinding.actionMemberVipHintTv.setOnClickListener(v -> openMemberUpgrade());
        // Vertical list of the product's detail media, filled from getDetailMediaList.
        mHeaderBinding.imageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHeaderBinding.imageRecyclerView.setAdapter(mImageAdapter);

        mHorAdapter = new GoodImageHorAdapter(R.layout.goods_item_pic_hor);
        // Horizontal thumbnail strip kept in step with the media pager through setPosition.
        mHorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mHeaderBinding.smallRecyclerView.setLayoutManager(mHorLayoutManager);
        mHeaderBinding.smallRecyclerView.setAdapter(mHorAdapter);
    }

    private void initScrollListener() {
        mHeaderBinding.goodShopView.followShopTv.setOnClickListener(this);
        mHeaderBinding.goodShopView.shopIconIv.setOnClickListener(this);
        mHeaderBinding.goodShopView.watchShopView.setOnClickListener(this);

        mHeaderBinding.notStartClickView.setOnClickListener(this);
        mHeaderBinding.startClickView.setOnClickListener(this);

        mBinding.likeBuyTv.setOnClickListener(this);
        mBinding.backBlackIv.setOnClickListener(this);
        mBinding.backWhitIv.setOnClickListener(this);
        mBinding.backTopIv.setOnClickListener(this);
        mBinding.watchShopTv.setOnClickListener(this);

        // Posted so the height is read after layout; before that mHeight is 0.
        mBinding.topTitleView.post(() -> mHeight = mBinding.topTitleView.getHeight());
        int screenWidth = ScreenUtils.getScreenWidth();
        mBinding.topTitleView.setAlpha(0f);
        // Alpha rises linearly until the scroll reaches the title height. With mHeight 200,
        // scrollY 50 gives alpha 0.25, so the solid title shows; scrollY 10 gives 0.05, so the
        // white title shows instead.
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float alpha = 1f;
            if (scrollY < mHeight) {
                alpha = scrollY * 1.0f / mHeight;
            }
            // Alpha and the title swap apply only from the second callback on, because mTitleTag
            // is set just after this check.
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
            // Back-to-top appears only after scrolling more than one screen width; for example
            // scrollY 1200 on a 1080-pixel-wide screen shows it.
            if (scrollY > screenWidth) {
                mBinding.backTopIv.setVisibility(View.VISIBLE);
            } else {
                mBinding.backTopIv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches all the click listeners registered in initView and initScrollListener by view
        // id.
        int id = v.getId();

        if (id == R.id.likeBuyTv) {
            // If the details never loaded, tapping buy requests them again instead of buying.
            if (mProductBean == null) {
                getPresenter().getGoodInfo(mGoodNo);
            } else {
                openPurchaseFromCurrentSource();
            }
        } else if (id == R.id.giftEntryTv) {
            // The gift path requires login and then opens the SKU sheet in gift mode, but only
            // while member status is active and the entry is visible.
            if (!UserManager.getInstance().isLogin()) {
                RouterUtil.navigateLogin();
            } else if (mGiftVip && mBinding.giftEntryTv.getVisibility() == View.VISIBLE) {
                showConfirmDialog(true);
            }
        } else if (id == R.id.backBlackIv) {
            finish();
        } else if (id == R.id.followShopTv) {
            followShopAct();
        } else if (id == R.id.collectTv) {
            // Type 2 marks a product collect; the request asks for the opposite of the current
            // state, and the icon flips only in followResult.
            getPresenter().followShopOrProduct(!isCollect, 2, mGoodNo, "");
        } else if (id == R.id.backWhitIv) {
            finish();
        } else if (id == R.id.shopIconIv) {
            // 判断是否直播中，0：非直播中；否则是直播中
            if (mLiveId == 0) {
                jumpShop();
            } else {
                // 跳转直播间
                RouterUtil.navigateLive(mLiveId, false);

            }
        } else if (id == R.id.watchShopView) {
            jumpShop();
        } else if (id == R.id.backTopIv) {
            // Posted so the scroll happens after any pending layout pass.
            mBinding.scrollView.post(() -> mBinding.scrollView.fullScroll(View.FOCUS_UP));
        } else if (id == R.id.watchShopTv) {
            jumpShop();
        } else if (id == R.id.continuePubTv) {
            // An empty product number opens a new publish, while editPubTv passes the current
            // product to edit it.
            jumpGoodPubAct("");
        } else if (id == R.id.editPubTv) {
            jumpGoodPubAct(mGoodNo);
        } else if (id == R.id.contactTv) {
            Timber.tag(TAG).d("商品详情页面mServiceUrl: %s", mProductBean == null ? null : mProductBean.getServiceUrl());
            // Does nothing until the product is loaded with a non-empty service URL.
            if (mProductBean != null && !StringUtils.isEmpty(mProductBean.getServiceUrl())) {
                YRouter.getInstance().openUrl(mProductBean.getServiceUrl());
            }
        } else if (id == R.id.shopShareView) {
            shareFragmentAct();
        } else if (id == R.id.shareGoodTv) {
            shareFragmentAct();
        } else if (id == R.id.shareWhiteView) {
            shareFragmentAct();
        } else if (id == R.id.shareBlackIv) {
            shareFragmentAct();
        } else if (id == R.id.notStartClickView) {
            cutPriceShareAct(false);
        } else if (id == R.id.startClickView) {
            // A label that reads the continue-bargaining text goes to friend bargaining; any other
            // label buys now.
            if ("继续砍价".equals(mHeaderBinding.cutStateTv.getText().toString().trim())) {
                cutPriceShareAct(false);
            } else {
                cutPriceShareAct(true);
            }
        }
    }

    /**
     * Only products opened with memberSource "member" go through the gate; all others go straight
     * to openPurchase.
     */
    private void openPurchaseFromCurrentSource() {
        if (!"member".equals(mMemberSource)) {
            openPurchase();
            return;
        }
        // Exactly one listener method decides the result: purchase, login, upgrade page with a
        // toast, or an order-limit toast.
        mVipPurchaseGate.verify(new VipMemberPurchaseGate.Listener() {
            @Override
            public void onAllowed() {
                openPurchase();
            }

            @Override
            public void onLoginRequired() {
                RouterUtil.navigateLogin();
            }

            @Override
            public void onUpgradeRequired() {
                ToastUtils.showShort(R.string.goods_member_purchase_required);
                ARouter.getInstance()
                        .build("/profile/memberUpgrade")
                        .navigation();
            }

            @Override
            public void onOrderLimitExceeded() {
                ToastUtils.showShort(R.string.goods_member_order_limit_exceeded);
            }
        });
    }

    private void openMemberUpgrade() {
        ARouter.getInstance().build("/profile/memberUpgrade").navigation();
    }

    /**
     * Recomputes gift entry and member hints in two stages: first from the cached mGiftVip, then
     * from the gate's fresh status. The fresh status is applied only if the screen and the
     * logged-in user are unchanged.
     */
    private void updateMemberVipHint() {
        // Captured before the async fetch. If onResume runs again and bumps the counter from 2 to
        // 3, the callback carrying 2 returns without touching the views.
        final int generation = ++mGiftVipGeneration;
        // When logged out, the cached status is cleared and the gift entry hidden. The early
        // return leaves both hint views as they were.
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUser() == null) {
            mGiftVipOwner = null;
            mGiftVip = false;
            updateGiftEntry();
            return;
        }
        final Long userId = UserManager.getInstance().getUser().getId();
        // A different user id drops the previous user's status so their gift entry is not shown
        // for the new user.
        if (!userId.equals(mGiftVipOwner)) {
            mGiftVipOwner = userId;
            mGiftVip = false;
        }
        updateGiftEntry();
        final boolean showMemberHint = "member".equals(mMemberSource);
        int vipHintVisibility = View.GONE;
        // Member-source pages show the upgrade hints until status is known to be active.
        if (showMemberHint && !mGiftVip) {
            vipHintVisibility = View.VISIBLE;
        }
        mHeaderBinding.memberVipHintTv.setVisibility(vipHintVisibility);
        mHeaderBinding.actionMemberVipHintTv.setVisibility(vipHintVisibility);

        // The empty error callback leaves the provisional state from the cached value in place
        // when the fetch fails.
        mVipPurchaseGate.fetchStatus(isActive -> {
            // Ignores answers from an older call, a closing activity, or a logout or user switch
            // that happened while the request was pending.
            if (generation != mGiftVipGeneration
                    || isFinishing()
                    || isDestroyed()
                    || !UserManager.getInstance().isLogin()
                    || UserManager.getInstance().getUser() == null
                    || !userId.equals(UserManager.getInstance().getUser().getId())) {
                return;
            }
            mGiftVip = isActive;
            updateGiftEntry();
            int finalVipHintVisibility = View.GONE;
            if (showMemberHint && !isActive) {
                finalVipHintVisibility = View.VISIBLE;
            }
            mHeaderBinding.memberVipHintTv.setVisibility(finalVipHintVisibility);
            mHeaderBinding.actionMemberVipHintTv.setVisibility(finalVipHintVisibility);
        }, () -> {});
    }

    private void updateGiftEntry() {
        // The gift entry needs active membership, a loaded product from another user's shop, a
        // sales type other than 3 (inquiry), a fixed-product info with stock, and a status other
        // than 9 (off shelf) or 0 (pending).
        final boolean showGift = mGiftVip
                && mProductBean != null
                && mShopId != mUserShopId
                && mProductBean.getSalesType() != 3
                && mProductBean.getFixedProductInfo() != null
                && mProductBean.getFixedProductInfo().getAllStock() > 0
                && mProductBean.getFixedProductInfo().getStatus() != 9
                && mProductBean.getFixedProductInfo().getStatus() != 0;
        // Read before the visibility changes, so the reminder shows only when the entry goes from
        // hidden to visible, not on every refresh.
        final boolean firstVisible = showGift && mBinding.giftEntryTv.getVisibility() != View.VISIBLE;
        mBinding.giftEntryTv.setVisibility(showGift ? View.VISIBLE : View.GONE);
        if (showGift) {
            getPresenter().destoryPopWindows();
            if (firstVisible) {
                mGiftReminder.show(mBinding.giftEntryTv);
            }
        } else {
            mGiftReminder.dismiss();
        }
    }


    private void openPurchase() {
        // Requires mProductBean to be non-null; every caller checks this first. Sales type 3 is an
        // inquiry, so it opens the service URL instead of the SKU sheet.
        if (3 == mProductBean.getSalesType()) {
            //询价
            YRouter.getInstance().openUrl(mProductBean.getServiceUrl());
        } else {
            showConfirmDialog();
        }
    }

    /**
     * isNow true buys immediately through the SKU sheet; false opens the friend-bargain page from
     * mBargainUrl.
     */
    private void cutPriceShareAct(boolean isNow) {
        if (mProductBean == null || mProductBean.getFixedProductInfo() == null) {
            return;
        }
        long allStock = mProductBean.getFixedProductInfo().getAllStock();
        int status = mProductBean.getFixedProductInfo().getStatus();
        // Zero stock or status 9 blocks both bargain paths with a toast.
        if (allStock == 0 || status == 9) {
            ToastUtils.showShort("已下架或库存不足，不能购买");
            return;
        }

        if (isNow) {
            //立即砍价
            if (mShopId != mUserShopId) {
                showConfirmDialog();
            } else {
                ToastUtils.showShort("不能购买自己店铺商品哦");
            }
        } else {
            //好友砍价
            if (UserManager.getInstance().isLogin()) {
                // mBargainUrl arrives through bargainGoodInfo; until then the tap does nothing.
                if (!StringUtils.isEmpty(mBargainUrl)) {
                    YRouter.getInstance().openUrl(mBargainUrl);
                }
            } else {
                RouterUtil.navigateLogin();
            }
        }
    }

    private void showConfirmDialog() {
        showConfirmDialog(false);
    }

    private void showConfirmDialog(boolean isGiftVip) {
        // Normal purchases need a bound phone: without one the bind flow opens and returns, and
        // the sheet is not shown even after a successful bind. Gift mode skips this check.
        if (!isGiftVip && !UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().navigation(LoginService.class).binPhone(new LoginService.OnBindListener() {
                @Override
                public void bindSuccess() {
                    ToastUtils.showLong("绑定成功");
                }

                @Override
                public void bindFail(String fail) {
                }
            });
            return;
        }

        // Built once, from the product and first carousel image known at that moment. With no
        // image in the carousel, no sheet is ever created or shown.
        if (mSpecFragment == null && !mShowImageList.isEmpty()) {
            mSpecFragment = SkuFragment.getInstance(mProductBean, mShowImageList.get(0));
        }
        // isStateSaved avoids a fragment transaction after the state is saved, and isAdded stops a
        // second show while the sheet is open.
        if (mSpecFragment == null || getSupportFragmentManager().isStateSaved() || mSpecFragment.isAdded()) {
            return;
        }
        mSpecFragment.setGiftMode(isGiftVip);
        mSpecFragment.show(getSupportFragmentManager());
    }

    private void shareFragmentAct() {
        if (mShareFragment == null) {
            // Sales type 0 is sent when the product has not loaded. The fragment is created once,
            // so later taps reuse these first arguments.
            int salesType = mProductBean == null ? 0 : mProductBean.getSalesType();
            mShareFragment = (GoodShareFragment) ARouter.getInstance()
                    .build("/ecbase/goodShare")
                    .withString("sceneId", mGoodNo)
                    .withInt("salesType", salesType)
                    .navigation();
        }
        mShareFragment.show(getSupportFragmentManager());
    }

    /**
     * 跳转去发布商品页面
     *
     * @param productNo 商品ID
     */
    private void jumpGoodPubAct(String productNo) {
        ((OpenGoodPubService) ARouter.getInstance().build("/module_seller/goodPub").navigation())
                .openGoodPub(productNo);
    }

    private void jumpShop() {
        // Opens the shop's H5 page only when the product, its shop info and a non-empty URL are
        // all present.
        if (mProductBean != null && mProductBean.getShopInfo() != null && !StringUtils.isEmpty(mProductBean.getShopInfo().getH5Url())) {
            YRouter.getInstance().openUrl(mProductBean.getShopInfo().getH5Url());
        }
    }

    @Override
    protected GoodsDetailPresenter setPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected void initData() {
        final UserBean user = UserManager.getInstance().getUser();
        if (user != null) {
            // Read before each detail request so bottomShowAct and updateGiftEntry compare against
            // the current user's shop. With no user, the previous value is kept.
            mUserShopId = user.getShopId();
        }
        getPresenter().getGoodInfo(mGoodNo);
    }

    /**
     * Image URLs from the rotation chart, in order; the first one seeds the SKU sheet and the chat
     * card. Each onGoodInfoResult appends to it.
     */
    List<String> mShowImageList = new ArrayList<>();
    private boolean isFollow = false;
    private boolean isCollect = false;
    private String mBargainUrl;
    /**
     * 0 means the shop is not live; any other value is the live room id opened from the shop icon.
     */
    private long mLiveId = 0;
    /**
     * Set only after the view task is confirmed by the server, so a failed request is tried again
     * on a later resume.
     */
    private boolean mPostedViewEvent = false;
    /**
     * Created on the main thread, so mPostTask runs there.
     */
    private Handler mHandler = new Handler();
    private Runnable mPostTask = new Runnable() {
        @Override
        public void run() {
            postView10Sec(mGoodNo);
        }
    };

    @Override
    public void onGoodInfoResult(GoodDetailBean goodDetailBean) {
        mProductBean = goodDetailBean;
        // mShopId must be set before bottomShowAct and updateMemberVipHint, which compare it with
        // mUserShopId.
        mShopId = goodDetailBean.getShopId();
        //询价
        if (3 == mProductBean.getSalesType()) {
            mBinding.likeBuyTv.setText("立即询价");
        } else {
            mBinding.likeBuyTv.setText("立即购买");
        }
        //底部显示状态
        bottomShowAct();


        //商品信息
        mHeaderBinding.goodNameTv.setText(goodDetailBean.getTitle());

        if (goodDetailBean.getFixedProductInfo() != null) {
            GoodDetailBean.FixedProductInfoBean fixBean = goodDetailBean.getFixedProductInfo();
            mHeaderBinding.goodPriceTv.setText(fixBean.getPrice());
            // Collect state comes only from the fixed-product info; without it isCollect keeps its
            // previous value and the icon is not redrawn.
            isCollect = fixBean.isFollow();

            if (!StringUtils.isEmpty(fixBean.getLinePrice())) {
                String priceLabel = "原价：";
                // Inquiry products (sales type 3) label the struck-through price as a market
                // reference price instead of an original price.
                if (3 == mProductBean.getSalesType()) {
                    priceLabel = "市场参考价：";
                }
                SpanUtils.with(mHeaderBinding.goodOldPriceTv)
                        .append(priceLabel)
                        .append(fixBean.getLinePrice())
                        .setStrikethrough()
                        .create();
            }
            mHeaderBinding.goodStockTv.setText(fixBean.getStockText());
            //收藏
            followProductShowAct();
        }

        //限时购
        getPresenter().showActionPriceAct(this, mHeaderBinding, goodDetailBean);
        updateMemberVipHint();
        mHeaderBinding.goodInfoTv.setText(goodDetailBean.getDescription());
        mHeaderBinding.expressTv.setText(goodDetailBean.getExpressTemplate());

        //店铺信息
        if (goodDetailBean.getShopInfo() != null) {
            GoodDetailBean.ProductShopBean shopBean = goodDetailBean.getShopInfo();

            //是否直播中
            mLiveId = shopBean.getLiveId();
            // Corner radius of the shop logo: 2 normally, 5 while the shop is live, when the wave
            // animation and live badge also show.
            int defaultAngel = 2;
            if (0 == mLiveId) {
                mHeaderBinding.goodShopView.liveWaveView.setAnimation(false);
                mHeaderBinding.goodShopView.liveIngView.setVisibility(View.GONE);
            } else {
                defaultAngel = 5;
                mHeaderBinding.goodShopView.liveWaveView.setAnimation(true);
                mHeaderBinding.goodShopView.liveIngView.setVisibility(View.VISIBLE);
            }

            GlideUtil.loadImageRoundWithBorder(OssImageUtils.jointImageUrl(shopBean.getShopLogo(), "min"),
                    mHeaderBinding.goodShopView.shopIconIv, defaultAngel, Color.parseColor("#EEEEEE"));
            mHeaderBinding.goodShopView.shopNameTv.setText(shopBean.getShopName());
            isFollow = shopBean.isFollow();
            LinearLayout shopGoodView = mHeaderBinding.goodShopView.shopGoodView;
            if (shopBean.getSuggestProducts() != null && !shopBean.getSuggestProducts().isEmpty()) {
                shopGoodView.setVisibility(View.VISIBLE);
                List<ShopGoodBean> goodBeanList = shopBean.getSuggestProducts();
                // The shop card has a fixed number of child slots. With 3 slots and 2 suggestions,
                // slot index 2 becomes INVISIBLE, which keeps its space.
                for (int i = 0; i < shopGoodView.getChildCount(); i++) {
                    if (goodBeanList.size() <= i) {
                        //推荐商品不足，隐藏多余的位置
                        shopGoodView.getChildAt(i).setVisibility(View.INVISIBLE);
                    } else {
                        ShopGoodBean item = goodBeanList.get(i);
                        View v = shopGoodView.getChildAt(i);

                        ImageView goodImgIv = v.findViewById(com.mirero.jade.ui.R.id.goodImgIv);
                        TextView goodNameTv = v.findViewById(R.id.goodNameTv);
                        TextView goodPriceTv = v.findViewById(R.id.goodPriceTv);
                        TextView goodDiscountsTv = v.findViewById(com.mirero.jade.ui.R.id.goodDiscountsTv);

                        GlideUtil.loadImageRound(item.getImage(), goodImgIv, "min",
                                2, com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
                        goodNameTv.setText(item.getTitle());
                        if (1 == item.getFreeShipping()) {
                            goodDiscountsTv.setVisibility(View.GONE);
                            goodDiscountsTv.setText("包邮");
                            goodDiscountsTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FEEBEB"),
                                    2));
                        } else {
                            goodDiscountsTv.setVisibility(View.GONE);
                        }

                        goodPriceTv.setText("¥" + item.getPrice());
                        // Each slot's listener captures its own item, so a tap opens that
                        // product's jump URL.
                        v.setOnClickListener(v1 -> YRouter.getInstance().openUrl(item.getJumpUrl()));

                    }
                }
            } else {
                shopGoodView.setVisibility(View.GONE);
            }
            followShopShowAct();
        }

        //商品详情
        List<Fragment> fragmentList = new ArrayList<>();
        List<MediaShowBean> mediaShowBeanList = new ArrayList<>();
        // Each rotation item becomes a pager fragment and a thumbnail at the same index, which
        // keeps pager position and thumbnail position aligned.
        if (goodDetailBean.getRotationChart() != null) {
            List<GoodDetailBean.RotationChartBean> rotationChartBeanList = goodDetailBean.getRotationChart();
            for (int i = 0; i < rotationChartBeanList.size(); i++) {
                GoodDetailBean.RotationChartBean item = rotationChartBeanList.get(i);
                String type = item.getType();
                MediaShowBean mediaShowBean = new MediaShowBean();
                // The type is matched by substring. For videos the source item's size is forced to
                // 10 by 10 before it is copied, and a type that is neither video nor image keeps
                // the bean's default type.
                if (type.contains("video")) {
                    mediaShowBean.setType(4);
                    item.setWidth(10);
                    item.setHeight(10);
                } else if (type.contains("image")) {
                    mediaShowBean.setType(3);
                    mShowImageList.add(item.getUrl());
                }
                mediaShowBean.setPath(item.getUrl());
                mediaShowBean.setOssName(item.getKey());
                mediaShowBean.setWidth(item.getWidth());
                mediaShowBean.setHeight(item.getHeight());
                Fragment fragment = GoodMediaFragment.getInstance(mediaShowBean, false);
                fragmentList.add(fragment);
                mediaShowBeanList.add(mediaShowBean);
            }
            if (!mediaShowBeanList.isEmpty()) {
                mHorAdapter.setNewData(mediaShowBeanList);
            }
        }

        // Detail media feed the vertical image list only; they are not added to the pager or to
        // mShowImageList.
        if (goodDetailBean.getDetailMediaList() != null) {
            List<GoodDetailBean.RotationChartBean> detailMediaList = goodDetailBean.getDetailMediaList();
            List<MediaShowBean> goodImageList = new ArrayList<>();
            for (int i = 0; i < detailMediaList.size(); i++) {
                GoodDetailBean.RotationChartBean item = detailMediaList.get(i);
                String type = item.getType();
                MediaShowBean mediaShowBean = new MediaShowBean();
                if (type.contains("video")) {
                    mediaShowBean.setType(4);
                    item.setWidth(10);
                    item.setHeight(10);
                } else if (type.contains("image")) {
                    mediaShowBean.setType(3);
                }
                mediaShowBean.setPath(item.getUrl());
                mediaShowBean.setOssName(item.getKey());
                mediaShowBean.setWidth(item.getWidth());
                mediaShowBean.setHeight(item.getHeight());
                goodImageList.add(mediaShowBean);
            }
            if (!goodImageList.isEmpty()) {
                mImageAdapter.setNewData(goodImageList);
                // A tap opens the media viewer with the whole list as JSON plus the tapped item's
                // OSS name, so the viewer can start at that item.
                mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MediaShowBean item = goodImageList.get(position);
                    boolean isVideo = 4 == item.getType();
                    EcRouteUtils.goodMediaShow(GsonUtils.toJson(goodImageList), item.getOssName(), isVideo);
                });
            }
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mHeaderBinding.viewPager.setAdapter(adapter);
        // Starts at "1 / n"; with no rotation items it reads "1 / 0".
        mHeaderBinding.indicatorTv.setText("1 / " + fragmentList.size());
        mHeaderBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is 0-based. Selecting page 2 of 5 shows "3 / 5" and highlights and
                // scrolls to thumbnail 2.
                mHeaderBinding.indicatorTv.setText((position + 1) + " / " + fragmentList.size());
                mHorAdapter.setPosition(position);
                mHorAdapter.notifyDataSetChanged();
                mHeaderBinding.smallRecyclerView.scrollToPosition(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getPresenter().setViewPagerClick(mHeaderBinding.viewPager, mediaShowBeanList);

        mHorAdapter.setPosition(0);
        // Tapping a thumbnail moves the pager, and onPageSelected then updates the indicator.
        mHorAdapter.setOnItemClickListener((adapter1, view, position) -> {
            mHorAdapter.setPosition(position);
            mHeaderBinding.viewPager.setCurrentItem(position);
        });


        //推荐
        getPresenter().getRecommendGood(mBinding.goodsRecycler, mHeaderBinding.recommendTv, this);
    }

    /**
     * Picks the bottom bar from ownership and origin. Owners coming from their shop get the shop
     * controls, other owners a status banner, and customers the buy bar.
     */
    private void bottomShowAct() {
        Timber.d("BBBBB" + mUserShopId + "aa" + mShopId);
        if (mShopId == mUserShopId) {
            //自己店铺的商品，隐藏购买栏
            mBinding.customerView.setVisibility(View.GONE);
            if (mProductFrom) {
                //从店铺过来
                mBinding.checkShopView.setVisibility(View.VISIBLE);

                mBinding.shopProductOutView.setVisibility(View.GONE);
                mBinding.rootView.setBackgroundColor(Color.parseColor("#FF444445"));
                // For product type 1 with subtype 12, the edit button is hidden and a CommonBus
                // event with value 1 is posted.
                if (mProductBean != null && 1 == mProductBean.getProductType() && 12 == mProductBean.getSubType()) {
                    mBinding.editPubTv.setVisibility(View.GONE);
                    EventBus.getDefault().post(CommonBus.getInstance(1));
                }
            } else {
                mBinding.checkShopView.setVisibility(View.GONE);
                mBinding.shopProductOutView.setVisibility(View.VISIBLE);

                if (mProductBean != null && mProductBean.getFixedProductInfo() != null) {
                    // The checks run in sequence, so a status 9 or 0 message replaces the sold-out
                    // text when both apply.
                    if (0 == mProductBean.getFixedProductInfo().getAllStock()) {
                        mBinding.shopShareTopTv.setVisibility(View.VISIBLE);
                        mBinding.shopShareTopTv.setText("该商品已售罄");
                    }
                    if (9 == mProductBean.getFixedProductInfo().getStatus()) {
                        mBinding.shopShareTopTv.setVisibility(View.VISIBLE);
                        mBinding.shopShareTopTv.setText("该商品已下架");
                    }

                    if (0 == mProductBean.getFixedProductInfo().getStatus()) {
                        mBinding.shopShareTopTv.setVisibility(View.VISIBLE);
                        mBinding.shopShareTopTv.setText("该商品待上架");
                    }
                }
            }
        } else {
            mBinding.checkShopView.setVisibility(View.GONE);
            mBinding.customerView.setVisibility(View.VISIBLE);

            mBinding.shopProductOutView.setVisibility(View.GONE);
            // Clickability is reset on each call, so a reload with stock makes the buy button
            // usable again.
            mBinding.likeBuyTv.setClickable(true);
            if (mProductBean != null && mProductBean.getFixedProductInfo() != null && 0 == mProductBean.getFixedProductInfo().getAllStock()) {
                mBinding.likeBuyTv.setText("已售罄");
                mBinding.likeBuyTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                mBinding.likeBuyTv.setClickable(false);
            }
            if (mProductBean != null && mProductBean.getFixedProductInfo() != null && 9 == mProductBean.getFixedProductInfo().getStatus()) {
                // Off-shelf products opened from the member page show the previewing label instead
                // of the product-out label.
                mBinding.likeBuyTv.setText("member".equals(mMemberSource)
                        ? R.string.goods_member_previewing
                        : R.string.goods_product_out);
                mBinding.likeBuyTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                mBinding.likeBuyTv.setClickable(false);
            }
            // Share warning only when the gift entry is hidden. Its visibility here comes from
            // before this load's gift refresh.
            if (mBinding.giftEntryTv.getVisibility() != View.VISIBLE) {
                getPresenter().warningShare(mBinding.shareGoodTv);
            }
        }
    }

    private void followShopAct() {
        // A shop already followed opens the shop page; otherwise type 1 requests a follow of
        // mShopId.
        if (isFollow) {
            jumpShop();
        } else {
            //关注店铺
            getPresenter().followShopOrProduct(!isFollow, 1, "", String.valueOf(mShopId));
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
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // dimensions.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBinding.collectTv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void followResult(BaseBean bean, int type) {
        // Flips the local flag without reading the returned bean. Type 1 matches the shop-follow
        // request and type 2 the product-collect request.
        if (type == 1) {
            //关注
            isFollow = !isFollow;
            followShopShowAct();
        } else if (type == 2) {
            isCollect = !isCollect;
            followProductShowAct();
        }
    }

    @Override
    public void bargainGoodInfo(String url) {
        mBargainUrl = url;
    }

    @Override
    public void onLoadingError(BaseError error) {
        ToastUtils.showLong(error.getMessage());
    }

    /**
     * 10秒任务
     *
     * @param productNo 商品id
     */
    private void postView10Sec(String productNo) {
        // Posts at most one successful view task per activity instance. The mission type 5 is
        // passed as given.
        if (mPostedViewEvent) return;
        HttpLauncher.execute(RetrofitManager.getInstance().create(TradeAPI.class)
                .collectMission(productNo, 5), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mPostedViewEvent = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scheduled on each resume and removed in onPause, so the task fires only after 10
        // uninterrupted seconds in the foreground.
        mHandler.postDelayed(mPostTask, 10 * 1000);
        if (mHeaderBinding != null) {
            // Bargain info is refreshed on every resume once the header exists.
            getPresenter().getBargainGoodInfo(this, mHeaderBinding, mGoodNo);
            // Member state is refreshed only after the product has loaded, because the gift entry
            // depends on it.
            if (mProductBean != null) {
                updateMemberVipHint();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mPostTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event) {
        int eventType = event.getEventType();

        // Event types 4 and 6 reload the user's shop id and the product details.
        if (eventType == 4 ||
                eventType == 6) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // The reminder is dismissed and the gate disposed before super.onDestroy; pending fetch
        // callbacks also return early on isDestroyed.
        mGiftReminder.dismiss();
        mVipPurchaseGate.dispose();
        super.onDestroy();
        getPresenter().destoryPopWindows();
    }

    private void navToChat() {
        // Any failure here is caught and logged, including a missing product or an empty image
        // list on get(0).
        try {
            String comTitle = mProductBean.getTitle();
            String comDesc = mProductBean.getDescription();
            String comUrlString = mProductBean.getServiceUrl();
            String comPictureUrl = mShowImageList.get(0);

            Timber.tag(TAG).d("comTitle: %s", comTitle);
            Timber.tag(TAG).d("comDesc: %s", comDesc);
            Timber.tag(TAG).d("comPictureUrl: %s", comPictureUrl);
            Timber.tag(TAG).d("comUrlString: %s", comUrlString);

            // 跳转到客服聊天
            RouterUtil.navigateChat(null, null, null, comTitle, comUrlString,
                    comTitle, comDesc, "note", comPictureUrl, comUrlString, 0, 0, "");
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "处理客服URL失败");
        }
    }

    @Override
    protected boolean needReportViewDuration() {
        return true;
    }

    /**
     * One name/description row of the product's parameters grid.
     */
    public static class ParamsBean {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
