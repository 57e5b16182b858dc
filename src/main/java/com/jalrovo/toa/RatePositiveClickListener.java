/*
 * Opens the store details page for whatever package the app runs under. The package name is read
 * from the activity at click time.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//listener that opens the app's store listing
final class RatePositiveClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RatePositiveClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
