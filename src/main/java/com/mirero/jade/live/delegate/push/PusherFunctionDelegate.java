/*
 * Wires the push screen's function buttons and ends a broadcast. Auction and seckill taps post a
 * PublishAuctionEvent to PublishAuctionDelegate, and the other buttons open goods, more,
 * auction-record and coupon dialogs; the last three are built once and reused. A live can end in
 * two ways: the confirm in finishPushTip, or a FinishPushEvent sent by PusherPlayDelegate. Both
 * reach finishLivePush, which calls endLive, leaves the IM group and marks the push closed. The
 * mute, camera and mirror toggles flip LivePushConfig fields, apply them to the pusher, and keep
 * them in memory until saveConfig. setBinding must be called before init, and setLivePusher before
 * any toggle.
 */
package com.mirero.jade.live.delegate.push;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.rtmp.TXLivePusher;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.EndLiveBean;
import com.mirero.jade.live.bean.LivePushConfig;
import com.mirero.jade.live.databinding.LiveFragmentPushBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.FinishPushEvent;
import com.mirero.jade.live.delegate.event.PublishAuctionEvent;
import com.mirero.jade.live.delegate.pull.PublishAuctionDelegate;
import com.mirero.jade.live.dialog.AuctionRecordDialog;
import com.mirero.jade.live.dialog.LiveFunctionDialog;
import com.mirero.jade.live.fragment.CouponRecordFragment;
import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.widget.LiveGoodsDialog;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.HashMap;
import java.util.Map;

public class PusherFunctionDelegate extends BaseDelegate {

    /**
     * Read by initListener, so it must be set through setBinding before init runs.
     */
    private LiveFragmentPushBinding mFunctionBinding;
    /**
     * Used by mute, switchCamera and mirror; it must be set before any of them is called.
     */
    private TXLivePusher mLivePusher;
    /**
     * Loaded in init. The toggles change it only in memory, and saveConfig writes it back.
     */
    private LivePushConfig mConfig;
    private TipDialog mTipDialog;
    private AuctionRecordDialog mAuctionRecordDialog;
    private CouponRecordFragment mCouponRecordDialog;
    /**
     * Built on the first tap of the more button and then reused; this delegate is handed to it.
     */
    private LiveFunctionDialog liveFunctionDialog;

    public void setLivePusher(TXLivePusher livePusher) {
        this.mLivePusher = livePusher;
    }

    public void setBinding(LiveFragmentPushBinding functionBinding) {
        this.mFunctionBinding = functionBinding;
    }

    @Override
    public void init() {
        mConfig = LivePushConfig.get();
        initListener();
    }

