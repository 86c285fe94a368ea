/*
 * Callback with no arguments; the listener reads the new selection itself.
 */
package com.example.goodlesson.Interface;

/**
 * Told after a selection in a list changed.
 */
public interface OnCheckedChangeListener {
    void onCheckedChanged();
}
