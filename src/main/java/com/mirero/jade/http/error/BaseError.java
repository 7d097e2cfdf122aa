/*
 * Being a RuntimeException, it can travel through RxJava error paths as well as reach onFailure;
 * the factories pair a fixed HttpCode with the given or a fixed message.
 */
package com.mirero.jade.http.error;

/**
 * Failure handed to HttpObserver.onFailure: a code (server errorCode or one of HttpCode) and a
 * message.
 */
public class BaseError extends RuntimeException {
  private final int code;

  public BaseError(int code, String message) {
    super(message);
    this.code = code;
  }

  public BaseError(Throwable cause) {
    super(cause.getMessage(), cause);
    // A wrapped throwable always gets OTHER_ERROR, whatever it was; its message is kept.
    this.code = HttpCode.OTHER_ERROR.getCode();
  }

  public int getCode() {
    return code;
  }

  public static BaseError netWorkError() {
    return new BaseError(HttpCode.NETWORK_ERROR.getCode(), "网络连接失败，请检查网络");
  }

  public static BaseError nullDataError(String message) {
    return new BaseError(HttpCode.NULLDATA_ERROR.getCode(), message);
  }

  /**
   * This overload keeps the given code and does not use NULLDATA_ERROR.
   */
  public static BaseError nullDataError(int code, String message) {
    return new BaseError(code, message);
  }

  public static BaseError jsonParseError() {
    return new BaseError(HttpCode.JSONPARSE_ERROR.getCode(), "数据解析错误");
  }

  public static BaseError unKnowError() {
    return new BaseError(HttpCode.UNKNOW_ERROR.getCode(), "未知错误");
  }
}
