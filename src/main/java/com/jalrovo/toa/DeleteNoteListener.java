/*
 * Positive-button handler for the delete-note dialog. It ignores which button fired it and deletes
 * the note ShowPersonalNote holds as current.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DeleteNoteListener implements DialogInterface.OnClickListener {

		final ShowPersonalNote owner;

		DeleteNoteListener(ShowPersonalNote showPersonalNote) {
			owner = showPersonalNote;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			try
			{
				
				// Deletes the note whose id is in currentNoteId; any failure opens the crash
				// dialog.
				owner.deleteNote(owner.currentNoteId);
				
			}
			catch(Exception e)
			{
				// The owning screen is used as the context for the crash dialog.
				new CrashReporter(owner, e).showCrashDialog();
			}
			
		}

}
