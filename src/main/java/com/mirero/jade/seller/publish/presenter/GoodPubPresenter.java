/*
 * Prepares a seller's product-publish request and posts it through SellerApi, and separately
 * fetches the publish switch list. goodPubInfo edits only a Gson deep copy of the request. It
 * drops leading media entries by type class, formats the auction amounts and the express template
 * id, and for product type 1 rebuilds or reformats the SKU list. Results, errors and progress go
 * back to the View, which every callback re-checks for null because it may have detached.
 */
package com.mirero.jade.seller.publish.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;
import com.mirero.jade.seller.publish.bean.GoodMediaBean;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import com.mirero.jade.seller.publish.bean.PubSwitchBean;
import com.mirero.jade.seller.publish.presenter.constract.GoodPubContract;
import com.mirero.jade.ui.utils.FormatUtils;

import java.util.List;

import timber.log.Timber;

public class GoodPubPresenter extends BasePresenter<GoodPubContract.View> implements GoodPubContract.Presenter {

    private SellerApi mMineApi = RetrofitManager.getInstance().create(SellerApi.class);

    public void goodPubInfo(GoodPubRequest request){
        //如果是图片或视频，判断对象前两个 是否是视频和图片，如果是就再删除第一个

        GoodPubRequest requestCopy = GsonUtils.fromJson(GsonUtils.toJson(request), GoodPubRequest.class);

        // Serialising and re-parsing through Gson gives requestCopy its own objects, so the
        // removals and formatting below leave the caller's request untouched.
        List<GoodMediaBean> mediaList = requestCopy.getMediaList();


        // This needs at least two entries, and the second check reads index 0 again after a
        // possible removal. For example, type classes [1, 2, 3] lose both heads, [2, 3] loses one,
        // and [1, 1, 3] loses only the first, because the new head is 1, not 2.
        if (mediaList != null && mediaList.size() >=2){
            if (mediaList.get(0).getTypeClass() == 1){
                mediaList.remove(0);
            }
            if (mediaList.get(0).getTypeClass() == 2){
                mediaList.remove(0);
            }
        }

        //判空，取值
        GoodPubRequest.AuctionBean auctionProduct = requestCopy.getAuctionProduct();
        if (auctionProduct != null){
            auctionProduct.setStartPrice(FormatUtils.formatString(auctionProduct.getStartPrice()));
            auctionProduct.setStepPrice(FormatUtils.formatString(auctionProduct.getStepPrice()));
            auctionProduct.setEarnestMoney(FormatUtils.formatString(auctionProduct.getEarnestMoney()));
        }

        requestCopy.setExpressTemplateId(FormatUtils.formatString(requestCopy.getExpressTemplateId()));

        // Only product type 1 gets SKU handling; other types keep their SKU data as received.
        if (requestCopy.getProductType() == 1){

            // A missing fixed section or SKU list aborts with a toast before progress is shown or
            // anything is sent.
            if (requestCopy.getFixedProduct() == null || requestCopy.getFixedProduct().getSkuList() == null){
                ToastUtils.showShort("系统异常");
                return;
            }
            GoodPubRequest.FixedBean fixedProduct = requestCopy.getFixedProduct();
            //如果是单品，不需要list 处理list
            if (fixedProduct.getSingle() == 1){

                // Single-item mode discards whatever SKUs the form held and sends exactly one,
                // named after the product, priced from singlePrice, with stock fixed at "1".
                // Channel price and channel id "1" are added only for special products.
                fixedProduct.getSkuList().clear();
                GoodSkuBean bean = new GoodSkuBean();
                bean.setName(requestCopy.getProductName());
                bean.setPrice(FormatUtils.formatString(fixedProduct.getSinglePrice()));
                bean.setSuggestPrice(FormatUtils.formatString(fixedProduct.getSuggestPrice()));
                if (requestCopy.isSpecial()){
                    bean.setChannelPrice(FormatUtils.formatString(fixedProduct.getChannelPrice()));
                    bean.setChannelId("1");
                }
                bean.setStock("1");
                fixedProduct.getSkuList().add(bean);
            }else {

                // Multi-SKU mode keeps every SKU and only reformats its price, adding channel
                // price and channel id "1" for special products.
                for (int i = 0;i < requestCopy.getFixedProduct().getSkuList().size();i++){

                    GoodSkuBean bean = requestCopy.getFixedProduct().getSkuList().get(i);

                    bean.setPrice(FormatUtils.formatString(bean.getPrice()));
                    if (requestCopy.isSpecial()){
                        bean.setChannelPrice(FormatUtils.formatString(bean.getChannelPrice()));
                        bean.setChannelId("1");
                    }
                }
            }

        }

        Timber.d("MMMMMM"+GsonUtils.toJson(requestCopy));

        getView().showProgress();
        HttpLauncher.execute(mMineApi.goodPub(requestCopy), bindLifecycle(), new HttpObserver<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() == null) return;
                getView().onPubSuccess(bean);
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) return;
                getView().onLoadingError(e);
            }

            @Override
            protected void onEnd() {
                if (getView() == null) return;
                getView().dismissProgress();
            }
        });
    }

    /**
     * Asks for switches with argument "1" and forwards them only when the response reports
     * success, the data is non-null and a view is attached. onFailure does nothing, and no
     * progress is shown.
     */
    public void getPubSwitch(){
        HttpLauncher.execute(mMineApi.getPublishSwitch("1"), bindLifecycle(), new HttpObserver<BaseBean<List<PubSwitchBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PubSwitchBean>> bean) {
                if (bean.isSuccess() && bean.getData() != null && getView() != null){
                    getView().onPubSwitch(bean.getData());
                }
            }

            @Override
            public void onFailure(BaseError e) {

            }
        });
    }


}
