/*
 * Holds one public string constant for the login code to read.
 */
package com.mirero.jade.login;

public class LoginConfig {
    public final static String FAST_LOGIN_KEY = "YOUR_FAST_LOGIN_KEY";
}
