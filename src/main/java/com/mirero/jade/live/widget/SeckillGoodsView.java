/*
 * Displays one live-sale goods row and wires its actions in two modes. setBusinessData enables
 * swiping, hides the buy button, shows the flash-sale icon only for type 3, and binds the remove
 * and convert actions; setClientData disables swiping and leaves the buy button as the layout sets
 * it. Both end in setData, which fills the title, price, count and image and attaches the buy
 * click. Converting first closes the goods dialog through EventBus, then asks the server to check
 * the product, and only a successful reply with a non-empty SKU list hands a TransformSecKillEvent
 * to PublishAuctionDelegate.
 */
package com.mirero.jade.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.live.R;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.databinding.LiveSeckillGoodsViewBinding;
import com.mirero.jade.live.delegate.DelegateEventHelper;
import com.mirero.jade.live.delegate.event.TransformSecKillEvent;
import com.mirero.jade.live.delegate.pull.PublishAuctionDelegate;
import com.mirero.jade.live.event.DismissLiveGoodDialogEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeckillGoodsView extends FrameLayout {

    /**
     * Created once in initView; every bind writes into the same views, so re-binding replaces
     * earlier text and click listeners.
     */
    private LiveSeckillGoodsViewBinding mBinding;

    public SeckillGoodsView(Context context) {
        super(context);
        initView(context);
    }

    public SeckillGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SeckillGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        mBinding = LiveSeckillGoodsViewBinding.inflate(LayoutInflater.from(c));
        // The root is sized explicitly to full screen width by 124dp because it was inflated
        // without a parent and so carries no layout params of its own.
        addView(mBinding.getRoot(), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(124));
    }

    public void setBusinessData(LiveGoodsBean goods, OnItemRemoveListener removeListener) {
        mBinding.swipeLayout.setSwipeEnabled(true);
        mBinding.goodsBuyTv.setVisibility(GONE);
        mBinding.secKillIcon.setVisibility(goods.getType() == 3 ? VISIBLE : GONE);
        setData(goods);
        // With a null listener the remove tap does nothing.
        mBinding.goodsSeckillRemoveTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeListener != null) {
                    removeListener.onItemRemoved(goods);
                }
            }
        });
        // Debounced so quick repeated taps do not post several dismiss events and server checks.
        mBinding.transformSecKill.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The dialog is dismissed before the request is sent, so any later toast appears
                // after the dialog has closed.
                EventBus.getDefault().post(new DismissLiveGoodDialogEvent());
                transformSecKill(goods);
            }
        });
    }

    private void transformSecKill(LiveGoodsBean bean) {
        // Asks the server, by live id and product number, whether this product can be turned into
        // a flash sale.
        HttpLauncher.execute(RetrofitManager.getInstance().create(LiveApi.class)
                        .transformSecKillCheck(bean.getLiveId(), bean.getProductNo()),
                new HttpObserver<BaseBean<LiveGoodsBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LiveGoodsBean> response) {
                        if (response.isSuccess()) {
                            //存在sku，开启秒杀流程
                            if (!CollectionUtils.isEmpty(response.getData().getSkuList())) {
                                DelegateEventHelper.sendDelegateEvent(PublishAuctionDelegate.class, new TransformSecKillEvent(bean));
                            }
                        } else {
                            // A server-side refusal shows the message returned in the response.
                            ToastUtils.showShort(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(BaseError error) {
                        // The base handler runs first, then a fixed short toast.
                        super.onFailure(error);
                        ToastUtils.showShort("网络不给力");
                    }
                });
    }

    public void setClientData(LiveGoodsBean goods) {
        mBinding.swipeLayout.setSwipeEnabled(false);
        setData(goods);
    }

    private void setData(LiveGoodsBean goodsBean) {
        mBinding.goodsSeckillTitleTv.setText(goodsBean.getTitle());
        // The price string is formatted into the live_goods_price string resource.
        mBinding.goodsSeckillPriceTv.setText(getContext().getString(R.string.live_goods_price, goodsBean.getPriceString()));
        mBinding.goodsSeckillNumberTv.setText(goodsBean.getNumber());
        GlideUtil.loadImageRound(goodsBean.getImage(), mBinding.goodsSeckillIv, 2);
        goodsBean.getProductNo();
        // Captured here, so the click below tests the SKU list as it was at bind time.
        List<?> skuList = goodsBean.getSkuList();
        mBinding.goodsBuyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the goods bean itself on EventBus only when it has at least one SKU;
                // otherwise the tap does nothing.
                if (skuList != null && skuList.size() > 0) {
                    EventBus.getDefault().post(goodsBean);
                }
            }
        });
    }
}
