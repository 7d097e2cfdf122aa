/*
 * Receives the results the WeChat app returns for login, bind and share requests, turns each into
 * a broadcast for the waiting page, and then finishes. onCreate and onNewIntent both pass the
 * incoming Intent to IWXAPI.handleIntent, which calls back onResp. onResp picks a result code from
 * errCode, uses the request state (WxConfig.STATE or STATE_BIND) to tell login from bind, and
 * hands off to one of three helpers. Every broadcast uses ACTION_WECHAT_RESULT with an
 * EXTRA_ACTION value naming the operation, and is limited to this app's package.
 */
package com.mirero.jade.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.wxsdk.WxConfig;
import timber.log.Timber;

/**
 * 接收微信的返回信息，以广播发出结果后直接finish。
 * 微信登录之后会返回这个结果并且会调到getPackageName() + ".wxapi.WXEntryActivity"，要求调起之后要finish。
 * 类名和路径固定，否则无法接收到消息。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  private static String TAG = "xxWXEntryActivity";
  // IWXAPI 是第三方app和微信通信的openapi接口
  private IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 通过WXAPIFactory工厂，获取IWXAPI的实例
    if (api == null) {
      // Created and registered in onCreate; onNewIntent reuses this same api, which exists by then
      // because onNewIntent is only delivered to an already created instance.
      api = WXAPIFactory.createWXAPI(this, WxConfig.WX_APP_ID, false);
      api.registerApp(WxConfig.WX_APP_ID);
    }
    api.handleIntent(getIntent(),this);
  }

  /**
   * 再次唤起时交给微信处理新的Intent
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent keeps getIntent() in step with the latest launch, so later reads see this Intent
    // rather than the one from onCreate.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  // 微信发送请求到第三方应用时，会回调到该方法
  @Override
  public void onReq(BaseReq req) {
  }

  /**
   * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
   */
  @Override
  public void onResp(BaseResp resp) {
    int result;

    // errCode picks the branch: ERR_OK, ERR_USER_CANCEL, and everything else, including
    // ERR_AUTH_DENIED, treated as failure; each branch finishes the activity whatever the response
    // type.
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        result = WxConfig.CODE_SUCCESS;
        if (resp instanceof SendAuth.Resp) {
          // 如果是授权登录，并且是登录页发出去的授权请求
          SendAuth.Resp rp = (SendAuth.Resp) resp;
          // state is compared against the values WxLoginApi puts on its requests; a state matching
          // neither STATE nor STATE_BIND sends no broadcast, but the activity still finishes.
          if (WxConfig.STATE.equals(rp.state)) {
            Timber.d("微信成功" + rp.state);
            // 通知登录页获取登录信息
            sendLoginBroadcast(result, rp.code);
          } else if (WxConfig.STATE_BIND.equals(rp.state)) {
            //通知绑定页绑定
            sendLoginBindBroadcast(result, rp.code);
          }

        } else if (resp instanceof SendMessageToWX.Resp){
          //如果是分享
          sendShareBroadcast(result);
          ToastUtils.showShort("分享成功");
        }
        finish();
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        // Cancel uses CODE_LOGIN_CANCEL (3) for both login and bind, with an empty string in place
        // of an authorization code; a share response switches result to CODE_SHARE_CANCEL (4)
        // before broadcasting.
        result = WxConfig.CODE_LOGIN_CANCEL;
        if (resp instanceof SendAuth.Resp) {
          SendAuth.Resp rp = (SendAuth.Resp) resp;
          Timber.d("微信取消" + rp.state);
          if (WxConfig.STATE.equals(rp.state)) {
            //通知登录页取消
            sendLoginBroadcast(result, "");
          } else if (WxConfig.STATE_BIND.equals(rp.state)) {
            //通知绑定页取消
            sendLoginBindBroadcast(result, "");
          }
        } else if (resp instanceof SendMessageToWX.Resp) {
          result = WxConfig.CODE_SHARE_CANCEL;
          sendShareBroadcast(result);
          ToastUtils.showShort("分享取消");
        }
        finish();
        break;
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
      default:
        // Any other code yields CODE_LOGIN_DEF_FAIL (5) for auth responses and CODE_SHARE_DEF_FAIL
        // (6) for shares; responses of any other type broadcast nothing.
        result = WxConfig.CODE_LOGIN_DEF_FAIL;
        if (resp instanceof SendAuth.Resp) {
          SendAuth.Resp rp = (SendAuth.Resp) resp;
          Timber.d("微信失败" + rp.state);
          if (WxConfig.STATE.equals(rp.state)) {
            //通知登录页失败
            sendLoginBroadcast(result, "");
          } else if (WxConfig.STATE_BIND.equals(rp.state)) {
            //通知绑定页失败
            sendLoginBindBroadcast(result, "");
          }
        } else if (resp instanceof SendMessageToWX.Resp) {
          result = WxConfig.CODE_SHARE_DEF_FAIL;
          sendShareBroadcast(result);
          ToastUtils.showShort("分享失败，请重新尝试");
        }
        finish();
        break;

    }

  }

  /**
   * 分享结果给分享页面
   */
  private void sendShareBroadcast(int result) {
    // Share results carry only the int code under EXTRA_SHARE_CODE, with no WeChat code string.
    Intent intent = new Intent(WxConfig.ACTION_WECHAT_RESULT);
    intent.putExtra(WxConfig.EXTRA_ACTION, WxConfig.INTENT_ACTION_SHARE);
    intent.putExtra(WxConfig.EXTRA_SHARE_CODE, result);
    // setPackage limits delivery to receivers inside this app.
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
  }

  /**
   * 登录结果给登录页面
   */
  private void sendLoginBroadcast(int result, String resultCode) {
    // Carries the authorization code string under EXTRA_WX_RESULT_CODE and the int result under
    // EXTRA_LOGIN_CODE.
    Intent intent = new Intent(WxConfig.ACTION_WECHAT_RESULT);
    intent.putExtra(WxConfig.EXTRA_ACTION, WxConfig.INTENT_ACTION_LOGIN);
    intent.putExtra(WxConfig.EXTRA_WX_RESULT_CODE, resultCode);
    intent.putExtra(WxConfig.EXTRA_LOGIN_CODE, result);
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
  }


  /**
   * 绑定结果给绑定页面
   * @param result 绑定结果码
   * @param resultCode 微信登录的code
   */
  private void sendLoginBindBroadcast(int result, String resultCode) {
    // Uses the same extras as the login broadcast and differs only in EXTRA_ACTION, so a receiver
    // must read EXTRA_ACTION to tell bind from login.
    Intent intent = new Intent(WxConfig.ACTION_WECHAT_RESULT);
    intent.putExtra(WxConfig.EXTRA_ACTION, WxConfig.INTENT_ACTION_BIND);
    intent.putExtra(WxConfig.EXTRA_WX_RESULT_CODE, resultCode);
    intent.putExtra(WxConfig.EXTRA_LOGIN_CODE, result);
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
  }
}
