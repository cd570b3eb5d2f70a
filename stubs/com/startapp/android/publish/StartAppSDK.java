/*
 * Stand-in for the StartApp SDK, which no registry we reach serves: a plain replacement with only
 * the members that the app calls. It makes no network call; what it would show, it logs.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

    public static void init(Activity activity, String appId, boolean returnAds) {
        Log.i("StartApp", "init " + appId);
    }
}
