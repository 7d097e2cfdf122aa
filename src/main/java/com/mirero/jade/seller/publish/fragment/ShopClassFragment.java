/*
 * Shows a bottom-sheet dialog that fetches the category list from the server, pre-checks the entry
 * matching the code given at creation, and lets the user pick one entry and confirm it.
 * getInstance stores the code in the arguments, onCreate sends the request, and onCreateView
 * builds the adapter that the response later fills. Row taps keep exactly one entry checked. The
 * confirm button hands the checked bean to the listener set through setOnSelectConfirmList.
 * onStart sizes and positions the dialog window.
 */
package com.mirero.jade.seller.publish.fragment;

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
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerFragmentShopClassBinding;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;
import com.mirero.jade.seller.publish.adapter.ShopClassAdapter;
import com.mirero.jade.seller.publish.bean.ClassStairBean;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.util.List;

public class ShopClassFragment extends BaseBottomFragmentDialog implements View.OnClickListener {
    private ShopClassAdapter mAdapter;
    /**
     * Arguments key under which getInstance stores the preselected code and onCreate reads it
     * back.
     */
    private static final String CODE = "code";
    /**
     * Receiver of the confirmed category; while it is null, confirming does nothing at all.
     */
    public OnSelectConfirmList onSelectConfirmList;
    private SellerFragmentShopClassBinding mBinding;

    /**
     * classStair must be non-null, because Bundle.putLong takes a primitive and the Long is
     * unboxed.
     */
    public static ShopClassFragment getInstance(Long classStair) {
        ShopClassFragment shopClassFragment = new ShopClassFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(CODE, classStair);
        shopClassFragment.setArguments(bundle);
        return shopClassFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before any content is attached, so this runs before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SellerFragmentShopClassBinding.inflate(getLayoutInflater());
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancelClassTv.setOnClickListener(this::onClick);
        mBinding.confirmClassTv.setOnClickListener(this::onClick);

        // The adapter is reused if the view is rebuilt, so data already loaded survives.
        if (mAdapter == null) {
            mAdapter = new ShopClassAdapter();
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Single selection: the tapped row is checked, every other row is unchecked, and a full
        // refresh redraws all check marks.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (position == i) {
                    mAdapter.getData().get(i).setCheck(true);
                } else {
                    mAdapter.getData().get(i).setCheck(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Moves the check mark to the entry whose value matches code. It returns quietly if called
     * before the adapter exists.
     */
    public void setSelectCode(Long code) {
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ClassStairBean bean = mAdapter.getData().get(i);
            if (bean.getValue() == code) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent only when arguments exist and no adapter has been built yet.
        if (getArguments() != null && mAdapter == null) {
            // Bundle.getLong returns 0 when the key is absent.
            Long record = getArguments().getLong(CODE);
            initData(record);
        }
    }

    /**
     * On success, each entry is marked checked or unchecked against code and the list replaces the
     * adapter's data. A null or empty list leaves the adapter untouched, and a failure shows the
     * error message as a toast.
     */
    private void initData(Long code) {
        SellerApi sellerApi = RetrofitManager.getInstance().create(SellerApi.class);
        HttpLauncher.execute(sellerApi.getClassStair(), new HttpObserver<BaseBean<List<ClassStairBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ClassStairBean>> bean) {
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    List<ClassStairBean> classStair = bean.getData();
                    for (int i = 0; i < classStair.size(); i++) {
                        if (classStair.get(i).getValue() == code) {
                            classStair.get(i).setCheck(true);
                        } else {
                            classStair.get(i).setCheck(false);
                        }
                    }
                    mAdapter.setNewData(classStair);
                }
            }

            @Override
            public void onFailure(BaseError e) {
                ToastUtils.showLong(e.getMessage());
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; cancel closes the dialog.
        int id = v.getId();
        if (id == R.id.cancelClassTv) {
            this.dismiss();
        } else if (id == R.id.confirmClassTv) {
            confirmClassAct();
        }
    }

    /**
     * Reports the first checked entry and stops without dismissing the dialog, so closing it is
     * left to the listener. If nothing is checked, a toast asks the user to choose a category.
     */
    private void confirmClassAct() {
        if (onSelectConfirmList == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isCheck()) {
                onSelectConfirmList.onConfirm(mAdapter.getData().get(i));
                return;
            }
        }
        ToastUtils.showLong("请选择分类");
    }

    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

    /**
     * The window exists by onStart, so its attributes are set here. Height is three quarters of
     * the screen, with integer division done first: for a height of 2001 this gives 2001/4 = 500,
     * then 500*3 = 1500.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                //设置弹窗背景
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = ScreenUtils.getScreenHeight() / 4 * 3;
                window.setAttributes(wlp);
                window.setWindowAnimations(com.mirero.jade.ui.R.style.BottomInAndOutStyle);
            }
        }
    }

    /**
     * Callback that receives the bean the user confirmed.
     */
    public interface OnSelectConfirmList {
        void onConfirm(ClassStairBean record);

    }
}
