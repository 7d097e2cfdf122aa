/*
 * Requests the new-user red packet from the server. When the packet is still undrawn and at least
 * six hours have passed since it was last offered, it builds a RedPacketDialog from the returned
 * image and passes it to the caller's listener. A failed or unsuccessful response passes null
 * instead. The last-offered time is kept in the default MMKV store, so the six-hour gap holds
 * across calls and app restarts.
 */
package com.mirero.jade.profile.freshmain.serviceImpl;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.profile.freshmain.FreshmanApi;
import com.mirero.jade.profile.freshmain.bean.RedPacketBean;
import com.mirero.jade.profile.freshmain.dialog.RedPacketDialog;
import com.mirero.jade.service.serviceinterface.FreshManService;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FreshManServiceImpl implements FreshManService{
    @Override
    public void init(Context context) {

    }

    @Override
    public void getNewPersonDialog(Context context, FreshManDialogListener dialogListener) {
        FreshmanApi freshmanApi = RetrofitManager.getInstance().create(FreshmanApi.class);
        // The listener hears back only from these callbacks. When the packet is already drawn or
        // the gap has not passed, the listener is not called at all.
        HttpLauncher.execute(freshmanApi.getRedPacket(), new HttpObserver<BaseBean<RedPacketBean>>() {
            @Override
            public void onSuccess(BaseBean<RedPacketBean> redPacketBeanBaseBean) {
                if (!redPacketBeanBaseBean.isSuccess() || redPacketBeanBaseBean == null || redPacketBeanBaseBean.getData() == null) {
                    onError(new Exception());
                } else {
                    String redpacketUrl = redPacketBeanBaseBean.getData().getImage();
                    // Because of the short-circuit order, the timestamp is only read and rewritten
                    // when the packet is undrawn.
                    if (!redPacketBeanBaseBean.getData().isHasDrawed() &&  haveSixTimeShow()) {
                        RedPacketDialog redPacketDialog = new RedPacketDialog(context, redpacketUrl);
                        dialogListener.getFreshManDialog(redPacketDialog);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialogListener.getFreshManDialog(null);
            }
        });
    }

    /**
     * Checks and records in one step: a true result also stores the current time, which restarts
     * the gap. Example: with nothing stored the saved time reads 0, so the dialog shows; a time
     * stored five hours ago gives 5h < 6h and returns false.
     */
    private boolean haveSixTimeShow(){
        long saveTime = MMKV.defaultMMKV().getLong("mine_red_packet_show", 0);
        Timber.d("saveTime:"+saveTime);
        long now = System.currentTimeMillis();
        boolean isShowDialog = false;
        if (now - saveTime >= TimeUnit.HOURS.toMillis(6)) {
            isShowDialog = true;
            MMKV.defaultMMKV().putLong("mine_red_packet_show", now);
        }
        return isShowDialog;
    }
}
