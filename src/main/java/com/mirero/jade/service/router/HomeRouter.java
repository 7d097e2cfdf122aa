/*
 * Holds route constants under the /home/ prefix and static launchers for home-module screens,
 * which navigate through ARouter without passing a context.
 */
package com.mirero.jade.service.router;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeRouter extends BaseRouter {

    private static final String BASE_URL = "/home/";
    /**
     * The prefix already ends in a slash, so paths come out with a trailing slash, such as
     * "/home/homeFragment/".
     */
    public static final String HOME_FRAGMENT = BASE_URL + "homeFragment/";
    public static final String LIVE_LIST = BASE_URL + "liveList/";

    public static void launchDiscoverActivity(int tagPosition) {
        ARouter.getInstance().build("/home/newDiscover").withInt("tagPosition", tagPosition).navigation();
    }

    public static void launchDiscoverVideoTab() {
        ARouter.getInstance().build("/app/videoTab").navigation();
    }

    public static void launchDiscoverFollowTab() {
        // The follow tab is tag position 1 of the discover screen and is passed as the tagPosition
        // extra.
        launchDiscoverActivity(1);
    }

    public static void launchVideoPublisher(int publisherId) {
        ARouter.getInstance().build("/home/videoPublisher").withInt("id", publisherId).navigation();
    }


}
