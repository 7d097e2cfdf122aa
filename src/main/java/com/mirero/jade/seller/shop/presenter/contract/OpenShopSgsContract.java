/*
 * Declares the screen callbacks for this open-shop step, which report load errors, a picture URL
 * through onOssPicture, saved verification info and an OCR result. Presenter declares no methods.
 */
package com.mirero.jade.seller.shop.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.publish.bean.ShopOcrBean;

public interface OpenShopSgsContract {
    interface View extends BaseContract.IView {

        void onLoadingError(BaseError error);

        void onOssPicture(String url);

        void onSaveVerifyInfo(BaseBean bean);

        void onOcrResult(ShopOcrBean bean);
    }

    interface Presenter {

    }
}
