/*
 * Dialog button handler that only cancels the dialog it was clicked in; the stored owner is not
 * read.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class NoteDialogCancelListener implements DialogInterface.OnClickListener {

		final ShowPersonalNote owner;

		NoteDialogCancelListener(ShowPersonalNote showPersonalNote) {
			owner = showPersonalNote;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		    dialog.cancel();
			
		}

}
