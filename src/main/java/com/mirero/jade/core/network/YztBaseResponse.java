/*
 * Generic response envelope: success and errorCode report the outcome, and result carries a
 * payload whose type T the caller chooses. All fields have getters only.
 */
package com.mirero.jade.core.network;

/**
 * Envelope of the api/ services: {"result":...,"errorCode":0,"errorMsg":"","success":true}.
 */
public class YztBaseResponse<T> {
    private T result;
    private int errorCode;
    private String errorMsg;
    private boolean success;

    public T getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
