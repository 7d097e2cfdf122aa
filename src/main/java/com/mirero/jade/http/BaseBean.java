package com.mirero.jade.http;

/**
 * Envelope of the legacy API: {"errorCode":0,"errorMsg":"","data":...,"success":true}.
 */
public class BaseBean<T> {
  private int errorCode;
  private String errorMsg;
  private T data;
  private boolean success;

  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public boolean isSuccess() {
    return success;
  }
}
