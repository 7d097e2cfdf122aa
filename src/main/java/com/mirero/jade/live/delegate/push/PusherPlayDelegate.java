/*
 * Runs the camera push stream. init builds a TXLivePushConfig, applies the stored beauty and
 * filter settings, starts the preview and pushes to the url from LiveDataManager, then tells the
 * server whether beauty is on. As the pusher's listener it watches for a lost connection and
 * offers to end or retry, and it averages net speed into a network label. Beauty and filter events
 * update the pusher, and the server is told again only when beauty turns on or off. EventBus live
 * messages for a system cut-out or a live finished elsewhere stop the push and show a dialog whose
 * confirm sends FinishPushEvent to PusherFunctionDelegate.
 */
package com.mirero.jade.live.delegate.push;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.mirero.jade.core.bean.LiveMessage;
import com.mirero.jade.core.network.EmptyEntity;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.BeautyConfig;
import com.mirero.jade.live.bean.LivePushConfig;
import com.mirero.jade.live.constant.LiveMessageMapping;
import com.mirero.jade.live.databinding.LiveFragmentPushBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.BeautyEvent;
import com.mirero.jade.live.delegate.event.FilterEvent;
import com.mirero.jade.live.delegate.event.FinishPushEvent;
import com.mirero.jade.live.logic.BeautyHelper;
import com.mirero.jade.live.logic.ConfigHelper;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.service.commbean.StartLiveBean;
import com.mirero.jade.service.mmkvutils.MVUtils;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PusherPlayDelegate extends BaseDelegate implements ITXLivePushListener {

    /**
     * Limits for the averaged NET_SPEED: above 1200 shows good, above 800 up to 1200 shows weak,
     * and 800 or less shows bad.
     */
    private static final int SPEED_GOOD = 1200;
    private static final int SPEED_WEAK = 800;
    /**
     * Number of net-status samples averaged for each label update.
     */
    private static final int TEST_INTERVAL = 3;

    private TXLivePusher mLivePusher;
    private LiveFragmentPushBinding mBinding;
    private LivePushConfig mConfig;
    private LiveApi mLiveApi;
    /**
     * Collects samples until TEST_INTERVAL are held, then is emptied.
     */
    private List<Integer> mSpeedCal = new ArrayList<>();
    private TipDialog mPushWarningDialog;
    /**
     * The beauty on/off state last reported to the server, kept so a report is sent only on a
     * change.
     */
    private boolean mUseBeauty;
    private String testPushUrl = "webrtc://push.example/live/4523?txSecret=YOUR_TX_SECRET&txTime=6904D954";

    // 美颜效果
    private int beautyLevel = MVUtils.getInt("beautyLevel", 9);
    private int whiteningLevel = MVUtils.getInt("whiteningLevel", 9);
    private int ruddyLevel = MVUtils.getInt("ruddyLevel", 9);
    private int beautyStyle = MVUtils.getInt("beautyStyle", 0);

    public void setBinding(LiveFragmentPushBinding binding) {
        this.mBinding = binding;
    }

    public void setLivePusher(TXLivePusher livePusher) {
        this.mLivePusher = livePusher;
    }


    @Override
    public void init() {
        // Registers for EventBus so that onLiveMessage gets live messages.
        autoRegisterEventBus();
        mLiveApi = RetrofitManager.getInstance().create(LiveApi.class);
        mConfig = LivePushConfig.get();
        // These values are handed to ConfigHelper together with the pusher and the stored
        // LivePushConfig.
        TXLivePushConfig config = new TXLivePushConfig();
        config.setAutoAdjustBitrate(true);
        config.setMaxVideoBitrate(1500);
        config.setMinVideoBitrate(800);
        config.setVideoFPS(15);
        config.setVideoEncodeGop(25);
        config.setVideoResolution(2073600);
        // The listener is set before startPush, so events from the first push attempt reach
        // onPushEvent.
        mLivePusher.setPushListener(this);
        ConfigHelper.setLivePushConfig(mLivePusher, config, mConfig);
        BeautyConfig beautyConfig = BeautyHelper.getBeautyConfig();
        mUseBeauty = beautyConfig.useBeauty();
        setBeautyConfig(beautyConfig);
        setFilter(beautyConfig);
        // Beauty and filter are set before the push starts, and the server is told the beauty
        // state after it starts.
        startPush();
        postBeautyInfo(mUseBeauty);
    }

    @Override
    public void release() {
        stopPush();
    }

    public void stopPush() {
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(false);
    }


    private void startPush() {
        StartLiveBean startLiveBean = LiveDataManager.getInstance().getStartLiveBean();
        // The preview is attached to pusherView before pushing starts, to the url held in
        // StartLiveBean.
        mLivePusher.startCameraPreview(mBinding.pusherView);
        mLivePusher.startPusher(startLiveBean.getPushUrl());
    }

    @Override
    public void onPushEvent(int i, Bundle bundle) {
        // -1307: push connection lost
        if (i == -1307) {
            // The dialog is built once and reused, and the isShowing check stops repeated -1307
            // events from stacking dialogs.
            if (mPushWarningDialog == null) {
                mPushWarningDialog = new TipDialog(mActivity);
                mPushWarningDialog
                        .setTitleImage(com.mirero.jade.live.R.drawable.live_disconnected)
                        .setDesc("连接中断，请查看网络...")
                        .setCancelText("结束直播")
                        .setCancelClickListener(v -> {
                            // Ending stops the push here and asks PusherFunctionDelegate to end
                            // the live with cutout false.
                            stopPush();
                            postDelegateEvent(PusherFunctionDelegate.class, new FinishPushEvent(false));
                            mPushWarningDialog.dismiss();
                        })
                        .setConfirmText("继续等待")
                        .setConfirmTextColor(mActivity.getResources().getColor(R.color.color_ed2c38))
                        .setConfirmClickListener(v -> {
                            // Waiting restarts the stream: stop, then start again with the same
                            // push url.
                            stopPush();
                            startPush();
                            mPushWarningDialog.dismiss();
                        });
            }
            if (!mPushWarningDialog.isShowing()) {
                mPushWarningDialog.show();
            }
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        int speed = bundle.getInt("NET_SPEED");
        updateUploadSpeedStatus(speed);
    }

    private void updateUploadSpeedStatus(int netSpeed) {
        // Example: samples 1500, 1300 and 1000 sum to 3800, which divides to 1266 in integer
        // maths. That is above 1200, so the label shows good, and the list is cleared for the next
        // three samples.
        mSpeedCal.add(netSpeed);
        if (mSpeedCal.size() < TEST_INTERVAL) return;
        int averageSpeed = 0;
        for (Integer speed : mSpeedCal) {
            averageSpeed += speed;
        }
        // Samples are added one at a time and cleared here, so the list holds exactly
        // TEST_INTERVAL samples at this point.
        averageSpeed /= TEST_INTERVAL;
        mSpeedCal.clear();
        if (averageSpeed > SPEED_GOOD) {
            mBinding.networkTest.setText("网络良好");
            mBinding.networkTest.setCompoundDrawablesWithIntrinsicBounds(0, com.mirero.jade.live.R.drawable.live_network_speed_good, 0, 0);
        } else if (averageSpeed > SPEED_WEAK) {
            mBinding.networkTest.setText("网络较弱");
            mBinding.networkTest.setCompoundDrawablesWithIntrinsicBounds(0, com.mirero.jade.live.R.drawable.live_network_speed_weak, 0, 0);
        } else {
            mBinding.networkTest.setText("网络卡顿");
            mBinding.networkTest.setCompoundDrawablesWithIntrinsicBounds(0, com.mirero.jade.live.R.drawable.live_network_speed_bad, 0, 0);
        }
    }

    private void showLiveCutOutDialog(String desc, boolean cutout) {
        // A new dialog is built on each call. It cannot be closed by back or an outside tap, so
        // confirm is the only way out.
        TipDialog dialog = new TipDialog(mActivity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.onlyConfirm()
                .setTitleText("直播断流")
                .setDesc(desc)
                .setConfirmClickListener(v -> {
                    postDelegateEvent(PusherFunctionDelegate.class, new FinishPushEvent(cutout));
                    dialog.dismiss();
                })
                .show();
    }

    private void postBeautyInfo(boolean useBeauty) {
        // Only sends the state; the reply is not read.
        HttpLauncher.execute(mLiveApi.openBeauty(LiveDataManager.getInstance().getLiveId(), LiveDataManager.getInstance().getRoomId(),
                useBeauty), new HttpObserver<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
            }
        });
    }

    @Override
    public void onDelegateEvent(DelegateEvent event) {
        // Sent by PusherFunctionDelegate's end flow; here it only stops the push, and the live is
        // ended in that delegate.
        if (event instanceof FinishPushEvent) {
            stopPush();
            return;
        }
        if (event instanceof BeautyEvent) {
            // The event's config is applied, but the on/off state is read from BeautyHelper's
            // stored config, not from the event.
            BeautyConfig config = ((BeautyEvent) event).config;
            setBeautyConfig(config);
            boolean useBeauty = BeautyHelper.getBeautyConfig().useBeauty();
            if (mUseBeauty != useBeauty) {
                mUseBeauty = useBeauty;
                postBeautyInfo(useBeauty);
            }
            return;
        }
        if (event instanceof FilterEvent) {
            FilterEvent filterEvent = (FilterEvent) event;
            setFilter(filterEvent.getConfig());
            boolean useBeauty = BeautyHelper.getBeautyConfig().useBeauty();
            if (mUseBeauty != useBeauty) {
                mUseBeauty = useBeauty;
                postBeautyInfo(useBeauty);
            }
        }
    }

    private void setBeautyConfig(BeautyConfig config) {
        // The one beautyLevel value is passed in all three level arguments.
        mLivePusher.setBeautyFilter(config.type, config.beautyLevel, config.beautyLevel, config.beautyLevel);
    }

    private void setFilter(BeautyConfig config) {
        // filterLevel is read as a percent, so 60 gives a ratio of 0.6.
        float specialRatio = config.filterLevel / 100.f;
        Bitmap filterBitmap = null;
        // A filterRes of 0 leaves the bitmap null, and that null is passed to setFilter.
        if (config.filterRes != 0) {
            filterBitmap = BitmapFactory.decodeResource(mActivity.getResources(), config.filterRes);
        }
        mLivePusher.setFilter(filterBitmap);
        mLivePusher.setSpecialRatio(specialRatio);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMessage(LiveMessage<EmptyEntity> message) {
        int type = message.getType();
        // A system cut-out stops the push and shows the server's message, with cutout true.
        if (type == LiveMessageMapping.TYPE_LIVE_CUT_OUT) {
            //系统切断
            stopPush();
            showLiveCutOutDialog(message.getMsgContent(), true);
        } else if (type == LiveMessageMapping.TYPE_LIVE_FINISHED) {
            //直播异常
            if (!LiveDataManager.getInstance().isPushClosed()) {
                stopPush();
                showLiveCutOutDialog("您的账号已在另一台手机开播，当前手机直播间将被关闭", false);
            }
        }
    }
}
