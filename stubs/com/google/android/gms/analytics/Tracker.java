/*
 * Stand-in for Google Analytics (play-services-analytics), which no registry we reach serves: a
 * plain replacement with only the members that the app calls. It sends nothing; it logs.
 */
package com.google.android.gms.analytics;

public class Tracker {
    final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