    private void initListener() {
        //发布拍卖
        mFunctionBinding.publishAuction.setOnClickListener(v -> postDelegateEvent(PublishAuctionDelegate.class, new PublishAuctionEvent(PublishAuctionDelegate.TYPE_AUCTION)));
        //发布秒杀
        mFunctionBinding.secKill.setOnClickListener(v -> postDelegateEvent(PublishAuctionDelegate.class, new PublishAuctionEvent(PublishAuctionDelegate.TYPE_SECKILL)));
        //直播间商品
        mFunctionBinding.goods.setOnClickListener(v -> {
            // The ids are read on each tap, so every goods dialog gets the current live and room.
            String liveId = LiveDataManager.getInstance().getLiveId() + "";
            String roomId = LiveDataManager.getInstance().getRoomId() + "";
            LiveGoodsDialog dialog = new LiveGoodsDialog(liveId, roomId, LiveGoodsDialog.TYPE_BUSINESS_GOODS_LIST);
            dialog.show(mActivity.getSupportFragmentManager());
        });
        //更多
        mFunctionBinding.more.setOnClickListener(v -> {
            if (liveFunctionDialog == null) {
                liveFunctionDialog = new LiveFunctionDialog(mActivity);
                liveFunctionDialog.setMFunctionDelegate(this);
            }
            liveFunctionDialog.show();
        });
        //拍卖记录
        mFunctionBinding.auctionRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuctionRecordDialog == null) {
                    // The live id is fixed when the dialog is first built; each later opening builds
                    // its pages again, and they load afresh.
                    mAuctionRecordDialog = new AuctionRecordDialog(mActivity, LiveDataManager.getInstance().getLiveId() + "");
                }
                mAuctionRecordDialog.refreshData();
                mAuctionRecordDialog.show(mActivity.getSupportFragmentManager());
            }
        });
        //优惠券发放
        mFunctionBinding.couponRecord.setOnClickListener(v -> {
            // Created once and shown again on later taps.
            if (mCouponRecordDialog == null) {
                mCouponRecordDialog = new CouponRecordFragment();
            }
            mCouponRecordDialog.show(mActivity.getSupportFragmentManager());
        });
    }

    /**
     * Works as a toggle: if the tip is already showing, a call dismisses it. Otherwise it shows
     * the tip, whose confirm first tells PusherPlayDelegate to stop pushing and then ends the live
     * here, with cutout false.
     */
    public void finishPushTip() {
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mActivity);
        }
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        } else {
            mTipDialog
                    .setDesc("如果当时存在正在进行的拍卖，则拍品置为流拍状态")
                    .setConfirmClickListener(v -> {
                        postDelegateEvent(PusherPlayDelegate.class, new FinishPushEvent(false));
                        finishLivePush(false);
                        mTipDialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * cutout is passed on to the finished page as is_cutout. It is false when the user ends the
     * live, and true when PusherPlayDelegate relays a system cut-out message.
     */
    private void finishLivePush(boolean cutout) {
        long roomId = LiveDataManager.getInstance().getRoomId();
        long liveId = LiveDataManager.getInstance().getLiveId();
        // A fresh LiveApi is created on each call; this class holds none.
        LiveApi liveApi = RetrofitManager.getInstance().create(LiveApi.class);
        Map param = new HashMap<>();
        param.put("roomId", roomId + "");
        param.put("liveId", liveId + "");
        HttpLauncher.execute(liveApi.endLive(HttpLauncher.getRequestBody(param)), new HttpObserver<BaseBean<EndLiveBean>>() {

            @Override
            public void onSuccess(BaseBean<EndLiveBean> endLiveBeanBaseBean) {
                // On success the EndLiveBean is routed to the finished page and the activity is
                // closed. When the server reports a failure, its message is toasted and the screen
                // stays open.
                if (endLiveBeanBaseBean.isSuccess()) {
                    ARouter.getInstance()
                            .build("/live/finished")
                            .withParcelable("end_live", endLiveBeanBaseBean.getData())
                            .withBoolean("is_cutout", cutout)
                            .navigation();
                    mActivity.finish();
                } else {
                    ToastUtils.showShort(endLiveBeanBaseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On a network failure only a toast is shown, and the activity stays open so the
                // user can end the live again.
                ToastUtils.showShort("关播失败，请重新关播=" + t.toString());
            }
        });
        // Both lines run right after the request is queued, before any reply. The IM group is left
        // and the push marked closed even if endLive fails, and PusherPlayDelegate then ignores a
        // later finish message.
        ImManager.getInstance().quitRoom(roomId + "");
        LiveDataManager.getInstance().setPushClosed(true);
    }

    public boolean isMute() {
        return mConfig.mMute;
    }

    /**
     * Flips the flag and returns the new state, so a call on an unmuted stream returns true.
     */
    public boolean mute() {
        mConfig.mMute = !mConfig.mMute;
        mLivePusher.setMute(mConfig.mMute);
        return mConfig.mMute;
    }

    public boolean isFront() {
        return mConfig.mFront;
    }

    /**
     * A switch to the back camera also turns mirroring off. A switch back to the front keeps it
     * off until mirror is called.
     */
    public boolean switchCamera() {
        mConfig.mFront = !mConfig.mFront;
        mLivePusher.switchCamera();
        if (!mConfig.mFront) {
            mConfig.mMirror = false;
            mLivePusher.setMirror(false);
        }
        return mConfig.mFront;
    }

    public void mirror() {
        // Mirroring is only toggled on the front camera; on the back camera a call does nothing.
        if (!mConfig.mFront) return;
        mConfig.mMirror = !mConfig.mMirror;
        mLivePusher.setMirror(mConfig.mMirror);
        ToastUtils.showShort(mConfig.mMirror ? "开启镜像" : "关闭镜像");
    }

    public void saveConfig() {
        LivePushConfig.save(mConfig);
    }

    @Override
    public void onDelegateEvent(DelegateEvent event) {
        if (event instanceof FinishPushEvent) {
            //关播
            finishLivePush(((FinishPushEvent) event).cutout);
        }
    }

    @Override
    public void release() {

    }
}
