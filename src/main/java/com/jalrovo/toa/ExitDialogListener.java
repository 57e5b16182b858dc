/*
 * Click handler for the exit dialog: it calls the activity's onStop, then MainActivity.finishAll,
 * then finishes this activity.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

//listener to exit the app

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.onStop();
		MainActivity.finishAll();
		activity.finish();
	}
}
