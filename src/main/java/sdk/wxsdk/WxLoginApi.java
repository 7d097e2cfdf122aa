/*
 * Starts WeChat authorization for logging in or for binding an account. The constructor creates
 * and registers one IWXAPI. wxLogin and wxBindin send the same snsapi_userinfo request and differ
 * only in state, STATE or STATE_BIND, which WXEntryActivity reads to choose its broadcast. The
 * result arrives later through that activity, never as a return value.
 */
package sdk.wxsdk;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirero.jade.core.base.sdk.R;

/**
 * 微信登录、绑定的封装类
 */
public class WxLoginApi {
  private final Context mContext;
  private final IWXAPI mWxApi;

  /**
   * mContext is kept for the toasts shown when WeChat is unavailable.
   */
  public WxLoginApi(Context mContext) {
    this.mContext = mContext;
    this.mWxApi = WXAPIFactory.createWXAPI(mContext, WxConfig.WX_APP_ID, false);
    mWxApi.registerApp(WxConfig.WX_APP_ID);
  }

  /**
   * 进入微信获取其用户信息，
   * 这个方法要求微信app返回结果，要在wxapi包下创建WXEntryActivity类进行接收
   */
  public void wxLogin() {
    // Requires an installed WeChat whose supported API level reaches PAY_SUPPORTED_SDK_INT;
    // otherwise only a toast is shown and no request is sent.
    boolean isPaySupported =
        mWxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    if (mWxApi.isWXAppInstalled() && isPaySupported) {
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = WxConfig.STATE;
      mWxApi.sendReq(req);
    } else {
      Toast.makeText(mContext, R.string.share_wx_not_install, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 进入微信授权，用于绑定微信账号
   */
  public void wxBindin() {
    boolean isPaySupported =
        mWxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    if (mWxApi.isWXAppInstalled() && isPaySupported) {
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = WxConfig.STATE_BIND;
      mWxApi.sendReq(req);
    } else {
      Toast.makeText(mContext, R.string.share_wx_not_install, Toast.LENGTH_SHORT).show();
    }
  }
}
