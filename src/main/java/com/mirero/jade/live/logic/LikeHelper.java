/*
 * Batches like taps: each tap restarts a one-second timer, and when it fires the likes gathered
 * since the last request go out in one call. A separate counter is drained by callers through
 * getRemainCount.
 */
package com.mirero.jade.live.logic;

import android.os.Handler;
import android.os.Message;

import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveApi;

public class LikeHelper {

  /**
   * Built with the no-argument constructor, so it runs on the looper of the thread that first
   * loads this class.
   */
  private static Handler sHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      requestLikeNum();
    }
  };

  private static int count = 0;
  private static int remainCount = 0;

  public static void addLike() {
    count++;
    remainCount++;
    sHandler.removeCallbacksAndMessages(null);
    // Five taps within a second of each other yield one request with count 5, sent a second after
    // the last tap.
    sHandler.sendEmptyMessageDelayed(0, 1000);
  }

  private static void requestLikeNum() {
    LiveApi liveApi = RetrofitManager.getInstance().create(LiveApi.class);
    HttpLauncher.execute(liveApi.likeNum(count,
        LiveDataManager.getInstance().getRoomId(),
        LiveDataManager.getInstance().getLiveId()),
        new HttpObserver<BaseBean<Boolean>>() {
          @Override
          public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
          }
        });
    count = 0;
  }

  public static int getRemainCount() {
    int temp = remainCount;
    remainCount = 0;
    return temp;
  }

  public static void release() {
    count = 0;
    remainCount = 0;
    sHandler.removeCallbacksAndMessages(null);
  }

}
