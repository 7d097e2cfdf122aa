/*
 * Shows a bottom dialog of fixed deposit amounts in a four-column grid and reports the chosen
 * label, such as "100元", to a listener on confirm. The selected index is kept in mPosition and
 * mirrored into the adapter; it starts at 0, so the first amount is preselected.
 */
package com.mirero.jade.seller.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerFragmentMarginBinding;
import com.mirero.jade.seller.publish.adapter.MarginAdapter;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MarginFragment extends BaseBottomFragmentDialog implements View.OnClickListener {

    private SellerFragmentMarginBinding mBinding;
    /**
     * Index into mList; -1 means no selection and makes confirm show a toast instead of reporting.
     */
    private int mPosition = 0;
    private MarginAdapter mAdapter;
    private List<String> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SellerFragmentMarginBinding.inflate(getLayoutInflater());
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancelClassTv.setOnClickListener(this::onClick);
        mBinding.confirmClassTv.setOnClickListener(this::onClick);

        // A new adapter is made on every view creation, but mPosition is a field, so setPosition
        // restores the last choice onto the new adapter.
        mAdapter = new MarginAdapter();
        // With four columns, the thirteen amounts fill three full rows and one cell of a fourth.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setPosition(mPosition);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPosition = position;
            mAdapter.setPosition(position);
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initData() {
        // The list is a field and the view can be created again, so it is cleared before filling;
        // the labels carry the currency unit, and confirm returns them as text.
        mList.clear();
        mList.add("0元");
        mList.add("1元");
        mList.add("10元");
        mList.add("30元");
        mList.add("50元");
        mList.add("100元");
        mList.add("200元");
        mList.add("300元");
        mList.add("500元");
        mList.add("800元");
        mList.add("1000元");
        mList.add("1500元");
        mList.add("2000元");

        mAdapter.setNewData(mList);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelClassTv) {
            dismiss();
        } else if (id == R.id.confirmClassTv) {
            if (mPosition == -1) {
                ToastUtils.showLong("请选择保证金");
            } else {
                // The amount is reported as its label string, not parsed here, and confirm does
                // not dismiss the dialog in either branch.
                String margin = mAdapter.getData().get(mPosition);
                if (onSelectConfirmList != null) onSelectConfirmList.onConfirm(margin);
            }
        }
    }


    /**
     * Public field, set directly or through setOnSelectConfirmList; while it is null, confirm
     * reports nothing.
     */
    public OnSelectConfirmList onSelectConfirmList;

    public void setOnSelectConfirmList(OnSelectConfirmList listener) {
        onSelectConfirmList = listener;
    }

    public interface OnSelectConfirmList {
        void onConfirm(String margin);
    }
}
