/*
 * Maps every error of a request to one ResponseThrowable type with a numeric code and a display
 * message, so callers handle a single exception type. handleException tests the cases in order and
 * the first match wins: already-mapped errors, server business errors, HTTP status errors, parse
 * errors, timeouts, connection failures, then anything else. ServerException is the type other
 * code throws to report a business failure, and the mapping copies its code and message.
 */
package com.mirero.jade.core.network.errorhandler;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns any failure of an api/ request into a ResponseThrowable with a code and a message a user
 * can read.
 */
public class ExceptionHandle {
    /**
     * These codes have four digits, so they never collide with the three-digit HTTP status codes
     * that handleException also uses as codes.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponseThrowable handleException(Throwable e) {
        // Returned as is, so mapping an already-mapped error a second time changes nothing.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            return new ResponseThrowable(e, serverException.getCode(), serverException.getMessage());
        }
        if (e instanceof HttpException) {
            // The HTTP status becomes the code: a 404 response gives code 404, with the status
            // also in the message.
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        }
        // The fallback keeps the cause's own message, which can be null.
        return new ResponseThrowable(e, UNKNOWN, e.getMessage());
    }

    public static class ResponseThrowable extends Exception {
        private final int code;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * A business error the server reported inside a successful HTTP response.
     */
    public static class ServerException extends RuntimeException {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        @Override
        public String getMessage() {
            // Returns the field set by setMessage rather than a constructor message, so it returns
            // null until setMessage is called.
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
