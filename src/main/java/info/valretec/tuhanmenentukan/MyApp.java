/*
 * Keeps one analytics tracker per tracker name for the whole process. Each tracker is made from
 * the shared GoogleAnalytics instance on its first request and handed back on every later one. The
 * synchronized getter keeps two threads from both making a tracker for the same name.
 */
package info.valretec.tuhanmenentukan;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApp extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    /**
     * Makes the tracker for this name once, then returns the same one.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            // The enum constant's name is used as the tracking id, so APP_TRACKER gets a tracker
            // whose id is the text APP_TRACKER.
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(trackerId.name()));
        }
        return mTrackers.get(trackerId);
    }
}
