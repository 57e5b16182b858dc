/*
 * Saves edits to a personal note. A blank title shows a toast and stops; otherwise the title, note
 * text and date are written into the personal_Note row whose NoteNo is
 * ShowPersonalNote.selectedNoteId. The save button is then disabled and the editor closes, while a
 * failed write shows a crash dialog and leaves the editor open.
 */
package com.jalrovo.toa;

import android.view.View;
import android.widget.Toast;

final class NoteSaveListener implements android.view.View.OnClickListener
{
    final EditNote activity;

    NoteSaveListener(EditNote App)
    {
        activity = App;
    }

    @Override
    public final void onClick(View v)
    {
        // Newlines count as spaces, so a title made only of line breaks or spaces is rejected.
        if((activity.titleEdit.getText().toString().replace("\n", " ")).trim().length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), "Note Title Can not be Empty", Toast.LENGTH_SHORT).show();
        } else
        {
            if(SplashScreen.debugEnabled)
            {
                System.out.println((new StringBuilder("Note Title")).append(activity.titleEdit.getText()).toString());
                System.out.println((new StringBuilder("Note ")).append(activity.noteEdit.getText()).toString());
                System.out.println((new StringBuilder("Note Date")).append(activity.dateView.getText()).toString());
            }
            // Single quotes are doubled so each text stays inside its SQL literal; for example
            // it's becomes 'it''s'. The title also loses newlines and outer spaces, while the note
            // body keeps both.
            String query = (new StringBuilder("UPDATE personal_Note set NoteTitle='")).append(activity.titleEdit.getText().toString().replace("\n", " ").trim().replaceAll("'", "''")).append("' , Note='").append(activity.noteEdit.getText().toString().replaceAll("'", "''")).append("' , NDate='").append(activity.dateView.getText().toString().replaceAll("'", "''")).append("' where NoteNo=").append(ShowPersonalNote.selectedNoteId).toString();
            if(SplashScreen.debugEnabled)
                System.out.println((new StringBuilder("Query is ")).append(query).toString());
            try
            {
                PersonalNotesActivity.db.execute(query);
                activity.saveButton.setEnabled(false);
                activity.finish();
                Toast.makeText(activity.getApplicationContext(), "Personal Note is modified", Toast.LENGTH_SHORT).show();
            }
            catch(Exception E)
            {
                CrashReporter reporter = new CrashReporter(activity, E);
                reporter.showCrashDialog();
            }
        }
    }
}
