/*
 * Contract between ProductDetailPresenter and its screen. The presenter calls these View methods
 * with the product detail, a bid list, recommendations, follow results, load errors and the
 * stopped-auction flag. Presenter declares no methods, so the presenter's public methods are
 * reached through the concrete class.
 */
package com.mirero.jade.ecbase.goods.presenter.contract;

import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.bean.ProductBidBean;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;

import java.util.List;

public interface ProductDetailContract {
    interface Presenter {

    }

    interface View extends BaseContract.IView {

        void onGoodInfoResult(GoodDetailBean bean);

        void onBidList(List<ProductBidBean> mProductBidBeanList, int totalCount);

        void onLoadingError(BaseError e);

        /**
         * page receives the ResultList's total page count, not the number of the page just loaded.
         */
        void onRecommendResult(List<RecommendProductBean> beanList, int page);

        void followResult(BaseBean bean, int type);

        /**
         * 是否已经截拍
         */
        void onStopAuction(boolean isStop);
    }
}
