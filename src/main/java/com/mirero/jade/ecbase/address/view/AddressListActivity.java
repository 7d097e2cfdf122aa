/*
 * Shows the saved addresses in a RecyclerView. initData loads them through AddressPresenter, and
 * the result is either the list, an empty view, or a network-error view with retry. From initView
 * until onDestroy it listens for EcBaseEvent on EventBus and reloads on type 1, as posted after an
 * edit saves. When launched with forResult true, tapping an item returns that address id to the
 * caller and closes the screen.
 */
package com.mirero.jade.ecbase.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.ecbase.address.presenter.AddressContract;
import com.mirero.jade.ecbase.address.presenter.AddressPresenter;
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

public class AddressListActivity extends BaseMvpActivity<AddressPresenter, ActivityAddressListBinding> implements AddressContract.View {

    private ActivityAddressListBinding mBinding;
    private TitleBar mTitleBar;
    private AddressAdapter mAdapter;

    /**
     * When false, item taps do nothing in this activity.
     */
    @Autowired
    boolean mForResult = false;          //是否需要返回值

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = ActivityAddressListBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any item tap reads mForResult.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitleBar();
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new AddressAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter != null && mForResult) {
                //需要返回
                AddressRequest request = mAdapter.getData().get(position);
                Intent intent = new Intent();
                // getId() must not be null here, since longValue unboxes it. The caller gets
                // result code 1 with the id under "addressId".
                intent.putExtra("addressId", request.getId().longValue());  //回传值
                setResult(1, intent);
                finish();
            }
        });
    }

    private void initTitleBar() {
        mTitleBar = mBinding.titleBar;
        mBinding.titleBar.setTitle(getResources().getString(R.string.address_list_title));

        mBinding.addAddressTv.setOnClickListener(view -> EcBaseRouter.launchAddressAddActivity(this,false));

        // The same padding rule as the edit screen: 12 dp plus the bottom safe inset.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets insets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            int buttonPaddingBottom = (int) (getResources().getDisplayMetrics().density * 12);
            mBinding.bottomView.setPadding(0, 0, 0, buttonPaddingBottom + insets.bottom);
        });
    }

    @Override
    protected void initData() {
        // Also run by the refresh event and the retry button, so each call replaces the list.
        getPresenter().getAddressList();
    }

    @Override
    protected AddressPresenter setPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void onAddressList(List<AddressRequest> list, String message) {
        // The list must be non-null; an empty one clears the old data and shows the empty layout.
        if(list.isEmpty()){
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyDataView());
        }else{
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        // Only a network error swaps in the retry view; other errors just show a toast and leave
        // the current data.
        if (error.getCode() == HttpCode.NETWORK_ERROR.getCode()) {
            mAdapter.setEmptyView(getNetWorkErrView());
        }
        ToastUtils.showShort(error.getMessage());
    }

    //接收刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event) {
        // Events of any other type are ignored.
        if (event.getEventType() == 1) {
            initData();
        }
    }

    //空视图
    private View getEmptyDataView() {
        return getLayoutInflater().inflate(R.layout.address_empty_view, mBinding.recyclerView, false);
    }

    //网络错误视图
    private View getNetWorkErrView() {
        // Inflated against the RecyclerView but not attached, so the adapter can host it; retry
        // calls initData again.
        View netView = getLayoutInflater().inflate(R.layout.ui_no_network, mBinding.recyclerView, false);
        netView.findViewById(R.id.refreshRetryTv).setOnClickListener(v -> initData());
        return netView;
    }


    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
