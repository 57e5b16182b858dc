/*
 * Runs a note search over the personal_note table and lists the matches, or closes the screen when
 * there are none. onCreate copies PersonalNotesActivity.searchQuery, opens a NoteDatabase and
 * calls loadNotes. loadNotes picks the query form from PersonalNotesActivity.position (0 title, 1
 * date, 2 title or body), stores the rows in the static notes list and unpacks them into parallel
 * arrays. onCreate then turns those arrays into NoteListEntry rows for a NotesAdapter and hands
 * clicks to a NoteSearchClickListener. The static fields keep the last result set at class level,
 * where other classes in the package can read it.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.util.ArrayList;

public class Search_activity_notes extends SherlockActivity {

	/**
	 * Holds the NoteDraft rows of the last search. It is static, so it keeps the previous result
	 * until loadNotes assigns it again.
	 */
	public static ArrayList notes;
	static int selectedPosition;
	ListView noteListView;
	ArrayList noteItems;
	static NoteDatabase database;
	static String searchQuery;
	int[] noteNumbers;
	static int[] noteIds;
	static String[] noteTitles;
	static String[] noteBodies;
	static String[] noteDates;
	static String[] noteCategories;

	// Doubles single quotes so the search text cannot break out of the SQL literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Requires database and searchQuery to be set first, as onCreate does. If position is not 0, 1
	 * or 2, no query runs and notes keeps its earlier value.
	 */
	public final void loadNotes() {
		if (PersonalNotesActivity.position == 0) {
			String qq = this.searchQuery;
			if (SplashScreen.debugEnabled) {
				System.out.println("Query is " + qq);
			}
			// Matches the text anywhere in the title, with results sorted by title. A search for
			// it's becomes like '%it''s%' after escapeSql.
			String myQuery = "select * from personal_note where NoteTitle like '%"
					+ escapeSql(qq) + "%' order by NoteTitle Asc";
			notes = database.queryNotes(myQuery);
			if (SplashScreen.debugEnabled) {
				System.out.println("Notes" + notes.toString());
			}

		} else if (PersonalNotesActivity.position == 1) {// NoteDate
			String qq = this.searchQuery;
			if (SplashScreen.debugEnabled) {
				System.out.println("Query is " + qq);
			}
			// Date search is an exact string match on Ndate with no wildcards, so the text must
			// equal the stored date form.
			String myQuery = "select * from personal_note where Ndate='" + escapeSql(qq)
					+ "' order by NoteTitle Asc";
			notes = database.queryNotes(myQuery);
			if (SplashScreen.debugEnabled) {
				System.out.println("Notes" + notes.toString());
			}

		} else if (PersonalNotesActivity.position == 2) {// NoteTitle or Note

			String qq = this.searchQuery;

			if (SplashScreen.debugEnabled) {
				System.out.println("Query is doSearchByKey" + qq);
			}
			// Keyword search escapes the text once per placeholder and matches it in either the
			// title or the note body.
			String myQuery = "select * from personal_note where NoteTitle like '%"
					+ escapeSql(qq) + "%' or Note like '%" + escapeSql(qq) + "%' order by NoteTitle Asc";

			notes = database.queryNotes(myQuery);

			if (SplashScreen.debugEnabled) {
				System.out.println("Notes" + notes.toString());
			}

		}
		if (SplashScreen.debugEnabled) {
			System.out.println("Size ----::::::: " + this.notes.size());
		}
		// The arrays are parallel: index i of each holds one field of the same NoteDraft, and
		// every array has notes.size() entries.
		this.noteNumbers = new int[this.notes.size()];
		this.noteIds = new int[this.notes.size()];
		this.noteTitles = new String[this.notes.size()];
		this.noteBodies = new String[this.notes.size()];
		this.noteDates = new String[this.notes.size()];
		this.noteCategories = new String[this.notes.size()];
		for (int i = 0; i < this.notes.size(); i++) {
			// Display numbers are 1-based, so the third match gets 3.
			this.noteNumbers[i] = (i + 1);
			// Each element of the raw list is cast to NoteDraft. A different element type throws
			// here, and onCreate's catch turns that into a crash dialog.
			this.noteIds[i] = ((NoteDraft) this.notes.get(i)).rowId;
			this.noteTitles[i] = ((NoteDraft) this.notes.get(i)).title;
			this.noteBodies[i] = ((NoteDraft) this.notes.get(i)).body;
			this.noteDates[i] = ((NoteDraft) this.notes.get(i)).date;
			this.noteCategories[i] = ((NoteDraft) this.notes.get(i)).category;
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		try {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_search_activyt_notes);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().show();
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			// Must run before loadNotes, which reads this copy rather than the field on
			// PersonalNotesActivity.
			this.searchQuery = PersonalNotesActivity.searchQuery;
			this.database = new NoteDatabase(this);
			loadNotes();
			// Title and subtitle show the search kind, the query and the match count. Any other
			// position leaves the action bar text as it is.
			if (PersonalNotesActivity.position == 0) {
				getSupportActionBar().setTitle(
						"Search for Note Title '" + searchQuery + "'");
				getSupportActionBar().setSubtitle(
						"Total '" + notes.size() + "' records found");
			} else if (PersonalNotesActivity.position == 1) {
				getSupportActionBar().setTitle(
						"Search for Date '" + searchQuery + "'");
				getSupportActionBar().setSubtitle(
						"Total '" + notes.size() + "' records found");
			} else if (PersonalNotesActivity.position == 2) {
				getSupportActionBar().setTitle(
						"Search for keyword '" + searchQuery + "'");
				getSupportActionBar().setSubtitle(
						"Total '" + notes.size() + "' records found");
			}
			int n = notes.size();
			if (n > 0) {
				this.noteItems = new ArrayList();
				// noteTitles.length equals notes.size(), so one list entry is made per match,
				// carrying its number, title, body and date.
				for (int i = 0; i < this.noteTitles.length; i++) {
					NoteListEntry item = new NoteListEntry(this.noteNumbers[i],
							this.noteTitles[i], this.noteBodies[i],
							this.noteDates[i]);
					this.noteItems.add(item);
				}
				this.noteListView = ((ListView) findViewById(R.id.personalNoteList));
				NotesAdapter adapter = new NotesAdapter(this, this.noteItems);
				this.noteListView.setAdapter(adapter);
				this.noteListView
						.setOnItemClickListener(new NoteSearchClickListener(
								this));

			} else {
				// With no matches the user gets a toast, the soft keyboard is toggled with
				// SHOW_FORCED, and the activity closes.
				Toast.makeText(this, "No Personal Notes Found",
						Toast.LENGTH_LONG).show();
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				this.finish();
			}
		} catch (Exception e) {
			// Any exception during setup shows a crash dialog instead of propagating, and the
			// activity stays open.
			new CrashReporter(this, e).showCrashDialog();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.add_patient, menu);
		return true;
	}

	protected void onDestroy() {
		super.onDestroy();

		// Only the instance references are dropped; notes and the static arrays keep the results.
		this.noteListView = null;
		this.noteItems = null;
	}

	protected void onRestart() {
		super.onRestart();

		// Restarting replaces this instance with a new one. The search therefore runs again with
		// the current PersonalNotesActivity.searchQuery and reflects notes changed in the
		// meantime.
		finish();
		startActivity(new Intent(this, Search_activity_notes.class));
	}

}
