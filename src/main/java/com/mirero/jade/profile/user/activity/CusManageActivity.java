/*
 * All data comes from MemberCommissionViewModel: the activity asks it for the first page, the next
 * page, a search or a sort change and redraws from its LiveData. Pull-to-refresh reloads the first
 * page, and paging goes through the adapter's load-more callback, which is why the refresh
 * layout's own load-more is off. The sort buttons only toggle the field in the view model; the
 * arrows are redrawn from the sort state it publishes. Both a page and an error stop the refresh
 * spinner, so a failed reload does not leave it running.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.databinding.ActivityCusManageBinding;
import com.mirero.jade.profile.user.adapter.InvitedCustomerAdapter;
import com.mirero.jade.profile.user.bean.SortState;
import com.mirero.jade.profile.viewmodel.MemberCommissionViewModel;

/**
 * My customers (/profile/memberCusManage): the customers the member invited, searchable by phone
 * or nickname and sortable by GMV, last purchase and last visit.
 */
public class CusManageActivity extends BaseActivity {

    private ActivityCusManageBinding binding;
    private MemberCommissionViewModel viewModel;
    private InvitedCustomerAdapter adapter;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        binding = ActivityCusManageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MemberCommissionViewModel.class);

        binding.titleBar.setTitle("我的客户");
        binding.titleBar.setLeftClickListener(v -> finish());
        adapter = new InvitedCustomerAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Further pages are requested by the adapter's load-more callback, and the loading and
        // hasMore flags are fed back to it from the observers below.
        adapter.setOnLoadMoreListener(() -> viewModel.loadNextPage());
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.loadFirstPage());

        binding.btnSearch.setOnClickListener(v -> {
            // Eleven digits search by phone, anything else by nickname; empty shows everyone.
            String key = binding.etSearch.getText().toString().trim();
            // "13800000000" (eleven digits) searches by phone; "138" or "Ann" searches by
            // nickname; an empty box sends two nulls.
            boolean isPhone = key.matches("\\d{11}");
            // Phone and nickname go as separate arguments, and at most one of them is non-null.
            viewModel.search(isPhone ? key : null, !isPhone && !TextUtils.isEmpty(key) ? key : null);
        });
        binding.ivSortGmv.setOnClickListener(v -> viewModel.toggleSort(SortState.SortField.GMV));
        binding.ivSortRecent.setOnClickListener(v -> viewModel.toggleSort(SortState.SortField.RECENT_PURCHASE));
        binding.ivSortVisit.setOnClickListener(v -> viewModel.toggleSort(SortState.SortField.RECENT_VISIT));

        observe();
        viewModel.loadFirstPage();
    }

    private void observe() {
        viewModel.getInvitedListLiveData().observe(this, page -> {
            // The spinner is stopped before the null check, so even a null page ends the refresh.
            binding.refreshLayout.finishRefresh();
            if (page == null) {
                return;
            }
            adapter.submitList(page.getData());
            adapter.setHasMore(page.isHasNext());
            // A null total is shown as 0.
            int total = page.getTotalCount() != null ? page.getTotalCount() : 0;
            binding.tvCount.setText(String.valueOf(total));
            // A null or empty list hides the RecyclerView and shows the empty layout instead; any
            // data swaps them back.
            boolean empty = page.getData() == null || page.getData().isEmpty();
            binding.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
        // A null loading value counts as not loading.
        viewModel.getLoadMoreLiveData().observe(this, loading -> adapter.setLoading(Boolean.TRUE.equals(loading)));
        viewModel.getSortState().observe(this, state -> {
            showSort(binding.ivSortGmv, state, SortState.SortField.GMV);
            showSort(binding.ivSortRecent, state, SortState.SortField.RECENT_PURCHASE);
            showSort(binding.ivSortVisit, state, SortState.SortField.RECENT_VISIT);
        });
        viewModel.getMemberCommissionErrorLiveData().observe(this, error -> {
            binding.refreshLayout.finishRefresh();
            if (!TextUtils.isEmpty(error)) {
                toastShort(error);
            }
        });
    }

    /** The sorted column's arrow is opaque and points down for descending; the others are faded. */
    private void showSort(ImageView view, SortState state, SortState.SortField field) {
        // A null state makes every column inactive, so all three arrows show at 0.3 alpha and
        // unrotated.
        boolean active = state != null && state.sortField == field;
        view.setAlpha(active ? 1f : 0.3f);
        view.setRotation(active && state.sortOrder == SortState.SortOrder.DESC ? 180f : 0f);
    }
}
