/*
 * Lists the coupons that can or cannot be applied to a set of order products and lets the user
 * pick coupons from the usable list. mRequest holds the list type, the product info and the
 * selected coupon codes, and every load sends it as a whole. Tapping a row toggles that coupon's
 * code in the request and reloads, so the server returns the rows with their new select states.
 * mShownCodeList keeps the codes that match the rows on screen, so a failed reload can put the
 * selection back. The host reads the selection through getSelectCodeList.
 */
package com.mirero.jade.ecbase.coupon.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.coupon.model.CouponBean;
import com.mirero.jade.ecbase.coupon.model.CouponSelectRequest;
import com.mirero.jade.ecbase.coupon.presenter.CouponApi;
import com.mirero.jade.ecbase.order.model.ProductInfoBean;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.databinding.UiFragmentRecyclerBinding;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.recyclerview.MarginItemDecoration;
import com.mirero.jade.ui.widget.viewstatus.EmptyCallBack;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectFrag extends BaseFragment {
    private CouponAdapter mAdapter;
    private UiFragmentRecyclerBinding mBinding;
    private CouponApi mApi;
    private int mStatus;//1：可用；2：不可用；
    /**
     * Built in onCreateView and changed by row taps. Its code list is the current selection and is
     * sent with every load.
     */
    private CouponSelectRequest mRequest;
    public static final String COUPON_STATUS = "couponStatus";
    public static final String PRODUCT_INFO = "productInfo";
    public static final String CODE_LIST = "codeList";

    private LoadStatus mLoadStatus;
    /**
     * Codes as they were when the current rows were loaded; null means no tap is waiting for a
     * reload. The snapshot is taken only on the first tap after a load, so several taps before a
     * response keep the earliest state.
     */
    private List<String> mShownCodeList;

    /**
     * The list type, the product info and the preselected codes all travel in the arguments.
     */
    public static CouponSelectFrag getInstance(int couponStatus, ArrayList<ProductInfoBean> list, ArrayList<String> selectList) {
        CouponSelectFrag frag = new CouponSelectFrag();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_STATUS, couponStatus);
        bundle.putParcelableArrayList(PRODUCT_INFO, list);
        bundle.putStringArrayList(CODE_LIST, selectList);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = UiFragmentRecyclerBinding.inflate(inflater);
        mRequest = new CouponSelectRequest();
        if (getArguments() != null) {
            mApi = RetrofitManager.getInstance().create(CouponApi.class);
            mStatus = getArguments().getInt(COUPON_STATUS);
            mRequest.setType(mStatus);
            // requireArguments returns the same bundle that getArguments was just checked for.
            ArrayList<ProductInfoBean> productInfoList = requireArguments().getParcelableArrayList(PRODUCT_INFO);
            ArrayList<String> codeList = requireArguments().getStringArrayList(CODE_LIST);
            mRequest.setProductInfoList(productInfoList);
            // Row taps later add and remove codes through mRequest.getCodeList(), so toggling
            // relies on this list being non-null.
            mRequest.setCodeList(codeList);

            initAdapter();
            initDataList();
        }
        return mBinding.getRoot();

    }

    private void initAdapter() {
        // Show type 2 hides the action label. The checkbox is enabled only for the usable list
        // (status 1).
        mAdapter = new CouponAdapter(2, mStatus == 1);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.addItemDecoration(new MarginItemDecoration(0, 12, 0, 0, false));
        mAdapter.addChildClickViewIds(R.id.watchCouponView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.watchCouponView) {
                CouponBean item = mAdapter.getData().get(position);
                item.setVisible(!item.isVisible());
                mAdapter.notifyItemChanged(position);
            }
        });
        // Load status wraps the recycler. Retry shows the progress state and resends the current
        // request.
        mLoadStatus = new LoadStatus(mBinding.recycler, true, view -> {
            mLoadStatus.showState(ProgressCallback.class);
            initDataList();
        });
        // Sets the empty-state text shown when a load returns no rows.
        mLoadStatus.setEmptyRes(0, "空空如也", "");
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponBean item = mAdapter.getData().get(position);
            // Rows with select value 3 cannot be toggled, so the tap changes nothing and sends no
            // request.
            if (3 == item.getSelect()) {
                return;
            }

            // A snapshot is taken only if none is pending, so it keeps matching the rows on
            // screen.
            if (mShownCodeList == null) {
                mShownCodeList = new ArrayList<>(mRequest.getCodeList());
            }
            // Toggles the code: with codes [A], tapping A leaves [] and tapping B gives [A, B].
            if (mRequest.getCodeList().contains(item.getCode())) {
                mRequest.getCodeList().remove(item.getCode());
            } else {
                mRequest.getCodeList().add(item.getCode());
            }
            // Reloads so the server can recompute each row's select state for the new selection.
            initDataList();
        });
    }

    private void initDataList() {
        HttpLauncher.execute(mApi.couponSelect(mRequest), new HttpObserver<BaseBean<List<CouponBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<CouponBean>> bean) {
                mLoadStatus.showWithConvertor(bean);
                // The empty state is forced for null or empty data, after the convertor has set
                // its own state.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    mLoadStatus.showState(EmptyCallBack.class);
                }
                if (bean.isSuccess()) {
                    if (bean.getData() != null) {
                        //设置数据
                        mShownCodeList = null;
                        mAdapter.setNewData(bean.getData());
                    }
                } else {
                    // On an unsuccessful response the rows did not change, so the selection goes
                    // back to match them.
                    restoreShownCodeList();
                }
            }

            @Override
            public void onFailure(BaseError e) {
                // The selection is rolled back before the toast, in the same way as for an
                // unsuccessful response.
                restoreShownCodeList();
                ToastUtils.showShort(e.getMessage());
            }
        });

    }

    /**
     * After a failed reload the rows still show the previous server state, so the selection is
     * put back to match them.
     */
    private void restoreShownCodeList() {
        // A null snapshot means there is nothing to undo.
        if (mShownCodeList != null) {
            mRequest.getCodeList().clear();
            mRequest.getCodeList().addAll(mShownCodeList);
            mShownCodeList = null;
        }
    }

    /**
     * Includes taps whose reload is still in flight. After a failed reload it holds the restored
     * codes again.
     */
    public List<String> getSelectCodeList() {
        return mRequest.getCodeList();
    }
}
