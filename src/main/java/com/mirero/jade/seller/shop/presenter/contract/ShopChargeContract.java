/*
 * Declares the screen callbacks for shop charges, through which results arrive as load errors,
 * technical-fee info, a ShopFeePreBean and an open-shop verify response. Presenter declares no
 * methods.
 */
package com.mirero.jade.seller.shop.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.publish.bean.ShopChargeBean;
import com.mirero.jade.seller.publish.bean.ShopFeePreBean;

public interface ShopChargeContract {
    interface View extends BaseContract.IView {

        void onLoadingError(BaseError error);

        void onTechFeeInfo(ShopChargeBean bean);

        void onShopFeePre(ShopFeePreBean bean);

        void onOpenShopVerify(BaseBean bean);
    }

    interface Presenter {

    }
}
