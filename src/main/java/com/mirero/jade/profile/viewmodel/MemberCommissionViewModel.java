/*
 * Fetches member commission data from the customer and member services and exposes each result
 * through LiveData for the profile screens. The commission summary is posted with missing sections
 * filled with zeros. getCurrentStats then picks one time range out of it, following whatever
 * currentTimeRange holds. Two PaginationState objects keep separate page numbers and lists for
 * order queries: bySelf 0 selects the self-purchase state and any other value selects the share
 * state. The invited-customer list keeps its own page, filter and sort fields, and each search or
 * sort change restarts it at page 1. Member info is turned into a flat list of function entries.
 * Failures from every request go to the shared errorLiveData, and each subscription is passed the
 * shared disposables through bindLifecycle.
 */
package com.mirero.jade.profile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.blankj.utilcode.util.CollectionUtils;
import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.util.KLog;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.profile.R;
import com.mirero.jade.profile.enmus.TimeRange;
import com.mirero.jade.profile.user.api.MemberCommissionApiService;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.bean.MemberInfoBean;
import com.mirero.jade.profile.user.bean.MineFunctionBean;
import com.mirero.jade.profile.user.bean.SortState;
import com.mirero.jade.profile.user.bean.request.CommissionStatsBySelfRequest;
import com.mirero.jade.profile.user.bean.response.CommissionStatsBySelfResponse;
import com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse;
import com.mirero.jade.profile.user.bean.response.IsVipResponse;
import com.mirero.jade.profile.user.bean.response.MemberCommissionStatsResponse;
import com.mirero.jade.profile.user.bean.response.MultiTimeRangeCommissionStats;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * 会员佣金详情ViewModel
 */
public class MemberCommissionViewModel extends BaseViewModel {
    /**
     * Holds the last VIP-status result; only getVipStats writes it, and only when the server's
     * error code is 0.
     */
    private final MutableLiveData<IsVipResponse> vipStatsLiveData = new MutableLiveData<>();

    /**
     * Returns the shared errorLiveData that every request in this class writes to, so one observer
     * sees failures from the VIP, stats, order-paging, invited-list and member-info calls alike.
     */
    public LiveData<String> getMemberCommissionErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<IsVipResponse> getVipStatsLiveData() {
        return vipStatsLiveData;
    }

