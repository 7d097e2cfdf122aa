/*
 * Presenter for the product detail screen. Each request method sends one TradeAPI call through
 * HttpLauncher and passes either the result or a BaseError to the attached
 * ProductDetailContract.View. Every callback checks getView() again because the view can be gone
 * by the time a response arrives. getProductInfo and getBidList wrap their request in showProgress
 * and dismissProgress, while getRecommendShop and followShopOrProduct show no progress. The only
 * state kept between calls is mScrollId: each successful recommendation response replaces it and
 * the next getRecommendShop call sends it back. productStatusShow and shopWatchStatusShow map an
 * integer product status straight onto views of the detail layout binding, and productStatusShow
 * also tells the view whether the auction is stopped.
 */
package com.mirero.jade.ecbase.goods.presenter;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.ecbase.databinding.ProductActivityDetailBinding;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.bean.ProductBidBean;
import com.mirero.jade.ecbase.goods.presenter.contract.ProductDetailContract;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.R;

import io.reactivex.Observable;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View>
        implements ProductDetailContract.Presenter {

    /**
     * Retrofit proxy for TradeAPI, created once in the constructor and used by all four request
     * methods.
     */
    private TradeAPI mTradeApi;
    /**
     * Starts empty, so the first recommendation request sends an empty value. After that it holds
     * the scroll id from the last successful recommendation response, and nothing here resets it.
     */
    private String mScrollId = "";

    public ProductDetailPresenter() {
        mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);

    }

    /**
     * Loads the goods detail for goodsId. A response whose data is null becomes a null-data
     * BaseError carrying the server's message, so the view gets onLoadingError instead of a null
     * bean.
     */
    public void getProductInfo(String goodsId) {
        // With no view attached nothing is requested, so no progress indicator is left showing.
        if (getView() == null) {
            return;
        }
        getView().showProgress();
        HttpLauncher.execute(mTradeApi.watchGoodInfo(goodsId), new HttpObserver<BaseBean<GoodDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<GoodDetailBean> bean) {
                if (getView() == null) {
                    return;
                }
                if (bean.getData() != null) {

                    getView().onGoodInfoResult(bean.getData());
                } else {
                    getView().onLoadingError(BaseError.nullDataError(bean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }

            @Override
            protected void onEnd() {
                // Hides the progress indicator that was shown before the request was sent.
                if (getView() == null) {
                    return;
                }
                getView().dismissProgress();
            }
        });

    }

    /**
     * Requests bids for goodsId with the fixed arguments "3" and "1". On success the view gets the
     * inner list together with its total count, and a missing outer or inner data object becomes a
     * null-data error.
     */
    public void getBidList(String goodsId) {
        if (getView() == null) {
            return;
        }
        getView().showProgress();
        HttpLauncher.execute(mTradeApi.getBidList(goodsId, "3", "1"), new HttpObserver<BaseBean<ResultList<ProductBidBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<ProductBidBean>> bean) {
                if (getView() == null) {
                    return;
                }
                getView().dismissProgress();
                // Both levels must be non-null: the BaseBean payload and the list inside the
                // ResultList.
                if (bean.getData() != null && bean.getData().getData() != null) {
                    getView().onBidList(bean.getData().getData(), bean.getData().getTotalCount());
                } else {
                    getView().onLoadingError(BaseError.nullDataError(bean.getErrorMsg()));
                }

            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }

            @Override
            protected void onEnd() {
                if (getView() == null) {
                    return;
                }
                getView().dismissProgress();
            }
        });


    }

    /**
     * Fetches recommended products for the shop, converting shopId to a string and sending spu,
     * rnd and the current mScrollId. Each success rewrites mScrollId, which the next call then
     * sends.
     */
    public void getRecommendShop(long shopId, String spu, int rnd) {
        HttpLauncher.execute(mTradeApi.getShopRecommend(String.valueOf(shopId), spu, rnd, mScrollId),
                new HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultList<RecommendProductBean>> bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getData() != null && bean.getData().getData() != null) {
                            getView().onRecommendResult(bean.getData().getData(), bean.getData().getTotalPage());
                            // The scroll id is stored only after the view has received this page
                            // and only when data was present, so an error response leaves the
                            // previous value in place.
                            mScrollId = bean.getData().getScrollId();
                        } else {
                            // Unlike the other requests, this error also carries the server error
                            // code.
                            getView().onLoadingError(BaseError.nullDataError(bean.getErrorCode(), bean.getErrorMsg()));
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadingError(e);
                    }
                });
    }

    /**
     * 关注
     *
     * @param type 判断关注或者取关 true关注      false取关
     */
    public void followShopOrProduct(final boolean type, final int associationsType, String id, String targetId) {
        // The current user's id from UserManager is sent with both follow and unfollow. type picks
        // the endpoint, and associationsType, id and targetId are passed through unchanged.
        String userId = UserManager.getInstance().getUserId();
        Observable<BaseBean> obs = null;
        if (type) {
            obs = mTradeApi.followShop(associationsType, id, userId, targetId);
        } else {
            obs = mTradeApi.unFollowShop(associationsType, id, userId, targetId);
        }
        if (obs == null) {
            return;
        }

        // This is the only request in the class that is given bindLifecycle() in addition to its
        // observer.
        HttpLauncher.execute(obs, bindLifecycle(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (getView() == null) {
                    return;
                }
                // Success is judged by the isSuccess flag here, not by non-null data as in the
                // other requests.
                if (bean.isSuccess()) {
                    // A toast appears only when following: associationsType 1 shows one message
                    // and any other value shows the other, while unfollowing shows none. The view
                    // is notified in both cases and receives associationsType so it can tell which
                    // kind of association changed.
                    if (type) {
                        if (associationsType == 1) {
                            ToastUtils.showShort("关注成功");
                        } else {
                            ToastUtils.showShort("喜欢成功");
                        }
                    }
                    getView().followResult(bean, associationsType);
                } else {
                    getView().onLoadingError(BaseError.nullDataError(bean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }
        });
    }

    /**
     * Sets the bottom button label and background and the visibility of gameNotStartTv and
     * newRecordView from the status, then reports the stopped flag. Statuses 11, 12 and 13 take
     * identical branches and report true. Status 14 shows gameNotStartTv and reports false. Any
     * other value, such as 0, shows the default label with its own background, shows newRecordView
     * and reports false.
     */
    public void productStatusShow(ProductActivityDetailBinding binding, int mProductStatus) {
        if (mProductStatus == 11) {
            binding.offerBuyTv.setText("已截拍");
            binding.offerBuyTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2);
            binding.gameNotStartTv.setVisibility(View.GONE);
            binding.newRecordView.setVisibility(View.GONE);
            // The binding is changed even when no view is attached; only the callback needs the
            // view.
            if (getView() != null) {
                getView().onStopAuction(true);
            }
        } else if (mProductStatus == 12) {
            binding.offerBuyTv.setText("已截拍");
            binding.offerBuyTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2);
            binding.gameNotStartTv.setVisibility(View.GONE);
            binding.newRecordView.setVisibility(View.GONE);
            if (getView() != null) {
                getView().onStopAuction(true);
            }
        } else if (mProductStatus == 13) {
            binding.offerBuyTv.setText("已截拍");
            binding.offerBuyTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2);
            binding.gameNotStartTv.setVisibility(View.GONE);
            binding.newRecordView.setVisibility(View.GONE);
            if (getView() != null) {
                getView().onStopAuction(true);
            }
        } else if (mProductStatus == 14) {
            //预展中
            binding.offerBuyTv.setText("预展中");
            binding.offerBuyTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2);
            binding.gameNotStartTv.setVisibility(View.VISIBLE);
            binding.newRecordView.setVisibility(View.GONE);
            if (getView() != null) {
                getView().onStopAuction(false);
            }
        } else {
            binding.offerBuyTv.setText("出个价");
            binding.offerBuyTv.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2);
            binding.gameNotStartTv.setVisibility(View.GONE);
            binding.newRecordView.setVisibility(View.VISIBLE);
            if (getView() != null) {
                getView().onStopAuction(false);
            }
        }
        Log.d("TAG", "根据状态判断底部按钮的显示  mProductStatus:" + mProductStatus);
    }

    /**
     * Controls the banner above the share area. Statuses 11 to 13 show it with one shared message,
     * 14 shows a different message, and any other status hides it, which clears a banner set by an
     * earlier call.
     */
    public void shopWatchStatusShow(ProductActivityDetailBinding binding, int mProductStatus) {
        if (mProductStatus == 11) {
            binding.shopShareTopTv.setVisibility(View.VISIBLE);
            binding.shopShareTopTv.setText("该商品已截拍");
        } else if (mProductStatus == 12) {
            binding.shopShareTopTv.setVisibility(View.VISIBLE);
            binding.shopShareTopTv.setText("该商品已截拍");
        } else if (mProductStatus == 13) {
            binding.shopShareTopTv.setVisibility(View.VISIBLE);
            binding.shopShareTopTv.setText("该商品已截拍");
        } else if (mProductStatus == 14) {
            //预展中
            binding.shopShareTopTv.setVisibility(View.VISIBLE);
            binding.shopShareTopTv.setText("该商品正在预展中");
        } else {
            binding.shopShareTopTv.setVisibility(View.GONE);
        }

        Log.d("TAG", "当店家来看时,底部分享上面样式显示  mProductStatus:" + mProductStatus);
    }
}
