/*
 * Built from any throwable that reaches an error callback (see OnError). It sorts the failure by
 * type into a code and a message the screen can show. The branches run from most to least
 * specific.
 */
package com.example.goodlesson.parser;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * A failed request as the screens show it: the server's code and message, the HTTP status, or a
 * local failure with a readable message.
 */
public class ErrorInfo {
    /** No connection could be made or it broke off. */
    public static final int NETWORK_ERROR = -1;
    /**
     * These negative codes never collide with HTTP status codes, which are positive.
     */
    public static final int TIMEOUT = -2;
    /** The reply could not be read. */
    public static final int PARSE_ERROR = -3;
    public static final int UNKNOWN = -4;

    private int errorCode;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        // CodeException and SocketTimeoutException are both IOExceptions, so these branches must
        // stay above the IOException branch, or they would be reported as network failures.
        if (throwable instanceof ResponseParser.CodeException) {
            errorCode = ((ResponseParser.CodeException) throwable).getCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            // Example: a 500 reply that is not an envelope gives code 500 and "服务器异常(状态码 500)".
            errorMsg = "服务器异常(状态码 " + errorCode + ")";
        } else if (throwable instanceof SocketTimeoutException) {
            errorCode = TIMEOUT;
            errorMsg = "网络连接超时，请稍后重试";
        } else if (throwable instanceof IOException) {
            errorCode = NETWORK_ERROR;
            errorMsg = "网络连接失败，请检查网络";
        } else if (throwable instanceof JsonParseException) {
            errorCode = PARSE_ERROR;
            errorMsg = "数据解析失败";
        } else {
            errorCode = UNKNOWN;
            // A null throwable lands here and gets the default message.
            errorMsg = throwable == null || throwable.getMessage() == null ? "请求失败，请稍后重试" : throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
