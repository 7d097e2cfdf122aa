/*
 * Lists the wallet transaction log page by page, with pull-to-refresh and load-more. The first
 * load and pull-to-refresh call refreshPayLogList, and load-more calls loadMorePayLogList. Both
 * results come back through one page LiveData, where isFirstPage decides between replacing and
 * appending. Every page or error ends both spinners, and hasNext turns load-more off after the
 * last page.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.profile.databinding.ActivityWalletDetailBinding;
import com.mirero.jade.profile.user.adapter.WalletPayLogAdapter;
import com.mirero.jade.profile.user.bean.response.WalletPayLogVO;
import com.mirero.jade.profile.viewmodel.StoredValueCardViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包流水明细页面
 * <p>
 * 功能：
 * 1. 展示钱包流水列表（分页加载）
 * 2. 支持下拉刷新和上拉加载更多
 * </p>
 */
@Route(path = "/profile/walletDetail")
public class WalletDetailActivity extends BaseActivity {

    private ActivityWalletDetailBinding binding;
    private StoredValueCardViewModel viewModel;
    private WalletPayLogAdapter adapter;

    // 是否使用Mock数据
    private static final boolean USE_MOCK_DATA = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        binding = ActivityWalletDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarByViewBackground(binding.getRoot());

        // Scoped to this activity, so this instance shares no state with the one held by
        // StoredValueCardActivity.
        viewModel = new ViewModelProvider(this).get(StoredValueCardViewModel.class);

        initView();
        initObservers();

        // 加载流水列表
        if (USE_MOCK_DATA) {
            // 加载Mock数据
            loadMockData();
        } else {
            // 加载流水列表
            viewModel.refreshPayLogList();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {

        // 标题栏
        binding.titleLayout.setTitle("储值卡明细");
        binding.titleLayout.setLeftClickListener(v -> finish());

        // RecyclerView
        adapter = new WalletPayLogAdapter();
        binding.recyclerView.setAdapter(adapter);

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh goes through the same page LiveData as load-more; updateListUI tells the
            // two apart only by isFirstPage.
            viewModel.refreshPayLogList();
        });

        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMorePayLogList();
        });
    }

    /**
     * 加载Mock数据（用于测试）
     */
    private void loadMockData() {
        // In every entry the amount is positive, operateType gives the direction, and walletScore
        // is the balance after the entry. For example, the 128 spend after the 50 bonus takes the
        // balance from 550 to 422, and its refund brings it back to 550.
        List<WalletPayLogVO> mockList = new ArrayList<>();

        // 1. 充值
        WalletPayLogVO item1 = new WalletPayLogVO();
        item1.setId(1L);
        item1.setOperateType(1); // 1=充值
        item1.setOperateTypeDesc("充值");
        item1.setAmount(500);
        item1.setWalletScore(500);
        item1.setCreateTime("2025-01-10 14:30:00");
        item1.setRemark("微信充值");
        mockList.add(item1);

        // 2. 充值赠送
        WalletPayLogVO item12 = new WalletPayLogVO();
        item12.setId(2L);
        item12.setOperateType(1); // 1=充值
        item12.setOperateTypeDesc("赠送");
        item12.setAmount(50);
        item12.setWalletScore(550);
        item12.setCreateTime("2025-01-10 14:30:00");
        item12.setRemark("充值赠送");
        mockList.add(item12);

        // 3. 消费
        WalletPayLogVO item2 = new WalletPayLogVO();
        item2.setId(3L);
        item2.setOperateType(2); // 2=消费
        item2.setOperateTypeDesc("消费");
        item2.setAmount(128);
        item2.setWalletScore(422);
        item2.setCreateTime("2025-01-09 10:15:30");
        item2.setFlowNo("ORDER202501090001");
        item2.setRemark("商品购买");
        mockList.add(item2);

        // 4. 退款
        WalletPayLogVO item3 = new WalletPayLogVO();
        item3.setId(4L);
        item3.setOperateType(3); // 3=退款
        item3.setOperateTypeDesc("退款");
        item3.setAmount(128);
        item3.setWalletScore(550);
        item3.setCreateTime("2025-01-08 16:45:00");
        item3.setFlowNo("ORDER202501090001");
        item3.setRemark("订单退款");
        mockList.add(item3);

        // 5. 消费
        WalletPayLogVO item4 = new WalletPayLogVO();
        item4.setId(5L);
        item4.setOperateType(2); // 2=消费
        item4.setOperateTypeDesc("消费");
        item4.setAmount(299);
        item4.setWalletScore(251);
        item4.setCreateTime("2025-01-07 09:20:00");
        item4.setFlowNo("ORDER202501070002");
        mockList.add(item4);

        // 6. 充值
        WalletPayLogVO item6 = new WalletPayLogVO();
        item6.setId(6L);
        item6.setOperateType(1); // 1=充值
        item6.setOperateTypeDesc("充值");
        item6.setAmount(1000);
        item6.setWalletScore(1251);
        item6.setCreateTime("2025-01-05 11:00:00");
        item6.setRemark("支付宝充值");
        mockList.add(item6);

        // 设置数据到Adapter
        adapter.setData(mockList);
    }


    /**
     * 初始化观察者
     */
    private void initObservers() {

        // 监听流水列表
        viewModel.getPayLogListLiveData().observe(this, pageResponse -> {
            updateListUI(pageResponse);
        });

        //错误信息
        viewModel.getViewModelErrorData().observe(this, message -> {
            // Errors also end both spinners; without this, a failed request would leave the header
            // or footer spinning.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 更新流水列表UI
     */
    private void updateListUI(BasePageListResponse<WalletPayLogVO> pageResponse) {
        // 结束刷新状态
        binding.refreshLayout.finishRefresh();
        // Both spinners are ended because this method cannot tell which gesture started the
        // request.
        binding.refreshLayout.finishLoadMore();

        // After the null check, isFirstPage chooses between replacing the list (a refresh drops
        // earlier pages) and appending to it. setNoMoreData(!hasNext) then turns load-more off
        // after the last page and back on when a refreshed first page reports more.
        if (pageResponse == null) {
            return;
        }

        // 更新数据
        if (pageResponse.isFirstPage()) {
            // 首页：替换数据
            adapter.setData(pageResponse.getData());
        } else {
            // 加载更多：追加数据
            adapter.addData(pageResponse.getData());
        }

        // 设置是否还有更多数据
        binding.refreshLayout.setNoMoreData(!pageResponse.isHasNext());
    }
}
