/*
 * Shows the personal notes saved in the note database as a list sorted by title, and offers
 * adding, searching and navigation from the action bar. onCreate opens the database, routes any
 * search intent to the notes search screen, then runs showNotes, which calls loadNotes to copy
 * each NoteDraft into parallel static arrays before building list entries from them. An empty
 * table closes this screen and opens the add-note screen instead. Returning to the screen
 * relaunches it, so the list is rebuilt from the database each time.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PersonalNotesActivity extends SherlockActivity {

	ListView noteListView;
	Intent addNoteIntent;
	Dialog searchDialog;

	/**
	 * Latest query result; loadNotes replaces it on every call, and showNotes reads its size right
	 * after.
	 */
	public static ArrayList notes;

	/**
	 * One-based display numbers, kept parallel to noteIds, titles, bodies, dates and keywords,
	 * which all have the length of notes.
	 */
	int rowNumbers[];
	static int noteIds[];

	static String bodies[];
	String noteText;
	static String titles[];
	static String dates[];
	static String keywords[];

	ArrayList noteList;

	static NoteDatabase db;

	static int position = 0;
	static int lastPosition;

	int dialogMode;
	String selectedDate;

	private OnDateSetListener dateListener;

	{
		// The instance initializer runs before onCreate, so onCreateDialog always has a listener
		// to pass to the picker.
		dateListener = new PersonalNotesDateSetListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
// Any exception during setup is handed to CrashReporter, which shows its dialog instead of ending
// the activity.
try{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setContentView(R.layout.activity_personal_notes);
		addNoteIntent = new Intent(this, AddpersonalNotes.class);
		// The database must exist before showNotes, because loadNotes queries it.
		db = new NoteDatabase(this);
		// A launch that carries ACTION_SEARCH starts the search screen, but the list below is
		// still built.
		handleIntent(getIntent());
		showNotes();

	} catch (Exception e) {
		  CrashReporter crp = new CrashReporter(this,e);
		  crp.showCrashDialog();
		}
		 }



	@Override
	protected void onRestart() {
		super.onRestart();
		// The list is built only in onCreate, so finishing and relaunching on each return makes
		// notes added or changed elsewhere appear.
		finish();
		startActivity(new Intent(this, PersonalNotesActivity.class));

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Storing the new intent makes later getIntent calls return the latest search rather than
		// the launching intent.
		setIntent(intent);
		handleIntent(intent);
	}

	public boolean onSearchRequested() {
		Bundle appData = new Bundle();
		appData.putString("extra", "exttra info");
		// The bundle travels with the search as app data; returning true reports the request as
		// handled.
		startSearch(null, false, appData, false);
		return true;
	}

	private void handleIntent(Intent intent) {

		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

			Intent in = new Intent(this, Search_activity_notes.class);
			// The content root is disabled while the search screen opens over it.
			getWindow().getDecorView().findViewById(android.R.id.content)
					.setEnabled(false);

			String query = intent.getStringExtra(SearchManager.QUERY);
			in.putExtra("query", query);
			// Kept static so the last search text stays reachable by class name after the intent
			// is gone.
			searchQuery = query;
			startActivityForResult(in, 0);
			if(SplashScreen.debugEnabled)
				System.out.println("Notepad Activity finish 1");

		}
	}

	static String searchQuery;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.personal_notes, menu);
		return true;

	}

	private void showNotes() {
		loadNotes();
		// On an empty result loadNotes has already finished this screen and opened the add screen,
		// so only a debug line is printed.
		if (notes.size() > 0) {
			noteList = new ArrayList();
			// titles has the length of notes, so each index is valid in every parallel array.
			for (int i = 0; i < titles.length; i++) {
				NoteListEntry entry = new NoteListEntry(rowNumbers[i], titles[i],
						bodies[i], dates[i]);

				noteList.add(entry);
			}

			noteListView = (ListView) findViewById(R.id.personalNoteList);
			NotesAdapter adapter = new NotesAdapter(this, noteList);
			noteListView.setAdapter(adapter);

			noteListView.setOnItemClickListener(new PersonalNotesKeyClickListener(this));
		} else {
			if(SplashScreen.debugEnabled)
			System.out.println("No Records Found");
		}
	}

	/**
	 * Notes come back ordered by NoteTitle ascending, and each field goes to the same index in its
	 * array; for example, the third note by title gets rowNumbers[2] = 3.
	 */
	public final void loadNotes() {
		notes = db
				.queryNotes("Select * from "
						+ "Personal_note" + " order by " + "NoteTitle" + " Asc");

		if (notes.size() == 0) {
			// finish does not end this method, so on an empty table the arrays below are still
			// allocated with length zero.
			finish();
			startActivity(addNoteIntent);
		}
		if(SplashScreen.debugEnabled)
		System.out.println("Size " + notes.size());

		rowNumbers = new int[notes.size()];
		noteIds = new int[notes.size()];

		titles = new String[notes.size()];
		bodies = new String[notes.size()];
		dates = new String[notes.size()];
		keywords = new String[notes.size()];

		for (int i = 0; i < notes.size(); i++) {
			rowNumbers[i] = i + 1;
			noteIds[i] = ((NoteDraft) notes.get(i)).rowId;
			titles[i] = ((NoteDraft) notes.get(i)).title;
			bodies[i] = ((NoteDraft) notes.get(i)).body;
			dates[i] = ((NoteDraft) notes.get(i)).date;
			keywords[i] = ((NoteDraft) notes.get(i)).category;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.newNote) {
			if(SplashScreen.debugEnabled)
				System.out.println("Add New Patient");
			startActivity(new Intent(this, AddpersonalNotes.class));
		} else if (item.getItemId() == R.id.NotesSearch) {
			searchDialog = null;
			// These three labels fill the dialog's list, and PersonalNotesItemClickListener
			// receives the taps on them.
			String item_list[] = new String[] { "Note Title", "Date", "Keyword" };

			LayoutInflater inflater = (LayoutInflater) getSystemService(SherlockActivity.LAYOUT_INFLATER_SERVICE);
			View dialog = getLayoutInflater().inflate(R.layout.dialoglist, null);
			searchDialog = new Dialog(this);
			searchDialog.setTitle(getResources().getString(R.string.Searchtitle));
			// This second call replaces the title set just above.
			searchDialog.setTitle(Html.fromHtml(""
					+ "Search Note By :" + ""));
			searchDialog
					.getWindow()
					.setBackgroundDrawableResource(R.drawable.actionbar);
			searchDialog.setContentView(dialog);
			searchDialog.show();
			int width = getWindowManager().getDefaultDisplay().getWidth();

			ListView lv = (ListView) dialog.findViewById(R.id.listView);
			ArrayAdapter adapter = new ArrayAdapter(this, R.layout.topic_row,
					R.id.childname, item_list);

			lv.setAdapter(adapter);

			lv.setOnItemClickListener(new PersonalNotesItemClickListener(this));

		}

		if (item.getItemId() == R.id.Notesshuffle) {
			finish();
			Intent in = new Intent(this, PatientDetailsList.class);
			startActivity(in);

		}

		if (item.getItemId() == R.id.Noteshome) {

			finish();
			Intent ins = new Intent(this, TheoryOfAcutes.class);
			startActivity(ins);

			System.out.println("MAin Activity called");

		}
		// Every item, known or not, is reported as handled.
		return true;
	}

	public Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;
		if (SplashScreen.debugEnabled) {
			System.out.println("On Create Dialog");

		}
		// Only dialog id 100 builds a dialog; any other id returns null.
		switch (dialogId) {

		case 100:

			final Calendar calendar = Calendar.getInstance();
			// The picker opens on today's date; Calendar.MONTH is zero-based, as DatePickerDialog
			// expects, so March gives 2.
			calendar.setTime(new Date());

			// dialogMode picks the dismiss listener: android.R.id.content returns at once with
			// PersonalNotesDismissListener, and any other value gets PersonalNotesDismissHandler
			// and leaves through the breaks.
			switch (dialogMode) {

			case android.R.id.content:
				dialog = new DatePickerDialog(this, dateListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));

				dialog.setOnDismissListener(new PersonalNotesDismissListener(this));

				return dialog;
			default:
				dialog = new DatePickerDialog(this, dateListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new PersonalNotesDismissHandler(this));

				break;

			}
			break;

		default:
			break;
		}
		return dialog;
	}
}
