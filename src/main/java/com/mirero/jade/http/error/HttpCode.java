/*
 * Named HTTP and client-side status codes. Each constant carries its numeric code, which getCode
 * returns.
 */
package com.mirero.jade.http.error;

public enum HttpCode {
  OK(200), CLIENT_ERROR(400), SERVER_ERROR(500), NODATA_ERROR(600), NULLDATA_ERROR(995), JSONPARSE_ERROR(996), NETWORK_ERROR(997), OTHER_ERROR(998), UNKNOW_ERROR(999);
  private int code;

  HttpCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
