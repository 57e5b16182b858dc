/*
 * Shows one patient's stored record read-only on three tabs (personal, clinical and follow-up) and
 * lists that patient's follow-up visits, newest first. onCreate loads the patient whose RegNo is
 * PatientDetailsList.currentRegNo, fills and disables every field, and calls loadFollowups.
 * loadFollowups fills parallel static arrays and a list adapter from the follow-up table, then
 * copies the newest visit into the follow-up form. Most state is static, so the listener classes
 * and the static helpers (confirmDelete, confirmModify, loadFollowups) reach the same views,
 * patient and dialog builder; onCreate must have run first. The options menu deletes the patient,
 * opens the edit screen, or writes buildReportHtml's page to a cache file and shares it.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShowPatientData extends SherlockActivity {
	/**
	 * Personal Data tab fields. They are static so static methods and listener classes can reach
	 * them; each onCreate points them at the views of the newest instance.
	 */
	static EditText regNoField, regDateField, firstNameField, lastNameField,
			religionField, dobField, ageField, address1Field, address2Field,
			cityField, zipcodeField, countryField, phone1Field, phone2Field,
			emailField, genderField, statusField;
	/**
	 * Clinical Data tab fields; like the personal fields they are filled once from patient and
	 * then disabled.
	 */
	static EditText chiefComplaintField,
			 activityDecreaseField,
			activityIncreaseField, noChangeField, awotaField, thirstField,
			thermalField, stoolsField, alimentsField, aggravationField,
			ameliorationField;
	static EditText cravingField, aversionField, appField, urineField,mentalsField;
	/**
	 * Follow-up form widgets; loadFollowups writes the newest visit into them, and the two date
	 * views open date pickers through their click listeners.
	 */
	static EditText  physicalPqrsField, followupDiagnosisField,followupRemedyField,followupNoteField;
	static TextView followupDovView,followupDateView;
	static ListView followupList;
	/**
	 * The arrays from here to followupNotes run in parallel: index i in each describes the same
	 * visit, in the order of followupRecords (newest first). loadFollowups rebuilds them on every
	 * call.
	 */
	static String[] followupDiagnoses;
	/**
	 * rowNumbers holds 1-based list positions (3 visits give 1, 2, 3); rowIds holds each visit's
	 * srNo, the database row id.
	 */
	static int[] rowNumbers,rowIds;
	/**
	 * Visit dates are kept in storage form (yyyy-MM-dd) here and converted to display form only
	 * when the list rows are built.
	 */
	static String[] visitDates;
	static int editedSrNo;
	static String[] followupRemedies;
	/**
	 * Unlike visitDates, these follow-up dates are already converted to dd/MM/yyyy when stored.
	 */
	static String[] followupDates;
	static String[] followupNotes;
	/**
	 * The record loaded in onCreate; the form, the report and the follow-up query all read from
	 * it.
	 */
	static PatientRecord patient;
	static Boolean formActive = false, saveFlag = false;
	/**
	 * onCreate reopens this tab. Being static, it keeps its value when onRestart replaces the
	 * activity with a new instance.
	 */
	static int currentTab = 0;
	TextView tabTitleView;
	Calendar calendar;
	Menu optionsMenu;
	static Button addExistingButton;
	static Button saveExistingButton;
	/**
	 * Application context, stored so static methods can pass it to CrashReporter and
	 * FollowUpDatabase.
	 */
	static Context context;
	/**
	 * Built once per onCreate with this activity. confirmDelete and confirmModify reuse it and
	 * reset its title, message and both buttons on each call, so neither keeps the other's
	 * buttons.
	 */
	static AlertDialog.Builder dialogBuilder;
	static AlertDialog dialog;
	static FollowUpDatabase databaseHelper;
	/**
	 * List of PatientNoteRecord, newest visit first. srNo is the row Id used for deletion.
	 */
	static ArrayList<PatientNoteRecord> followupRecords;
    static ArrayList<FollowupRecord> followupRows;
	static Intent reloadIntent;
	/**
	 * View id that onCreateDialog switches on to choose which dismiss listener the date picker
	 * gets.
	 */
	int pickerTargetId;
	/**
	 * Each onCreate adds the instance and onDestroy removes it again.
	 */
	private static ArrayList openActivities = new ArrayList();

	/**
	 * Both converters reassign these on every call, and they swap roles: in toDbDate
	 * displayDateFormat parses dd/MM/yyyy, while in toDisplayDate it parses yyyy-MM-dd. onDestroy
	 * clears them.
	 */
	static DateFormat displayDateFormat, storageDateFormat;
	/**
	 * Holds the last date parsed by either converter; nothing reads it afterwards except through
	 * that same call.
	 */
	static Date parsedDate = null;
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
	
	/**
	 * Builds the whole screen in order: window flags, layout, follow-up widgets, patient and
	 * follow-up load, tabs, listeners, then the patient fields. Everything sits in one try, so an
	 * exception at any step shows the crash dialog and skips all the steps after it.
	 */
	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Full-screen flags are set before setContentView so the layout is laid out without
			// the status bar.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().show();

			getSupportActionBar().setDisplayShowTitleEnabled(false);
			setContentView(R.layout.activity_show_patient_data);
			// Registered in TheoryOfAcutes.openActivities as well as the local list; onDestroy
			// removes it from both.
			TheoryOfAcutes.openActivities.add(this);
			// The follow-up widgets are looked up before loadFollowups runs below, because it sets
			// the list's adapter and writes the newest visit into them.
			followupList = (ListView) findViewById(R.id.FlollowupList);
			// Followup Data things
			followupDovView = (TextView) findViewById(R.id.DovFdata);
			followupDiagnosisField = (EditText) findViewById(R.id.DigFdata);
			followupRemedyField = (EditText) findViewById(R.id.RemedyFdata);
			followupDateView = (TextView) findViewById(R.id.FdateFData);
			followupNoteField = (EditText) findViewById(R.id.NoteFData);
			reloadIntent = new Intent(ShowPatientData.this,
					ShowPatientData.class);
			// Followup data
			followupDiagnosisField.setEnabled(false);
			followupRemedyField.setEnabled(false);
			followupNoteField.setEnabled(false);
			// Followup data
			context = getApplicationContext();
			dialogBuilder = new AlertDialog.Builder(this);

			addExistingButton = (Button) findViewById(R.id.AddExistingPatientData);

			// The RegNo is placed inside a quoted SQL literal with each single quote doubled, so a
			// value containing one quote becomes two quotes inside the literal. This inner try
			// reports a failed query but lets setup continue; patient then keeps whatever it held
			// before.
			try {
				patient = PatientDetailsList.patientDb
						.queryPatient("Select * from PatientMaster where RegNo='"
								+ PatientDetailsList.currentRegNo.toString()
										.replaceAll("'", "''") + "'");
				// loadFollowups needs patient, context, followupList and the follow-up widgets,
				// all set above.
				loadFollowups();
			} catch (Exception exp) {
				new CrashReporter(ShowPatientData.this, exp).showCrashDialog();
			}

			final TabHost tabhost = (TabHost) findViewById(R.id.TabHost01);
			openActivities.add(this);
			// setup() is required before addTab when the TabHost comes from findViewById rather
			// than a TabActivity.
			tabhost.setup();
			// Each tab has its own tag, so a restored state selects the tab that was open.
			TabHost.TabSpec spec = tabhost.newTabSpec("tab_creation");
			spec.setIndicator("Personal Data");
			spec.setContent(R.id.onglet1);
			tabhost.addTab(spec);

			spec = tabhost.newTabSpec("tab_creation2");
			spec.setIndicator("Clinical Data");
			spec.setContent(R.id.Onglet2);
			tabhost.addTab(spec);

			spec = tabhost.newTabSpec("tab_creation3");
			spec.setIndicator("Followup Data");
			spec.setContent(R.id.Onglet3);
			tabhost.addTab(spec);
			// Reopens the tab held in the static currentTab, which is 0 (Personal Data) the first
			// time.
			tabhost.setCurrentTab(currentTab);
			formActive = false;

			calendar = Calendar.getInstance();

			// Each listener is a helper class given this activity, so it can reach the instance
			// fields such as pickerTargetId and call showDialog.
			addExistingButton.setOnClickListener(new DateResetClickListener(this));

			followupDovView.setOnClickListener(new DatePickerClickListener(this));

			followupDateView.setOnClickListener(new NoteFieldClickListener(this));

			saveExistingButton = (Button) findViewById(R.id.SaveExistingPatientData);
			// Save stays disabled until Add or a row's edit opens the form.
			saveExistingButton.setEnabled(false);
			saveExistingButton.setOnClickListener(new SaveFollowupListener(this));

			// Every tab first gets the not-pressed background and a height of 40 pixels; the tab
			// that is current then gets the pressed background just after.
			for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
				tabhost.getTabWidget()
						.getChildAt(i)
						.setBackgroundResource(
								R.drawable.tab_not_pressed_bg);// NOT SELECTED
				// BUTTON
				tabhost.getTabWidget().getChildAt(i).getLayoutParams().height = 40;
			}

			tabhost.getTabWidget()
					.getChildAt(tabhost.getCurrentTab())
					.setBackgroundResource(
							R.drawable.tab_pressed_bg); // SELCTED BUTTON

			// All tab titles get the button font colour; the current one is also made bold after
			// this loop. TabChangeListener takes over the styling on later tab changes.
			for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
				tabTitleView = (TextView) tabhost.getTabWidget().getChildAt(i)
						.findViewById(android.R.id.title); // Unselected Tabs
				tabTitleView.setTextColor(getResources().getColor(
						R.color.btnfont));
			}

			tabTitleView = (TextView) tabhost.getTabWidget()
					.getChildAt(tabhost.getCurrentTab())
					.findViewById(android.R.id.title); // for Selected Tab
			tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);
			tabhost.setOnTabChangedListener(new TabChangeListener(this, tabhost));

			// The field lookups must come before the setText calls below, which fill them from
			// patient.
			regNoField = (EditText) findViewById(R.id.PRegNo);
			regDateField = (EditText) findViewById(R.id.PRegDate);
			firstNameField = (EditText) findViewById(R.id.PFname);
			lastNameField = (EditText) findViewById(R.id.PLname);
			religionField = (EditText) findViewById(R.id.PRelegion);
			dobField = (EditText) findViewById(R.id.PDob);
			ageField = (EditText) findViewById(R.id.PAge);
			address1Field = (EditText) findViewById(R.id.PAdress1);
			address2Field = (EditText) findViewById(R.id.PAddress2);
			cityField = (EditText) findViewById(R.id.PCity); // City
			zipcodeField = (EditText) findViewById(R.id.PZipcode); // ZIPCODE
			countryField = (EditText) findViewById(R.id.PCountry); // COUNTRY
			phone1Field = (EditText) findViewById(R.id.Phone1); // PHONE1
			phone2Field = (EditText) findViewById(R.id.Phone2); // Phone2
			emailField = (EditText) findViewById(R.id.PEmail); // EMAIL
			genderField = (EditText) findViewById(R.id.PGender);
			statusField = (EditText) findViewById(R.id.PStatus); // Marital
																	// status
			chiefComplaintField = (EditText) findViewById(R.id.CC); // CC
			activityDecreaseField = (EditText) findViewById(R.id.ADec); // ACTIVITY
			activityIncreaseField = (EditText) findViewById(R.id.AInc); // AINC
			noChangeField = (EditText) findViewById(R.id.ANochg); // ANOCHANGE													
			awotaField = (EditText) findViewById(R.id.Awota); // AWOTA
			thirstField = (EditText) findViewById(R.id.thirst); // THIRST
			thermalField = (EditText) findViewById(R.id.Thermal); // THERMAL
			stoolsField = (EditText) findViewById(R.id.Stools); // STOOLS
			alimentsField = (EditText) findViewById(R.id.Aliments); // ALIMENTS
																	// FROM
			aggravationField = (EditText) findViewById(R.id.Agg); // AGGRAVATIONS
			ameliorationField = (EditText) findViewById(R.id.Amel); // AMELIORATION
			cravingField = (EditText) findViewById(R.id.Craving); // CRAVINGS
			aversionField = (EditText) findViewById(R.id.Aversion); // AVERSIONS
			appField = (EditText) findViewById(R.id.App); // APPETITE
			urineField = (EditText) findViewById(R.id.Urine); // URINE
			mentalsField = (EditText) findViewById(R.id.Mentals); // Mentals
			physicalPqrsField = (EditText) findViewById(R.id.PPqrs); // Physical																		
			// pqrs
			if(SplashScreen.debugEnabled){
			System.out.println(patient.regNo);
			}
			// Field values are copied straight from patient. Placeholder values are shown blank
			// and dates are converted from storage form to display form.
			regNoField.setText(patient.regNo);
			// regDate is stored as yyyy-MM-dd and shown as dd/MM/yyyy; a value that does not parse
			// shows the crash dialog and leaves the field empty.
			regDateField.setText(toDisplayDate(patient.regDate));
			firstNameField.setText(patient.firstName);
			lastNameField.setText(patient.lastName);
			religionField.setText(patient.religion);

			// date of birth
			if (patient.dob.equals("dd/mm/yyyy") || patient.dob.equals("")) {
				dobField.setText("");
			} else {
				dobField.setText(toDisplayDate(patient.dob));
			}
			// date of birth

			if (patient.age == 999) {
				ageField.setText("0");
			} else {
				ageField.setText("" + patient.age);
			}
			// The address is stored as one string with "<br>" between its two lines. "A<br>B"
			// fills A and B; "A" or "A<br>" gives the second line "". An empty or bare "<br>"
			// address skips this block and leaves both fields as laid out.
			String address1 = null, address2 = null;
			if (patient.address.length() > 0
					&& !patient.address.equals("<br>")) {
				String[] addressparts = patient.address.split("<br>");
				if (addressparts[0].length() > 0) {
					address1 = addressparts[0];
				}
				if (addressparts.length > 1) {
					if (addressparts[1].length() > 0) {
						address2 = addressparts[1];
					}

				} else {
					address2 = "";
				}
				address1Field.setText(address1);
				address2Field.setText(address2);

			}
			cityField.setText(patient.city);
			zipcodeField.setText(patient.zipcode);
			countryField.setText(patient.country);
			phone1Field.setText(patient.phone1);
			phone2Field.setText(patient.phone2);
			emailField.setText(patient.email);
			// "Select" counts as no choice and is shown blank. The same rule applies below to
			// status, both activity fields, thirst, thermal, stools and appetite.
			if (patient.gender.equals("Select")) {
				genderField.setText("");
			} else {
				genderField.setText(patient.gender);
			}
			if (patient.status.equals("Select")) {
				statusField.setText("");
			} else {
				statusField.setText(patient.status);
			}
			chiefComplaintField.setText(patient.chiefComplaint);
			if (patient.activityDecrease.equals("Select")) {
				activityDecreaseField.setText("");
			} else {
				activityDecreaseField.setText(patient.activityDecrease);
			}
			if (patient.activityIncrease.equals("Select")) {
				activityIncreaseField.setText("");
			} else {
				activityIncreaseField.setText(patient.activityIncrease);
			}
			noChangeField.setText(patient.noChange);
			awotaField.setText(patient.awota);
			if (patient.thirst.equals("Select")) {
				thirstField.setText("");
			} else {
				thirstField.setText(patient.thirst);
			}
			if (patient.thermal.equals("Select")) {
				thermalField.setText("");
			} else {
				thermalField.setText(patient.thermal);
			}
			if (patient.stools.equals("Select")) {
				stoolsField.setText("");
			} else {
				stoolsField.setText(patient.stools);
			}
			alimentsField.setText(patient.ailments);
			aggravationField.setText(patient.aggravations);
			ameliorationField.setText(patient.amelioration);
			cravingField.setText(patient.cravings);
			aversionField.setText(patient.aversions);
			if (patient.appetite.equals("Select")) {
				appField.setText("");
			} else {
				appField.setText(patient.appetite);
			}
			urineField.setText(patient.urine);
			mentalsField.setText(patient.mentals);
			physicalPqrsField.setText(patient.physicalPqrs);
			// Every field is disabled, so this screen only displays the record; changes go through
			// ModifyPatientNote from the menu.
			regNoField.setEnabled(false);
			regDateField.setEnabled(false);
			firstNameField.setEnabled(false);
			lastNameField.setEnabled(false);
			religionField.setEnabled(false);
			dobField.setEnabled(false);
			ageField.setEnabled(false);
			address1Field.setEnabled(false);
			address2Field.setEnabled(false);
			cityField.setEnabled(false);
			zipcodeField.setEnabled(false);
			countryField.setEnabled(false);
			phone1Field.setEnabled(false);
			phone2Field.setEnabled(false);
			emailField.setEnabled(false);
			genderField.setEnabled(false);
			statusField.setEnabled(false);
			chiefComplaintField.setEnabled(false);
			activityDecreaseField.setEnabled(false);
			activityIncreaseField.setEnabled(false);
			noChangeField.setEnabled(false);
			awotaField.setEnabled(false);
			thirstField.setEnabled(false);
			thermalField.setEnabled(false);
			stoolsField.setEnabled(false);
			alimentsField.setEnabled(false);
			aggravationField.setEnabled(false);
			ameliorationField.setEnabled(false);
			cravingField.setEnabled(false);
			aversionField.setEnabled(false);
			appField.setEnabled(false);
			urineField.setEnabled(false);
			mentalsField.setEnabled(false);
			physicalPqrsField.setEnabled(false);
		} catch (Exception exp) {
			new CrashReporter(ShowPatientData.this, exp).showCrashDialog();
		}
	}

	/**
	 * Converts display text dd/MM/yyyy to storage form yyyy-MM-dd. The formatters are created on
	 * each call and use default lenient parsing, so an out-of-range day rolls into the next month
	 * instead of failing. Text that cannot be parsed shows the crash dialog and the method returns
	 * null.
	 */
	static String toDbDate(String dateText) {
		String dbDate = null;
		displayDateFormat = null;
		storageDateFormat = null;
		displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
		storageDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			parsedDate = displayDateFormat.parse(dateText);

			dbDate = storageDateFormat.format(parsedDate);

		} catch (Exception error) {
			new CrashReporter(context, error).showCrashDialog();
		}
		return dbDate;
	}

	/**
	 * Asks before deleting one follow-up visit. Yes hands recordNo to FollowupDeleteListener and
	 * No does nothing. The dialog is not cancelable, so only the two buttons close it. The created
	 * dialog is kept in the static dialog field.
	 */
	static void confirmDelete(final int recordNo) {
		if(SplashScreen.debugEnabled){
		System.out.println("Delete and refresh");
		}
		dialogBuilder.setTitle("Theory Of Acutes");
		dialogBuilder
				.setMessage("Are you sure, you want to delete ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new FollowupDeleteListener(recordNo))
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		dialog = dialogBuilder.create();
		dialog.show();

	}
	
	/**
	 * Same confirmation flow as confirmDelete, but Yes passes both recordNo and idIndex to
	 * FollowupEditListener, which opens the chosen visit for editing.
	 */
	static void confirmModify(final int recordNo,final int idIndex) {
		dialogBuilder.setTitle("Theory Of Acutes");
		dialogBuilder
				.setMessage("Are you sure, you want to Modify ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new FollowupEditListener(recordNo, idIndex))
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		dialog = dialogBuilder.create();
		dialog.show();

	}

	/**
	 * Converts a storage date yyyy-MM-dd to display form dd/MM/yyyy. Any parse failure shows the
	 * crash dialog using the static context and returns null, which callers then show or print as
	 * is.
	 */
	static String toDisplayDate(String dbdate) {
		String displayDate = null;
		displayDateFormat = null;
		storageDateFormat = null;
		displayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		storageDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		try {
			parsedDate = displayDateFormat.parse(dbdate);

			displayDate = storageDateFormat.format(parsedDate);

		} catch (Exception error) {
			new CrashReporter(context, error).showCrashDialog();
		}
		return displayDate;
	}

	/**
	 * Reloads the follow-up list for the current patient. It queries every Followupdata row with a
	 * matching Regno, fills the parallel arrays, wraps each visit in a FollowupRecord for
	 * FollowupAdapter, and copies the newest visit into the form. It depends on patient, context,
	 * followupList and the form widgets that onCreate sets.
	 */
	static void loadFollowups() {

		try {
			// A new helper is created on each reload, using the static application context.
			databaseHelper = new FollowUpDatabase(context);
			// Sorting by date(Dov) descending puts the newest visit at index 0. The sort relies on
			// Dov being stored as yyyy-MM-dd, a form SQLite's date() reads; the RegNo is quoted
			// with its single quotes doubled, as in onCreate.
			followupRecords = databaseHelper.queryFollowUps("Select * from Followupdata where "
							 + "Regno='"
							+ patient.regNo.toString().replaceAll("'",
									"''") + "'" +" order by date(Dov) desc ");

			int followupCount = followupRecords.size();
			rowNumbers = new int[followupRecords.size()];
			rowIds = new int[followupRecords.size()]; 
			visitDates = new String[followupRecords.size()];
			followupRemedies = new String[followupRecords.size()];
			followupDates = new String[followupRecords.size()];
			followupNotes = new String[followupRecords.size()];
			followupDiagnoses = new String[followupRecords.size()];
			// For 3 visits this gives rowNumbers 1, 2, 3, the three srNo values in rowIds, and
			// index 0 holding the newest visit in every array.
			for (int rowCounter = 0; rowCounter < followupRecords.size(); rowCounter++) {
				rowNumbers[rowCounter] = rowCounter + 1;
				visitDates[rowCounter] = ((PatientNoteRecord) followupRecords.get(rowCounter)).dov;
				rowIds[rowCounter]=  ((PatientNoteRecord) followupRecords.get(rowCounter)).srNo;
				followupRemedies[rowCounter] = ((PatientNoteRecord) followupRecords.get(rowCounter)).remedy;
				followupDates[rowCounter] = toDisplayDate(((PatientNoteRecord) followupRecords
						.get(rowCounter)).followupDate);
				followupNotes[rowCounter] = ((PatientNoteRecord) followupRecords.get(rowCounter)).note;				
				followupDiagnoses[rowCounter] = ((PatientNoteRecord) followupRecords.get(rowCounter)).diagnosis;

			}

		} catch (Exception exp) {
			new CrashReporter(context, exp).showCrashDialog();
		}

		if (followupRecords.size() >= 0) {
			// Each list row carries its 1-based number, display visit date, remedy and srNo. The
			// srNo is the id used later when a row is deleted or edited.
			followupRows = new ArrayList<FollowupRecord>();
			for (int rowCounter = 0; rowCounter < followupRecords.size(); rowCounter++) {
				FollowupRecord rows = null;
				rows = new FollowupRecord(rowNumbers[rowCounter],
						toDisplayDate(visitDates[rowCounter]),
						followupRemedies[rowCounter],rowIds[rowCounter]);
				followupRows.add(rows);
			}
			FollowupAdapter adapter = null;
			adapter = new FollowupAdapter(context, followupRows);
			followupList.setAdapter(adapter);
			
			// The form and the item click listener are set only when at least one visit exists.
			// With no visits the list gets an empty adapter, and the form keeps whatever text it
			// already had.
			if (followupRecords.size() > 0) {				
				//For Followup data	
				followupDovView.setText(toDisplayDate(((PatientNoteRecord) followupRecords.get(0)).dov));
				followupDiagnosisField.setText(((PatientNoteRecord) followupRecords.get(0)).diagnosis);
				followupRemedyField.setText(((PatientNoteRecord) followupRecords.get(0)).remedy);
				followupDateView.setText(toDisplayDate(((PatientNoteRecord) followupRecords.get(0)).followupDate));
				followupNoteField.setText(((PatientNoteRecord) followupRecords.get(0)).note);				
				//For Followup data
				followupList.setOnItemClickListener(new FollowupItemClickListener());
			}
		}

	}

	/**
	 * Builds the HTML patient report that the share action writes to a file. It reads the static
	 * patient and followupRecords, applies the same blanking rules as onCreate, and fills a
	 * header, a personal data table, a clinical data table, and a follow-up table when visits
	 * exist.
	 */
	private static StringBuffer buildReportHtml() {
		// address1 starts as "" and address2 as null, so "<br>B" gives an empty first line here,
		// where onCreate would pass null.
		String dob = null, age = null, genderString = null, statusString = null, activityIncrease = null, activityDecrease = null, thermalString= null,thirstString= null,appetiteString=null,
				stoolsString=null,address1 = "", address2 = null;
		int counter = 0;
		// Same "<br>" split as onCreate, except that an empty or bare "<br>" address sets both
		// lines to "".
		if ((ShowPatientData.patient.address.length() > 0)
				&& (!ShowPatientData.patient.address.equals("<br>"))) {
			String[] addressParts = ShowPatientData.patient.address
					.split("<br>");
			if (addressParts[0].length() > 0) {
				address1 = addressParts[0];
			}
			if (addressParts.length > 1) {
				if (addressParts[1].length() > 0) {
					address2 = addressParts[1];
				}

			} else {
				address2 = "";
			}

		} else {
			address1 = "";
			address2 = "";
		}

		if (ShowPatientData.patient.gender.equals("Select")) {
			genderString = "";
		} else {
			genderString = ShowPatientData.patient.gender.toString();
		}

		if (ShowPatientData.patient.status.equals("Select")) {
			statusString = "";
		} else {
			statusString = ShowPatientData.patient.status.toString();
		}

		if (ShowPatientData.patient.activityIncrease.equals("Select")) {
			activityIncrease = "";
		} else {
			activityIncrease = ShowPatientData.patient.activityIncrease;
		}

		if (ShowPatientData.patient.activityDecrease.equals("Select")) {
			activityDecrease = "";
		} else {
			activityDecrease = ShowPatientData.patient.activityDecrease;
		}
		
		if (ShowPatientData.patient.thermal.equals("Select")) {
			thermalString = "";
		} else {
			thermalString = ShowPatientData.patient.thermal;
		}
		if (ShowPatientData.patient.thirst.equals("Select")) {
			thirstString = "";
		} else {
			thirstString = ShowPatientData.patient.thirst;
		}
		if (ShowPatientData.patient.appetite.equals("Select")) {
			appetiteString = "";
		} else {
			appetiteString = ShowPatientData.patient.appetite;
		}
		if (ShowPatientData.patient.stools.equals("Select")) {
			stoolsString = "";
		} else {
			stoolsString = ShowPatientData.patient.stools;
		}
		
		// Same age rule as onCreate: 999 prints as "0".
		if (ShowPatientData.patient.age == 999) {
			age = "0";
		} else {
			age = "" + ShowPatientData.patient.age;
		}

		// Besides the lowercase placeholder and "", the uppercase pattern "dd/MM/yyyy" also counts
		// as no birth date here.
		if (ShowPatientData.patient.dob.equals("dd/mm/yyyy")
				|| ShowPatientData.patient.dob.equals("")
				|| ShowPatientData.patient.dob.equals("dd/MM/yyyy")) {
			dob = "";
		} else {
			dob = toDisplayDate(ShowPatientData.patient.dob);
		}
		// Creation time stamp in the device's default time zone, printed at the top of the report.
		String reportDateString = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
		StringBuffer reportBuffer = new StringBuffer();
		// Document head with the inline style classes that the table cells below refer to by name.
		reportBuffer.append("<html><head><meta content='en-us' http-equiv=\"Content-Language\" />"
						+ "<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />");
		reportBuffer.append("<title>Theory of Acutes</title><style type=\"text/css\">.auto-style4 {"
						+ "\ttext-align: left;\tfont-size: large;\tmargin-left: 0px;}.auto-style6{");
		reportBuffer.append("font-size: medium;font-family:\"Bookman Old Style\";color: #000080;}.auto-style7 {"
						+ "font-size: large;text-decoration: underline;font-family:\"Bookman Old Style\";color: #0000FF;}");
		reportBuffer.append(".auto-style8 {\ttext-decoration: underline;\t"
						+ "font-family: \"Bookman Old Style\";color: #0000FF;}.auto-style9 {font-family:\"Bookman Old Style\";}");
		reportBuffer.append(".auto-style10 {font-family: \"Bookman Old Style\" color :   "
						+ "#000080;\tbackground-color: #C0C0C0}.auto-style12{font-family:\"Bookman Old Style\";color: #000080;}");
		reportBuffer.append("#wrapper1 {\twidth: 100%;display: table;}#wrapper {width: 100%;display: table;}"
				+ "#header1 {color: #E6F0F1;\tdisplay: table;\tbackground-color: #0000ff;width: 100%;text-align: center;height: 50px;font-size: 105%;font-weight: bold;}");
		reportBuffer.append("#header2 {background-color: #161656;display: table;\twidth: 100%;height: 50px;text-align: center;color: #FFFFFF;\tfont-size: 75%;font-weight: bold;}");
		reportBuffer.append("</style></head> <body><div id=\"wrapper1\"><div id=\"wrapper\"><div id=\"header1\"><p><span class=\"auto-style2\" style=\"font-size: xx-large\">"
				+ "THEORY OF ACUTES</p></div><div id=\"header2\"><p style=\"font-size: x-large\">Patient Note</p>");
		reportBuffer.append("</div></div></div><p class='auto-style4' style='height: 16px; width: 100%'><span style='width: 50%; color:blue;'>Report Created on :&nbsp;" + reportDateString+"</span>"
						+ "<br><strong><span class='auto-style8' style='width: 50%;'>Personal Data</span>"
						+ "<span class='auto-style9'></span></strong><span class='auto-style9'>&nbsp;&nbsp;&nbsp;&nbsp;"
						+ "</span></p><br><table style=\"width: 100%; height: 100%\"><table style='width: 100%; height:200'>");
		// The personal table puts two label/colon/value triples on each row: left column patient
		// number, names and address; right column registration date, gender, status and the rest.
		reportBuffer.append("<tr><td class='auto-style12' style='width: 15%; height: 14px;'>Patient No</td>");
		reportBuffer.append("<td>:</td><td class='auto-style9' style='width: 45%; height: 14px;'>"
						+ ShowPatientData.patient.regNo + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 14px;\">Reg. Date</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"width: 28%; height: 14px;\">"
						+ toDisplayDate(ShowPatientData.patient.regDate)
						+ "</td>");
		reportBuffer.append("</tr><tr><td class=\"auto-style12\" style=\"height: 24px\">First Name</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"height: 24px; width: 10px\">"
						+ ShowPatientData.patient.firstName + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"height: 24px; width: 110px;\">Gender</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"height: 24px\">"
						+ genderString + "</td>");
		reportBuffer.append("</tr><tr><td class=\"auto-style12\" style=\"height: 25px\">Last Name</td>");
		reportBuffer.append("<td>:</td>"
						+ "<td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"
						+ ShowPatientData.patient.lastName + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Status"
						+ "</td><td>:</td>"
						+ "<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">" + statusString
						+ "</td></tr>");
		reportBuffer.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">Address</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"
						+ address1 + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Religion"
						+ "</td><td>:</td>"
						+ "<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">"
						+ ShowPatientData.patient.religion + "</td></tr>");		
		// Second address line: its row has an empty label so it reads as a continuation of
		// Address.
		reportBuffer.append("<tr><td class=\"auto-style12\" style=\"height: 25px\"></td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"
						+ address2 + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Date of Birth</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">"
						+ dob + "</td></tr>");
		reportBuffer.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">City</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"
						+ ShowPatientData.patient.city + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Age</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">"
						+ age + "</td></tr>");
		reportBuffer.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">Zipcode</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"
						+ ShowPatientData.patient.zipcode + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Phone</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style\" style=\"height: 25px; width: 9%;\">"
						+ ShowPatientData.patient.phone1 + "</td></tr>");
		reportBuffer.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">Country</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"
						+ ShowPatientData.patient.country + "</td>");
		// phone2 sits under Phone with an empty label, as a second phone line.
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">" + "</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">"
						+ ShowPatientData.patient.phone2 + "</td></tr>");
		reportBuffer.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">Email</td>");
		reportBuffer.append("<td>:</td><td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"
						+ ShowPatientData.patient.email + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">" + "</td>");
		reportBuffer.append("<td></td><td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">" + "</td></tr>");
		reportBuffer.append("</table>");
		reportBuffer.append("<p class=\"auto-style7\" style=\"width: 100%\">");
		reportBuffer.append("<strong>Clinical Data</strong>");
		reportBuffer.append("</p>");
		// The clinical table pairs two findings per row, using the blanked placeholder values
		// computed above for the select-type fields.
		reportBuffer.append("<table style=\"width: 100%; height: 66px\">");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 15%\">C/C</td>");
		reportBuffer.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 46.5%\">  "
				+ ShowPatientData.patient.chiefComplaint
				+ "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 9%\">Activity Decr"
				+ "</td><td width=\"1%\">:</td>"
				+ "<td class=\"auto-style9\" style=\"width: 30%\">  "
				+ activityDecrease + "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 90px\">Activity Incr</td>");

		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ activityIncrease + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">No Change"
				+ "</td><td width=\"1%\">:</td><td class=\"auto-style9\">"
				+ ShowPatientData.patient.noChange + "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 90px\">AWOTA</td>");
		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ ShowPatientData.patient.awota + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">Thirst</td>"
						+ "<td width=\"1%\">:</td><td class=\"auto-style9\">"
						+ thirstString+ "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 90px\">Thermal</td>");
		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ thermalString + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">Ailments From"
				+ "(A/F)</td><td width=\"1%\">:</td>"
				+ "<td class=\"auto-style9\">"
				+ ShowPatientData.patient.ailments + "</td></tr>");
		reportBuffer.append("<tr><td class=\"auto-style12\" style=\"width: 90px\">Agg</td>");
		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ ShowPatientData.patient.aggravations + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">Amel</td>"
						+ "<td width=\"1%\">:</td><td class=\"auto-style9\">"
						+ ShowPatientData.patient.amelioration + "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 90px\">Craving</td>");
		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ ShowPatientData.patient.cravings + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">Aversion"
				+ "</td><td width=\"1%\">:</td>"
				+ "<td class=\"auto-style9\">"
				+ ShowPatientData.patient.aversions + "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 90px\">App</td>");
		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ appetiteString + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">Stools"
				+ "</td><td width=\"1%\">:</td>"
				+ "<td class=\"auto-style9\">"
				+ stoolsString + "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 90px\">Urine</td>");
		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ ShowPatientData.patient.urine + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">Mentals"
				+ "</td><td width=\"1%\">:</td>"
				+ "<td class=\"auto-style9\">"
				+ ShowPatientData.patient.mentals + "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("<tr>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 90px\">Physical pqrs</td>");
		reportBuffer
				.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"
						+ ShowPatientData.patient.physicalPqrs + "</td>");
		reportBuffer.append("<td class=\"auto-style12\" style=\"width: 78px\">"
				+ "</td>"
				+ "<td class=\"auto-style9\">" + "</td>");
		reportBuffer.append("</tr>");
		reportBuffer.append("</table>");
		// The follow-up table is added only when there are visits. Rows are numbered from 1 in
		// followupRecords order, newest first, and both dates are converted to display form.
		if(ShowPatientData.followupRecords != null && ShowPatientData.followupRecords.size() > 0 ){
		reportBuffer.append("<p class=\"auto-style7\" style=\"width: 100%\"><strong>Followup Data</strong></p><table border=\"1\"  style=\"width: 100%\" >" 
				+"<tr>"
				+"\t\t\t<td class=\"auto-style12\" style=\"width: 5%\"><b>Sr.No</b></td>"
				+"\t\t\t<td class=\"auto-style12\" style=\"width: 5%\"><b>Date of Visit</b></td>"
				+"\t\t\t<td class=\"auto-style12\" style=\"width: 13%\"><b>Diagnosis</b></td>"
				+"\t\t\t<td class=\"auto-style12\" style=\"width: 13%\"><b>Remedy</b></td>"
				+"\t\t\t<td class=\"auto-style12\" style=\"width: 8%\"><b>Followup Date</b></td>"
				+"\t\t\t<td class=\"auto-style12\" style=\"width: 25%\"><b>Note</b></td>"
				+"\t\t</tr>");
		
		for (counter=0;counter<ShowPatientData.followupRecords.size();counter++){
			reportBuffer.append("<tr><td class=\"auto-style9\">"+(counter+1)+"</td><td class=\"auto-style9\">"+ toDisplayDate(((PatientNoteRecord) ShowPatientData.followupRecords.get(counter)).dov)+"</td><td class=\"auto-style9\">"
				+((PatientNoteRecord) ShowPatientData.followupRecords.get(counter)).diagnosis+"</td><td class=\"auto-style9\">"
				+((PatientNoteRecord) ShowPatientData.followupRecords.get(counter)).remedy+"</td><td class=\"auto-style9\">"
				+toDisplayDate(((PatientNoteRecord) ShowPatientData.followupRecords.get(counter)).followupDate)+"</td><td class=\"auto-style9\">"
				+((PatientNoteRecord) ShowPatientData.followupRecords.get(counter)).note+"</td></tr>");
		}
		reportBuffer.append("</table>");
		}
		// Footer paragraph, then the closing body and html tags.
		reportBuffer.append("<p class=\"auto-style10\" style=\"height: 31px\">"
		  +"<strong><em><i>Powered By : Sample Clinic Software</i></em></strong></p>");
		reportBuffer.append("</body></html>");
		// In debug builds the full HTML is printed to standard output.
		if(SplashScreen.debugEnabled){
		System.out.println(""+reportBuffer);
		}
		return reportBuffer;
	}

	/**
	 * Removes this instance from both activity lists and clears the shared date fields. The static
	 * views, patient and arrays keep their values until the next onCreate replaces them.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TheoryOfAcutes.openActivities.remove(this);
		openActivities.remove(this);
		displayDateFormat = null;
		storageDateFormat = null;
		parsedDate = null;
	}

	/**
	 * Builds the managed date picker dialog with id 100. Any other id returns null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(int id) {
		// Each dismiss removes managed dialog 100, so the next showDialog(100) builds it again
		// for the pickerTargetId set since.
		switch (id) {
		// All three branches open a picker on today's date and share dateSetListener; they differ
		// only in the dismiss listener. DovFdata gets FollowupDismissListener, FdateFData gets
		// DatePickerDismissListener, and any other target gets EntryDismissListener.
		case 100:
			DatePickerDialog _date = null;
			// This local calendar hides the instance field of the same name; it is only used to
			// seed the picker with today's date.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			switch (pickerTargetId) {
			case R.id.DovFdata: // Date of Visit
			_date = new DatePickerDialog(ShowPatientData.this, dateSetListener,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
				_date.setOnDismissListener(new FollowupDismissListener(this));
				break;
			case R.id.FdateFData: // FollowupDate
				_date = new DatePickerDialog(ShowPatientData.this, dateSetListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				_date.setOnDismissListener(new DatePickerDismissListener(this));
				break;
			default:
				_date = new DatePickerDialog(ShowPatientData.this, dateSetListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				_date.setOnDismissListener(new EntryDismissListener(this));

			}
			return _date;
		}
		return null;

	}

	/**
	 * Created as a field initializer, so it exists before onCreate runs and the first picker can
	 * use it.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new PatientDateSetListener(this);


	
	/**
	 * Inflates the patient menu and keeps a reference to it in optionsMenu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.show_personal_note, menu);
		
		optionsMenu = menu;
		return true;
	}

	/**
	 * Handles the three menu items: delete patient, share the report, and edit the patient. It
	 * returns true for every item, including ones it does not handle.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.DeletePersonalNote) {
			// A local builder, separate from the static one, so this patient deletion dialog does
			// not share state with the follow-up confirmations.
			final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
					ShowPatientData.this);
			dialogBuilder.setTitle(getResources()
					.getString(R.string.app_name));
			dialogBuilder
					.setMessage("Are you sure, you want to delete ?")
					.setCancelable(false)
					.setPositiveButton("Yes", new DeletePatientListener(ShowPatientData.this))
					.setNegativeButton("No", new DeletePatientCancelListener(ShowPatientData.this));

			final AlertDialog alert = dialogBuilder.create();
			alert.show();

		} else if (item.getItemId() == R.id.SharePersonalNote) {
			// Share flow: build the HTML, write it to a cache file, then offer a content URI built
			// from the same file name to a share chooser.
			StringBuffer patientNoteHtml= buildReportHtml();
						
			// File name suffix is "regNo-firstName-lastName" without the characters unusable in file
			// names or URIs, capped at 25 characters. A 30-character suffix keeps only its first 25.
			// The same string builds both the cache file name and the shared URI, so the two must
			// stay identical.
			String appendString = (ShowPatientData.patient.regNo + "-"
					+ ShowPatientData.patient.firstName + "-"
					+ ShowPatientData.patient.lastName).replaceAll("[%\\\\/^?:*#$\"<>'|]", "");
			if (appendString.length() > 25) {
				appendString=appendString.substring(0, 25);
			}
			
			// Writes the report through CacheFileWriter using the base context, under the name
			// that the URI below repeats.
			CacheFileWriter.writeCacheFile(getBaseContext(), "Theory of Acutes Patient Note "
								+ appendString+ ".html", patientNoteHtml);
			// The intent carries a subject, a short text and the report as EXTRA_STREAM.
			// FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read that content URI.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Theory Of Acute: Patient Note ");
			shareIntent.putExtra(Intent.EXTRA_TEXT,"\nCreated using " 
			+ getResources().getString(R.string.app_name) + " "+ getResources().getString(R.string.app_ver)+
					"\n Powered By : Sample Clinic Software");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The URI path is the same string as the cache file name written above; changing one
			// without the other breaks the share.
			Uri noteFileUri=Uri.parse("content://com.example.toa/Theory of Acutes Patient Note "
					+ appendString+ ".html");
			Log.d("Tdad", noteFileUri.toString());
			shareIntent.putExtra(Intent.EXTRA_STREAM, noteFileUri);
			// A chooser is always shown, so the user picks the target app each time.
			startActivity(Intent.createChooser(shareIntent,getResources().getString(R.string.share_fact)));
		
		} else if (item.getItemId() == R.id.EditPErsonalNotesa) {
			// Opens the edit screen. When the user comes back, onRestart replaces this instance so
			// the edited data is reloaded.
			startActivity(new Intent(ShowPatientData.this, ModifyPatientNote.class));
			if(SplashScreen.debugEnabled){
			System.out.println("Modify this " + PatientDetailsList.currentRegNo);
			}
		}
		return true;

	}
		
	/**
	 * Each return to this activity after it was stopped finishes it and starts a fresh instance.
	 * The new onCreate queries the patient and follow-ups again, and the static currentTab reopens
	 * the same tab.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(SplashScreen.debugEnabled){
		System.out.println("Restart");
		}
		finish();
		startActivity(new Intent(ShowPatientData.this,ShowPatientData.class));
	}	
}
