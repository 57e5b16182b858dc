/*
 * Shows one stored personal note for editing on a full-screen screen and lets the user pick or
 * reset its date and save it. onCreate loads the note whose id is in
 * ShowPersonalNote.selectedNoteId from PersonalNotesActivity.db and copies its date, title and
 * body into the views. It then attaches separate listener objects for the date view, the clear
 * button and the save button, each given this activity. onCreateDialog builds the date picker that
 * reports back through dateSetListener, and onDestroy drops the view and note references. Any
 * exception during setup is handed to CrashReporter, which shows a crash dialog instead of ending
 * the activity.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.util.Calendar;
import java.util.Date;

public class EditNote extends SherlockActivity {

	TextView dateView;
	EditText titleEdit;
	EditText noteEdit;
	Button saveButton;
	Button clearButton;
	NoteDraft personalNote;
	/**
	 * View id that onCreateDialog switches on: R.id.EditpersonalDate gets a picker with
	 * EditNoteDismissListener, and any other value, including the default 0, gets
	 * EditNoteDialogDismissListener.
	 */
	int pickTarget;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {

			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.activity_edit_note);

			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().show();
			getSupportActionBar().setDisplayShowTitleEnabled(false);

			dateView = (TextView) findViewById(R.id.EditpersonalDate);
			titleEdit = (EditText) findViewById(R.id.EditpersonalNoteTitle);
			noteEdit = (EditText) findViewById(R.id.EditpersonalNote);
			saveButton = (Button) findViewById(R.id.EditPersonalSave);
			clearButton = (Button) findViewById(R.id.EditpersonalClear);

			try {

				// The id is read from a static field, so whatever value
				// ShowPersonalNote.selectedNoteId holds when this screen starts decides which note
				// is edited.
				personalNote = PersonalNotesActivity.db
						.getNote(ShowPersonalNote.selectedNoteId);

			} catch (final Exception e) {
				new CrashReporter(EditNote.this, e).showCrashDialog();
			}

			dateView.setText(personalNote.date);
			titleEdit.setText(personalNote.title);
			noteEdit.setText(personalNote.body);

			// This instance is created once, so it holds the time at which onCreate ran, and the
			// reset listener receives this same object.
			final Calendar c = Calendar.getInstance();

			dateView.setOnClickListener(new NoteDatePickerClickListener(this));

			clearButton
					.setOnClickListener(new NoteDateResetListener(this, c));

			saveButton.setOnClickListener(new NoteSaveListener(this));

		} catch (final Exception e) {
			new CrashReporter(EditNote.this, e).showCrashDialog();
		}
	}

	// listener for popup calendar picker
	private DatePickerDialog.OnDateSetListener dateSetListener = new NoteDateSetListener(
			this);

	@Override
	public Dialog onCreateDialog(final int id) {
		switch (id) {
		// Only dialog id 100 is handled; every other id falls through to return null, so no dialog
		// is created for it.
		case 100:
			// pick a date

			final Calendar c = Calendar.getInstance();
			// The picker opens on today's date. Calendar.MONTH is zero-based, and that is the form
			// DatePickerDialog expects for its month argument.
			c.setTime(new Date());
			switch (pickTarget) {

			// Java runs the matching case wherever default sits in the switch. Both branches build
			// the same picker and differ only in the dismiss listener.
			default:
				final DatePickerDialog datepicker = new DatePickerDialog(this,
						dateSetListener, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DATE));

				datepicker
						.setOnDismissListener(new EditNoteDialogDismissListener(
								this));

				return datepicker;

			case R.id.EditpersonalDate:
				final DatePickerDialog datepicker2 = new DatePickerDialog(this,
						dateSetListener, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DATE));
				datepicker2
						.setOnDismissListener(new EditNoteDismissListener(this));
				return datepicker2;

			}

		}

		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// References are dropped after the activity is destroyed so the views and the note are not
		// kept reachable through this object.
		dateView = null;
		titleEdit = null;
		noteEdit = null;
		saveButton = null;
		clearButton = null;
		personalNote = null;
	}

}
