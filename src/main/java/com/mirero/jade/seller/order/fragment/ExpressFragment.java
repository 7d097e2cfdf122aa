/*
 * Shows a bottom dialog listing courier companies fetched from the server and reports the tapped
 * one to a listener. onCreate starts the request when no adapter exists yet. onCreateView inflates
 * a shared layout, retitles it, and creates and attaches the adapter that the response later
 * fills. A tap marks the row, passes its name and code to the listener and closes the dialog.
 * onStart sizes the window to three quarters of the screen height at the bottom.
 */
package com.mirero.jade.seller.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.databinding.SellerFragmentShopClassBinding;
import com.mirero.jade.seller.order.adapter.ExpressAdapter;
import com.mirero.jade.seller.order.bean.ExpressBean;
import com.mirero.jade.seller.order.presenter.SellerOrderApi;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.util.List;

public class ExpressFragment extends BaseBottomFragmentDialog {
    private ExpressAdapter mAdapter;
    private SellerFragmentShopClassBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before the content view is returned, since window features must be requested
        // before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SellerFragmentShopClassBinding.inflate(getLayoutInflater());
        initView();
        initAdapter();
        return mBinding.getRoot();
    }

    /**
     * Reuses an existing adapter so its data survives a recreated view; the layout manager and
     * click listener are attached again to the new RecyclerView.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ExpressAdapter();
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExpressBean bean = (ExpressBean) adapter.getData().get(position);
            mAdapter.setPosition(position);
            // Rebinds every row so the check mark moves to the tapped position.
            mAdapter.notifyDataSetChanged();
            if (onSelectConfirmList != null) {
                // The second argument is the company code.
                onSelectConfirmList.onConfirm(bean.getName(), bean.getCode());
            }
            // Dismisses even when no listener is set, so a tap then only closes the dialog.
            dismiss();
        });
    }

    private void initView() {
        mBinding.classTitleTv.setText("快递公司");
        mBinding.cancelClassTv.setVisibility(View.GONE);
        mBinding.confirmClassTv.setVisibility(View.GONE);
        mBinding.pvClose.setVisibility(View.VISIBLE);
        mBinding.pvClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request runs only while no adapter exists, so the list is not fetched again while an
        // existing adapter is kept.
        if (mAdapter == null) {
            initData();
        }
    }

    private void initData() {
        SellerOrderApi api = RetrofitManager.getInstance().create(SellerOrderApi.class);
        HttpLauncher.execute(api.getExpressList(), new HttpObserver<BaseBean<List<ExpressBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ExpressBean>> baseBean) {
                // Only a non-empty list replaces the adapter data. An empty or missing list in a
                // non-null body shows the server's error message instead, and a null body shows
                // nothing.
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().size() > 0) {
                    mAdapter.setNewData(baseBean.getData());
                } else if (baseBean != null) {
                    ToastUtils.showLong(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    public OnSelectConfirmList onSelectConfirmList;

    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

    /**
     * Receives the selected company's display name and code.
     */
    public interface OnSelectConfirmList {
        void onConfirm(String name, String code);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The division runs first on integers: a 1920-pixel screen gives 1920 / 4 = 480,
                // times 3 = 1440, and a 1922-pixel screen also gives 1440 because the remainder is
                // dropped.
                params.height = ScreenUtils.getScreenHeight() / 4 * 3;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }
}
