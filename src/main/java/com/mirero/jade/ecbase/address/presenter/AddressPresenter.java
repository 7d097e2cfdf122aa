/*
 * Loads the member's address list and reports it to the attached view. An empty parameter map
 * becomes the request body, and the call runs through `HttpLauncher` bound to the presenter
 * lifecycle. The response is routed to `onAddressList` on success with data, otherwise to
 * `onLoadingError`.
 */
package com.mirero.jade.ecbase.address.presenter;

import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter{

    private AddressAPI addressAPI = RetrofitManager.getInstance().create(AddressAPI.class);

    public void getAddressList(){
        // The list request carries no fields; the map stays empty.
        Map<String, Object> paramMap = new HashMap<>();

        HttpLauncher.execute(addressAPI.queryAddressList(HttpLauncher.getRequestBody(paramMap)),bindLifecycle(), new HttpObserver<BaseBean<List<AddressRequest>>>() {
            @Override
            public void onSuccess(BaseBean<List<AddressRequest>> bean) {
                // The view may already be detached when the response arrives, so the callback then
                // returns without effect.
                if(getView() == null){return;}
                // A response flagged successful but with null data is still reported as an error,
                // built from the server's message.
                if (bean.isSuccess() && bean.getData() != null) {
                    getView().onAddressList(bean.getData(),bean.getErrorMsg());
                }else {
                    getView().onLoadingError(BaseError.nullDataError(bean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if(getView() == null){return;}
                getView().onLoadingError(e);
            }
        });
    }
}
