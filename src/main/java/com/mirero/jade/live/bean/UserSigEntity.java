/*
 * A read-only pair with no setters: identifier and userSig stay null until a parser fills them.
 */
package com.mirero.jade.live.bean;

/**
 * The IM identity handed out by live/im/userSig: the identifier to log in with and its signature.
 */
public class UserSigEntity {

    private String identifier;
    private String userSig;

    public String getIdentifier() {
        return identifier;
    }

    public String getUserSig() {
        return userSig;
    }
}
