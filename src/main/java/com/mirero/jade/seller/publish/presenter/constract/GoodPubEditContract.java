/*
 * Declares the callbacks an edit-publish screen implements: loading errors, onUploadOss receiving
 * a user id, display of an existing GoodPubRequest for editing, and shop details.
 */
package com.mirero.jade.seller.publish.presenter.constract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.ShopInfoBean;

public interface GoodPubEditContract {

    interface View extends BaseContract.IView {

        public void onLoadingError(BaseError error);
        void onUploadOss(int userId);
        void onEditPubShow(GoodPubRequest goodPubRequest);
        void onShopInfo(ShopInfoBean shopInfoBean);
    }

    interface Presenter {

    }
}
