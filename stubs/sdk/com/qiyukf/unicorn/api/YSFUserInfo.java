// Stand-in for the Qiyu CRM user info (the SDK is not served).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** CRM fields as a JSON array text. */
    public String data;
}
