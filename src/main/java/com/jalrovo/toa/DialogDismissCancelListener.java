/*
 * Dialog button handler that cancels its dialog on click, the same as DialogCancelListener.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DialogDismissCancelListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.cancel();

	}
}
