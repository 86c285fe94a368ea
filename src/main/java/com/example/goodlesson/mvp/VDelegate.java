/*
 * Two lifecycle hooks with no arguments and no result.
 */
package com.example.goodlesson.mvp;

/**
 * Per-screen helper that XActivity pauses and destroys with the screen.
 */
public interface VDelegate {
    void pause();

    void destory();
}
