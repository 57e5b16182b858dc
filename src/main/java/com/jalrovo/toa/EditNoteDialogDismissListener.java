/*
 * On any dismiss of the dialog it is attached to, calls EditNote.removeDialog with id 100,
 * whichever dialog fired; EditNoteDismissListener does the same.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

/**
 * EditNoteDialogDismissListener is a listener class for dismiss events.
 * <p>
 * Removes the occupied dialog on dismiss request.
 * </p>
 */
final class EditNoteDialogDismissListener implements DialogInterface.OnDismissListener {

	final EditNote editNote;

	EditNoteDialogDismissListener(EditNote editNote) {
		this.editNote = editNote;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		editNote.removeDialog(100);
	}
}
