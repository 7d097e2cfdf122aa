/*
 * Read-only holder whose fields are set only by a reflective parser such as Gson. A key missing
 * from the response leaves its string null and isUpdate 0, which reads as not forced.
 */
package com.mirero.jade.core.bean;

/**
 * Answer of the app-update check: the new version, its APK download URL, the change log, and isUpdate 1 when the update is forced.
 */
public class AppUpdateBean {
    private String version;
    private String download;
    private String desc;
    private int isUpdate;

    public String getVersion() {
        return version;
    }

    public String getDownload() {
        return download;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsUpdate() {
        return isUpdate;
    }
}
