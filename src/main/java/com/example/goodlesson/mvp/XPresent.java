/*
 * Holds one view reference; asynchronous callbacks should check hasV first, because after the
 * screen detaches, getV returns null.
 */
package com.example.goodlesson.mvp;

/**
 * Base presenter: holds the view between attachV and detachV; getV() is null after detachV.
 */
public class XPresent<V extends IView> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    @Override
    public boolean hasV() {
        return v != null;
    }

    public V getV() {
        return v;
    }
}
