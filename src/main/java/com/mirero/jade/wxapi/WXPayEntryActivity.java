/*
 * Relays WeChat payment results to the app as a broadcast. onCreate and onNewIntent hand the
 * Intent to IWXAPI.handleIntent, which calls onResp. A response of type 5 becomes a WX_PAY_RESULT
 * broadcast carrying errCode and errStr, restricted to this package, after which the activity
 * finishes.
 */
package com.mirero.jade.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.wxsdk.WxConfig;
import timber.log.Timber;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Unlike WXEntryActivity, this api is recreated on every onCreate and registerApp is not
    // called here.
    api = WXAPIFactory.createWXAPI(this, WxConfig.WX_APP_ID);
    api.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    Timber.tag("WXPayEntryActivity").d("onPayFinish, errCode : %s", resp.errCode);
    Timber.tag("WXPayEntryActivity").d("onPayFinish, getType : %s", resp.getType());
    // 5 为支付类型的响应
    if (resp.getType() == 5) {
      Intent intent = new Intent();
      intent.setAction(WxConfig.WX_PAY_RESULT);
      // The raw SDK errCode is passed through unchanged, so receivers interpret it themselves
      // rather than getting a WxConfig code.
      intent.putExtra(WxConfig.WX_PAY_CODE, resp.errCode);
      intent.putExtra(WxConfig.WX_PAY_MESSAGE, resp.errStr);
      intent.setPackage(getPackageName());
      Timber.tag("WXPayEntryActivity").d("微信支付结果广播已发送，errCode: %s", resp.errCode);
      sendBroadcast(intent);
      // Only pay responses finish the activity; any other type leaves it open.
      finish();
    }
  }
}
