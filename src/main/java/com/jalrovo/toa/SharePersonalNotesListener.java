/*
 * On each tap, reloads all rows of Personal_note sorted by title. Each note becomes an HTML report
 * through buildNoteReport(i), is written to the app cache under a name taken from its cleaned
 * title, and adds a matching content URI. The URIs go out together in one SEND_MULTIPLE chooser,
 * and load failures show CrashReporter's dialog.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Shares every personal note as its own HTML attachment in one multi-item send, or shows a toast
 * when there are no notes.
 */
final class SharePersonalNotesListener implements View.OnClickListener {
	
	final SettingsActivity activity;
SharePersonalNotesListener(SettingsActivity settingactivity)
{
	activity =settingactivity;
}
	@Override
	public final void onClick(View arg0) {
		// One URI per note, in the order of activity.notes.
		ArrayList<Uri> uri = new ArrayList<Uri>();

		try {

			// Reopens the database and reloads the notes, sorted by title, on every click.
			activity.noteDatabase = new NoteDatabase(activity);

			activity.notes = activity.noteDatabase
					.queryNotes("Select * from Personal_note order by NoteTitle Asc");

		} catch (Exception e) {
			new CrashReporter(activity,e).showCrashDialog();
		}

		if (activity.notes.size() > 0) {

			for (int i = 0; i < activity.notes.size(); i++) {
				

				// Built from the note at the same index that supplies the file name below.
				StringBuffer personalNote = activity. buildNoteReport(i);

				// Removes characters that are unusable in file names or URIs, so "A/B: x?" becomes
				// "AB x". Titles that reduce to the same text share one file name and URI.
				String fileName = ((NoteDraft) activity.notes.get(i)).title
						.replaceAll("[%\\\\/^?:*#$\"<>'|]", "");

				CacheFileWriter.writeCacheFile(activity.getBaseContext(),
						"Theory of Acutes-Personal Note " + fileName
								+ ".html", personalNote);

				// This path must match the file name written above exactly.
				uri.add(Uri
						.parse("content://com.example.toa/Theory of Acutes-Personal Note "
								+ fileName
								+ ".html"));

			}
			Intent share = new Intent(
					android.content.Intent.ACTION_SEND_MULTIPLE);

			share.setType("text/plain");

			share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

			share.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Theory Of Acute: Personal Note ");

			share.putExtra(android.content.Intent.EXTRA_TEXT, "\nCreated using "
					+ activity.getResources().getString(R.string.app_name) + " "
					+ activity.getResources().getString(R.string.app_ver)
					+ "\n Powered By : Genetic Code Of Homoeopathy");

			// Lets the receiving app read the content URIs.
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri);

			// The chooser title comes from the share_fact string resource.
			activity.startActivity(Intent.createChooser(share, activity.getResources()
					.getString(R.string.share_fact)));

		} else {
			
			Toast.makeText(activity.getApplicationContext(),
					"Personal Notes are empty", Toast.LENGTH_SHORT).show();

		}
	}
}
