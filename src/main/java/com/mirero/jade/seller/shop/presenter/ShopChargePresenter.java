/*
 * Network side of the shop-charge screen. It makes three requests: the fee preview for a category,
 * the tech-fee info, and the open-shop verification, each run through HttpLauncher bound to the
 * presenter lifecycle. Results go back to the attached view through onShopFeePre, onTechFeeInfo
 * and onOpenShopVerify. Failures and unusable responses go to onLoadingError, and every callback
 * returns early when no view is attached.
 */
package com.mirero.jade.seller.shop.presenter;

import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;
import com.mirero.jade.seller.publish.bean.OpenShopRequest;
import com.mirero.jade.seller.publish.bean.ShopChargeBean;
import com.mirero.jade.seller.publish.bean.ShopFeePreBean;
import com.mirero.jade.seller.shop.presenter.contract.ShopChargeContract;

public class ShopChargePresenter extends BasePresenter<ShopChargeContract.View> implements ShopChargeContract.Presenter {

    private SellerApi mMineApi;

    /**
     * Unlike the open-shop presenters, it takes no Activity, because it opens no picker.
     */
    public ShopChargePresenter() {
        mMineApi = RetrofitManager.getInstance().create(SellerApi.class);
    }

    public void shopFeePreQuery(String category){
        HttpLauncher.execute(mMineApi.shopFeePreQuery(category),bindLifecycle(),new HttpObserver<BaseBean<ShopFeePreBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopFeePreBean> baseBean) {
                if (getView() == null) return;
                // This request checks only for non-null data, not the success flag, unlike the
                // other two requests.
                if (baseBean.getData() != null){
                    getView().onShopFeePre(baseBean.getData());
                }else {
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                if (getView() == null) return;
                getView().onLoadingError(baseError);
            }
        });
    }

    public void techFeeInfo(){
        HttpLauncher.execute(mMineApi.techFeeInfo(),bindLifecycle(),new HttpObserver<BaseBean<ShopChargeBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopChargeBean> shopChargeBeanBaseBean) {
                if (getView() == null) return;
                // Needs both non-null data and the success flag before calling the view.
                if (shopChargeBeanBaseBean.getData() != null && shopChargeBeanBaseBean.isSuccess()){
                    getView().onTechFeeInfo(shopChargeBeanBaseBean.getData());
                }else {
                    getView().onLoadingError(BaseError.nullDataError(shopChargeBeanBaseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                if (getView() == null) return;
                getView().onLoadingError(baseError);
            }
        });
    }

    /**
     * The request is sent as it is. On a true success flag, the whole BaseBean goes to the view,
     * and ShopChargeActivity reads its data as the String for the pay dialog.
     */
    public void openShopVerify(OpenShopRequest request){
        HttpLauncher.execute(mMineApi.openShopVerify(request),bindLifecycle(),new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getView() == null) return;
                if (baseBean.isSuccess()){
                    getView().onOpenShopVerify(baseBean);
                }else {
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                if (getView() == null) return;
                getView().onLoadingError(baseError);
            }
        });
    }
}
