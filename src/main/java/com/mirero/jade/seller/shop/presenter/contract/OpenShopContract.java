/*
 * Declares the callbacks a presenter uses to report open-shop results to its screen: load errors,
 * shop-name verification with a next flag, saving and loading verification info, and a picture
 * URL. Presenter declares no methods.
 */
package com.mirero.jade.seller.shop.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.publish.bean.OpenShopRequest;

public interface OpenShopContract {
    interface View extends BaseContract.IView {

        void onLoadingError(BaseError error);

        void onVerifyShopName(BaseBean bean, boolean next);

        void onSaveVerifyInfo(BaseBean bean);

        void onLoadVerifyInfo(OpenShopRequest request);

        void onOssPicture(String url);
    }

    interface Presenter {

    }
}
