/*
 * Holds the signed WeChat pay parameters as read-only strings and offers one completeness check
 * before they are handed to WeChat.
 */
package sdk.wxsdk.entity;

import android.text.TextUtils;

/**
 * The WeChat pay parameters the server signed for one order.
 */
public class WxPayRequest {
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * True when every parameter WeChat needs is present.
     */
    public boolean isValid() {
        // TextUtils.isEmpty is true for null and for "", so any missing or empty field makes this
        // false. Text made only of spaces still passes.
        return !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(packageValue)
                && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign);
    }
}
