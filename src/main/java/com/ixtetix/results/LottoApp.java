/*
 * Lazily creates one analytics tracker per TrackerType, named after the enum constant, and caches
 * it so later calls for that type return the same tracker.
 */
package com.ixtetix.results;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Application subclass that keeps one analytics tracker per tracker type.
 */
public class LottoApp extends Application {

	public enum TrackerType {
		APP_TRACKER
	}

	private final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

	public synchronized Tracker getTracker(TrackerType type) {
		if (!trackers.containsKey(type))
			trackers.put(type, GoogleAnalytics.getInstance(this).newTracker(type.name()));
		return trackers.get(type);
	}
}
