/*
 * Shared constants that tie the WeChat SDK wrappers, the two entry activities and their receivers
 * together. They cover the app id passed to WXAPIFactory, the broadcast actions and extra keys,
 * and the int result codes WXEntryActivity puts into login, bind and share broadcasts. The state
 * strings let a login response be told apart from a bind response when it comes back.
 */
package sdk.wxsdk;

public class WxConfig {
    /**
     * The same id goes to createWXAPI, registerApp and PayReq.appId throughout.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_AppSecret = "YOUR_WX_APP_SECRET";
    /**
     * Action of the payment broadcast from WXPayEntryActivity; WX_PAY_CODE and WX_PAY_MESSAGE hold
     * its errCode and errStr.
     */
    public static final String WX_PAY_RESULT = "com.tencent.mm.opensdk.openapi.WXPayMsg";
    public static final String WX_PAY_CODE = "wx_pay_code";
    public static final String WX_PAY_MESSAGE = "wx_pay_message";

  /**
   * 微信结果广播的Action
   */
  public static final String ACTION_WECHAT_RESULT = "action_wechat_result";
  /**
   * 微信登录的action
   */
  public final static String INTENT_ACTION_LOGIN = "intent_action_login";
  /**
   * 微信绑定的action
   */
  public final static String INTENT_ACTION_BIND = "intent_action_bind";
  /**
   * 微信分享的action
   */
  public final static String INTENT_ACTION_SHARE = "intent_action_share";
  /**
   * 广播中区分操作类型的Extra
   */
  public static final String EXTRA_ACTION = "extrta_action";
  /**
   * 微信的登录的code
   */
  public static final String EXTRA_WX_RESULT_CODE = "extra_wx_result_code";
  /**
   * 微信登录或者绑定结果
   */
  public static final String EXTRA_LOGIN_CODE = "extra_login_code";
  /**
   * 微信分享结果
   */
  public static final String EXTRA_SHARE_CODE = "extra_share_code";


  //微信登录-取消
  public static final int CODE_LOGIN_CANCEL = 3;
  //微信登录-失败
  public static final int CODE_LOGIN_DEF_FAIL = 5;
  //微信分享-取消
  public static final int CODE_SHARE_CANCEL = 4;
  //微信分享-失败
  public static final int CODE_SHARE_DEF_FAIL = 6;
  //微信登录和分享-成功
  public static final int CODE_SUCCESS = 0;
  /**
   * 微信回调的判断
   */
  public static final String STATE = "wechat_login";
  /**
   * Set on requests by WxLoginApi.wxBindin; WXEntryActivity sends responses carrying it as bind
   * broadcasts.
   */
  public static final String STATE_BIND = "wechat_bind";
}
