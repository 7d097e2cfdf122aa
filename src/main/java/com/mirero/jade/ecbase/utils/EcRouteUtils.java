/*
 * Static ARouter navigation helpers. Each one builds a fixed route path, attaches extras under
 * fixed keys and navigates at once; the key strings must match what the target page reads.
 */
package com.mirero.jade.ecbase.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.router.BaseRouter;

import java.util.ArrayList;
import java.util.List;

public class EcRouteUtils extends BaseRouter {

    /**
     * The media list travels as one string, and the boolean goes under the key "videoPlay" rather
     * than the parameter name.
     */
    public static void goodMediaShow(String mediaList, String mediaUrl, boolean isVideoPlay) {
        ARouter.getInstance().build("/ecbase/goodMediaShow")
                .withString("mediaList", mediaList)
                .withString("mediaUrl", mediaUrl)
                .withBoolean("videoPlay", isVideoPlay)
                .navigation();
    }

    /**
     * backIds is cast to ArrayList, so the caller must pass an ArrayList instance; any other List
     * type throws ClassCastException.
     */
    public static void categorySearch(String searchKeyWord, List<String> backIds) {
        ARouter.getInstance()
                .build("/home/categorySearch")
                .withString("searchKeyWord", searchKeyWord)
                .withStringArrayList("backIds", (ArrayList<String>) backIds)
                .navigation();
    }
}
