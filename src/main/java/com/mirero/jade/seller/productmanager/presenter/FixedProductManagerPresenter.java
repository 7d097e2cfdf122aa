/*
 * Loads fixed-price products for one status and takes single products offline or deletes them,
 * calling the form-field endpoints of SellerApi through HttpLauncher. The caller passes the page
 * number to each loadFixList call, so no paging state is kept here. Messages go out as toasts
 * through ToastUtils, which needs no attached view, while list data and operation success go to
 * the view.
 */
package com.mirero.jade.seller.productmanager.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.ObservableSubscriber;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.productmanager.model.FixedPriceProductBean;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

public class FixedProductManagerPresenter extends BasePresenter<FixedProductManagerContract.View> implements FixedProductManagerContract.Presenter {
    private int productStatus;
    /**
     * Must be set before loadFixList, because the success path calls it with no null check, ahead
     * of the view check.
     */
    private LoadStatus mLoadStatus;
    private SellerApi mAPI = RetrofitManager.getInstance().create(SellerApi.class);

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public void setLoadStatus(LoadStatus loadStatus) {
        this.mLoadStatus = loadStatus;
    }

    @Override
    public void loadFixList(int currentPage) {
        // Page size goes as the string "20" because fixedList declares that field as a String.
        HttpLauncher.execute(mAPI.fixedList(productStatus, currentPage, "20"), bindLifecycle(), new ObservableSubscriber<BaseBean<ResultList<FixedPriceProductBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultList<FixedPriceProductBean>> baseBean) {
                        // The widget is updated even when no view is attached.
                        mLoadStatus.showWithConvertor(baseBean);
                        if (getView() == null) {
                            return;
                        }
                        if (baseBean.getData() != null) {
                            getView().onLoadFirst(baseBean.getData());
                        } else {
                            // With no data, the view gets no callback at all, only a toast with
                            // the server message.
                            ToastUtils.showShort(baseBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        if (getView() == null) {
                            return;
                    }
                    getView().onLoadingError(e);
                    // Failures reach both the view and a toast.
                    ToastUtils.showShort(e.getMessage());
                }
            });
    }

    @Override
    public void offlineProduct(String productNo) {
        HttpLauncher.execute(mAPI.offline(productNo), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (booleanBaseBean.isSuccess()) {
                            // Offline and delete both report operationSuccess, so the view cannot
                            // tell from this callback which one succeeded.
                            getView().operationSuccess();
                            ToastUtils.showShort("下架成功");
                        } else {
                            ToastUtils.showShort(booleanBaseBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        // No view check is needed here because only a toast is shown.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public void deleteProduct(String productNo) {
        // Same flow as offlineProduct but against the delete endpoint, with its own confirmation
        // toast.
        HttpLauncher.execute(mAPI.delete(productNo), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (booleanBaseBean.isSuccess()) {
                            getView().operationSuccess();
                            ToastUtils.showShort("删除成功");
                        } else {
                            ToastUtils.showShort(booleanBaseBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
