/*
 * Adapter over the speech engine's start-up listener: all three callbacks are empty, so a subclass
 * overrides only the ones it needs.
 */
package com.example.goodlesson.Interface;

import com.stkouyu.listener.OnInitEngineListener;

/**
 * Speech engine start-up listener with nothing to do by default; screens override what they need.
 */
public class MyOnInitEngineListener implements OnInitEngineListener {
    @Override
    public void onStartInitEngine() {
    }

    @Override
    public void onInitEngineSuccess() {
    }

    @Override
    public void onInitEngineFailed() {
    }
}
