/*
 * MVP contract for the address list screen. The Presenter side declares nothing, and the View
 * receives either the loaded list together with the server message, or an error.
 */
package com.mirero.jade.ecbase.address.presenter;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.http.error.BaseError;

import java.util.List;

public interface AddressContract {

    interface Presenter{
    }

    interface View extends BaseContract.IView {
        /**
         * 地址列表
         */
        void onAddressList(List<AddressRequest> beans, String tip);


        /**
         * 异常
         */
        void onLoadingError(BaseError e);
    }
}
