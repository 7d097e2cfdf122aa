/*
 * Fragment that shows self-purchase commission figures for one selectable time range, with a paged
 * list of orders. onCreateView inflates the binding, gets a fragment-scoped
 * MemberCommissionViewModel, wires the five range tabs and the adapter, registers LiveData
 * observers, then selects ALL. Choosing a range stores it in the view model, resets self
 * pagination and requests stats. The observers then fill the order count and pending amount, pass
 * the totals to an optional host callback, feed rows and paging flags to the adapter, and repaint
 * the tabs from the view model's current range.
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

public class CommissionBySelfFragment extends BaseFragment {

    /**
     * Lets a host receive the totals each time a non-null stats response arrives. The withdrawable
     * and total settled amounts are shown nowhere in this fragment and reach the screen only
     * through this callback.
     */
    public interface OnCommissionDataCallback {
        void onCommissionDataReceived(BigDecimal withdrawableAmount, BigDecimal totalSettledAmount,
                                      Integer orderCount, BigDecimal pendingSettlementAmount);
    }

    FragmentCommissionBinding binding;
    private MemberCommissionViewModel mViewModel;
    CommissionStatsBySelfAdapter adapter;

    private OnCommissionDataCallback dataCallback;

    /**
     * Only one callback is kept, and a later call replaces it; null stops forwarding. A response
     * delivered while no callback is set is not sent again when one is added later.
     */
    public void setOnCommissionDataCallback(OnCommissionDataCallback callback) {
        this.dataCallback = callback;
    }

    public static CommissionBySelfFragment newInstance() {
        return new CommissionBySelfFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommissionBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so its state is not
        // shared with the host activity or with sibling fragments.
        mViewModel = new ViewModelProvider(this).get(MemberCommissionViewModel.class);

        initView();
        // The adapter is built before the observers are registered, because the list, hasMore and
        // loading observers all call into it.
        initRecyclerView();
        observerCommissionViewModel();

        // 首次进入默认全部时间范围
        selectTimeRange(TimeRange.ALL);

        return binding.getRoot();
    }

    private void observerCommissionViewModel() {
        // Observers bind to the view lifecycle, so they stop when the view is destroyed and never
        // touch a stale binding. A null response is ignored, leaving the previous figures on
        // screen.
        mViewModel.getCommissionStatsBySelfLiveData().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                // 统计区间订单数量
                binding.tvOrderCount.setText(MoneyUtil.formatInteger2String(response.getOrderCount()));

                // 待结算金额
                binding.pendingSettlementAmount.setText(MoneyUtil.formatBigDecimal2String(response.getPendingSettlementAmount()));

                if (dataCallback != null) {
                    dataCallback.onCommissionDataReceived(
                            response.getWithdrawableAmount(),      // 可提现
                            response.getTotalSettledAmount(),      // 累计结算
                            response.getOrderCount(),              // 订单数（区间）
                            response.getPendingSettlementAmount()  // 待结算
                    );
                }
            }
        });

        mViewModel.getSelfOrderListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // The rows are copied into a new ArrayList, so the adapter gets a fresh list
                // instance each time; a null list becomes an empty one, which clears the rows.
                adapter.submitList(new ArrayList<>(list));
            } else {
                adapter.submitList(new ArrayList<>());
            }
        });

        mViewModel.getSelfHasMoreLiveData().observe(getViewLifecycleOwner(), hasMore -> {
            // A null Boolean is mapped to false, so the adapter is never handed a null flag.
            adapter.setHasMore(hasMore != null ? hasMore : false);
        });

        mViewModel.getSelfLoadingLiveData().observe(getViewLifecycleOwner(), loading -> {
            adapter.setLoading(loading != null ? loading : false);
        });

        // Tab highlighting follows the view model's stored range rather than the clicked view, so
        // any range change made through setTimeRange repaints the tabs.
        mViewModel.getCurrentTimeRange().observe(getViewLifecycleOwner(), this::updateTabSelection);
    }

    private void initView() {
        binding.tvToday.setOnClickListener(v -> selectTimeRange(TimeRange.TODAY));
        binding.tvYesterday.setOnClickListener(v -> selectTimeRange(TimeRange.YESTERDAY));
        binding.tvThisMonth.setOnClickListener(v -> selectTimeRange(TimeRange.THIS_MONTH));
        binding.tvLastMonth.setOnClickListener(v -> selectTimeRange(TimeRange.LAST_MONTH));
        binding.tvAll.setOnClickListener(v -> selectTimeRange(TimeRange.ALL));
    }

    /**
     * Before onCreateView, mViewModel is null and the call does nothing. Otherwise the steps run
     * in a set order: store the range, reset self pagination, then request stats. For example,
     * tapping tvToday sends SELF_PURCHASE's value together with
     * TimeRange.TODAY.getTimeRangeValue().
     */
    public void selectTimeRange(TimeRange timeRange) {
        if (mViewModel != null && timeRange != null) {
            mViewModel.setTimeRange(timeRange);
            mViewModel.resetPaginationForSelf();

            // 从统计接口获取时间维度统计，同时带 timeRange
            mViewModel.getCommissionStatsBySelf(
                    BySelfType.SELF_PURCHASE.getValue(),
                    timeRange.getTimeRangeValue()
            );
        }
    }

    /**
     * Each tab is selected and colored exactly when its range equals the argument. A null range
     * leaves all five tabs unselected and in the unselected color.
     */
    private void updateTabSelection(TimeRange selectedTimeRange) {
        binding.tvToday.setSelected(selectedTimeRange == TimeRange.TODAY);
        binding.tvYesterday.setSelected(selectedTimeRange == TimeRange.YESTERDAY);
        binding.tvThisMonth.setSelected(selectedTimeRange == TimeRange.THIS_MONTH);
        binding.tvLastMonth.setSelected(selectedTimeRange == TimeRange.LAST_MONTH);
        binding.tvAll.setSelected(selectedTimeRange == TimeRange.ALL);

        int selectedColor = ContextCompat.getColor(requireContext(), R.color.color_d8303c);
        int unselectedColor = ContextCompat.getColor(requireContext(), R.color.color_262626);

        binding.tvToday.setTextColor(selectedTimeRange == TimeRange.TODAY ? selectedColor : unselectedColor);
        binding.tvYesterday.setTextColor(selectedTimeRange == TimeRange.YESTERDAY ? selectedColor : unselectedColor);
        binding.tvThisMonth.setTextColor(selectedTimeRange == TimeRange.THIS_MONTH ? selectedColor : unselectedColor);
        binding.tvLastMonth.setTextColor(selectedTimeRange == TimeRange.LAST_MONTH ? selectedColor : unselectedColor);
        binding.tvAll.setTextColor(selectedTimeRange == TimeRange.ALL ? selectedColor : unselectedColor);
    }

    private void initRecyclerView() {
        adapter = new CommissionStatsBySelfAdapter();
        adapter.setOnItemClickListener(item -> {
            // 条目点击暂无处理
        });

        adapter.setOnLoadMoreListener(() -> {
            // Load-more reuses the stored range and falls back to ALL when it is null, matching
            // the default chosen on first entry, so the next page is requested for the same range
            // as the shown stats.
            TimeRange currentTimeRange = mViewModel.getCurrentTimeRange().getValue();
            if (currentTimeRange == null) currentTimeRange = TimeRange.ALL;

            mViewModel.loadNextPageForSelf(
                    BySelfType.SELF_PURCHASE.getValue(),
                    currentTimeRange.getTimeRangeValue()
            );
        });

        binding.commissionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commissionRecyclerView.setAdapter(adapter);
    }
}
