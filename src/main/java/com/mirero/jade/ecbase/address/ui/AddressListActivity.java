/*
 * Shows the member's addresses from the presenter in a RecyclerView. When opened with forResult
 * true, tapping a row returns that address's id and closes the screen; otherwise taps do nothing.
 * It registers on EventBus in initView and unregisters in onDestroy, and reloads the list whenever
 * an event of type 1 arrives.
 */
package com.mirero.jade.ecbase.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.address.adapter.AddressAdapter;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.ecbase.address.presenter.AddressPresenter;
import com.mirero.jade.ecbase.address.presenter.contract.AddressContract;
import com.mirero.jade.ecbase.databinding.ActivityAddressListBinding;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.http.error.HttpCode;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseMvpActivity<AddressPresenter, ActivityAddressListBinding> implements AddressContract.View{
    private ActivityAddressListBinding mBinding;
    private TitleBar mTitleBar;
    private AddressAdapter mAdapter;

    // Filled from the "forResult" intent extra by the ARouter injector
    boolean mForResult = false;

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = ActivityAddressListBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle bundle) {
        ARouter.getInstance().inject(this);
        // This registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitleBar();
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new AddressAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter != null && mAdapter.getData() != null) {
                // In browse mode, tapping a row does nothing.
                if (!mForResult){
                    return;
                }
                AddressRequest request = mAdapter.getData().get(position);
                Intent intent = new Intent();
                // Callers must check for result code 1, not RESULT_OK, and read "addressId" as a
                // long.
                intent.putExtra("addressId", request.getId().longValue());
                setResult(1, intent);
                finish();
            }
        });
    }

    private void initTitleBar() {
        mTitleBar = mBinding.titleBar;
        mTitleBar.setTitle(getResources().getString(R.string.address_list_title));
        mBinding.addAddressTv.setOnClickListener(view -> {
            EcBaseRouter.launchAddressAddActivity(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initData() {
        getPresenter().getAddressList();
    }

    @Override
    protected AddressPresenter setPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void onAddressList(List<AddressRequest> datas, String code) {
        // An empty list clears the adapter and shows the empty-address layout instead.
        if (datas.size() == 0){
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyDataView());
        }else{
            mAdapter.setNewData(datas);
        }
    }

    @Override
    public void onLoadingError(BaseError e) {
        // Only the network error code swaps in the retry view. Other errors only show a toast.
        if (e.getCode() == HttpCode.NETWORK_ERROR.getCode()){
            mAdapter.setEmptyView(getNetWorkErrView());
        }
        ToastUtils.showShort(e.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event){
        // Type 1 reloads the list from the presenter. Other event types are ignored.
        if (event.getEventType() == 1){
            initData();
        }
    }

    private View getEmptyDataView() {
        // The view is inflated against the RecyclerView for layout params but not attached to it,
        // since the adapter shows it.
        return getLayoutInflater().inflate(R.layout.address_empty_view, mBinding.recyclerView, false);
    }

    private View getNetWorkErrView() {
        View view = getLayoutInflater().inflate(R.layout.ui_no_network, mBinding.recyclerView,  false);
        // Retry runs the same load as initData. A new retry view is built for each network error.
        view.findViewById(R.id.refreshRetryTv).setOnClickListener(view1 ->{
            initData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops destruction from unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }
}
