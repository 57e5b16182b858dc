package com.jalrovo.toa;

import android.content.DialogInterface;

//listener that only dismisses the dialog

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	DismissDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Empty on purpose, because the dialog closes itself when a button is clicked.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
	// Nothing to do here, so just leave the function blank here.
}
