/*
 * Stand-in for the speech evaluation SDK's engine-start listener (com.stkouyu), which Maven Central does not
 * serve. SkEgnManager calls it on the main thread.
 */
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed();
}
