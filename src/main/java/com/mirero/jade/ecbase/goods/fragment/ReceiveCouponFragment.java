/*
 * Shows a bottom sheet of coupons that can be claimed for a shop. getInstance packs the coupon
 * list, the shop id and a flag that picks the shop-claim or the customer-claim endpoint.
 * onCreateView fills the adapter from the arguments and prepares one reusable request. Tapping a
 * coupon's claim button sends that coupon's id through shopReceiverCoupon. A successful claim
 * marks the coupon received, so later taps on it are ignored, and closes the sheet.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.adapter.GoodCouponAdapter;
import com.mirero.jade.ecbase.goods.bean.CusCouponBean;
import com.mirero.jade.ecbase.goods.bean.ReceiveCouponRequest;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.databinding.UiBottonFragmentRecyclerBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.recyclerview.MarginItemDecoration;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券-专享优惠
 */
public class ReceiveCouponFragment extends BaseBottomFragmentDialog {
    private UiBottonFragmentRecyclerBinding mBinding;
    private String mShopId;
    private static final String COUPON_LIST = "couponList";
    private static final String RECEIVER_COUPON = "receiverCoupon";
    private GoodCouponAdapter mCouponAdapter;
    /**
     * Picks the endpoint in shopReceiverCoupon; it is overwritten from the arguments, so the true
     * default only stands when there are none.
     */
    private boolean mIsShopReceive = true;//是商家领取还是顾客领取
    private TradeAPI mTradeApi;
    /**
     * Built when the view is created and reused for every claim, with its id list replaced on each
     * call.
     */
    private ReceiveCouponRequest mRequest;

    public static ReceiveCouponFragment getInstance(boolean isShopReceiverCoupon, String shopId, List<CusCouponBean> cusCoupons) {
        ReceiveCouponFragment fragment = new ReceiveCouponFragment();
        Bundle bundle = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other list type throws
        // ClassCastException here.
        bundle.putSerializable(COUPON_LIST, (Serializable) cusCoupons);
        bundle.putString("shopId", shopId);
        bundle.putBoolean(RECEIVER_COUPON, isShopReceiverCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = UiBottonFragmentRecyclerBinding.inflate(getLayoutInflater());
        mBinding.titleTv.setText("专享优惠");
        mBinding.pvClose.setOnClickListener(v -> dismiss());
        if (mCouponAdapter == null) {
            mCouponAdapter = new GoodCouponAdapter();

            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            mBinding.recyclerView.setAdapter(mCouponAdapter);
            mBinding.recyclerView.addItemDecoration(new MarginItemDecoration(0, 12, 0, 0, false));
        }

        if (getArguments() != null) {
            mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
            mShopId = requireArguments().getString("shopId");
            mIsShopReceive = requireArguments().getBoolean(RECEIVER_COUPON);
            mRequest = new ReceiveCouponRequest();
            List<Long> couponIds = new ArrayList<>();
            mRequest.setCouponIdList(couponIds);
            mRequest.setShopId(mShopId);
            // An unchecked cast back to the list stored by getInstance; a null list leaves the
            // adapter without data.
            List<CusCouponBean> cusCoupons = (List<CusCouponBean>) requireArguments().getSerializable(COUPON_LIST);
            if (cusCoupons != null) {
                mCouponAdapter.setNewData(cusCoupons);
            }
        }

        // Only these two child views raise the item-child clicks handled below.
        mCouponAdapter.addChildClickViewIds(R.id.watchCouponView, R.id.couponUseTv);
        mCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CusCouponBean bean = mCouponAdapter.getData().get(position);
            if (view.getId() == R.id.watchCouponView) {
                // Flips the bean's visible flag and redraws only that row, so the other rows keep
                // their state.
                bean.setVisible(!bean.isVisible());
                adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.couponUseTv) {
                if (bean.isReceived()) {
                    //已领取不需要领取
                    return;
                }
                shopReceiverCoupon(bean);
            }
        });
        return mBinding.getRoot();
    }


    private void shopReceiverCoupon(CusCouponBean bean) {
        // Clears the shared list first so each call claims exactly one coupon, e.g. tapping coupon
        // 7 after coupon 3 sends [7], not [3, 7].
        mRequest.getCouponIdList().clear();
        mRequest.getCouponIdList().add(bean.getCouponId());

        // Left as a raw Observable so either endpoint can be assigned; the response is then read
        // as BaseBean<Object>.
        Observable observable;
        if (mIsShopReceive) {
            observable = mTradeApi.shopReceiveCoupon(mRequest);
        } else {
            observable = mTradeApi.customerGoodReceive(mRequest);
        }
        if (observable == null) return;

        HttpLauncher.execute(observable, new HttpObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(@NonNull BaseBean<Object> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort("领取成功");
                    // Marks the bean so the isReceived guard ignores further taps on this coupon.
                    bean.setReceived(true);
                    if (mIsShopReceive) {
                        // Only the shop-claim path posts the event, 200 ms later through the
                        // RecyclerView's post queue.
                        mBinding.recyclerView.postDelayed(() -> {
                            EventBus.getDefault().post(EcBaseEvent.getInstance(6));
                        }, 200);
                    }
                    dismiss();
                } else {
                    ToastUtils.showShort(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(@NonNull BaseError e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both the back press and taps outside the sheet close it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background lets the sheet's own layout shape its edges instead of
                // the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Three quarters of the screen height, dividing first in integers: 2400px gives
                // 2400/4 = 600, times 3 = 1800, and 2402px gives the same 1800.
                params.height = ScreenUtils.getScreenHeight() / 4 * 3;
                window.setAttributes(params);
                // Uses the shared BottomInAndOutStyle for the window's enter and exit animations.
                window.setWindowAnimations(com.mirero.jade.ui.R.style.BottomInAndOutStyle);
            }
        }
    }
}
