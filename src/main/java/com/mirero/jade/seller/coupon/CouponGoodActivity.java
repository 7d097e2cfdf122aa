/*
 * Lets a seller choose which shop goods a coupon applies to. It pages through the shop's goods for
 * the coupon id from the intent and keeps each good's checked state in its own relateCoupon field.
 * It sends the ids of all checked goods in one CouponRelateRequest. mPage is shared: load-more
 * raises it before loading, and the load callback reads it to choose replace or append and lowers
 * it again on failure. A successful link posts an EventBus event and closes the screen.
 */
package com.mirero.jade.seller.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.coupon.adapter.GoodAdapter;
import com.mirero.jade.seller.coupon.bean.CouponRelateRequest;
import com.mirero.jade.seller.coupon.bean.ShopGoodBean;
import com.mirero.jade.seller.databinding.SellerActivityCouponGoodBinding;
import com.mirero.jade.seller.utils.ProfileBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the shop goods a coupon applies to (route /seller/couponGood, extra "couponId"). The list pages through the
 * shop's goods with the ones already linked checked; a tap toggles a good, and confirm sends the checked goods.
 */
public class CouponGoodActivity extends BaseActivity {
    public static final String COUPON_ID = "couponId";

    private SellerActivityCouponGoodBinding mBinding;
    private GoodAdapter mAdapter;
    private CouponApi mCouponApi;
    private String mCouponId;
    /**
     * Starts at 1, and page 1 always replaces the adapter's data rather than appending to it.
     */
    private int mPage = 1;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = SellerActivityCouponGoodBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mCouponId = getIntent().getStringExtra(COUPON_ID);
        mCouponApi = RetrofitManager.getInstance().create(CouponApi.class);
        mBinding.titleBar.setTitle("选择商品");

        mAdapter = new GoodAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopGoodBean bean = mAdapter.getItem(position);
            // Toggles in place: 0 becomes 1, and any non-zero value becomes 0. Only the changed
            // row is redrawn.
            bean.setRelateCoupon(bean.getRelateCoupon() == 0 ? 1 : 0);
            mAdapter.notifyItemChanged(position);
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Raised before loading, so loadGoods asks for the next page; onFailure lowers it
            // again.
            mPage++;
            loadGoods();
        });
        mBinding.confirmTv.setOnClickListener(v -> confirm());
        loadGoods();
    }

    private void loadGoods() {
        HttpLauncher.execute(mCouponApi.shopProduct(mCouponId, mPage), new HttpObserver<BaseBean<ResultList<ShopGoodBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<ShopGoodBean>> baseBean) {
                // A refused answer or one with no data shows the server message and stops there,
                // with no replace or append.
                if (!baseBean.isSuccess() || baseBean.getData() == null) {
                    ToastUtils.showShort(baseBean.getErrorMsg());
                    return;
                }
                ResultList<ShopGoodBean> result = baseBean.getData();
                // On page 1 the list is replaced even when it is null; later pages append only
                // non-null lists.
                if (mPage == 1) {
                    mAdapter.setNewData(result.getData());
                } else if (result.getData() != null) {
                    mAdapter.addData(result.getData());
                }
                // Example: with totalPage 3, pages 1 and 2 call loadMoreComplete and page 3 calls
                // loadMoreEnd. A totalPage of 0 also ends on page 1.
                if (mPage >= result.getTotalPage()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showShort(error.getMessage());
                // Rolling back lets the next load-more ask for the same page again; page 1 is
                // never lowered below 1.
                if (mPage > 1) mPage--;
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void confirm() {
        CouponRelateRequest request = new CouponRelateRequest();
        request.setCouponId(mCouponId);
        // Only goods already loaded into the adapter are checked, so goods on pages never fetched
        // add nothing.
        for (ShopGoodBean bean : mAdapter.getData()) {
            if (bean.getRelateCoupon() != 0) {
                request.getProductIds().add(bean.getProductId());
            }
        }
        // An empty selection stops here, before any request is sent.
        if (request.getProductIds().isEmpty()) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        // Unclickable until onEnd, which runs after success or failure, so a second tap cannot
        // send the request twice.
        mBinding.confirmTv.setClickable(false);
        HttpLauncher.execute(mCouponApi.productCouponRelate(request), new HttpObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                if (baseBean.isSuccess()) {
                    ToastUtils.showShort("关联成功");
                    // Posted before finish, on the default EventBus, after the server accepts the
                    // link.
                    EventBus.getDefault().post(ProfileBus.getInstance(6));
                    finish();
                } else {
                    ToastUtils.showShort(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showShort(error.getMessage());
            }

            @Override
            protected void onEnd() {
                mBinding.confirmTv.setClickable(true);
            }
        });
    }

    @Override
    protected String setImmerseColor() {
        // White immersion color for this screen, returned through BaseActivity's hook.
        return "#FFFFFF";
    }
}
