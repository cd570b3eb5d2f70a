/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry we reach serves: a plain
 * replacement with only the members that the app calls. It makes no network call.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
