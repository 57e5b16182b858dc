/*
 * Dialog button handler that cancels the dialog, which also fires any cancel listener set on it.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}
}
