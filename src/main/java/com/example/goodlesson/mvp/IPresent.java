/*
 * attachV and detachV bracket the time the presenter may call its view.
 */
package com.example.goodlesson.mvp;

/**
 * A presenter that is attached to its view while the view lives.
 */
public interface IPresent<V> {
    void attachV(V view);

    void detachV();

    boolean hasV();
}
