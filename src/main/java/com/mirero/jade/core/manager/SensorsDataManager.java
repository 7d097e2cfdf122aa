/*
 * Process-wide singleton that maps activity names to analytics screen entries parsed from the
 * sensorsData.json asset. It looks up each entry's path and title, and falls back to an empty
 * string when the name has no entry.
 */
package com.mirero.jade.core.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;
import com.mirero.jade.core.bean.SensorsScreenBean;

import java.util.HashMap;

public class SensorsDataManager {

    private HashMap<String, SensorsScreenBean> mSensorsData;

    private static SensorsDataManager instance;

    /**
     * synchronized keeps two threads from each creating an instance on first access.
     */
    public static synchronized SensorsDataManager getInstance() {
        if (instance == null) {
            instance = new SensorsDataManager();
        }
        return instance;
    }

    private SensorsDataManager() {
        mSensorsData = getSensorsData();
    }

    /**
     * Parses the asset only while the map is still null, so repeated lookups reuse the first
     * parse. The constructor calls this first, when the field is always null.
     */
    protected HashMap<String, SensorsScreenBean> getSensorsData() {
        if (mSensorsData == null) {
            mSensorsData = GsonUtils.fromJson(ResourceUtils.readAssets2String("sensorsData.json"), new TypeToken<HashMap<String, SensorsScreenBean>>() {
            }.getType());
        }
        return mSensorsData;
    }

    public String getScreenUrl(String activityName) {
        SensorsScreenBean sensorsScreenBean = getSensorsData().get(activityName);
        // A name with no entry gives "", but an entry whose path is null still returns null.
        return sensorsScreenBean != null ? sensorsScreenBean.getPath() : "";
    }

    public String getScreenTitle(String activityName) {
        SensorsScreenBean sensorsScreenBean = getSensorsData().get(activityName);
        return sensorsScreenBean != null ? sensorsScreenBean.getTitle() : "";
    }

}
