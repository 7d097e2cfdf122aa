/*
 * Mutable event carrying two flags for a login: whether binding should be shown and whether the
 * privacy agreement was accepted, both false by default.
 */
package com.mirero.jade.core.event;

public class LoginEvent {
    private boolean showBind;
    private boolean isPrivacyAgreed = false; // 是否同意隐私协议

    public boolean isShowBind() {
        return showBind;
    }

    public void setShowBind(boolean showBind) {
        this.showBind = showBind;
    }

    public boolean isPrivacyAgreed() {
        return isPrivacyAgreed;
    }

    public void setPrivacyAgreed(boolean privacyAgreed) {
        isPrivacyAgreed = privacyAgreed;
    }
}
