/*
 * Same behavior as EditNoteDialogDismissListener: every dismiss calls EditNote.removeDialog(100),
 * ignoring which dialog was passed in, so both listeners act on one id.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

/**
 * EditNoteDismissListener is a listener class for dismiss events.
 * <p>
 * Removes the occupied dialog on dismiss request.
 * </p>
 */
final class EditNoteDismissListener implements DialogInterface.OnDismissListener {
	
	final EditNote editNote;
	
	EditNoteDismissListener(EditNote editNote) {
		this.editNote = editNote;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		editNote.removeDialog(100);
	}
}
