/*
 * Adapter over the speech evaluation listener: record start, record end and score are all empty,
 * so a subclass overrides just what it uses.
 */
package com.example.goodlesson.Interface;

import com.stkouyu.listener.OnRecordListener;

/**
 * Speech evaluation listener with nothing to do by default; screens override what they need.
 */
public class MyOnRecordListener implements OnRecordListener {
    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecordEnd(String message) {
    }

    @Override
    public void onScore(String result) {
    }
}