    public void getVipStats() {
        NetWorkApiManager.createService(MemberCommissionApiService.class, ServiceType.CUSTOMER)
                .postVipStats()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<IsVipResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<IsVipResponse> isVipResponseYztBaseResponse) {
                        // An error code of 0 is the only success case; any other code posts the
                        // server's message to errorLiveData, and the VIP LiveData keeps its
                        // previous value.
                        if (isVipResponseYztBaseResponse.getErrorCode() == 0) {
                            vipStatsLiveData.postValue(isVipResponseYztBaseResponse.getResult());
                        } else {
                            errorLiveData.postValue(isVipResponseYztBaseResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The throwable's message is published as is and may be null.
                        errorLiveData.setValue(throwable.getMessage());
                    }
                });
    }

    /**
     * setCacheCombine places this entry at the head of the first function group when isVip is
     * false. The same instance is reused on every rebuild, so setBgType may overwrite its
     * background type each time.
     */
    public MineFunctionBean upgradeMemberBean = new MineFunctionBean(
            R.drawable.profile_icon_invite_member,
            "ic_upgrade_member",
            "/member/upgrade",
            "升级会员",
            "",
            true, 1);

    /**
     * Takes the first slot of the first group instead of upgradeMemberBean when isVip is true.
     */
    public MineFunctionBean invitedBean = new MineFunctionBean(
            R.drawable.profile_icon_invite_member,
            "ic_invited_customer",
            "/member/invited",
            "邀请会员",
            "",
            true, 1);
    /**
     * Appended once per rebuild, to the first group that is non-empty after filtering; being a
     * shared instance, its background type is reassigned by setBgType each time.
     */
    public MineFunctionBean aboutUsBean = new MineFunctionBean(
            R.drawable.about_us,
            "ic_about_us",
            "/about/us",
            "关于我们",
            "",
            false, 1);


    // 佣金统计数据
    private final MutableLiveData<MemberCommissionStatsResponse> commissionStatsLiveData = new MutableLiveData<>();

    /**
     * Emits the whole stats response after its null sections have been replaced; getCurrentStats
     * derives its per-range value from this.
     */
    public LiveData<MemberCommissionStatsResponse> getCommissionStatsLiveData() {
        return commissionStatsLiveData;
    }

    // 当前选中的时间范围
    private final MutableLiveData<TimeRange> currentTimeRange = new MutableLiveData<>(TimeRange.TODAY);

    /**
     * 获取佣金统计数据
     */
    public void getCommissionStats() {
        NetWorkApiManager.createService(MemberCommissionApiService.class, ServiceType.CUSTOMER)
                .postCommissionStats()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<MemberCommissionStatsResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<MemberCommissionStatsResponse> commissionStatsDtoYztBaseResponse) {
                        // Logs the whole response through its string form before any checks.
                        Timber.tag(TAG).d("成功: " + commissionStatsDtoYztBaseResponse);
                        //测试数据
                        if (commissionStatsDtoYztBaseResponse.getResult() == null) {
                            // A null result stops here, so the steps below never dereference
                            // getResult(); the server's message, possibly null, goes to
                            // errorLiveData and nothing is posted as stats.
                            errorLiveData.postValue(commissionStatsDtoYztBaseResponse.getErrorMsg());
                            return;
                        }
                        MultiTimeRangeCommissionStats timeRangeStats = commissionStatsDtoYztBaseResponse.getResult().getTimeRangeStats();
                        // When the server sends no range stats, zero values are filled in for
                        // every range. This
                        // means getCurrentStats, which dereferences getTimeRangeStats() directly,
                        // gets a non-null object.
                        if (timeRangeStats == null) {
                            timeRangeStats = new MultiTimeRangeCommissionStats();
                            MultiTimeRangeCommissionStats.TimeRangeStats todayStats = new MultiTimeRangeCommissionStats.TimeRangeStats();
                            todayStats.setOrderCount(0);
                            todayStats.setSalesAmount(BigDecimal.valueOf(0));
                            todayStats.setSettledAmount(BigDecimal.valueOf(0));
                            todayStats.setPendingSettlementAmount(BigDecimal.valueOf(0));
                            timeRangeStats.setTodayStats(todayStats);
                            MultiTimeRangeCommissionStats.TimeRangeStats yesterdayStats = new MultiTimeRangeCommissionStats.TimeRangeStats();
                            yesterdayStats.setOrderCount(0);
                            yesterdayStats.setSalesAmount(BigDecimal.valueOf(0));
                            yesterdayStats.setSettledAmount(BigDecimal.valueOf(0));
                            yesterdayStats.setPendingSettlementAmount(BigDecimal.valueOf(0));

                            timeRangeStats.setYesterdayStats(yesterdayStats);
                            MultiTimeRangeCommissionStats.TimeRangeStats thisMonthStats = new MultiTimeRangeCommissionStats.TimeRangeStats();
                            thisMonthStats.setOrderCount(0);
                            thisMonthStats.setSalesAmount(BigDecimal.valueOf(0));
                            thisMonthStats.setSettledAmount(BigDecimal.valueOf(0));
                            thisMonthStats.setPendingSettlementAmount(BigDecimal.valueOf(0));

                            timeRangeStats.setThisMonthStats(thisMonthStats);
                            MultiTimeRangeCommissionStats.TimeRangeStats lastMonthStats = new MultiTimeRangeCommissionStats.TimeRangeStats();
                            lastMonthStats.setOrderCount(0);
                            lastMonthStats.setSalesAmount(BigDecimal.valueOf(0));
                            lastMonthStats.setSettledAmount(BigDecimal.valueOf(0));
                            lastMonthStats.setPendingSettlementAmount(BigDecimal.valueOf(0));

                            timeRangeStats.setLastMonthStats(lastMonthStats);
                            // The defaults are written back into the result object itself, so the
                            // posted response carries them. Filling happens only when the whole
                            // section is null; a section with only some ranges null is posted as
                            // received. Example: the server sends timeRangeStats null, and
                            // observers get todayStats with orderCount 0 and all three amounts 0.
                            commissionStatsDtoYztBaseResponse.getResult().setTimeRangeStats(timeRangeStats);
                        }
                        MemberCommissionStatsResponse.CustomerStats customerStats = commissionStatsDtoYztBaseResponse.getResult().getCustomerStats();
                        // When customer stats are missing, zero counts are filled
                        // in so observers get a non-null object.
                        if (customerStats == null) {
                            customerStats = new MemberCommissionStatsResponse.CustomerStats();
                            customerStats.setTodayNewCustomerCount(0);
                            customerStats.setTodayOrderCustomerCount(0);
                            customerStats.setTotalCustomerCount(0);
                            // Written back into the result for the same reason as the range
                            // defaults, so the posted object holds the zero counts.
                            commissionStatsDtoYztBaseResponse.getResult().setCustomerStats(customerStats);
                        }
                        // postValue lets this run off the main thread; observers receive the
                        // latest posted value on the main thread.
                        commissionStatsLiveData.postValue(commissionStatsDtoYztBaseResponse.getResult());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        KLog.e(TAG, "请求失败: " + throwable.getMessage());
                        // Unlike the null-result path, the message here comes from the throwable
                        // rather than from the server.
                        errorLiveData.postValue(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取当前选中时间范围的统计数据
     */
    public LiveData<MultiTimeRangeCommissionStats.TimeRangeStats> getCurrentStats() {
        // Each call builds a new chain. Whenever currentTimeRange changes, switchMap installs a
        // fresh map over commissionStatsLiveData, so the output follows both the selected range
        // and the newest stats. Nothing is emitted until commissionStatsLiveData holds a value.
        // Example: with the range set to THIS_MONTH, a stats post emits getThisMonthStats().
        return Transformations.switchMap(currentTimeRange,
                (Function1<TimeRange, LiveData<MultiTimeRangeCommissionStats.TimeRangeStats>>) timeRange ->
                Transformations.map(commissionStatsLiveData,
                        (Function1<MemberCommissionStatsResponse, MultiTimeRangeCommissionStats.TimeRangeStats>) dto -> {
                    // The mapping reads getTimeRangeStats() without a null check;
                    // getCommissionStats fills that section before posting, so posted responses
                    // always carry it.
                    switch (timeRange) {
                        case TODAY:
                            return dto.getTimeRangeStats().getTodayStats();
                        case YESTERDAY:
                            return dto.getTimeRangeStats().getYesterdayStats();
                        case THIS_MONTH:
                            return dto.getTimeRangeStats().getThisMonthStats();
                        case LAST_MONTH:
                            return dto.getTimeRangeStats().getLastMonthStats();
                        // Any TimeRange constant not listed above falls back to today's stats.
                        default:
                            return dto.getTimeRangeStats().getTodayStats();
                    }
                })
        );
    }


    /**
     * 设置当前时间范围
     *
     * @param timeRange 时间范围
     */
    public void setTimeRange(TimeRange timeRange) {
        // setValue must be called on the main thread; the new value makes the switchMap in
        // getCurrentStats reselect the range.
        currentTimeRange.setValue(timeRange);
    }

    /**
     * 获取当前时间范围
     */
    public LiveData<TimeRange> getCurrentTimeRange() {
        return currentTimeRange;
    }


    /**
     * 获取本人采购分成已结算
     */
    private final MutableLiveData<CommissionStatsBySelfResponse> commissionStatsBySelfLiveData = new MutableLiveData<>();

    /**
     * 分页状态管理类（私有静态类，仅供 ViewModel 内部使用）
     * 将两种业务类型的分页状态和数据封装在一起
     */
    private static class PaginationState {
        /**
         * Pages start at 1. The loadNextPage methods increment the page before requesting, and a
         * failed load-more steps it back through decrementPage.
         */
        Integer currentPage = 1;
        /**
         * Sent as the request page size and also used by handlePaginationResponse as the threshold
         * for hasMore.
         */
        Integer pageSize = 10;
        MutableLiveData<List<CommissionStatsBySelfResponse.OrderItemResponse>> orderListLiveData = new MutableLiveData<>();
        /**
         * Starts true so that a load-more is allowed before any response arrives.
         */
        MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>(true);
        MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

        /**
         * loadingLiveData is left as it is. The next getCommissionStatsBySelf sees currentPage 1
         * and therefore treats its response as a first load, replacing rather than appending.
         */
        void reset() {
            currentPage = 1;
            orderListLiveData.postValue(new ArrayList<>());
            hasMoreLiveData.postValue(true);
        }

        void incrementPage() {
            currentPage++;
        }

        void decrementPage() {
            // Keeps the page at or above 1, so a rollback never produces page 0.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    // 两种业务类型的独立分页状态管理
    private final PaginationState selfPurchasePaginationState = new PaginationState();
    /**
     * The two states never share values; getPaginationState picks between them by bySelf for each
     * request.
     */
    private final PaginationState sharePaginationState = new PaginationState();

    public LiveData<CommissionStatsBySelfResponse> getCommissionStatsBySelfLiveData() {
        return commissionStatsBySelfLiveData;
    }

    /**
     * 获取通过自身收益详情
     * bySelf 0 佣金 1 分成
     */
    public void getCommissionStatsBySelf(Integer bySelf, Integer timeRange) {
        // 根据业务类型获取对应的分页状态
        PaginationState state = getPaginationState(bySelf);
        // Whether this is a load-more is captured from the page number before the request. The
        // callbacks use this captured value, so a reset made while the request is in flight does
        // not change how its response is merged.
        boolean isLoadMore = state.currentPage > 1;
        
        // 在开始加载时设置 loading 状态
        state.loadingLiveData.postValue(true);
        
        // The request carries the page as it stands now, so callers must advance the page before
        // calling, as the loadNextPage methods do.
        CommissionStatsBySelfRequest request = new CommissionStatsBySelfRequest.Builder()
                .bySelf(bySelf)
                .timeRange(timeRange)
                .pageNum(state.currentPage)
                .pageSize(state.pageSize)
                .build();

        NetWorkApiManager.createService(MemberCommissionApiService.class, ServiceType.CUSTOMER)
                .postCommissionStatsBySelf(request)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<CommissionStatsBySelfResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<CommissionStatsBySelfResponse> commissionStatsBySelfResponseYztBaseResponse) {
                        // 在请求成功时关闭 loading 状态（这是为了保证 loading 状态能正确更新）
                        state.loadingLiveData.postValue(false);
                        // The result may be null; handlePaginationResponse then posts an end of
                        // list instead of failing. The error code is not read here.
                        CommissionStatsBySelfResponse response = commissionStatsBySelfResponseYztBaseResponse.getResult();
                        // 处理分页数据
                        handlePaginationResponse(state, response, isLoadMore);

                        // 发布到 LiveData，通知 UI 更新
                        commissionStatsBySelfLiveData.postValue(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Logs the failure and forwards its message to the shared errorLiveData.
                        KLog.e(TAG, "请求失败: " + throwable.getMessage());
                        errorLiveData.postValue(throwable.getMessage());
                        
                        // 处理错误：重置加载状态并通知监听者
                        handlePaginationError(state, isLoadMore);
                        
                        // 通知 LiveData 数据更新失败
                        commissionStatsBySelfLiveData.postValue(null);
                    }
                });
    }

    // ======================== 公开 API 方法 ========================

    /**
     * 加载下一页数据用于分享（业务类型：分享）
     */
    public void loadNextPageForShare(Integer bySelf, Integer timeRange) {
        // Advances the share state before requesting. getCommissionStatsBySelf picks its state
        // from bySelf, so the bySelf passed here must be non-zero for the request to use the page
        // just advanced.
        sharePaginationState.incrementPage();
        getCommissionStatsBySelf(bySelf, timeRange);
    }

    /**
     * 重置分享分页
     */
    public void resetPaginationForShare() {
        // Only resets the state; a following getCommissionStatsBySelf call then loads page 1.
        sharePaginationState.reset();
    }

    /**
     * 获取分享订单列表 LiveData
     */
    public LiveData<List<CommissionStatsBySelfResponse.OrderItemResponse>> getShareOrderListLiveData() {
        return sharePaginationState.orderListLiveData;
    }

    /**
     * 获取分享是否还有更多数据 LiveData
     */
    public LiveData<Boolean> getShareHasMoreLiveData() {
        return sharePaginationState.hasMoreLiveData;
    }

    /**
     * 获取分享分页加载状态 LiveData
     */
    public LiveData<Boolean> getShareLoadingLiveData() {
        return sharePaginationState.loadingLiveData;
    }

    /**
     * 加载下一页数据用于本人采购（业务类型：自身采购）
     */
    public void loadNextPageForSelf(Integer bySelf, Integer timeRange) {
        // Same pattern as loadNextPageForShare, but bySelf must be 0 here so that the request uses
        // the self-purchase state just advanced.
        selfPurchasePaginationState.incrementPage();
        getCommissionStatsBySelf(bySelf, timeRange);
    }

    /**
     * 重置自身采购分页
     */
    public void resetPaginationForSelf() {
        // Only resets the state; the caller starts the reload with getCommissionStatsBySelf.
        selfPurchasePaginationState.reset();
    }

    /**
     * 获取自身采购订单列表 LiveData
     */
    public LiveData<List<CommissionStatsBySelfResponse.OrderItemResponse>> getSelfOrderListLiveData() {
        return selfPurchasePaginationState.orderListLiveData;
    }

    /**
     * 获取自身采购是否还有更多数据 LiveData
     */
    public LiveData<Boolean> getSelfHasMoreLiveData() {
        return selfPurchasePaginationState.hasMoreLiveData;
    }

    /**
     * 获取自身采购分页加载状态 LiveData
     */
    public LiveData<Boolean> getSelfLoadingLiveData() {
        return selfPurchasePaginationState.loadingLiveData;
    }

    /**
     * 测试添加统计数据，仅用于测试
     * 
     * @param response CommissionStatsBySelfResponse 对象
     */
    private void testAddStatsData(CommissionStatsBySelfResponse response) {
        // Builds one fixed order item and replaces the response's item list with a list holding
        // only it.
        CommissionStatsBySelfResponse.OrderItemResponse orderItem = new CommissionStatsBySelfResponse.OrderItemResponse();
        List<CommissionStatsBySelfResponse.OrderItemResponse> list = new ArrayList<>();
        orderItem.setProductName("商品名称");
        orderItem.setBuyerId(1L);
        orderItem.setOrderNo("订单编号");
        orderItem.setPayAmount(new BigDecimal(1));
        orderItem.setPendingSettlementAmount(new BigDecimal(2));
        orderItem.setPayStatus(1);
        orderItem.setCreateTime(new Date());
        orderItem.setUpdateTime(new Date());
        list.add(orderItem);
        response.setOrderItemResponses(list);
    }

    /**
     * 会员列表LiveData
     */
    private final MutableLiveData<BasePageListResponse<InvitedCustomerResponse>> invitedListLiveData = new MutableLiveData<>();

    /**
     * 会员列表LiveData getter
     */
    public LiveData<BasePageListResponse<InvitedCustomerResponse>> getInvitedListLiveData() {
        // The posted object is the merged page list; on load-more it is the same instance updated
        // in place.
        return invitedListLiveData;
    }

    /**
     * 加载状态LiveData
     */
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * 加载更多状态LiveData
     */
    private MutableLiveData<Boolean> loadMoreLiveData = new MutableLiveData<>();

    /**
     * 加载状态LiveData getter
     */
    public LiveData<Boolean> getLoadingLiveData() {
        // Set true by loadFirstPage and cleared by handleResponse or handleError for first loads;
        // loadMoreLiveData plays the same role for next-page loads.
        return loadingLiveData;
    }

    /**
     * 加载更多状态LiveData getter
     */
    public LiveData<Boolean> getLoadMoreLiveData() {
        return loadMoreLiveData;
    }

    /**
     * 当前页码
     */
    public Integer currentPage = 1;

    /**
     * 每页数据量
     */
    public Integer pageSize = 10;

    /**
     * 客户联系方式搜索值
     */
    public String phone;

    /**
     * 昵称搜索值
     */
    public String nickName;

    /**
     * 首页加载
     */
    public void loadFirstPage() {
        // Resetting to page 1 makes loadData request the first page, and handleResponse then
        // replaces the list instead of merging into it.
        currentPage = 1;
        loadingLiveData.postValue(true);
        loadData(false);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        //检查是否还有更多数据
        BasePageListResponse<InvitedCustomerResponse> currentData = invitedListLiveData.getValue();
        // A request goes ahead when nothing is loaded yet (null); only a loaded page whose hasNext
        // is false stops it.
        if (currentData != null && !currentData.isHasNext()) {
            return; // 没有更多数据，不请求
        }

        // Incremented before the request, and handleError decrements it again on failure. Example:
        // page 2 is shown, page 3 is requested, the request fails, and the page goes back to 2.
        currentPage++;
        loadMoreLiveData.postValue(true);
        loadData(true);
    }

    /**
     * 搜索
     * @param phone
     * @param nickName
     */
    public void search(String phone, String nickName) {
        // Stored in public fields and reused by every later loadData, including sort and next-page
        // calls, until search is called again.
        this.phone = phone;
        this.nickName = nickName;
        currentPage = 1;
        loadFirstPage();
    }

    /**
     * 排序状态LiveData
     * 使用枚举类型记录当前排序状态，默认为时间升序
     */
    private final MutableLiveData<SortState> sortState = new MutableLiveData<>(new SortState(SortState.SortField.TIME, SortState.SortOrder.ASC));

    /**
     * 切换排序字段
     * 如果当前字段已排序，则切换排序顺序；否则设置为默认降序
     * @param field 要排序的字段
     */
    public void toggleSort(SortState.SortField field) {
        // sortState starts with a TIME/ASC value and this method only sets non-null states, so the
        // early return covers only an externally cleared value.
        SortState currentState = sortState.getValue();
        if (currentState == null) {
            return;
        }
        
        SortState.SortOrder newOrder;
        // Example: from TIME/ASC, toggling TIME gives TIME/DESC and toggling it again gives
        // TIME/ASC; toggling any other field gives that field with DESC.
        if (field == currentState.sortField) {
            // 相同字段，切换排序顺序
            newOrder = (currentState.sortOrder == SortState.SortOrder.ASC) 
                    ? SortState.SortOrder.DESC 
                    : SortState.SortOrder.ASC;
        } else {
            // 不同字段，设置为默认降序
            newOrder = SortState.SortOrder.DESC;
        }
        
        // 创建新的状态对象
        SortState newState = new SortState(field, newOrder);
        // setValue must be called on the main thread, so toggleSort must be called there as well.
        sortState.setValue(newState);
        
        // 根据新状态进行排序（使用兼容的字符串值）
        sort(newState.getSortFieldValue(), newState.getSortOrderValue());
    }

    /**
     * 获取当前排序状态
     */
    public LiveData<SortState> getSortState() {
        return sortState;
    }

    /**
     * 排序顺序
     */
    public String sortOrder = "asc";

    /**
     * 排序字段
     */
    public String sortField = "";

    /**
     * toggleSort and direct callers both end here. The stored values are sent as query parameters
     * by every later loadData, and the list restarts at page 1.
     */
    public void sort(String sortBy,String sortOrder){
        this.sortField = sortBy; // 更新当前排序字段
        this.sortOrder = sortOrder; // 更新排序顺序
        currentPage = 1;
        loadFirstPage();
    }

    /**
     * 加载数据
     *
     * @param isLoadMore 是否为加载更多操作
     */
    private void loadData(boolean isLoadMore) {
        // The filter, sort and page fields are read when the call is made, so changing them
        // afterwards does not affect a request already sent.
        NetWorkApiManager.createService(MemberCommissionApiService.class, ServiceType.CUSTOMER)
                .getInvitedList(phone, nickName, sortField, sortOrder, currentPage, pageSize)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<BasePageListResponse<InvitedCustomerResponse>>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<BasePageListResponse<InvitedCustomerResponse>> response) {
                        // A null result is treated as a failed load.
                        if (response.getResult() == null) {
                            // Goes through the same rollback as a transport failure, so a
                            // load-more that returns no result steps currentPage back.
                            handleError(isLoadMore);
                            return;
                        }
                        handleResponse(response.getResult(), isLoadMore);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        handleError(isLoadMore);
                    }
                });
    }

    /**
     * 处理请求成功的响应数据
     *
     * @param response 响应数据
     * @param isLoadMore 是否为加载更多操作
     */
    private void handleResponse(BasePageListResponse<InvitedCustomerResponse> response, boolean isLoadMore) {
        // A null data list becomes empty and a null total becomes 0, so neither merging nor the
        // new page object ever sees null.
        List<InvitedCustomerResponse> dataList = response.getData() != null ? 
                response.getData() : new ArrayList<>();
        int totalCount = response.getTotalCount() != null ? response.getTotalCount() : 0;

        BasePageListResponse<InvitedCustomerResponse> newData;

        if (isLoadMore) {
            // 加载更多：合并现有数据和新数据
            BasePageListResponse<InvitedCustomerResponse> currentData = invitedListLiveData.getValue();
            if (currentData != null) {
                // 将新数据追加到现有数据后面
                currentData.addAll(dataList);
                currentData.setCurrentPage(currentPage);
                currentData.setTotalCount(totalCount);
                newData = currentData;
            } else {
                // 如果当前数据为空，直接使用新数据
                newData = new BasePageListResponse<>(dataList, currentPage, pageSize, totalCount);
            }
            // Clears only the load-more indicator; the first-load indicator is handled in the
            // other branch.
            loadMoreLiveData.postValue(false);
        } else {
            // 首次加载或刷新：直接使用新数据
            newData = new BasePageListResponse<>(dataList, currentPage, pageSize, totalCount);
            // A refresh replaces the stored object entirely, which discards every previously
            // merged page.
            loadingLiveData.postValue(false);
        }

        // 发布到 LiveData，通知 UI 更新
        invitedListLiveData.postValue(newData);
    }

    /**
     * 测试添加数据
     * @param list
     */
    private void testAddData(List<InvitedCustomerResponse> list){
        // Builds one fixed sample customer and appends it to the given list.
        InvitedCustomerResponse response = new InvitedCustomerResponse();
        response.setId(123456L);
        response.setMemberNo("123456");
        response.setNickName("微信用户");
        response.setLevel("A-1");
        response.setGmvContribution(new BigDecimal("100"));
        response.setRegisterTime(1759897714000L);
        response.setLastVisitTime(1759896034000L);
        response.setLastPurchaseTime(1759892434000L);
        list.add(response);
    }

    /**
     * 处理请求失败的错误
     * 
     * @param isLoadMore 是否为加载更多操作
     */
    private void handleError(boolean isLoadMore) {
        // 加载失败时，需要回滚
        if (isLoadMore) {
            // 加载更多时回滚页码并关闭加载更多状态
            currentPage--;
            // Only the indicator matching the kind of load is cleared.
            loadMoreLiveData.postValue(false);
        } else {
            // 首次加载或刷新时关闭加载状态
            loadingLiveData.postValue(false);
        }
        // The same fixed message is posted for null results and transport failures; the
        // throwable's own message is not used.
        errorLiveData.postValue("加载失败");
    }

    /**
     * 会员信息
     */
    MutableLiveData<MemberInfoBean> memberInfoLiveData = new MutableLiveData<>();

    public LiveData<MemberInfoBean> getMemberInfoLiveData() {
        return memberInfoLiveData;
    }

    /**
     * The VIP flag is saved through UserInfoManager before the request, so it is stored even if
     * the request fails. The same flag decides which bean heads the first function group.
     */
    public void getMemberInfo(boolean isVip) {
        UserInfoManager.saveUserVip(isVip);
        NetWorkApiManager.createService(MineApi.class, ServiceType.MEMBER)
                .memberInfo()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<MemberInfoBean>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<MemberInfoBean> result) {
                        // An unsuccessful or empty response is dropped silently: no error is
                        // posted, and neither memberInfoLiveData nor cacheCombineLiveData changes.
                        if (!result.isSuccess() || result.getResult() == null) {
                            return;
                        }
                        setCacheCombine(result.getResult(), isVip);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求失败: " + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }

    // 常用服务
    List<MineFunctionBean> cacheFunctionList = new ArrayList<>();
    /**
     * cacheFunctionList is cleared and refilled on every setCacheCombine, and this LiveData is
     * given that same list instance each time.
     */
    MutableLiveData<List<MineFunctionBean>> cacheCombineLiveData = new MutableLiveData<>();

    /**
     * Flattens the server's grouped entries into one list. Example with isVip false and groups
     * [[A, 定制X], [帮助Y]]: the first group becomes [upgrade, A, aboutUs], the second becomes [Y
     * retitled 常见问题], and the posted list is [upgrade, A, aboutUs, Y].
     */
    public void setCacheCombine(MemberInfoBean response, boolean isVip) {
        List<List<MineFunctionBean>> combineResult = response.getCommonEntries();
        // 清空并重新缓存数据
        cacheFunctionList.clear();
        // If commonEntries is null, an empty list is posted and member info is still published.
        if (combineResult != null) {
            boolean isFirstGroup = true;
            boolean needAddAboutUs = true;
            for (List<MineFunctionBean> group : combineResult) {
                List<MineFunctionBean> newGroup = new ArrayList<>();
                // 如果第一个分组，添加升级会员项到 newGroup 的首位（仅第一个分组添加）
                if (isFirstGroup) {
                    // The head bean is added before filtering, so the first group is never empty
                    // and is always kept.
                    if (isVip) {
                        newGroup.add(invitedBean);
                    } else {
                        newGroup.add(upgradeMemberBean);
                    }
                    isFirstGroup = false;
                }

                // 过滤 title 为 "定制会员" 和 "参拍会员" 的 bean
                for (MineFunctionBean bean : group) {
                    // 过滤掉 title 包含 "定制会员" 或 "参拍会员" 的项
                    if (bean.getTitle() != null &&
                            !bean.getTitle().contains("定制") &&
                            !bean.getTitle().contains("参拍")) {
                        if (bean.getTitle().contains("帮助")){
                            // The bean from the server response is renamed in place, not copied.
                            bean.setTitle("常见问题 ");
                        }
                        newGroup.add(bean);
                    }
                }

                // 如果过滤后 newGroup 不为空，则添加到 cacheFunctionList
                if (!newGroup.isEmpty()) {
                    // aboutUsBean is an initialised field, so needAddAboutUs alone decides. The
                    // first group always holds the head bean, so aboutUsBean ends up last in the
                    // first group.
                    if (needAddAboutUs && aboutUsBean != null) {
                        newGroup.add(aboutUsBean);
                        needAddAboutUs = false;
                    }
                    // Group boundaries are lost once entries go into the flat list, so the
                    // background types set here are what mark each group's start and end.
                    setBgType(newGroup);
                    cacheFunctionList.addAll(newGroup);
                }
            }
        }

        //缓存完成后通知LiveData更新
        cacheCombineLiveData.postValue(cacheFunctionList);
        // Member info is posted after the function list, from the same response object.
        memberInfoLiveData.postValue(response);
    }

    private void setBgType(List<MineFunctionBean> list) {
        // Example: one entry gets type 1; three entries give the first type 2 and the last type 3,
        // while the middle keeps whatever bgType it already had. An empty group is left untouched.
        int size = CollectionUtils.size(list);
        if (size == 1) {
            list.get(0).setBgType(1);
        } else if (size > 1) {
            list.get(0).setBgType(2);
            list.get(size - 1).setBgType(3);
        }
    }

    /**
     * 提供方法供页面观察缓存完成
     */
    public LiveData<List<MineFunctionBean>> getCacheCombineLiveData() {
        // The count is taken when the getter is called, possibly before any data arrives, and
        // counts entries in the flat list rather than groups.
        Timber.tag(TAG).d("getCacheFunctionList缓存完成，共 " + cacheFunctionList.size() + " 组数据");
        return cacheCombineLiveData;
    }

    /**
     * 根据业务类型获取对应的分页状态
     *
     * @param bySelf 业务类型（0 自身采购，非 0 分享）
     * @return 对应的分页状态对象
     */
    private PaginationState getPaginationState(Integer bySelf) {
        // bySelf is unboxed for the comparison, so it must be non-null or a NullPointerException
        // is thrown.
        return (bySelf == 0) ? selfPurchasePaginationState : sharePaginationState;
    }

    /**
     * 处理分页响应数据
     *
     * @param state      分页状态对象
     * @param response   响应数据
     * @param isLoadMore 是否为加载更多操作
     */
    private void handlePaginationResponse(PaginationState state, CommissionStatsBySelfResponse response, boolean isLoadMore) {
        // A null response ends paging; a load-more keeps the list already shown, while a first
        // load clears it.
        if (response == null) {
            // 处理 null 响应
            if (isLoadMore) {
                state.hasMoreLiveData.postValue(false);
            } else {
                state.orderListLiveData.postValue(new ArrayList<>());
                state.hasMoreLiveData.postValue(false);
            }
            return;
        }

        // 获取本页数据
        List<CommissionStatsBySelfResponse.OrderItemResponse> pageItems = response.getOrderItemResponses();
        if (pageItems == null) {
            pageItems = new ArrayList<>();
        }

        // 根据是否加载更多来合并数据
        List<CommissionStatsBySelfResponse.OrderItemResponse> finalList;
        if (isLoadMore) {
            // 加载更多：追加到现有列表
            List<CommissionStatsBySelfResponse.OrderItemResponse> currentList =
                    state.orderListLiveData.getValue();
            if (currentList == null) {
                currentList = new ArrayList<>();
            }
            // Copies into a new list so the posted value is a distinct list from the one currently
            // held.
            finalList = new ArrayList<>(currentList);
            finalList.addAll(pageItems);
        } else {
            // 首次请求或切换时间范围：直接用新数据
            finalList = new ArrayList<>(pageItems);
        }

        // 发布更新的列表
        state.orderListLiveData.postValue(finalList);
        // 判断是否有更多数据：最后一页的数据量少于页大小时，表示已到末页
        boolean hasMore = pageItems.size() >= state.pageSize;
        // Example with pageSize 10: a page of 10 items gives hasMore true even when it is the
        // final page, and the next load then returns fewer; a page of 7 gives false.
        state.hasMoreLiveData.postValue(hasMore);
    }

    /**
     * 处理分页请求错误
     *
     * @param state      分页状态对象
     * @param isLoadMore 是否为加载更多操作
     */
    private void handlePaginationError(PaginationState state, boolean isLoadMore) {
        // 重置加载状态
        state.loadingLiveData.postValue(false);

        // 如果是加载更多失败，需要回滚页码
        if (isLoadMore) {
            // Steps back the page advanced by loadNextPage, never below 1, so a retry requests the
            // same page again.
            state.decrementPage();
        }

        // 如果是首次请求失败，发布空列表
        if (!isLoadMore) {
            // A failed first load shows an empty list and stops further load-more attempts until
            // the state is reset.
            state.orderListLiveData.postValue(new ArrayList<>());
            state.hasMoreLiveData.postValue(false);
        }
    }
}
