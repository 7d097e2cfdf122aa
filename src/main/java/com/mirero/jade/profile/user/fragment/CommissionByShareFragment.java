/*
 * Shows a member's share-commission statistics and a paged list of share orders, filtered by a
 * time-range tab. onCreateView inflates the binding, gets a fragment-scoped
 * MemberCommissionViewModel, wires the tab clicks and the list adapter, registers the LiveData
 * observers, and then selects ALL. Selecting a range stores it, resets share pagination and
 * requests stats with the SHARE type. Stats updates fill the order count and pending amount and
 * are passed to an optional callback. The list, has-more and loading LiveData feed the adapter,
 * the stored range drives tab highlighting, and scrolling past the loaded rows asks the view model
 * for the next page using the stored range.
 */
package com.mirero.jade.profile.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.util.MoneyUtil;
import com.mirero.jade.profile.databinding.FragmentCommissionBinding;
import com.mirero.jade.profile.enmus.BySelfType;
import com.mirero.jade.profile.enmus.TimeRange;
import com.mirero.jade.profile.user.adapter.CommissionStatsBySelfAdapter;
import com.mirero.jade.profile.viewmodel.MemberCommissionViewModel;
import com.mirero.jade.ui.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 分享佣金详情子Fragment
 */
public class CommissionByShareFragment extends BaseFragment {

    /**
     * Set in onCreateView; the observers and click handlers all read it, so none of them may run
     * before inflation.
     */
    FragmentCommissionBinding binding;
    private MemberCommissionViewModel mViewModel;
    CommissionStatsBySelfAdapter adapter;

    // 数据回调接口
    private OnCommissionDataCallback dataCallback;

    /**
     * The callback is read on each stats update, so one set after data has arrived only receives
     * later updates.
     */
    public void setOnCommissionDataCallback(OnCommissionDataCallback callback) {
        this.dataCallback = callback;
    }

