/*
 * Tracks a viewer's membership of a live room, on the server and in the IM group. When a
 * LiveEntityEvent arrives, onDelegateEvent reads the live and room ids from LiveDataManager, joins
 * the room's IM group and then sends the enter request. exitLiveRoom sends the exit request with
 * the same stored ids and leaves the IM group. init must run first, because both requests go
 * through the LiveApi it creates.
 */
package com.mirero.jade.live.delegate.pull;

import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.LiveEntityEvent;
import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.service.mmkvutils.UserBean;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class RoomDelegate extends BaseDelegate {

    /**
     * Created in init; enterLiveRoomRequest and exitLiveRoom both call through it.
     */
    private LiveApi mLiveApi;
    /**
     * Set only in onDelegateEvent; until a LiveEntityEvent arrives, both ids hold 0 and would be
     * sent as "0".
     */
    private long mLiveId;
    private long mRoomId;

    @Override
    public void init() {
        mLiveApi = RetrofitManager.getInstance().create(LiveApi.class);
    }

    @Override
    public void release() {
    }

    @Override
    public void enterLiveRoom() {
        // Only defers to the base class; the server enter request is sent from onDelegateEvent
        // once the ids are known.
        super.enterLiveRoom();
    }

    private void enterLiveRoomRequest() {
        // Ids go out as decimal strings, so room 42 is sent as "42"; sid takes UserManager's
        // unique id.
        Map param = new HashMap<>();
        param.put("roomId", mRoomId + "");
        param.put("liveId", mLiveId + "");
        param.put("sid", UserManager.getInstance().getUniqueId());
        UserBean userBean = UserManager.getInstance().getUser();
        // Profile fields are added only when UserManager has a user; otherwise the request carries
        // just the two ids and sid.
        if (userBean != null) {
            param.put("nickName", userBean.getNickName());
            param.put("sex", userBean.getSex());
            param.put("avatar", userBean.getAvatar());
        }
        HttpLauncher.execute(mLiveApi.enterLiveRoom(HttpLauncher.getRequestBody(param)), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A reply whose isSuccess is false is dropped with no log or retry.
                if (baseBean.isSuccess()) {
                    Timber.i("进入房间成功");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The base observer's failure handling runs before the local log line.
                super.onFailure(t);
                Timber.i("进入房间失败 :%s", t.toString());
            }
        });
    }

    @Override
    public void exitLiveRoom() {
        Map param = new HashMap<>();
        param.put("roomId", mRoomId + "");
        param.put("liveId", mLiveId + "");
        param.put("sid", UserManager.getInstance().getUniqueId());
        // The IM group is left right after this request is queued, without waiting for the reply,
        // so it is left even if the exit call fails.
        HttpLauncher.execute(mLiveApi.exitLiveRoom(HttpLauncher.getRequestBody(param)), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Timber.i("退出房间成功");
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                Timber.i("退出房间失败 :%s", t.toString());
            }
        });
        //退出房间IM群组
        ImManager.getInstance().quitRoom(mRoomId + "");
    }

    @Override
    public void onDelegateEvent(DelegateEvent event) {
        if (event instanceof LiveEntityEvent) {
            // Both ids are stored before joinRoom and enterLiveRoomRequest, which read them; other
            // event types are ignored.
            mLiveId = LiveDataManager.getInstance().getLiveId();
            mRoomId = LiveDataManager.getInstance().getRoomId();
            //加入IM房间群组
            ImManager.getInstance().joinRoom(mRoomId + "");
            //进入直播间
            enterLiveRoomRequest();
        }
    }
}
