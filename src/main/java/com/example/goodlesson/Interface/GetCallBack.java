/*
 * Callback of one request: succeed gets the parsed reply, fail gets the reason.
 */
package com.example.goodlesson.Interface;

import com.example.goodlesson.parser.ErrorInfo;

/**
 * Result of one request made through XActivity.getRequest/postRequest.
 */
public interface GetCallBack<T> {
    void succeed(T o);

    void fail(ErrorInfo error);
}
