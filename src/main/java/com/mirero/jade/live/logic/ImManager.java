/*
 * Keeps one process-wide IM session for the live room. init sets up the SDK once, choosing the app
 * id from the URL environment type, and registers a shared LiveMessageDispatcher for incoming
 * messages. login asks the backend for a user signature and then logs into the SDK with it.
 * joinRoom joins at once when logged in; otherwise it stores the room id, and a later successful
 * login replays it. release removes the listener and lets init run again.
 */
package com.mirero.jade.live.logic;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.mirero.jade.core.manager.UrlManager;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.bean.UserSigEntity;

import timber.log.Timber;

public class ImManager {

  private static final String TAG = "ImManager";
  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built instance.
   */
  private volatile static ImManager sImManager;

  /**
   * Guards init so repeated calls neither initialise the SDK again nor add the dispatcher twice;
   * only release clears it.
   */
  private boolean mInited = false;
  /**
   * Room id remembered by joinRoom while not logged in; cleared when a join is actually sent.
   */
  private String mPeddingJoinRoomId;

  /**
   * The same instance is added in init and removed in release, so removal matches the registered
   * listener.
   */
  private LiveMessageDispatcher mLiveMessageDispatcher = new LiveMessageDispatcher();

  private ImManager() {
  }

  public static ImManager getInstance() {
    if (sImManager == null) {
      synchronized (ImManager.class) {
        if (sImManager == null) {
          sImManager = new ImManager();
        }
      }
    }
    return sImManager;
  }

  public void init() {
    if (mInited) return;
    mInited = true;
    int sdkId = 1400375197;
    // Environment types 1 and 2 select their own app ids; any other type keeps the default set
    // above.
    switch (UrlManager.getInstance().getType()) {
      case 1:
        sdkId = 1400345072;
        break;
      case 2:
        sdkId = 1400383728;
        break;
    }
    V2TIMSDKConfig config = new V2TIMSDKConfig();
    config.setLogLevel(4);

    V2TIMManager.getInstance().initSDK(Utils.getApp(), sdkId, config, new V2TIMSDKListener() {
      @Override
      public void onConnecting() {
        Log.d("NativeSDK", "正在连接到腾讯云服务器");
      }

      @Override
      public void onConnectSuccess() {
        Log.d("NativeSDK", "已经成功连接到腾讯云服务器");
      }

      @Override
      public void onConnectFailed(int code, String error) {
        Log.i("NativeSDK", "Tim onDisconnected,code=" + code + ",error=" + error);
      }

      @Override
      public void onKickedOffline() {
        Log.i("NativeSDK", "Tim onForceOffline");
        ToastUtils.showShort("该账号再其他设备登录，请重新登录");
      }

      @Override
      public void onUserSigExpired() {
        Log.i("NativeSDK", "Tim onUserSigExpired");
        // Re-runs the signature request and login flow; login returns early while isLogin still
        // reports true.
        login();
      }
    });

    //注册消息监听
    V2TIMManager.getInstance().addSimpleMsgListener(mLiveMessageDispatcher);
  }

  //登录
  public void login() {
    if (isLogin()) {
      return;
    }

    final String userId;
    // Without a user id the unique id is used instead, so a signature is requested either way.
    if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
      userId = UserManager.getInstance().getUniqueId();
    } else {
      userId = UserManager.getInstance().getUserId();
    }
    Log.i(TAG, "getUserSig 请求: userId=" + userId);
    final LiveApi liveApi = RetrofitManager.getInstance().create(LiveApi.class);
    // Start of the whole flow, used only to log how long the signature request plus SDK login
    // took.
    long startTime = System.currentTimeMillis();
    HttpLauncher.execute(liveApi.getUserSig(userId),
        new HttpObserver<BaseBean<UserSigEntity>>() {
          @Override
          public void onSuccess(BaseBean<UserSigEntity> userSigEntityBaseBean) {
            // A response that is not successful ends the flow silently: no login is attempted and
            // no pending room is joined.
            if (userSigEntityBaseBean.isSuccess()) {
              UserSigEntity entity = userSigEntityBaseBean.getData();
              Log.i(TAG, "getUserSig 返回: identifier=" + entity.getIdentifier());
              V2TIMManager.getInstance().login(entity.getIdentifier(), entity.getUserSig(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                  Log.i(TAG, "getUserSig login success, cost=" + (System.currentTimeMillis() - startTime));
                  // Replays a joinRoom call made before login finished.
                  doPendingJoinRoom();
                }

                @Override
                public void onError(int i, String s) {
                  Log.i(TAG, "getUserSig login error=" + i + ",msg=" + s + ",cost=" + (System.currentTimeMillis() - startTime));
                  ToastUtils.showShort("加入直播间失败，error=%d,msg=%s", i, s);
                }
              });
            }
          }
        });
  }

  private void doPendingJoinRoom() {
    if (!TextUtils.isEmpty(mPeddingJoinRoomId)) {
      joinRoom(mPeddingJoinRoomId);
    }
  }

  //退出登录
  public void logout() {
    if (isLogin()) {
      V2TIMManager.getInstance().logout(null);
    }
    Timber.i("logout");
  }


  //加入聊天室
  public void joinRoom(final String roomId) {
    Log.i(TAG, "joinRoom: roomId=" + roomId + ", isLogin=" + isLogin());
    if (isLogin()) {
      // Cleared before the request so a later login does not join this room a second time.
      mPeddingJoinRoomId = null;
      V2TIMManager.getInstance().joinGroup(roomId, "some reason", new V2TIMCallback() {
        @Override
        public void onError(int code, String desc) {
          Timber.i("Tim join room error:code=" + code + ",desc=" + desc);
          ToastUtils.showLong("加入聊天室失败，error code=" + code + ",desc=" + desc);
        }

        @Override
        public void onSuccess() {
          Timber.i("Tim join room success :" + roomId);
        }
      });
    } else {
      mPeddingJoinRoomId = roomId;
    }
  }

  //退出群聊
  public void quitRoom(final String roomId) {
    V2TIMManager.getInstance().quitGroup(roomId, new V2TIMCallback() {
      @Override
      public void onError(int code, String desc) {
        Timber.i("Tim quit room error:code=" + code + ",desc=" + desc);
      }

      @Override
      public void onSuccess() {
        Timber.i("Tim quit room success :" + roomId);
      }
    });
  }

  public void release() {
    mInited = false;
    V2TIMManager.getInstance().removeSimpleMsgListener(mLiveMessageDispatcher);
  }

  public boolean isLogin() {
    return !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser());
  }
}
