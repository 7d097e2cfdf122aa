/*
 * Holds three flags for whether an Apple, phone or WeiXin account is bound, as returned by
 * queryBindAccountInfo. The setters drop the is prefix that the field names carry.
 */
package com.mirero.jade.profile.bean;

public class BindAccountBean {

    private boolean isBindApple;
    private boolean isBindPhone;
    private boolean isBindWeiXin;

    public boolean isBindApple() {
        return isBindApple;
    }

    public void setBindApple(boolean bindApple) {
        isBindApple = bindApple;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public boolean isBindWeiXin() {
        return isBindWeiXin;
    }

    public void setBindWeiXin(boolean bindWeiXin) {
        isBindWeiXin = bindWeiXin;
    }
}
