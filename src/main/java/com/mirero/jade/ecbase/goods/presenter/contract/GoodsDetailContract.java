/*
 * Contract for a goods detail screen: the View receives the detail bean, load errors, follow
 * results with their type, and a spu code through bargainGoodInfo, while Presenter declares no
 * methods.
 */
package com.mirero.jade.ecbase.goods.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;

public interface GoodsDetailContract {

    interface Presenter {

    }

    interface View extends BaseContract.IView {

        void onGoodInfoResult(GoodDetailBean bean);

        void onLoadingError(BaseError e);

        void followResult(BaseBean bean, int type);

        void bargainGoodInfo(String spuCode);
    }
}
