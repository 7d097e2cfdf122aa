/*
 * Loads a map from screen key to SensorsScreenBean out of the sensorsData.json asset once, inside
 * a lazily created singleton, and answers URL and title lookups from it. trackError reports a
 * throwable's message to the Sensors Data SDK as a common_exception event.
 */
package com.mirero.jade.core.track;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.core.bean.SensorsScreenBean;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * description:sensorsData.json文件中是页面url、title数据
 */
public class SensorsDataManager {

    private static SensorsDataManager instance;

    private HashMap<String, SensorsScreenBean> mSensorsData;

    /**
     * Synchronized so two threads that see null at the same time cannot build two instances, each
     * reading the asset.
     */
    synchronized public static SensorsDataManager getInstance() {
        if (instance == null) {
            instance = new SensorsDataManager();
        }
        return instance;
    }

    private SensorsDataManager() {
        mSensorsData = getSensorsData();
    }

    /**
     * Parses the asset only while the field is null; later calls reuse the map the constructor
     * built.
     */
    protected HashMap<String, SensorsScreenBean> getSensorsData(){
        if (mSensorsData == null){
            //读取json文件
            String json_sensorsData = ResourceUtils.readAssets2String("sensorsData.json");
            Type listType = new TypeToken<HashMap<String, SensorsScreenBean>>() {
            }.getType();
            mSensorsData = GsonUtils.fromJson(json_sensorsData, listType);
        }
        return mSensorsData;
    }

    /**
     * Returns an empty string instead of null when key has no bean; getScreenTitle does the same.
     */
    public String getScreenUrl(String key) {
        SensorsScreenBean bean = getSensorsData().get(key);
        if (bean != null) {
            return bean.getPath();
        }
        return "";
    }

    public String getScreenTitle(String key) {
        SensorsScreenBean bean = getSensorsData().get(key);
        if (bean != null) {
            return bean.getTitle();
        }
        return "";
    }

    /**
     * Every failure, including a null e, is caught and printed, so tracking never throws to the
     * caller.
     */
    public void trackError(Throwable e) {
        try {
            JSONObject mPublicProperties = new JSONObject();
            String message = e.getMessage();
            mPublicProperties.put("message", message);
            SensorsDataAPI.sharedInstance().track(SensorsConst.COMMON_EXCEPTION, mPublicProperties);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
