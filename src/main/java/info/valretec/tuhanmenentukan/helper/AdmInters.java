package info.valretec.tuhanmenentukan.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's AdMob interstitial: made and loaded once by the splash, shown later from any screen.
 */
public class AdmInters {
    private static InterstitialAd interstitial;

    public static void setInters(Activity activity, String unitId) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(unitId);
    }

    public static void load() {
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing until an interstitial has been made and has loaded.
     */
    public static void show() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
