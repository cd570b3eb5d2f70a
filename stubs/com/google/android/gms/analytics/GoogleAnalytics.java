/*
 * Stand-in for Google Analytics (play-services-analytics), which no registry we reach serves: a
 * plain replacement with only the members that the app calls. It sends nothing; it logs.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** One instance a process; an activity's start and stop are logged for each tracker made. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final List<Tracker> trackers = new ArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId);
        trackers.add(tracker);
        return tracker;
    }

    public void reportActivityStart(Activity activity) {
        report("start", activity);
    }

    public void reportActivityStop(Activity activity) {
        report("stop", activity);
    }

    private synchronized void report(String what, Activity activity) {
        for (Tracker tracker : trackers) {
            Log.i("GoogleAnalytics", tracker.trackingId + " " + what + " " + activity.getClass().getSimpleName());
        }
    }
}
