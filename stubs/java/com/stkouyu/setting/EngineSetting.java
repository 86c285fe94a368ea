/*
 * Stand-in for the speech evaluation SDK's engine settings (com.stkouyu), which Maven Central does not
 * serve: one instance per app, holding the listener SkEgnManager.initCloudEngine reports to.
 */
package com.stkouyu.setting;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;

public class EngineSetting {
    private static EngineSetting sInstance;
    private OnInitEngineListener mOnInitEngineListener;

    private EngineSetting() {
    }

    public static synchronized EngineSetting getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EngineSetting();
        }
        return sInstance;
    }

    public void setOnInitEngineListener(OnInitEngineListener listener) {
        mOnInitEngineListener = listener;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return mOnInitEngineListener;
    }
}
