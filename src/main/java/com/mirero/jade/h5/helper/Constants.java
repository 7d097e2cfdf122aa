/*
 * String constants naming keys for data, access token and user info.
 */
package com.mirero.jade.h5.helper;

public class Constants {
    public static final String DATA = "data";

    public static final String ACCESS_TOKEN = "accessToken";
    public static final String USER_INFO = "userInfo";
}
