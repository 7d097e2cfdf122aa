/*
 * Single-field holder; msg is stored and returned as given, and is null when absent.
 */
package com.mirero.jade.profile.user.bean.response;

/**
 * Answer of api/member/api/member/verificationCode: the server's message about the code it sent.
 */
public class SmsMessageResponse {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
