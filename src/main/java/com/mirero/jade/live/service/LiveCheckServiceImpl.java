/*
 * Checks with the server whether the user still has a live session running and, if so, shows a
 * dialog that cannot be dismissed by back press and offers two choices: resume or end it. init
 * must run before checkLive, because both checkLive and closeLive use the Retrofit API that init
 * creates. Resuming hands the StartLiveBean from the check to the live-push route. Ending sends
 * the room and live ids to the end-live endpoint and leaves the IM room.
 */
package com.mirero.jade.live.service;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.EndLiveBean;
import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.service.commbean.StartLiveBean;
import com.mirero.jade.service.live.LiveCheckService;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.HashMap;
import java.util.Map;

public class LiveCheckServiceImpl implements LiveCheckService {

    /**
     * Null until init runs; checkLive and closeLive both dereference it.
     */
    private LiveApi mApi;

    @Override
    public void init(Context context) {
        mApi = RetrofitManager.getInstance().create(LiveApi.class);
    }

    @Override
    public void checkLive(Context context) {
        HttpLauncher.execute(mApi.checkLive(),
                new HttpObserver<BaseBean<StartLiveBean>>() {

                    @Override
                    public void onSuccess(BaseBean<StartLiveBean> bean) {
                        if (bean.isSuccess()) {
                            StartLiveBean data = bean.getData();
                            // Only a successful response whose status is exactly 1 shows the
                            // dialog; any other status, or an unsuccessful response, does nothing.
                            if (data.getStatus() == 1) {
                                showLiveTipDialog(context, data);
                            }
                        }
                    }
                });
    }

    private void showLiveTipDialog(Context context, StartLiveBean bean) {
        final TipDialog dialog = new TipDialog(context);
        // Not cancelable, so the user has to pick one of the two buttons to leave the dialog.
        dialog.setCancelable(false);
        dialog.setTitleText("直播中")
                .setDesc("系统检测您的直播间还在直播中，是否返回直播间继续直播")
                .setCancelText("关闭直播")
                .setCancelClickListener(view -> closeLive(bean, dialog))
                .setConfirmText("继续直播")
                .setConfirmTextColor(context.getResources().getColor(R.color.color_c82630))
                .setConfirmClickListener(view -> {
                    dialog.dismiss();
                    RouterUtil.navigateLivePush(bean);
                })
                .show();
    }

    /**
     * The ids are sent as decimal strings, for example roomId 42 becomes "42".
     */
    private void closeLive(StartLiveBean bean, TipDialog dialog) {
        long roomId = bean.getRoomId();
        long liveId = bean.getLiveId();
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId + "");
        map.put("liveId", liveId + "");
        HttpLauncher.execute(mApi.endLive(HttpLauncher.getRequestBody(map)),
                new HttpObserver<BaseBean<EndLiveBean>>() {
                    @Override
                    public void onSuccess(BaseBean<EndLiveBean> response) {
                        if (response.isSuccess()) {
                            dialog.dismiss();
                            ToastUtils.showShort("关播成功");
                        } else {
                            ToastUtils.showShort(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showShort("关播失败，请重新关播=" + e.toString());
                    }
                });
        // Runs as soon as the request is launched, without waiting for its result, so the IM room
        // is left even if ending the live fails.
        ImManager.getInstance().quitRoom(roomId + "");
    }

}
