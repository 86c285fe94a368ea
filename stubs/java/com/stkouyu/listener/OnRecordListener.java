/*
 * Stand-in for the speech evaluation SDK's recording listener (com.stkouyu), which Maven Central does not
 * serve. SkEgnManager calls it on the main thread: onRecordStart when the microphone is open, then, after
 * stopRecord, onRecordEnd (an empty message, or what went wrong) and onScore with the result JSON
 * {"tokenId":..., "refText":..., "result":{"overall":N, ...}}.
 */
package com.stkouyu.listener;

public interface OnRecordListener {
    void onRecordStart();

    void onRecordEnd(String message);

    void onScore(String result);
}
