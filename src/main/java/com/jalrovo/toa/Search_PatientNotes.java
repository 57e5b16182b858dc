/*
 * Runs a patient search and lists the matching patients. The search text comes from
 * PatientDetailsList.searchString and the kind of search from PatientDetailsList.selectedIndex.
 * loadNotes builds the SQL for modes 0 to 4, runs it through PatientDetailsList.patientDb, copies
 * names, registration numbers and display dates into parallel arrays, and fills the list with
 * PatientListEntry rows. The action bar title names the mode and the subtitle gives the count. An
 * empty result shows a toast and closes the screen. Returning to the screen relaunches it, so the
 * search runs again with the current shared values.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Search_PatientNotes extends SherlockActivity {
	private int dialogMode;
	private OnDateSetListener dateListener;
	{
		dateListener = new SearchDateSetListener(this);
	}

	ListView noteListView;

	/**
	 * Static and set up once as an empty list, so a selectedIndex outside 0 to 4 leaves whatever
	 * an earlier search stored here.
	 */
	static ArrayList notes = new ArrayList();

	int rowNumbers[];
	String firstNames[];
	String lastNames[];
	String regNos[];
	String dobs[];
	ArrayList noteList;
	/**
	 * Kept static so the text outlives this instance and can be read by class name.
	 */
	static String query;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
