// Stand-in for Google Analytics v3's EasyTracker (com.google.analytics.tracking.android), an
// analytics service: getInstance(Context) returns the tracker; activityStart(Activity) and
// activityStop(Activity) record nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static final EasyTracker TRACKER = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return TRACKER;
	}

	/**
	 * Empty here, while the library's call starts tracking the activity.
	 */
	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
