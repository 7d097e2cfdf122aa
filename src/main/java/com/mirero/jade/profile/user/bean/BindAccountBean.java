/*
 * Holds three flags for which sign-in methods are bound to the account; MineApi's binding queries
 * return it.
 */
package com.mirero.jade.profile.user.bean;

public class BindAccountBean {

    /**
     * The accessors drop the "is" prefix (isBindApple()/setBindApple), so a getter-based mapper
     * sees the property bindApple while a field-based one sees isBindApple. Any flag absent from
     * the data stays false.
     */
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