try{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayShowTitleEnabled(true);

		setContentView(R.layout.activity_patient_details_list);
		TheoryOfAcutes.openActivities.add(this);
		// The search text is read from PatientDetailsList.searchString, not from the intent.
		query = PatientDetailsList.searchString;
		if(SplashScreen.debugEnabled)
			System.out.println("Your query" + query);

		if(SplashScreen.debugEnabled)
			System.out.println("Pos :::::::::" + PatientDetailsList.selectedIndex);
		// loadNotes both queries and builds the list, and may finish the activity when nothing
		// matches.
		loadNotes();
	} catch (Exception e) {
		  // Exceptions here are only printed, so the screen stays open with whatever was set up
		  // before the failure.
		  e.printStackTrace();
		}
		 }

	// Doubles single quotes so the search text stays inside the SQL literals
	private static String escapeQuotes(String text) {
		return text == null ? null : text.replace("'", "''");
	}

	private void loadNotes() {
		// Mode 0 matches the text anywhere in the first or last name.
		if (PatientDetailsList.selectedIndex == 0) {
			String q = escapeQuotes(query);
			if(SplashScreen.debugEnabled)
				System.out.println("Query is " + query);
			q = "select * from PatientMaster" + " where " + "Fname" + " like '%"
					+ q + "%'" + " or " + "Lname" + " like '%" + q + "%' ";
			notes = PatientDetailsList.patientDb.queryPatients(q);
			if(SplashScreen.debugEnabled)System.out.println("Notes" + notes.toString());

		}
		// Mode 1 matches the text anywhere in the registration number.
		if (PatientDetailsList.selectedIndex == 1) {
			String q = escapeQuotes(query);
			if(SplashScreen.debugEnabled)
			System.out.println("Query is " + query);
			q = "select * from PatientMaster" + " where " + "RegNo" + " like '%"
					+ q + "%'";
			notes = PatientDetailsList.patientDb.queryPatients(q);
			if(SplashScreen.debugEnabled)
			System.out.println("Notes" + notes.toString());

		}
		// Mode 2 needs an exact date match on five date columns. The left join keeps patients
		// without follow-ups, and distinct merges the repeats that several matching follow-ups
		// would produce.
		if (PatientDetailsList.selectedIndex == 2) {
			String q = escapeQuotes(query);
			if(SplashScreen.debugEnabled)
			System.out.println("Query is " + query);
			q = "select distinct p.regno,"
+"p.fname,p.lname,p.regdate,p.gender,p.status,p.religion," 
+"p.dob,p.age,p.address,p.city,p.zipcode,p.country,p.phone1,"
+"p.phone2,p.email,p.sysdate,p.dov,p.cc,p.adecreased,p.Aincreased,"
+"p.anochange,p.awota,p.thirst,p.thermal,p.aliments,p.agg,p.amel,"
+"p.craving,p.aversion,p.app,p.stool,p.urine,p.mentals,p.phypqrs " 
+"FROM PatientMaster p LEFT OUTER JOIN "
+"FollowupData d ON" 
+" p.RegNo  = d.RegNo" 
+ " where " 
+ " p.DOV='"+q+"' or p.Regdate='"+q+"'" 
+" or d.DOV='"+q+"' or p.DOB='"+q+"'  "
+"or  d.fdate='"+q+"' ";
			System.out.println("query is "+q);
			notes = PatientDetailsList.patientDb.queryPatients(q);
			if(SplashScreen.debugEnabled)
			System.out.println("Notes" + notes.toString());

		}
		// Mode 3 joins each patient to its follow-ups without distinct, so a patient appears once
		// for every follow-up whose Remedy contains the text.
		if (PatientDetailsList.selectedIndex == 3) {
			String q = escapeQuotes(query);
			if(SplashScreen.debugEnabled)
			System.out.println("Query is " + query);
			q = "SELECT * FROM PatientMaster ,FollowupData WHERE PatientMaster.RegNo = Followupdata.Regno AND Followupdata.Remedy like '%" +q+"%'";
			notes = PatientDetailsList.patientDb.queryPatients(q);
			System.out.println("Notes" + notes.toString());

		}
		// Mode 4 combines exact date matches, a RegDate that ends with the text ('%' only in
		// front), and substring matches over most patient and follow-up columns, merged by
		// distinct.
		if (PatientDetailsList.selectedIndex == 4) {
			String q = escapeQuotes(query);
			if(SplashScreen.debugEnabled)
			System.out.println("Query is " + query);
			q = "select distinct p.regno,"
					+"p.fname,p.lname,p.regdate,p.gender,p.status,p.religion," 
					+"p.dob,p.age,p.address,p.city,p.zipcode,p.country,p.phone1,"
					+"p.phone2,p.email,p.sysdate,p.dov,p.cc,p.adecreased,p.Aincreased,"
					+"p.anochange,p.awota,p.thirst,p.thermal,p.aliments,p.agg,p.amel,"
					+"p.craving,p.aversion,p.app,p.stool,p.urine,p.mentals,p.phypqrs " 
					+"FROM PatientMaster p LEFT OUTER JOIN "
					+"FollowupData d ON" 
					+" p.RegNo  = d.RegNo" 
					+ " where " 
					+ " p.DOV='"+q+"' or p.Regdate='"+q+"'" 
					+" or d.DOV='"+q+"' or  d.fdate='"+q+"' or  p.dob='"+q+"' or p.RegDate like '%"+q+"'"
					+ " or "+ "p.regno like '%"+q+"%' "+ "or "+ "p.Fname like '%"
							+q+"%' "
							+ "or "
							+ "p.Lname like '%"
							+q+"%' "
							+ "or "
							+ "p.status like '%"
							+q+"%' "

							+ "or "
							+ "p.Gender like '%"
							+q+"%' "

							+ "or "
							+ "p.Religion like '%"
							+q+"%' "

							+ "or "
							+ "p.Address like '%"
							+q+"%' "

							+ "or "
							+ "p.City like '%"
							+q+"%' "

							+ "or "
							+ "p.Zipcode like '%"
							+q+"%' "

							+ "or "
							+ "p.Country like '%"
							+q+"%' "

							+ "or "
							+ "p.Phone1 like '%"
							+q+"%' "

							+ "or "
							+ "p.Phone2 like '%"
							+q+"%' "
							+ "or "
							+ "p.Age like '%"
							+q+"%' "

							+ "or "
							+ "p.Email like '%"
							+q+"%' "
							+ "or "
							+ "p.Dov like '%"
							+q+"%' "
							+ "or "
							+ "p.cc like '%"
							+q+"%' "

							+ "or "
							+ "p.Adecreased like '%"
							+q+"%' "
							+ "or "
							+ "p.AIncreased like '%"
							+q+"%' "
							+ "or "
							+ "p.AnoChange like '%"
							+q+"%' "

							+ "or "
							+ "p.Awota like '%"
							+q+"%' "

							+ "or "
							+ "p.Thirst like '%"
							+q+"%' "

							+ "or "
							+ "p.thermal like '%"
							+q+"%' "
							+ "or "
							+ "p.Aliments like '%"
							+q+"%' "

							+ "or "
							+ "p.Agg like '%"
							+q+"%' "
							+ "or "
							+ "p.Amel like '%"
							+q+"%' "
							+ "or "
							+ "p.Craving like '%"
							+q+"%' "
							+ "or "
							+ "p.Aversion like '%"
							+q+"%' "
							+ "or "
							+ "p.App like '%"
							+q+"%' "
							+ "or "
							+ "p.Stool like '%"
							+q+"%' "
							+ "or "
							+ "p.Urine like '%"
							+q+"%' "
							+ "or "
							+ "p.Mentals like '%"

							+q+"%' "
							+ "or "
							+ "p.PhyPqrs like '%"

							+q+"%' "
							+ "or "
							+ "d.Dov like'%"

							+q+"%' "
							+ "or "
							+ "p.dob like'%"

							+q+"%' "
							+ "or "
							+ "d.Dignosis like'%"

							+q+"%' "
							+ "or "
							+ "d.Fdate like'%"

							+q+"%' "
							+ "or "
							+ "d.Note like'%"

							+q+"%' "
							+ "or "
							+ "d.Remedy like'%"

							+q+"%'";
			if(SplashScreen.debugEnabled)
			System.out.println("Query" + q);
			notes = PatientDetailsList.patientDb.queryPatients(q);
			if(SplashScreen.debugEnabled)
			System.out.println("Notes" + notes.toString());

		}
		// The arrays are sized after the branch chosen above has replaced notes, so all of them
		// match its current size.
		rowNumbers = new int[notes.size()];
		firstNames = new String[notes.size()];
		lastNames = new String[notes.size()];
		regNos = new String[notes.size()];
		dobs = new String[notes.size()];

		for (int i = 0; i < notes.size(); i++) {
			rowNumbers[i] = i + 1;
			firstNames[i] = ((PatientRecord) notes.get(i)).firstName;

			lastNames[i] = ((PatientRecord) notes.get(i)).lastName;

			regNos[i] = ((PatientRecord) notes.get(i)).regNo;

			// Only a non-empty dob goes through toDisplayDate, and an empty one is kept as it is.
			if (((PatientRecord) notes.get(i)).dob.length() > 0) {
				dobs[i] = ShowPatientData
						.toDisplayDate(((PatientRecord) notes.get(i)).dob);
			} else {
				dobs[i] = ((PatientRecord) notes.get(i)).dob;

			}

		}

		// For mode 2 the title passes the query through toDisplayDate, so it reads like the
		// converted dob values in the list.
		if (PatientDetailsList.selectedIndex == 0) {

			getSupportActionBar().setTitle(
					"Search for Name '" + query + "'");
			getSupportActionBar().setSubtitle(
					"Total '" + notes.size() + "' records found");
		} else if (PatientDetailsList.selectedIndex == 1) {

			getSupportActionBar().setTitle(
					"Search for Patient No '" + query + "'");
			getSupportActionBar().setSubtitle(
					"Total '" + notes.size() + "' records found");
		} else if (PatientDetailsList.selectedIndex == 2) {
			getSupportActionBar().setTitle(
					"Search for Date '" + ShowPatientData.toDisplayDate(query)
							+ "'");
			getSupportActionBar().setSubtitle(
					"Total '" + notes.size() + "' records found");
		} else if (PatientDetailsList.selectedIndex == 3) {

			getSupportActionBar().setTitle(
					"Search for Remedy '" + query + "'");
			getSupportActionBar().setSubtitle(
					"Total '" + notes.size() + "' records found");
		} else if (PatientDetailsList.selectedIndex == 4) {

			getSupportActionBar().setTitle(
					"Search for Keyword '" + query + "'");
			getSupportActionBar().setSubtitle(
					"Total '" + notes.size() + "' records found");
		}

		if (notes.size() > 0) {
			noteList = new ArrayList();
			for (int i = 0; i < rowNumbers.length; i++) {
				// Each row shows its one-based number, first and last name joined by a space,
				// registration number and display date.
				PatientListEntry entry = new PatientListEntry(rowNumbers[i], firstNames[i]
						+ " " + lastNames[i], regNos[i], dobs[i]);

				noteList.add(entry);
			}

			noteListView = (ListView) findViewById(R.id.patientNoteList);
			PatientNotesAdapter adapter = new PatientNotesAdapter(this, noteList);
			noteListView.setAdapter(adapter);

			noteListView.setOnItemClickListener(new PatientNoteClickListener(this));
		} else {
			if(SplashScreen.debugEnabled)
			System.out.println("No Records Found");

			// With no matches the toast explains why, and the screen closes back to the caller.
			Toast.makeText(this, "No Patient Notes Found", Toast.LENGTH_LONG)
					.show();
			finish();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		 getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the activity from openActivities pairs with the add in onCreate.
		TheoryOfAcutes.openActivities.remove(this);
		firstNames = null;
		lastNames = null;
		regNos = null;
		dobs = null;
		noteList = null;
		noteListView = null;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item is consumed, and nothing is done with it.
		return true;
	}

	public Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;
		if(SplashScreen.debugEnabled)
			System.out.println("On Create Dialog");

		switch (dialogId) {

		case 100:
			final Calendar calendar = Calendar.getInstance();
			// The picker opens on today's date; Calendar.MONTH is zero-based, as DatePickerDialog
			// expects.
			calendar.setTime(new Date());

			// android.R.id.content returns at once with SearchNotesDismissListener; any other mode
			// gets PatientNotesDismissListener and leaves through the break.
			switch (dialogMode) {

			case android.R.id.content:
				dialog = new DatePickerDialog(this, dateListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new SearchNotesDismissListener(this));
				return dialog;
			default:
				dialog = new DatePickerDialog(this, dateListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new PatientNotesDismissListener(this));

			}
			break;

		default:
			break;

		}

		return dialog;

	}

	protected void onRestart() {
		super.onRestart();
		// Relaunching reruns onCreate, so the search runs again with the current searchString and
		// selectedIndex.
		finish();
		startActivity(new Intent(this, Search_PatientNotes.class));

	}

}
