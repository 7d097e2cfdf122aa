/*
 * MVP contract for the address list screen: the view receives the loaded addresses with an address
 * id, or a BaseError.
 */
package com.mirero.jade.ecbase.address.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.http.error.BaseError;

import java.util.List;

public interface AddressContract {
    interface Presenter {

    }

    interface View extends BaseContract.IView {
        void onAddressList(List<AddressRequest> result,String AddressId);

        void onLoadingError(BaseError baseError);
    }
}
