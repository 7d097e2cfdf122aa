/*
 * Drives a product detail screen: it fetches product detail, bargain (price-cut) state,
 * recommendations and follow/unfollow results through TradeAPI, then passes them to the contract
 * View or writes them straight into the header binding. Callbacks that reach the View first check
 * getView() for null, because a response can arrive after the View has detached. A few fields
 * carry state between calls. mGoodNo is set by getGoodInfo and reused when the timeInterval
 * countdown reaches zero. mCouponList is stored by showActionPriceAct and read by the coupon click
 * handler. mKvInstance is set by warningShare before showWindow writes to it. A daily share hint
 * is rate-limited through MMKV, and both timers are disposed on ON_DESTROY of the owning context.
 */
package com.mirero.jade.ecbase.goods.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.GoodsDetailHeaderBinding;
import com.mirero.jade.ecbase.goods.bean.CusCouponBean;
import com.mirero.jade.ecbase.goods.bean.GoodCutPriceBean;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.fragment.ReceiveCouponFragment;
import com.mirero.jade.ecbase.goods.fragment.ShareWindow;
import com.mirero.jade.ecbase.goods.presenter.contract.GoodsDetailContract;
import com.mirero.jade.ecbase.goods.ui.GoodsDetailActivity;
import com.mirero.jade.ecbase.order.presenter.OrderStatusUtils;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.ecbase.utils.EcRouteUtils;
import com.mirero.jade.home.ui.search.adapter.SearchAdapter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.recyclerview.StaggeredDividerItemDecoration;
import com.mirero.jade.ui.search.bean.SearchResultBean;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.FormatUtils;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Some callbacks check getView(); the recommendation and bargain callbacks instead touch the views
 * they were passed, so those views must outlive the request.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {
    /**
     * Built once in the constructor and shared by every request in this presenter.
     */
    private TradeAPI mTradeApi;
    /**
     * Non-null once the recommendation list has been set up; getRecommendGood uses it as a
     * load-once guard.
     */
    private SearchAdapter mAdapter;
    /**
     * Assigned only in warningShare, which must run before showWindow encodes into it.
     */
    private MMKV mKvInstance;
    /**
     * Null until showActionPriceAct sees a non-empty coupon list; receiveCouponFragment reads the
     * last stored list.
     */
    private List<CusCouponBean> mCouponList;
    /**
     * Remembered so the countdown in timeInterval can reload the same product when it reaches
     * zero.
     */
    private String mGoodNo;
    /**
     * Latest share hint popup; dismissed by its own timer or by destoryPopWindows.
     */
    private PopupWindow mWindow;

    public GoodsDetailPresenter() {
        this.mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
    }

    public void getGoodInfo(String goodsNo) {
        if (getView() == null) {
            return;
        }
        getView().showProgress();
        // Stored before the request is made, so a later countdown refresh reuses this number even
        // if this request fails.
        mGoodNo = goodsNo;
        HttpLauncher.execute(mTradeApi.watchGoodInfo(goodsNo), new HttpObserver<BaseBean<GoodDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<GoodDetailBean> result) {
                if (getView() == null) {
                    return;
                }
                if (result.getData() != null) {
                    // A response with null data is reported as a load error carrying the server's
                    // errorMsg.
                    getView().onGoodInfoResult(result.getData());
                } else {
                    getView().onLoadingError(BaseError.nullDataError(result.getErrorMsg()));
                }
                // Runs after the view update whether or not data was present, so analytics also
                // records failed loads through the success and error fields.
                onTrackGoodsDetail(result);
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }

            @Override
            protected void onEnd() {
                if (getView() == null) {
                    return;
                }
                // Hides the progress shown before the request.
                getView().dismissProgress();
            }
        });
    }

    /**
     * Sets up a two-column vertical staggered grid and issues a single request; later calls return
     * at the mAdapter check, so decorations and the request are not added twice.
     */
    public void getRecommendGood(RecyclerView mRecommendRv, TextView mRecommendTitleTv, Activity activity) {
        // The activity is used only to build the divider decoration.
        if (activity == null) return;
        if (mAdapter != null) {
            return;
        }
        mAdapter = new SearchAdapter();
        mRecommendRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecommendRv.addItemDecoration(new StaggeredDividerItemDecoration(activity,false));
        mRecommendRv.setAdapter(mAdapter);
        //模块加载
        HttpLauncher.execute(mTradeApi.fixRecommendGood(), new HttpObserver<BaseBean<ResultList<SearchResultBean>>>() {



            @Override
            public void onSuccess(BaseBean<ResultList<SearchResultBean>> result) {
                // The response nests a ResultList inside BaseBean, so three levels are checked
                // before the list is handed to the adapter.
                if(result.isSuccess() && result.getData() != null && result.getData().getData() != null) {
                    mAdapter.setNewData(result.getData().getData());
                }
                // Visibility follows the adapter's contents rather than the response, so an
                // unsuccessful or empty response leaves the title hidden.
                if (mAdapter.getData().size() > 0){
                    mRecommendTitleTv.setVisibility(View.VISIBLE);
                }else {
                    mRecommendTitleTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(BaseError e) {
                mRecommendTitleTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the bargain URL to the view, then switches the header between hidden, not-started and
     * in-progress bargain layouts.
     */
    public void getBargainGoodInfo(Activity activity, GoodsDetailHeaderBinding binding, String bargainNo) { //砍价商品
        HttpLauncher.execute(mTradeApi.bargainGoodInfo(bargainNo), new HttpObserver<BaseBean<GoodCutPriceBean>>() {
            @Override
            public void onSuccess(BaseBean<GoodCutPriceBean> result) {
                if (getView() == null) {
                    return;
                }
                if (result.getData() != null) {
                    GoodCutPriceBean goodCutPriceBean = result.getData();
                    getView().bargainGoodInfo(goodCutPriceBean.getBargainUrl());
                    // A zero maximum hides the two bargain views and returns before the started
                    // and not-started views are touched, so those keep their previous visibility.
                    if (goodCutPriceBean.getMaxCutAmount() == 0) {  //如果最大砍的价格为零不显示当前砍价状态
                        binding.maxCutPriceTv.setVisibility(View.GONE);
                        binding.cutMarkView.setVisibility(View.GONE);
                        return;
                    }
                    binding.cutMarkView.setVisibility(View.VISIBLE);
                    binding.maxCutPriceTv.setVisibility(View.VISIBLE);
                    double maxPrice = goodCutPriceBean.getMaxCutAmount();
                    double currentPrice = goodCutPriceBean.getCurrentCutAmount();

                    binding.maxCutPriceTv.setText("最高砍 ¥" + FormatUtils.getDoubleString(maxPrice));
                    // Only status 0 counts as not started; any other value is treated as an active
                    // bargain.
                    if (goodCutPriceBean.getBargainStatus() == 0) {   //未开始
                        binding.notStartCutView.setVisibility(View.VISIBLE);
                        binding.startCutView.setVisibility(View.GONE);
                    } else {              //开始砍价
                        int dra;
                        // Exact double comparison: the end drawable and "立即购买" appear only when
                        // the amount cut equals the maximum.
                        if (currentPrice == maxPrice) {
                            dra = R.drawable.ec_good_cut_end;
                            binding.cutStateTv.setText("立即购买");
                        } else {
                            dra = R.drawable.ec_good_cut_big;
                            binding.cutStateTv.setText("继续砍价");
                        }
                        binding.cutStateBgIv.setImageDrawable(activity.getResources().getDrawable(dra));

                        binding.notStartCutView.setVisibility(View.GONE);
                        binding.startCutView.setVisibility(View.VISIBLE);
                        // SpanUtils styles the most recently appended segment, so only the amount
                        // is shown in red, between "已砍" and "元".
                        SpanUtils.with(binding.haveCutTv).append("已砍").append(FormatUtils.getDoubleString(currentPrice)).setForegroundColor(Color.parseColor("#FC3B31")).append("元").create();
                        SpanUtils.with(binding.maxCutTv).append("最高砍").append(FormatUtils.getDoubleString(maxPrice)).setForegroundColor(Color.parseColor("#FC3B31")).append("元").create();
                        // Percentage of the maximum already cut, truncated by the int cast. For
                        // example, 30 cut of 120 gives 0.25 × 100 = 25. The maximum cannot be zero
                        // here because of the earlier return.
                        binding.cutProgress.setProgress((int) ((currentPrice / maxPrice) * 100));
                    }
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }

            // No progress indicator is shown for this request, so there is nothing to hide.
            @Override
            protected void onEnd() {
            }
        });
    }

    /**
     * Builds the properties for the "goods_detail_view" analytics event. Any exception inside the
     * try is printed rather than thrown, and it also skips the track call.
     */
    private void onTrackGoodsDetail(BaseBean<GoodDetailBean> bean) {
        try {
            JSONObject properties =new  JSONObject();
            if (bean!=null) {
                properties.put("success", bean.isSuccess());
                properties.put("errorMsg", bean.getErrorMsg());
                properties.put("errorCode", bean.getErrorCode());
                if (bean.getData() != null) {
                    GoodDetailBean data = bean.getData();
                    properties.put("productNo", data.getProductNo());
                    properties.put("productTitle", data.getTitle());
                    properties.put("productType", data.getProductType());
                    properties.put("shopId", data.getShopId());
                    if (data.getShopInfo() != null) {
                        properties.put("shopName", data.getShopInfo().getShopName());
                    }
                    // The three category levels are sent only when exactly three titles exist; any
                    // other count omits all of them.
                    if (data.getCategoryTitle() != null && data.getCategoryTitle().size() == 3) {
                        properties.put("categoryNameL1", data.getCategoryTitle().get(0));
                        properties.put("categoryNameL2", data.getCategoryTitle().get(1));
                        properties.put("categoryNameL3", data.getCategoryTitle().get(2));
                    }
                    if (data.getFixedProductInfo() != null && data.getFixedProductInfo().getSkuList() != null
                            && data.getFixedProductInfo().getSkuList().size() >= 1
                            && !StringUtils.isEmpty(data.getFixedProductInfo().getSkuList().get(0).getPrice())) {
                        // Price comes from the first SKU. Long.parseLong accepts only an integer
                        // string, so if parsing throws, the catch below is reached and no event is
                        // sent.
                        properties.put("productPrice", Long.parseLong(data.getFixedProductInfo().getSkuList().get(0).getPrice()));
                    }
                    Timber.d("MMMMMMMM" + GsonUtils.toJson(properties));
                }
                // Sent whenever the bean is non-null, even without data, so the error fields alone
                // can be tracked.
                SensorsDataAPI.sharedInstance().track("goods_detail_view",properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The follow flag picks the follow or unfollow endpoint, and the current user id comes from
     * UserManager. The request is tied to bindLifecycle().
     */
    public void followShopOrProduct(final boolean follow, final int associationsType, String shopId, String productNo) { //关注与取消关注
        String userId = UserManager.getInstance().getUserId();
        Observable<BaseBean> observable=null;

        if (follow) {
            observable = mTradeApi.followShop(associationsType, shopId, userId,productNo);
        } else {
            observable = mTradeApi.unFollowShop(associationsType, shopId, userId,productNo);
        }
        if (observable==null){
            return;
        }

        HttpLauncher.execute(observable, bindLifecycle(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (getView() == null) {
                    return;
                }
                // A success toast appears only when following. associationsType 1 shows the
                // shop-follow text and any other type shows the like text. The view receives the
                // result in both directions.
                if (result.isSuccess()) {
                    if (follow){
                        if (associationsType==1) {
                            ToastUtils.showShort("关注成功");
                        }else {
                            ToastUtils.showShort("喜欢成功");
                        }
                    }
                    getView().followResult(result,associationsType);
                } else {
                    // A response with isSuccess false is reported as a load error carrying
                    // errorMsg.
                    getView().onLoadingError(BaseError.nullDataError(result.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }
        });
    }

    /**
     * Returns early when there is no fixed product info. The activity block is 124dp tall with
     * coupons and 100dp without them. hasActive decides both which coupon row is filled and
     * whether the activity or normal price block is shown.
     */
    public void showActionPriceAct(GoodsDetailActivity activity, GoodsDetailHeaderBinding binding, GoodDetailBean goodDetailBean) {  //获取活动商品信息
        if (goodDetailBean.getFixedProductInfo() == null) return;
        GoodDetailBean.FixedProductInfoBean data = goodDetailBean.getFixedProductInfo();

        ViewGroup.LayoutParams layoutParams = binding.actionGoodView.getLayoutParams();
        if ( goodDetailBean.getCouponList() != null &&  goodDetailBean.getCouponList().size() > 0) {//有优惠券存在 显示 普通或活动的优惠券
            layoutParams.height = SizeUtils.dp2px(124);
            // Kept so the click listeners can open the coupon sheet with this list.
            mCouponList =  goodDetailBean.getCouponList();
            // hasActive equal to 1 fills the activity coupon row; any other value fills the normal
            // row. Only the chosen row is made visible, and the other row's visibility is left
            // unchanged.
            if (1 == data.getHasActive()) {   //活动优惠券
                showCouponList(binding.couponActionView, mCouponList);

                binding.couponCountActionTv.setVisibility(View.VISIBLE);
                binding.couponActionView.setVisibility(View.VISIBLE);

                binding.couponActionView.setOnClickListener(view -> receiveCouponFragment(activity));
                binding.couponCountActionTv.setOnClickListener(view -> receiveCouponFragment(activity));

            } else {   //普通优惠券
                showCouponList(binding.couponNormalView, mCouponList);

                binding.couponCountNormalTv.setVisibility(View.VISIBLE);
                binding.couponNormalView.setVisibility(View.VISIBLE);

                binding.couponNormalView.setOnClickListener(view -> receiveCouponFragment(activity));
                binding.couponCountNormalTv.setOnClickListener(view -> receiveCouponFragment(activity));
            }
        } else {  //无优惠券隐藏掉 优惠券（普通的和活动的）
            binding.couponNormalView.setVisibility(View.GONE);
            binding.couponCountNormalTv.setVisibility(View.GONE);
            binding.couponActionView.setVisibility(View.GONE);
            binding.couponCountActionTv.setVisibility(View.GONE);

            layoutParams.height = SizeUtils.dp2px(100);
        }
        // Applied after either branch has set the height, so the new height takes effect.
        binding.actionGoodView.setLayoutParams(layoutParams);

        if (1 == data.getHasActive()) {   //活动商品
            binding.normalGoodView.setVisibility(View.GONE);
            binding.actionGoodView.setVisibility(View.VISIBLE);

            GlideUtil.loadImage(data.getActiveBGImage(), binding.activeBgIv);
            GlideUtil.loadImage(data.getActiveIcon(), binding.activeIconIv);
            binding.actionNameTv.setText(data.getActiveName());
            binding.actionPriceTv.setText(data.getPrice());

            // Sales type 3 hides priceQiTv; every other type shows it.
            if (3 == goodDetailBean.getSalesType()) {
                binding.priceQiTv.setVisibility(View.GONE);
            } else {
                binding.priceQiTv.setVisibility(View.VISIBLE);
            }

            // Without a line price, only the stock text is shown. Otherwise "原价：" is followed by
            // the struck-through line price and the stock text.
            if (StringUtils.isEmpty(data.getLinePrice())) {
                SpanUtils.with(binding.stockAndOldTv).append(data.getStockText()).create();
            } else {
                SpanUtils.with(binding.stockAndOldTv).append("原价：").append(data.getLinePrice()).setStrikethrough().append(" " + data.getStockText()).create();
            }
        } else {   //普通商品
            binding.normalGoodView.setVisibility(View.VISIBLE);
            binding.actionGoodView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the layout's existing children in order, and each child is cast to TextView. Children
     * beyond the list become INVISIBLE, so they keep their space. For example, 3 children and 2
     * coupons gives text in children 0 and 1 and hides child 2. Coupons beyond the child count are
     * not shown. The background colour depends on which layout id is passed.
     */
    private void showCouponList(LinearLayout layout, List<CusCouponBean> list) {
        for (int couponIndex = 0; couponIndex < layout.getChildCount(); couponIndex++) {
            if (list.size() <= couponIndex) {
                layout.getChildAt(couponIndex).setVisibility(View.INVISIBLE);
            } else {
                TextView couponTv = (TextView) layout.getChildAt(couponIndex);
                couponTv.setText(list.get(couponIndex).getBlockDescription());
                if (layout.getId() == R.id.couponActionView) {
                    couponTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#FFFEEBEB"), 2));
                } else {
                    couponTv.setBackground(BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#19FD3B3D"), 2));
                }
            }
        }
    }

    /**
     * Opens the coupon sheet with the stored list; it is skipped when no list was stored or the
     * activity is finishing.
     */
    private void receiveCouponFragment(GoodsDetailActivity activity) {
        if (mCouponList == null) return;
        ReceiveCouponFragment receiveCouponFragment = ReceiveCouponFragment.getInstance(false, "", mCouponList);
        if (!activity.isFinishing()) {
            receiveCouponFragment.show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Tells a tap from a swipe. Returning false lets the ViewPager still handle the swipe itself.
     */
    public void setViewPagerClick(ViewPager vp, List<MediaShowBean> mBeans) {
        vp.setOnTouchListener(new View.OnTouchListener() {
            private float x1,x2,offsetX;
            int flage;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        flage = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x2 = event.getX();
                        // The offset is measured from the DOWN position on every MOVE, and the
                        // last MOVE decides. A finger that drifts and returns exactly to its start
                        // x therefore counts as a tap.
                        offsetX = x2 - x1;
                        if (offsetX == 0) {
                            flage = 0;
                        } else {
                            flage = 1;  //如果flage>0，判断为滑动
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //当水平偏移量为0的时候，判断为点击
                        if (flage == 0) {  //跳转->进行Item点击操作
                            // The current page index selects the item; mBeans must match the
                            // pager's pages.
                            int currentItem = vp.getCurrentItem();
                            MediaShowBean item = mBeans.get(currentItem);
                            // Type 4 is treated as video; every other type opens as non-video.
                            boolean isVideo = 4 == item.getType() ? true : false;
                            // The whole list goes as JSON, and the tapped item's name identifies
                            // which entry to open.
                            EcRouteUtils.goodMediaShow(GsonUtils.toJson(mBeans), item.getOssName(), isVideo);
                        }
                        break;
                }
                return false;
            }
        });
    }





    /**
     * Shows the share hint at most twice per day. With a same-day record, count 0 shows it and
     * stores 1, count 1 shows it and stores 2, and count 2 shows nothing. A missing record or an
     * earlier day shows it with count 0, so the stored count restarts at 1.
     */
    public void warningShare(TextView vpTitleTv) {
        mKvInstance = MMKV.defaultMMKV();
        String shareTime = mKvInstance.decodeString(SHARE_TIME);
        int count = mKvInstance.decodeInt(SHARE_COUNT, 0);
        String now = TimeUtils.getNowString();

        if (!StringUtils.isEmpty(shareTime)){
            // stringToDate reads only the leading yyyy-MM-dd part, because
            // DateFormat.parse(String) ignores trailing text such as a time of day.
            if (isTheSameDay(stringToDate(shareTime),stringToDate(now))){
                if (count < 2) {
                    showWindow(vpTitleTv, count);
                }
            }else {
                showWindow(vpTitleTv, 0);
            }
        }else {
            showWindow(vpTitleTv, 0);
        }
    }

    private void showWindow(TextView vpTitleTv, int count) {
        if (vpTitleTv.getContext()==null){
            return;
        }
        mWindow = new ShareWindow(vpTitleTv.getContext());
        // Anchored to the title view and shifted 90dp left and 87dp up.
        mWindow.showAsDropDown(vpTitleTv, -(SizeUtils.dp2px(90)), -(SizeUtils.dp2px(87)));
        String now = TimeUtils.getNowString();
        mKvInstance.encode(SHARE_TIME, now);
        // The pre-increment stores count + 1, the number of hints shown today.
        mKvInstance.encode(SHARE_COUNT, ++count);
        // interval(0, 1) emits 0 at once, and take(6) keeps 0 to 5, which the map turns into 6
        // down to 1. The value 1 arrives after about 5 seconds and dismisses the popup. The
        // context must be a LifecycleOwner for the cast and disposal to work.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(6).map(o -> 6 - o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) vpTitleTv.getContext(), Lifecycle.Event.ON_DESTROY))).
                subscribe(o -> {
                    Timber.d("BBBBBB" + o + "");
                    if (o == 1) {
                        mWindow.dismiss();
                    }
                });
    }

    /**
     * Compares year, month and day in the default time zone, ignoring the time of day.
     */
    private boolean isTheSameDay(Date first, Date last) {
        Calendar firstCa = Calendar.getInstance();
        Calendar lastCa = Calendar.getInstance();
        firstCa.setTime(first);
        lastCa.setTime(last);
        return firstCa.get(Calendar.YEAR) == lastCa.get(Calendar.YEAR)
                && firstCa.get(Calendar.MONTH) == lastCa.get(Calendar.MONTH)
                && firstCa.get(Calendar.DAY_OF_MONTH) == lastCa.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds a new formatter on every call. It returns null when the text cannot be parsed, after
     * printing the exception.
     */
    private Date stringToDate(String strDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date cal = null;
        try {
            cal = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Dismisses the popup when it is still showing, for example when the screen closes before the
     * 5-second timer ends.
     */
    public void destoryPopWindows() {
        if (mWindow!=null&&mWindow.isShowing()){
            mWindow.dismiss();
        }
    }

    /**
     * Counts down to the end time once per second. endMillis is converted to whole seconds by
     * truncation, so 3500 gives 3 and emits 3, 2, 1, 0. At 0 the product is fetched again with
     * mGoodNo. A value of 0 returns early. Values from 1 to 999 give a single emission of 0, which
     * refreshes immediately.
     */
    public void timeInterval(TextView timeTv, long endMillis) {
        if (endMillis==0){
            return;
        }
        long endCount=endMillis/1000;
        Observable.interval(0, 1, TimeUnit.SECONDS).take(endCount+1).map(o -> endCount - o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) timeTv.getContext(), Lifecycle.Event.ON_DESTROY))).
                subscribe(aLong -> {
                    // Each remaining-second value is cast to int and rendered by OrderStatusUtils.
                    OrderStatusUtils.fromCrowTextView(timeTv,(int)(aLong+0));
                    // Only the final emission of 0 passes this check, so the reload happens once
                    // per countdown.
                    if(aLong<1){
                        getGoodInfo(mGoodNo);
                    }
                });
    }

    /**
     * "去支持" keeps the view's size. The three following segments are each set to 13dp, because each
     * setFontSize applies to the segment appended just before it.
     */
    public void setBtnTextView(TextView bargainBtnTv, String maxPrice) {
        SpanUtils.with(bargainBtnTv)
                .append("去支持")
                .append("（ ¥").setFontSize(13, true)
                .append(maxPrice).setFontSize(13, true)
                .append("元起)").setFontSize(13, true)
                .create();
    }

    /**
     * MMKV keys shared by warningShare, which reads them, and showWindow, which writes them.
     */
    public static final String SHARE_TIME="shareTime";
    public static final String SHARE_COUNT="shareCount";
}
