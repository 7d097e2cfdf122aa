/*
 * Sends add, update and delete requests through `AddressAPI` and hands every response to the
 * view's single `onUpdateAddress` callback, so the callback alone does not show which action
 * produced it. Each call is bound to the presenter lifecycle through `bindLifecycle`. Each
 * callback drops its result when the view is no longer attached.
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
import java.util.Map;

public class AddressUpdatePresenter extends BasePresenter<AddressUpdateContract.View> implements AddressUpdateContract.Presenter{

    /**
     * Created once per presenter from the shared `RetrofitManager` instance.
     */
    private AddressAPI addressAPI = RetrofitManager.getInstance().create(AddressAPI.class);

    /**
     * 添加地址
     * @param request
     */
    public void addMemberAddress(AddressRequest request){
        // With no service the method returns without a request or any callback to the view.
        if(addressAPI == null){return;}
        HttpLauncher.execute(addressAPI.addMemberAddress(request),bindLifecycle(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if(getView() == null){return;}
                // The bean is passed on whether or not `isSuccess` is set; the view checks the
                // flag.
                getView().onUpdateAddress(bean);
            }

            @Override
            public void onFailure(BaseError e) {
                if(getView() == null){return;}
                getView().onLoadingError(e);
            }
        });
    }

    /**
     * 更新地址
     * @param request
     */
    public void updateMemberAddress(AddressRequest request){
        if(addressAPI == null){return;}
        HttpLauncher.execute(addressAPI.updateMemberAddress(request),bindLifecycle(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if(getView() == null){return;}
                getView().onUpdateAddress(bean);
            }

            @Override
            public void onFailure(BaseError e) {
                if(getView() == null){return;}
                getView().onLoadingError(e);
            }
        });
    }

    /**
     * 删除地址
     * @param id
     */
    public void deleteMemberAddress(Long id){
        Map<String, Object> paramMap = new HashMap<>();
        // The address id is the only field in the body; a null id is still put into the map.
        paramMap.put("id",id);
        HttpLauncher.execute(addressAPI.deleteMemberAddress(HttpLauncher.getRequestBody(paramMap)),bindLifecycle(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if(getView() == null){return;}
                // Deletion reports through the same callback as add and update.
                getView().onUpdateAddress(bean);
            }

            @Override
            public void onFailure(BaseError e) {
                if(getView() == null){return;}
                getView().onLoadingError(e);
            }
        });
    }
}
