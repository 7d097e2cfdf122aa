/*
 * MVP contract for adding, updating and deleting an address. The View gets the response wrapper
 * for each change, typed with `Double` data, or an error.
 */
package com.mirero.jade.ecbase.address.presenter;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;

public interface AddressUpdateContract {

    interface Presenter{
    }

    interface View extends BaseContract.IView {
        /**
         * 更新状态
         */
        void onUpdateAddress(BaseBean<Double> bean);

        /**
         * 异常
         */
        void onLoadingError(BaseError e);
    }
}
