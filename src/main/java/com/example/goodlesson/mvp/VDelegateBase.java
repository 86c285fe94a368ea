/*
 * create ignores the context and returns a new instance whose pause and destory do nothing.
 */
package com.example.goodlesson.mvp;

import android.content.Context;

/**
 * The plain delegate: the screens keep nothing in it that needs pausing or releasing.
 */
public class VDelegateBase implements VDelegate {

    public static VDelegate create(Context context) {
        return new VDelegateBase();
    }

    @Override
    public void pause() {
    }

    @Override
    public void destory() {
    }
}
