/*
 * Lets a lambda take an ErrorInfo where RxJava expects a Throwable consumer.
 */
package com.example.goodlesson.Interface;

import com.example.goodlesson.parser.ErrorInfo;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * RxJava error consumer that hands the failure on as an ErrorInfo, used as
 * {@code (OnError) error -> ...}.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        // ErrorInfo maps any throwable, so onError never sees the raw exception.
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
