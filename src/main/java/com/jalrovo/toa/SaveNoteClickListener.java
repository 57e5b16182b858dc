/*
 * Saves a personal note from the AddpersonalNotes form. A title that is empty once newlines become
 * spaces and it is trimmed is refused with a toast. Otherwise the title, the body and the date
 * view's text are inserted into personal_note, and the form is replaced by PersonalNotesActivity.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

final class SaveNoteClickListener implements android.view.View.OnClickListener {

	private final AddpersonalNotes owner;

	SaveNoteClickListener(AddpersonalNotes addpersonalNotes) {
		owner = addpersonalNotes;
	}

	@Override
	public final void onClick(View v) {
		// Newlines are turned into spaces before trimming, so a title made only of newlines and
		// spaces, such as "\n  ", ends up empty and is refused.
		String note_title = owner.titleInput.getText().toString().replace("\n", " ").trim();
		if (note_title.length() == 0) {
			Toast.makeText(owner.getApplicationContext(),"Note Title Can not be Empty", Toast.LENGTH_SHORT).show();
		} else {
			Date date = new Date();
			String time = date.getHours()+":"+date.getMinutes()+":"+date.getSeconds();
			// Prepare the query for insertion of values
			if(SplashScreen.debugEnabled){
				System.out.println("Note Title"+owner.titleInput.getText());
				System.out.println("Note "+owner.noteInput.getText());
				System.out.println("Note Date"+owner.dateView.getText());
			}
			String datetime = owner.dateView.getText()+" "+time;
			// Every single quote is doubled so that it stays inside its SQL string literal: O'Neil
			// is stored as O''Neil. The title gets the same newline replacement and trim as in the
			// check above.
			final String query = "insert into personal_note (NoteTitle,Note,Ndate) values ('" + owner.titleInput.getText().toString().replace("\n", " ").trim().replaceAll("'", "''")
					+ "','" + owner.noteInput.getText().toString().replaceAll("'", "''") + "','" + owner.dateView.getText().toString().replaceAll("'", "''") + "')";
			if(SplashScreen.debugEnabled)
				System.out.println("Query is "+query);
			// If the insert throws, the code below is skipped: the form stays open and the crash
			// dialog is shown.
			try {
				PersonalNotesActivity.db.execute(query);
				// The form is finished before PersonalNotesActivity is started, so Back does not
				// return to the submitted form.
				owner.finish();
				owner.saveButton.setEnabled(false);
				Intent i = new Intent(owner, PersonalNotesActivity.class);
				owner.startActivity(i);
				Toast.makeText(owner.getApplicationContext(),"Personal Note is added", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				new CrashReporter(owner, e).showCrashDialog();
			}

		}
	}
}
