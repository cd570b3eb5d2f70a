/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry we reach serves: a plain
 * replacement with only the members that the app calls. It makes no network call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** An interstitial that loads at once and, when shown, logs its unit and is used up. */
public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
    }
}
