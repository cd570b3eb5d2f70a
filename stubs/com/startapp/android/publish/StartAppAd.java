/*
 * Stand-in for the StartApp SDK, which no registry we reach serves: a plain replacement with only
 * the members that the app calls. It makes no network call; what it would show, it logs.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {

    /** Takes the context only; it may be an activity that is not yet created. */
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
        Log.i("StartApp", "splash");
    }

    public void showAd() {
        Log.i("StartApp", "ad");
    }

    public void onBackPressed() {
        Log.i("StartApp", "exit ad");
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
