/*
 * Callback with no arguments, fired when playback reaches its end.
 */
package com.example.goodlesson.Interface;

/**
 * Told when a video player finishes playing.
 */
public interface OnCompletionListener {
    void onCompletion();
}
