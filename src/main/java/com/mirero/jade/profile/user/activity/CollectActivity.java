/*
 * Shows the user's liked products in a two-column staggered grid built on BaseRefreshActivity.
 * getAdapter supplies the list adapter, and getRequestObservable supplies the collection request
 * for the inherited page number mPage. initView configures the grid, the empty-state text and two
 * click paths. Tapping a product extracts its product number according to its item type, then
 * opens a detail screen chosen by its type enum. The title bar's right text opens the
 * followed-shops screen.
 */
package com.mirero.jade.profile.user.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.RecommendProductTypeEnum;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.adapter.RecommendRvAdapter;
import com.mirero.jade.ui.baseui.BaseRefreshActivity;
import com.mirero.jade.ui.recyclerview.StaggeredDividerItemDecoration;

import io.reactivex.Observable;

public class CollectActivity extends
        BaseRefreshActivity<RecommendProductBean, BaseViewHolder> {

    /**
     * Created once per activity from the shared RetrofitManager instance and reused for every page
     * request.
     */
    private final MineApi mApi = RetrofitManager.getInstance().create(MineApi.class);

    @Override
    public BaseQuickAdapter<RecommendProductBean, BaseViewHolder> getAdapter() {
        // Starts with no data; rows come only from the list requests.
        return new RecommendRvAdapter(null);
    }

    @Override
    public void initView() {
        mBinding.titleBar.setTitle("喜欢");
        mBinding.titleBar.setRightText("关注的店铺");
        mBinding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recycler.addItemDecoration(new StaggeredDividerItemDecoration(this, false));
        // Top padding of 12dp with clipToPadding off leaves a gap above the first row while
        // letting items scroll through that area.
        mBinding.recycler.setPadding(0, SizeUtils.dp2px(12), 0, 0);
        mBinding.recycler.setClipToPadding(false);
        mLoadStatus.setEmptyRes(0, "空空如也", "快去寻找喜欢的商品吧！");
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any exception during the lookup is printed and the tap is ignored. This covers an
            // out-of-range position or a null nested product bean.
            try {
                RecommendProductBean bean = mAdapter.getData().get(position);
                String no = "";
                // Item types 1, 2 and 6 read the number from the fixed, auction and crowdfund
                // beans respectively. Any other type leaves no empty, so nothing opens.
                switch (bean.getItemType()) {
                    case 1:
                        no = bean.getFixedProduct().getProductNo();
                        break;
                    case 2:
                        no = bean.getAuctionProduct().getProductNo();
                        break;
                    case 6:
                        no = bean.getCrowdfundResponse().getProductNo();
                        break;
                }
                if (!StringUtils.isEmpty(no)) {
                    // The destination comes from getTypeEnum, not from the itemType used above. A
                    // non-empty number whose enum matches none of the three branches opens
                    // nothing.
                    if (bean.getTypeEnum() == RecommendProductTypeEnum.FixedProduct) {
                        EcBaseRouter.launchGoodsDetailActivity(CollectActivity.this, no);
                    } else if (bean.getTypeEnum() == RecommendProductTypeEnum.AuctionProduct) {
                        EcBaseRouter.launchProductDetailActivity(CollectActivity.this, no);
                    } else if (bean.getTypeEnum() == RecommendProductTypeEnum.CrowProduct) {
                        RouterUtil.navigateCrowDetail(no);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.titleBar.setRightClickListener(v -> {
            ARouter.getInstance().build("/profile/follow").navigation();
        });
    }

    @Override
    public Observable<BaseBean<ResultList<RecommendProductBean>>> getRequestObservable() {
        // Each call requests the page currently held in mPage.
        return mApi.queryCollectionRecord(mPage);
    }

}
