/*
 * Shows a shop's detail screen. onCreateInit injects the shop id from the intent, then starts
 * three things: the shop detail request (header, follow state, tabs and coupon strip), the scroll
 * listener, and a single crow item request. The follow button toggles mIsFollow through follow or
 * unfollow calls and posts an EcBaseEvent of type 4. Claiming a coupon posts type 6, which this
 * activity also receives in refreshList to redraw follow state and coupons. An AppBarLayout offset
 * listener fades in the collapsed title bar and shows a pinned tab row once the main tab row
 * scrolls under it.
 */
package com.mirero.jade.ecbase.shop;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.EcbaseActivityShopBinding;
import com.mirero.jade.ecbase.goods.bean.CusCouponBean;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.bean.ReceiveCouponRequest;
import com.mirero.jade.ecbase.goods.fragment.ReceiveCouponFragment;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.ecbase.share.fragment.ShopShareFragment;
import com.mirero.jade.ecbase.utils.CrowUtil;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter;
import com.mirero.jade.ui.widget.TabTitleManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by ARouter.getInstance().inject in onCreateInit from the "shopId" extra, and stays null
     * if that extra is absent. Every request, child fragment and routed screen here receives this
     * value.
     */
    @Autowired
    public String mShopId;

    /**
     * Created once per activity instance at field initialization; every network call on this
     * screen goes through this interface.
     */
    private TradeAPI mApi = RetrofitManager.getInstance().create(TradeAPI.class);

    private EcbaseActivityShopBinding mBinding;
    private List<String> mTabTitle = new ArrayList<>();
    /**
     * Stays null until the first successful detail response, so the null check in initData builds
     * the tabs and pager only once.
     */
    private List<Fragment> mFragmentList;
    /**
     * Local copy of the server's follow state. It selects which request shopFollowAct sends and is
     * flipped only after that request succeeds.
     */
    private boolean mIsFollow = false;
    private TabTitleManager mTabManager;
    /**
     * Empty until the detail response arrives; the contact click does nothing while it is empty.
     */
    private String mServiceUrl = "";
    /**
     * True means two tabs: intro at index 0 and works at index 1. False means a single works page
     * with a plain label instead of tab rows. It reads true until the detail response says
     * otherwise.
     */
    private boolean mHashDetail = true;
    /**
     * Share sheet, created on the first share and reused for later ones.
     */
    private ShopShareFragment mFragment;
    /**
     * Zero means the shop is not live. A nonzero id makes the avatar open that live room.
     */
    private long mLiveId = 0;
    /**
     * Read with post() after the first layout pass, so it is 0 until then; the scroll fade divides
     * by it.
     */
    private int mHeight;//顶部收起高度
    /**
     * False only during the first offset callback, which therefore skips the title fade; every
     * callback sets it to true at its end.
     */
    private boolean mTitleTag = false;

    @Override
    protected void onCreateInit(@Nullable Bundle savedInstanceState) {
        mBinding = EcbaseActivityShopBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // Must run before initData, initScrollerListener and initCrow, since each of them reads
        // mShopId.
        ARouter.getInstance().inject(this);
        mBinding.backWhitIv.setOnClickListener(this);
        mBinding.backBlackIv.setOnClickListener(this);
        mBinding.followShopTv.setOnClickListener(this);
        mBinding.followContainer.setOnClickListener(this);
        mBinding.contactContainer.setOnClickListener(this);
        mBinding.shareContainer.setOnClickListener(this);
        mBinding.shareWhiteIv.setOnClickListener(this);
        mBinding.shareBlackIv.setOnClickListener(this);
        mBinding.avatarView.setOnClickListener(this);
        // getHeight returns 0 before the view is measured, so the read is deferred until after
        // layout.
        mBinding.topTitleView.post(() -> mHeight = mBinding.topTitleView.getHeight());
        SafeAreaUtils.applyBottomSafePadding(mBinding.bottomNav, 12, 12);
        initData();
        initScrollerListener();
        initCrow();
    }

    private void initCrow() {
        HttpLauncher.execute(mApi.getCrowList(mShopId, 1, 1), new HttpObserver<BaseBean<ResultList<GoodDetailBean.CrowProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<GoodDetailBean.CrowProductBean>> model) {
                // Only the first entry of the list is shown. On a failed or empty result the crow
                // container keeps its layout visibility.
                if (model.isSuccess() && model.getData() != null && CollectionUtils.isNotEmpty(model.getData().getData())) {
                    GoodDetailBean.CrowProductBean bean = model.getData().getData().get(0);
                    mBinding.crowContainer.setVisibility(View.VISIBLE);
                    CrowUtil.bindView(mBinding.crowView, bean);
                    // The bottom spacer is hidden only when a crow item is shown.
                    mBinding.bottomSpace.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initData() {
        HttpLauncher.execute(mApi.queryShopDetail(mShopId), new HttpObserver<BaseBean<ShopBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopBean> model) {
                if (model.isSuccess() && model.getData() != null) {
                    ShopBean shopBean = model.getData();
                    // Uses the logo as the header background when no background image is set.
                    if (StringUtils.isEmpty(shopBean.getShopBackImage())) {
                        shopBean.setShopBackImage(shopBean.getShopLogo());
                    }
                    mIsFollow = shopBean.isFollow();
                    mServiceUrl = shopBean.getServiceUrl();
                    updateFollow(shopBean.isFollow());
                    GlideUtil.loadImage(shopBean.getShopBackImage(), mBinding.backImgIv);
                    mLiveId = shopBean.getLiveId();
                    // With live id 0, the wave animation stops, the live badge hides, and the
                    // avatar is loaded with 2 and resized to 61dp square. Otherwise the animation
                    // runs, the avatar container background is cleared, and 6 is passed to
                    // loadImageRound.
                    if (shopBean.getLiveId() == 0) {
                        mBinding.liveWaveView.setAnimation(false);
                        mBinding.liveIngView.setVisibility(View.GONE);
                        GlideUtil.loadImageRound(shopBean.getShopLogo(), mBinding.shopAvatarIv, 2, com.mirero.jade.ui.R.drawable.ui_placeholder);
                        // The cast requires the avatar's parent to be a RelativeLayout; any other
                        // parent would throw ClassCastException here.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.shopAvatarIv.getLayoutParams();
                        layoutParams.width = SizeUtils.dp2px(61);
                        layoutParams.height = SizeUtils.dp2px(61);
                        mBinding.shopAvatarIv.setLayoutParams(layoutParams);
                    } else {
                        mBinding.liveWaveView.setAnimation(true);
                        mBinding.avatarView.setBackground(null);
                        GlideUtil.loadImageRound(shopBean.getShopLogo(), mBinding.shopAvatarIv, 6, com.mirero.jade.ui.R.drawable.ui_placeholder);
                        mBinding.liveIngView.setVisibility(View.VISIBLE);
                    }
                    mBinding.shopNameTv.setText(shopBean.getShopName());
                    mBinding.centerText.setText(shopBean.getShopName());
                    mHashDetail = shopBean.isHasShopDetail();
                    // The intro fragment, when present, is added before initView appends the works
                    // fragment, so intro ends at index 0 and works at index 1.
                    if (mFragmentList == null) {
                        mFragmentList = new ArrayList<>();
                        if (shopBean.isHasShopDetail()) {
                            mTabTitle.add("店铺介绍");
                            mFragmentList.add(ShopIntroFragment.getInstance(mShopId));
                            mBinding.noShopIntroTv.setVisibility(View.GONE);
                        } else {
                            mBinding.tabLayout.setVisibility(View.GONE);
                            mBinding.headTabLayout.setVisibility(View.GONE);
                            mBinding.noShopIntroTv.setVisibility(View.VISIBLE);
                        }
                        initView();
                    }
                    // A null list leaves the coupon strip untouched, while an empty list makes
                    // couponShowAct hide it.
                    if (shopBean.getCouponList() != null) {
                        mCouponList = shopBean.getCouponList();
                        couponShowAct();
                    }
                } else {
                    // A response that is not a success shows the server's error message instead of
                    // filling the screen.
                    ToastUtils.showShort(model.getErrorMsg());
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
     * Restyles both follow controls: the header button and the bottom-bar text with its left icon.
     * It only changes views, so callers must set mIsFollow themselves.
     */
    private void updateFollow(boolean follow) {
        if (follow) {
            mBinding.followShopTv.setText("已关注");
            mBinding.followShopTv.setTextColor(Color.parseColor("#BFBFBF"));
            mBinding.followShopTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_e5e5e5_corner_2);

            mBinding.followText.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000));
            mBinding.followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ecbase_icon_follow, 0, 0, 0);
            mBinding.followText.setText("已关注");
        } else {
            mBinding.followShopTv.setText("关注");
            mBinding.followShopTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
            mBinding.followShopTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_ffffff));

            mBinding.followText.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
            mBinding.followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ecbase_icon_unfollow, 0, 0, 0);
            mBinding.followText.setText("关注");
        }
    }

    /**
     * Called once from initData, after any intro tab was added. Both tab rows are bound to the
     * same pager, so tapping either row changes the page and both rows follow the pager.
     */
    private void initView() {
        mTabTitle.add("店铺作品");
        mFragmentList.add(ShopGoodFragment.getInstance(mShopId));
        FragmentPagerStateAdapter adapter = new FragmentPagerStateAdapter(getSupportFragmentManager(), mFragmentList);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.headTabLayout.setupWithViewPager(mBinding.viewPager);
        // With an intro page, custom tab views are built first, then tab 1 is selected so the
        // screen opens on the works page rather than the intro.
        if (mHashDetail) {
            inflaterTabView();
            mBinding.tabLayout.getTabAt(1).select();
            mBinding.headTabLayout.getTabAt(1).select();
        }
    }

    /**
     * Coupons from the detail response. The same list is handed to ReceiveCouponFragment, and each
     * bean's received flag is updated in place after a claim.
     */
    private List<CusCouponBean> mCouponList;

    /**
     * Fills the fixed coupon slots in order. Top-row child i shows coupon i, and slots past the
     * end of the list become INVISIBLE rather than GONE, so the row keeps its spacing.
     */
    private void couponShowAct() {
        if (mCouponList == null) {
            return;
        }
        if (mCouponList.size() > 0) {
            mBinding.couponView.setVisibility(View.VISIBLE);
            for (int index = 0; index < mBinding.couponTopView.getChildCount(); index++) {
                if (mCouponList.size() <= index) {
                    mBinding.couponTopView.getChildAt(index).setVisibility(View.INVISIBLE);
                } else {
                    View itemView = mBinding.couponTopView.getChildAt(index);
                    CusCouponBean bean = mCouponList.get(index);
                    LinearLayout rootView = itemView.findViewById(R.id.rootView);
                    TextView couponPriceTv = itemView.findViewById(R.id.couponPriceTv);
                    TextView couponDescTv = itemView.findViewById(R.id.couponDescTv);
                    couponPriceTv.setText(String.valueOf(bean.getValue()));
                    couponDescTv.setText(bean.getDescription());
                    if (bean.isReceived()) {
                        rootView.setBackgroundResource(R.drawable.ec_coupon_get);
                        couponPriceTv.setTextColor(Color.parseColor("#FD3E3F"));
                        couponDescTv.setTextColor(Color.parseColor("#A6FD3E3F"));
                    } else {
                        rootView.setBackgroundResource(R.drawable.ec_coupon_not_get);
                        couponPriceTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_ffffff));
                        couponDescTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_65_ffffff));
                    }
                    // The listener captures this bean, so once a claim sets it received, this item
                    // ignores taps even before the strip is redrawn.
                    itemView.setOnClickListener(view -> {
                        if (!bean.isReceived()) {
                            shopReceiverCoupon(bean);
                        }
                    });
                }
            }
            // Coupons from index 3 onward go into the bottom row as short texts, and the count
            // label shows the full total. Example: with 5 coupons, beanList holds indices 3 and 4,
            // bottom slots 0 and 1 show their block descriptions, later slots turn INVISIBLE, and
            // the label reads "5个优惠".
            if (mCouponList.size() > 3) {
                List<CusCouponBean> beanList = new ArrayList<>();
                for (int i = 3; i < mCouponList.size(); i++) {
                    beanList.add(mCouponList.get(i));
                }
                mBinding.couponBottomView.setVisibility(View.VISIBLE);
                for (int j = 0; j < mBinding.couponBottomView.getChildCount(); j++) {
                    if (beanList.size() <= j) {
                        mBinding.couponBottomView.getChildAt(j).setVisibility(View.INVISIBLE);
                    } else {
                        TextView couponDescView = (TextView) mBinding.couponBottomView.getChildAt(j);
                        couponDescView.setText(beanList.get(j).getBlockDescription());
                        couponDescView.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#19FD3B3D"), 2));
                    }
                }
                mBinding.couponBottomView.setVisibility(View.VISIBLE);
                mBinding.couponCountTv.setVisibility(View.VISIBLE);
                mBinding.couponCountTv.setText(mCouponList.size() + "个优惠");
            } else {
                mBinding.couponBottomView.setVisibility(View.GONE);
                mBinding.couponCountTv.setVisibility(View.GONE);
            }
        } else {
            mBinding.couponView.setVisibility(View.GONE);
        }
        // The count label and the bottom row both open the full coupon sheet. These listeners are
        // set on every call, even while those views are hidden.
        mBinding.couponCountTv.setOnClickListener(view -> {
            showGoodCouponFragment();
        });
        mBinding.couponBottomView.setOnClickListener(view -> {
            showGoodCouponFragment();
        });
    }

    private void showGoodCouponFragment() {
        ReceiveCouponFragment fragment = ReceiveCouponFragment.getInstance(true, mShopId, mCouponList);
        fragment.show(getSupportFragmentManager());
    }

    @Override
    public boolean isApplyEventBus() {
        // Opts this screen into EventBus so the @Subscribe method refreshList can receive
        // EcBaseEvent posts.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Some ids share a handler: both back icons finish, both follow controls toggle follow,
        // and the three share controls open the same sheet.
        int id = v.getId();
        if (id == R.id.backBlackIv) {
            finish();
        } else if (id == R.id.backWhitIv) {
            finish();
        } else if (id == R.id.followShopTv) {
            shopFollowAct();
        } else if (id == R.id.followContainer) {
            shopFollowAct();
        } else if (id == R.id.contactContainer) {
            if (!StringUtils.isEmpty(mServiceUrl)) {
                YRouter.getInstance().openUrl(mServiceUrl);
            }
        } else if (id == R.id.shareBlackIv) {
            shareShopAct();
        } else if (id == R.id.shareWhiteIv) {
            shareShopAct();
        } else if (id == R.id.shareContainer) {
            shareShopAct();
        } else if (id == R.id.avatarView) {
            // Avatar taps do nothing unless the detail response supplied a nonzero live id.
            if (mLiveId == 0) {
                return;
            }
            RouterUtil.navigateLive(mLiveId, false);
        }
    }

    private void shareShopAct() {
        // Built once through the ARouter path with sceneId set to the shop id; later shares reuse
        // this instance.
        if (mFragment == null) {
            mFragment = (ShopShareFragment) ARouter.getInstance().build("/ecbase/shopShare").withString("sceneId", mShopId).navigation();
        }
        mFragment.show(getSupportFragmentManager());
    }

    private void shopFollowAct() {
        String userId = UserManager.getInstance().getUserId();
        Observable observable = null;
        // The request is chosen from the current mIsFollow. Because the flag flips only in
        // onSuccess, a failed call leaves both the state and the buttons unchanged.
        if (mIsFollow) {
            observable = mApi.unFollowShop(1, "", userId, mShopId);
        } else {
            observable = mApi.followShop(1, "", userId, mShopId);
        }
        if (observable == null) {
            return;
        }
        HttpLauncher.execute(observable, new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.isSuccess()) {
                    // The toast is chosen before the flag flips: if mIsFollow is still true here,
                    // the call that just succeeded was an unfollow.
                    if (mIsFollow) {
                        ToastUtils.showShort("取消关注成功");
                    } else {
                        ToastUtils.showShort("关注成功");
                    }
                    mIsFollow = !mIsFollow;
                    updateFollow(mIsFollow);
                    // Type 4 goes out on the default EventBus; refreshList here reacts only to
                    // type 6, so this screen ignores its own post.
                    EcBaseEvent event = EcBaseEvent.getInstance(4);
                    EventBus.getDefault().post(event);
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
     * One request object is reused across claims. The shop id is set when it is created, and the
     * id list is cleared and refilled with a single coupon id on each call.
     */
    private ReceiveCouponRequest mRequest;

    private void shopReceiverCoupon(CusCouponBean bean) {
        if (mRequest == null) {
            mRequest = new ReceiveCouponRequest();
            ArrayList<Long> list = new ArrayList<>();
            mRequest.setCouponIdList(list);
            mRequest.setShopId(mShopId);
        }
        mRequest.getCouponIdList().clear();
        mRequest.getCouponIdList().add(bean.getCouponId());
        HttpLauncher.execute(mApi.shopReceiveCoupon(mRequest), new HttpObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> model) {
                if (model.isSuccess()) {
                    ToastUtils.showShort("领取成功");
                    // Marks the shared bean received in place. The strip is redrawn only when the
                    // type-6 event reaches refreshList, which reruns couponShowAct.
                    bean.setReceived(true);
                    // postDelayed on a view runs the post on the main thread about 200 ms after
                    // the success callback.
                    mBinding.centerText.postDelayed(() -> EventBus.getDefault().post(EcBaseEvent.getInstance(6)), 200);
                } else {
                    ToastUtils.showShort(model.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 渐变监听
     */
    private Rect mRect = new Rect();

    /**
     * The AppBarLayout offset is 0 when fully expanded and grows negative as it collapses, so it
     * is negated to give a positive scroll distance.
     */
    private void initScrollerListener() {
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            verticalOffset = -verticalOffset;

            mBinding.tabLayout.getGlobalVisibleRect(mRect);

            // Compares the main tab row's on-screen top with the title height. Once the row
            // reaches the title area, the pinned copy appears: tabs when there is an intro page,
            // the plain label when there is not.
            if (mRect.top <= mHeight) {
                if (mHashDetail) {
                    mBinding.headTabLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.headShopIntroTv.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.headTabLayout.setVisibility(View.GONE);
                mBinding.headShopIntroTv.setVisibility(View.GONE);
            }
            // Fade ratio is the scroll distance divided by mHeight, capped at 1. Example: with
            // mHeight 200 and distance 50, alpha is 0.25 and the dark title shows because 0.25 >
            // 0.1; at distance 10 the ratio is 0.05, so the white title shows instead. While
            // mHeight is 0, the >= test always takes the first branch, so the division never runs
            // with 0.
            float result = 1;
            if (verticalOffset >= mHeight) {
                result = 1;
            } else {
                result = (verticalOffset * 1.0f) / mHeight;
            }
            if (mTitleTag) {
                mBinding.topTitleView.setAlpha(result);
                if (result > 0.1) {
                    mBinding.topTitleView.setVisibility(View.VISIBLE);
                    mBinding.whitTitleView.setVisibility(View.GONE);
                } else {
                    mBinding.topTitleView.setVisibility(View.GONE);
                    mBinding.whitTitleView.setVisibility(View.VISIBLE);
                }
            }
            mTitleTag = true;
        });
        // Opens the full crow list for this shop.
        mBinding.allCrow.setOnClickListener(view -> ARouter.getInstance().build("/ecbase/crowList").withString("shopId", mShopId).navigation());
    }

    /**
     * Builds custom title views at size 16 for both tab rows and attaches one shared listener, so
     * selection styling matches in both rows.
     */
    private void inflaterTabView() {
        if (mTabManager == null) {
            mTabManager = new TabTitleManager(ShopDetailActivity.this);
        }
        mTabManager.createTitleTabViews(mBinding.tabLayout, mTabTitle, 1);
        mTabManager.createTitleTabViews(mBinding.headTabLayout, mTabTitle, 1);
        mTabManager.updateTitleSize(mBinding.tabLayout, 16);
        mTabManager.updateTitleSize(mBinding.headTabLayout, 16);
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mTabManager != null) {
                    mTabManager.updateTabUI(tab, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (mTabManager != null) {
                    mTabManager.updateTabUI(tab, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mBinding.tabLayout.addOnTabSelectedListener(listener);
        mBinding.headTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * A count of 0 is ignored and leaves earlier labels in place. With an intro page the works tab
     * in both rows is relabeled; otherwise the two plain labels are.
     */
    public void updateGoodCount(int count) {
        if (count != 0) {
            if (mHashDetail) {
                updateTabTitle(mBinding.tabLayout, count);
                updateTabTitle(mBinding.headTabLayout, count);
            } else {
                mBinding.noShopIntroTv.setText("店铺作品 " + count);
                mBinding.headShopIntroTv.setText("店铺作品 " + count);
            }
        }
    }

    private void updateTabTitle(TabLayout tabLayout, int count) {
        // Only the two-tab layout has the works tab at index 1. The label changes only if
        // inflaterTabView already set a custom view, because otherwise getCustomView is null and
        // nothing happens.
        if (tabLayout.getTabCount() == 2) {
            TabLayout.Tab shopGoodTab = tabLayout.getTabAt(1);
            if (shopGoodTab != null) {
                View customView = shopGoodTab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(com.mirero.jade.ui.R.id.tab_item_text);
                    if (textView != null) {
                        textView.setText("店铺作品 " + count);
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread. For type 6 it forces the follow state to followed and reruns
     * couponShowAct, so claimed coupons show their received style.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event) {
        int type = event.getEventType();
        Timber.d("MMMMMMMMMMMMMMM店铺详情页刷新");
        if (type == 6) {
            mIsFollow = true;
            updateFollow(true);
            couponShowAct();
        }
    }
}
