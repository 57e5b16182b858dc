// Stand-in for Google Analytics v3's EasyTracker (com.google.analytics.tracking.android), an
// analytics service: a(Context) returns the tracker; a(Activity) (activity start) and a()
// (activity end) record nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static final EasyTracker TRACKER = new EasyTracker();

	public static EasyTracker a(Context context) {
		return TRACKER;
	}

	public void a(Activity activity) {
	}

	public void a() {
	}
}
