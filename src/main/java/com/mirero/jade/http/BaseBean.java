/*
 * Gson fills the private fields by their JSON names through the annotations, and callers read them
 * through getters; success, errorCode and errorMsg are separate fields, so each caller decides
 * which one it checks.
 */
package com.mirero.jade.http;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the legacy API: {"errorCode":0,"errorMsg":"","data":...,"success":true}.
 */
public class BaseBean<T> {
  // Named apart from the properties, so Kotlin callers reach the getters rather than the private fields.
  @SerializedName("errorCode")
  private int mErrorCode;
  @SerializedName("errorMsg")
  private String mErrorMsg;
  @SerializedName("data")
  private T mData;
  @SerializedName("success")
  private boolean mSuccess;

  public int getErrorCode() {
    return mErrorCode;
  }

  public void setErrorCode(int errorCode) {
    this.mErrorCode = errorCode;
  }

  public String getErrorMsg() {
    return mErrorMsg;
  }

  /**
   * Null when the response carried no data.
   */
  public T getData() {
    return mData;
  }

  public void setData(T data) {
    this.mData = data;
  }

  public boolean isSuccess() {
    return mSuccess;
  }
}
