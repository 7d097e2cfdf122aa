/*
 * Launches WeChat payment from order parameters and checks whether WeChat is installed. Both wxPay
 * overloads create an IWXAPI, require WeChat to be installed and register the app id. They then
 * fill a PayReq with the app id and the caller's partner id, prepay id, package value, nonce,
 * timestamp and signature, and send it. The outcome arrives later through WXPayEntryActivity's
 * broadcast. The WxPayRequest overload also validates its input and reports failure through a
 * boolean return plus a toast.
 */
package sdk.wxsdk;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.wxsdk.entity.WxPayRequest;

/**
 * 微信支付 api
 */
public class WxPayApi {
  private static final String TAG = "WxPayApi";

  /**
   * Returns nothing, so callers cannot tell whether the request was sent; every argument is
   * assigned to the PayReq as given, without checks.
   */
  public static void wxPay(Context context, String partnerId, String prepayId, String nonceStr,
      String timeStamp, String sign, String packageValue) {
    IWXAPI msgApi = WXAPIFactory.createWXAPI(context, WxConfig.WX_APP_ID);
    boolean isPaySupported =
        msgApi.isWXAppInstalled();
    if (isPaySupported) {
      // 将该app注册到微信
      msgApi.registerApp(WxConfig.WX_APP_ID);
      PayReq req = new PayReq();
      req.appId = WxConfig.WX_APP_ID;
      req.partnerId = partnerId;
      req.prepayId = prepayId;
      req.packageValue = packageValue;
      req.nonceStr = nonceStr;
      req.timeStamp = timeStamp;
      req.sign = sign;
      msgApi.sendReq(req);
    } else {
      android.widget.Toast.makeText(context, "请先安装微信客户端", android.widget.Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Returns false with no toast on a null context. It returns false with a toast on a null
   * request, on one that fails isValid, when WeChat is missing, or when registering or sending
   * throws. Otherwise it returns the result of sendReq.
   */
  public static boolean wxPay(Context context, WxPayRequest request) {
    if (context == null) {
      return false;
    }
    if (request == null) {
      Toast.makeText(context, "支付参数错误", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (!request.isValid()) {
      Toast.makeText(context, "支付参数不完整", Toast.LENGTH_SHORT).show();
      return false;
    }
    IWXAPI msgApi = WXAPIFactory.createWXAPI(context, WxConfig.WX_APP_ID);
    boolean isPaySupported =
        msgApi.isWXAppInstalled();
    if (!isPaySupported) {
      Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_LONG).show();
      return false;
    }
    // Any exception from registration or sending becomes a toast and false instead of propagating.
    try {
      // 将该app注册到微信
      msgApi.registerApp(WxConfig.WX_APP_ID);
      PayReq req = new PayReq();
      req.appId = WxConfig.WX_APP_ID;
      req.partnerId = request.getPartnerId();
      req.prepayId = request.getPrepayId();
      req.packageValue = request.getPackageValue();
      req.nonceStr = request.getNonceStr();
      req.timeStamp = request.getTimeStamp();
      req.sign = request.getSign();
      return msgApi.sendReq(req);
    } catch (Exception e){
      Toast.makeText(context, "支付请求失败，请重试", Toast.LENGTH_SHORT).show();
      return false;
    }
  }

  /**
   * Checks installation only, not the supported API level that WxLoginApi also requires.
   */
  public static boolean isInstallWx(Context context) {
    IWXAPI msgApi = WXAPIFactory.createWXAPI(context, WxConfig.WX_APP_ID);
    return msgApi.isWXAppInstalled();
  }
}
