/*
 * Builds JSON reply strings that hold a success flag and a result payload. Each static factory
 * makes a private instance and serializes it with GsonUtils, so callers get text rather than a
 * bean.
 */
package com.mirero.jade.h5.bean;

import com.blankj.utilcode.util.GsonUtils;

public class ResultBean {
    private boolean success;
    private Object result;

    private ResultBean(boolean success, Object result) {
        this.success = success;
        this.result = result;
    }

    /**
     * Uses an empty string as the result, not null.
     */
    public static String success() {
        return success("");
    }
    public static String success(Object result) {
        return GsonUtils.toJson(new ResultBean(true, result));
    }
    public static String fail() {
        return fail("");
    }
    public static String fail(Object result) {
        return GsonUtils.toJson(new ResultBean(false, result));
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
