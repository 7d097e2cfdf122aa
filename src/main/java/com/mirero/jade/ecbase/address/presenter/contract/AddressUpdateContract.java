/*
 * MVP contract for saving an address: the view receives the server's BaseBean reply, or a
 * BaseError.
 */
package com.mirero.jade.ecbase.address.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;

public interface AddressUpdateContract {
    interface Presenter {

    }

    interface View extends BaseContract.IView {
        void onUpdateAddress(BaseBean baseBean);

        void onLoadingError(BaseError baseError);
    }
}
