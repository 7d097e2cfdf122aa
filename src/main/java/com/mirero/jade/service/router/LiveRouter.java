/*
 * Holds the live route constant, built from the /live/ prefix.
 */
package com.mirero.jade.service.router;

public class LiveRouter extends BaseRouter {

    private static final String BASE_URL = "/live/";
    public static final String LIVE_FRAGMENT = BASE_URL + "liveList/";

}
