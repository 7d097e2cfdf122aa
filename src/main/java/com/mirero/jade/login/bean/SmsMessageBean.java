/*
 * Holds one string, msg, set from the parsed answer and read back through its getter.
 */
package com.mirero.jade.login.bean;

/**
 * Answer of member/api/member/verificationCode: the server's message about the code it sent.
 */
public class SmsMessageBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
