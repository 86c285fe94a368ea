/*
 * Stand-in for MobSDK (com.mob), the share service's SDK, which is not rebuilt: it keeps the application
 * context the share sheet is shown with and records the user's answer to the privacy policy.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context sContext;
    private static Boolean sPolicyGranted;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    /** Records whether the user agreed to the privacy policy; the callback, if any, is told it is done. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        sPolicyGranted = granted;
        if (callback != null) {
            // The callback runs at once on the caller's thread, and onFailure is never called.
            // MobSDK reports back only after sending the answer to its servers.
            callback.onComplete(null);
        }
    }
}
