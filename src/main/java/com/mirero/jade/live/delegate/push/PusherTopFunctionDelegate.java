/*
 * Handles the top function bar of the push screen: close, camera switch, mirror, mute and a more
 * dialog. The buttons flip flags on the shared LivePushConfig and pass them to the TXLivePusher,
 * then update the icons. Closing goes through a confirm dialog, or through a FinishPushEvent from
 * another delegate. Both paths call finishLivePush, which asks the server to end the live and
 * opens the finished page on success. setLivePusher and setBinding must be called before init.
 */
package com.mirero.jade.live.delegate.push;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.TXLivePusher;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.R;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.EndLiveBean;
import com.mirero.jade.live.bean.LivePushConfig;
import com.mirero.jade.live.databinding.LiveIncludeTopFunctionBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.FinishPushEvent;
import com.mirero.jade.live.dialog.LiveFunctionDialog;
import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播推流顶部功能区任务分发
 * <ul>
 *     <li>关闭</li>
 *     <li>前后摄像头切换</li>
 *     <li>镜像开关</li>
 *     <li>mute</li>
 *     <li>更多功能</li>
 * </ul>
 */
public class PusherTopFunctionDelegate extends BaseDelegate {

    private TXLivePusher mLivePusher;

    private LiveIncludeTopFunctionBinding mFunctionBinding;

    /**
     * The object returned by LivePushConfig.get(); its front, mirror and mute flags are both read
     * and changed here.
     */
    private LivePushConfig mConfig;

    private TipDialog mTipDialog;

    private LiveFunctionDialog liveFunctionDialog;

    public void setLivePusher(TXLivePusher livePusher) {
        this.mLivePusher = livePusher;
    }

    public void setBinding(LiveIncludeTopFunctionBinding binding) {
        this.mFunctionBinding = binding;
    }

    @Override
    public void init() {

        // The config has to be loaded first, because setMuteIcon and setMirrorEnable read it right
        // away.
        mConfig = LivePushConfig.get();
        mFunctionBinding.more.setVisibility(View.VISIBLE);
        setMuteIcon();
        setMirrorEnable();
        initListener();

    }

    private void initListener() {

        mFunctionBinding.close.setOnClickListener(view -> {
            finishPushTip();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mFunctionBinding.switchCamera.setOnClickListener(view -> {
            //前后调换
            mConfig.mFront = !mConfig.mFront;
            mLivePusher.switchCamera();
            // Mirroring only works with the front camera, so the mirror button is dimmed or
            // restored after each switch.
            setMirrorEnable();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mFunctionBinding.mirror.setOnClickListener(view -> {
            // With the rear camera, the click is tracked but nothing is toggled.
            if (!mConfig.mFront) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            mConfig.mMirror = !mConfig.mMirror;
            mLivePusher.setMirror(mConfig.mMirror);
            ToastUtils.showShort(mConfig.mMirror ? "开启镜像" : "关闭镜像");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mFunctionBinding.mute.setOnClickListener(view -> {
            mConfig.mMute = !mConfig.mMute;
            mLivePusher.setMute(mConfig.mMute);
            setMuteIcon();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mFunctionBinding.more.setOnClickListener(view -> {
            // The dialog is created on first use and reused afterwards.
            if (liveFunctionDialog == null) {
                liveFunctionDialog = new LiveFunctionDialog(mActivity);
            }
            liveFunctionDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public void finishPushTip() {
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mActivity);
        }

        // A second call while the dialog is showing closes it instead of showing it again.
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        } else {
            mTipDialog.setDesc("观众正在赶来的路上哦，确定关闭直播吗？").setConfirmClickListener(view -> {
                // PusherPlayDelegate is told to finish with cutout set to false before the end
                // request is sent.
                postDelegateEvent(PusherPlayDelegate.class, new FinishPushEvent(false));
                finishLivePush(false);
                mTipDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }).show();
        }
    }

    /**
     * Sends the room and live ids as strings to the end-live API. On success, it opens the
     * finished page with the returned data and the cutout flag, then finishes the activity. A
     * result that is not a success shows the server's error message, and a failed request shows a
     * toast with the exception text.
     */
    private void finishLivePush(boolean cutout) {
        long roomIdLong = LiveDataManager.getInstance().getRoomId();
        long liveId = LiveDataManager.getInstance().getLiveId();
        LiveApi api = RetrofitManager.getInstance().create(LiveApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomIdLong + "");
        params.put("liveId", liveId + "");
        final HttpObserver<BaseBean<EndLiveBean>> liveEndResult = new HttpObserver<BaseBean<EndLiveBean>>() {
            @Override
            public void onSuccess(BaseBean<EndLiveBean> result) {
                if (result.isSuccess()) {
                    ARouter.getInstance().build("/live/finished")
                            .withParcelable("end_live", result.getData())
                            .withBoolean("is_cutout", cutout)
                            .navigation();
                    mActivity.finish();
                } else {
                    ToastUtils.showShort(result.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showShort("关播失败，请重新关播=" + e.toString());
            }
        };
        HttpLauncher.execute(api.endLive(HttpLauncher.getRequestBody(params)), liveEndResult);
        // The IM room is left right after the request is sent, without waiting for its result, so
        // it is left even if ending the live fails.
        ImManager.getInstance().quitRoom(roomIdLong + "");
    }


    private void setMirrorEnable() {
        // Full opacity with the front camera, and 0.3 with the rear camera to show that mirroring
        // is off.
        mFunctionBinding.mirror.setAlpha(mConfig.mFront ? 1f : .3f);
    }

    private void setMuteIcon() {
        // The icon is set as the top drawable, with no left, right or bottom drawable.
        int res = mConfig.mMute ? R.drawable.live_pusher_muted : R.drawable.live_pusher_mute;
        mFunctionBinding.mute.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
    }

    @Override
    public void release() {
    }

    @Override
    public void onDelegateEvent(DelegateEvent event) {
        // Another delegate can end the push this way. Its cutout flag is passed on to the finished
        // page as is_cutout.
        if (event instanceof FinishPushEvent) {
            finishLivePush(((FinishPushEvent) event).cutout);
        }
    }

}