    public static CommissionByShareFragment newInstance() {
        return new CommissionByShareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommissionBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so this instance and its share state are separate from any copy
        // held by the activity or by sibling fragments.
        mViewModel = new ViewModelProvider(this).get(MemberCommissionViewModel.class);
        initView();
        // The adapter must exist before the observers are registered, because the list, has-more
        // and loading observers call it as soon as their LiveData holds a value.
        initRecyclerView();
        observerCommissionViewModel();
        
        // 默认选择全部时间
        selectTimeRange(TimeRange.ALL);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 观察佣金视图模型数据
     */
    private void observerCommissionViewModel() {
        // Observers use the view lifecycle owner, so they stop delivering once the view is
        // destroyed and never touch a stale binding.
        mViewModel.getCommissionStatsBySelfLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                binding.tvOrderCount.setText(MoneyUtil.formatInteger2String(data.getOrderCount()));
                binding.pendingSettlementAmount.setText(MoneyUtil.formatBigDecimal2String(data.getPendingSettlementAmount()));
                
                // 通知数据已获取
                if (dataCallback != null) {
                    // All four values reach the callback, but only the order count and pending
                    // amount are shown here; withdrawable and total settled amounts are only
                    // forwarded.
                    dataCallback.onCommissionDataReceived(
                        data.getWithdrawableAmount(),
                        data.getTotalSettledAmount(),
                        data.getOrderCount(),
                        data.getPendingSettlementAmount()
                    );
                }
            }
        });

        mViewModel.getShareOrderListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // A copy is submitted, so later changes to the view model's list object do not
                // change the adapter's list directly; a null list clears the rows.
                adapter.submitList(new ArrayList<>(list));
            } else {
                adapter.submitList(new ArrayList<>());
            }
        });
        // A null Boolean is treated as false for both the has-more and the loading flag.
        mViewModel.getShareHasMoreLiveData().observe(getViewLifecycleOwner(), hasMore -> adapter.setHasMore(hasMore != null ? hasMore : false));
        mViewModel.getShareLoadingLiveData().observe(getViewLifecycleOwner(), loading -> adapter.setLoading(loading != null ? loading : false));

        // 观察当前时间范围变化，更新TAB选中状态
        mViewModel.getCurrentTimeRange().observe(getViewLifecycleOwner(), this::updateTabSelection);
    }

    /**
     * 初始化佣金视图
     */
    private void initView() {
        // 设置TAB点击监听
        binding.tvToday.setOnClickListener(v -> selectTimeRange(TimeRange.TODAY));
        binding.tvYesterday.setOnClickListener(v -> selectTimeRange(TimeRange.YESTERDAY));
        binding.tvThisMonth.setOnClickListener(v -> selectTimeRange(TimeRange.THIS_MONTH));
        binding.tvLastMonth.setOnClickListener(v -> selectTimeRange(TimeRange.LAST_MONTH));
        binding.tvAll.setOnClickListener(v -> selectTimeRange(TimeRange.ALL));
    }
    
    /**
     * 选择时间范围
     */
    public void selectTimeRange(TimeRange timeRange) {
        // Before onCreateView, mViewModel is null and this public call does nothing. The range is
        // stored first and pagination reset before the request, so the load-more listener reads
        // the new range. Tapping the tab that is already active still resets and reloads.
        if (mViewModel != null && timeRange != null) {
            mViewModel.setTimeRange(timeRange);
            // 重置分页数据
            mViewModel.resetPaginationForShare();
            // 按时间范围重新加载分享订单数据
            mViewModel.getCommissionStatsBySelf(BySelfType.SHARE.getValue(), timeRange.getTimeRangeValue());
        }
    }
    
    /**
     * 更新TAB选中状态
     */
    private void updateTabSelection(TimeRange selectedRange) {
        // 更新选中状态
        binding.tvToday.setSelected(selectedRange == TimeRange.TODAY);
        // A tab is marked selected only when its range matches, so a range matching none of the
        // five leaves every tab unselected and in the default colour.
        binding.tvYesterday.setSelected(selectedRange == TimeRange.YESTERDAY);
        binding.tvThisMonth.setSelected(selectedRange == TimeRange.THIS_MONTH);
        binding.tvLastMonth.setSelected(selectedRange == TimeRange.LAST_MONTH);
        binding.tvAll.setSelected(selectedRange == TimeRange.ALL);
        
        // 更新文字颜色
        int redColor = ContextCompat.getColor(requireContext(), com.mirero.jade.ui.R.color.color_d8303c);
        int defaultColor = ContextCompat.getColor(requireContext(), com.mirero.jade.ui.R.color.color_262626);
        
        // Text colour follows the same comparisons as the selected flags, so the two states always
        // change together.
        binding.tvToday.setTextColor(selectedRange == TimeRange.TODAY ? redColor : defaultColor);
        binding.tvYesterday.setTextColor(selectedRange == TimeRange.YESTERDAY ? redColor : defaultColor);
        binding.tvThisMonth.setTextColor(selectedRange == TimeRange.THIS_MONTH ? redColor : defaultColor);
        binding.tvLastMonth.setTextColor(selectedRange == TimeRange.LAST_MONTH ? redColor : defaultColor);
        binding.tvAll.setTextColor(selectedRange == TimeRange.ALL ? redColor : defaultColor);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new CommissionStatsBySelfAdapter();
        adapter.setOnItemClickListener(item -> {
            // 可选：点击项
        });
        adapter.setOnLoadMoreListener(() -> {
            // Reads the stored range at each load rather than a captured one, so pages follow the
            // latest tab; before any range is posted it falls back to ALL, the same default
            // onCreateView selects.
            TimeRange currentTimeRange = mViewModel.getCurrentTimeRange().getValue();
            if (currentTimeRange == null) currentTimeRange = TimeRange.ALL;
            mViewModel.loadNextPageForShare(BySelfType.SHARE.getValue(), currentTimeRange.getTimeRangeValue());
        });
        binding.commissionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commissionRecyclerView.setAdapter(adapter);
    }

    /**
     * 佣金数据回调接口
     */
    public interface OnCommissionDataCallback {
        /**
         * Called on the main thread from the stats observer, once for each non-null stats value.
         */
        void onCommissionDataReceived(BigDecimal withdrawableAmount, BigDecimal totalSettledAmount, 
                                    Integer orderCount, BigDecimal pendingSettlementAmount);
    }
}
