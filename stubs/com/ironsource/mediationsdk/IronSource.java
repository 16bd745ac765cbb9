// Stand-in for the IronSource SDK: activity resume/pause notifications.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private static Activity resumedActivity;

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }
}
