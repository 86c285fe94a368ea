/*
 * Stand-in for Meiqia's MQIntentBuilder (com.meiqia.meiqiasdk), the customer-service chat SDK, which is not
 * rebuilt: builds the Intent that opens the given conversation activity with the client info as an extra
 * (MQConversationActivity.CLIENT_INFO, a HashMap<String, String>).
 */
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {
    private final Context mContext;
    private final Class<? extends Activity> mActivityClass;
    private HashMap<String, String> mClientInfo;

    public MQIntentBuilder(Context context, Class<? extends Activity> activityClass) {
        mContext = context;
        mActivityClass = activityClass;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        mClientInfo = clientInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, mActivityClass);
        if (mClientInfo != null) {
            intent.putExtra(MQConversationActivity.CLIENT_INFO, new HashMap<>(mClientInfo));
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
