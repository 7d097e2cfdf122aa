/*
 * Holds fixed strings for Sensors Data tracking: three event names, one of which
 * SensorsDataManager tracks, and four property keys for URL, error and code values.
 */
package com.mirero.jade.core.track;

/***
 * 神策常量类:字段常量类
 */
public class SensorsConst {
    public static final String COMMON_EXCEPTION = "common_exception";
    public static final String COMMON_HTTP = "common_http";
    public static final String COMMON_HTTP_ERROR = "common_http_error";

    public static final String URL = "url";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MESSAGE = "error_message";
    public static final String CODE = "code";

}
