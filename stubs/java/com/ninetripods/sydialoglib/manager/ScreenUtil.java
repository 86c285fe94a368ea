// Stand-in for the SYDialog library (com.ninetripods.sydialoglib.manager.ScreenUtil): screen size.
package com.ninetripods.sydialoglib.manager;

import android.app.Activity;

public class ScreenUtil {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
