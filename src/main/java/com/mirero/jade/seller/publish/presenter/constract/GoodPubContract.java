/*
 * Declares the callbacks a product-publish screen implements: a loading error, the publish
 * response and the list of publish switches. The Presenter side declares no methods.
 */
package com.mirero.jade.seller.publish.presenter.constract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.publish.bean.PubSwitchBean;

import java.util.List;

public interface GoodPubContract {

    interface View extends BaseContract.IView {

        public void onLoadingError(BaseError error);
        void onPubSuccess(BaseBean pubBean);
        void onPubSwitch(List<PubSwitchBean> pubSwitchBeans);
    }

    interface Presenter {

    }
}
