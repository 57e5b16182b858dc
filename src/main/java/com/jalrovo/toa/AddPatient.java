/*
 * Builds and runs the screen for entering a new patient as a two-tab form, "Personal Data" and
 * "Clinical Data", styled by hand, with today's date put in the registration field. onCreate
 * registers the activity in TheoryOfAcutes.openActivities, binds every input view to a field and
 * hands the clicks to listener objects that each receive this activity. The date fields open
 * pickers built in onCreateDialog, and pickerTargetId decides which dismiss listener is attached.
 * onDestroy unregisters the activity and clears the view fields.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.util.Calendar;
import java.util.Date;

/**
 * Fields are package-private, and each helper listener is built with this activity as an argument,
 * so the listeners are tied to this instance.
 */
public class AddPatient extends SherlockActivity {
	TextView tabTitleView;
	Button addPatientButton;
	EditText regNoField, firstNameField, lastNameField, religionField, ageField, address1Field,
	address2Field, cityField, zipcodeField, countryField, phone1Field, phone2Field,
	emailField;
	EditText chiefComplaint, noChangeField,
	ailmentsField, aggravationsField, ameliorationField, cravingsField, aversionsField,
	urineField, mentalsField, pqrsField, awotaField, spareFieldN, spareFieldO, spareFieldP, spareFieldR, zipcodeAlt;
	Spinner genderSpinner, maritalStatusSpinner, stoolSpinner, appetiteSpinner, thirstSpinner, thermalSpinner, decSpinner, incSpinner;
	Calendar calendar;
	/**
	 * Set when the typed registration number is already used. Static, so one flag is shared by
	 * every instance of this screen. onCreate resets it so each new form starts with no clash.
	 */
	static Boolean regNoTaken = false;
	/**
	 * View id of the date field that was last asked to open a picker; onCreateDialog switches on
	 * it to pick the dismiss listener.
	 */
	int pickerTargetId;
	String monthText, dayText, dateText;
	TextView regDateView, dobView;
	String[] dropdownOptions;
	/**
	 * One listener instance receives the chosen date from both the registration-date picker and
	 * the birth-date picker.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception during setup is passed to CrashReporter's dialog instead of ending the
		// app; views after the failing step stay unbound, so their fields remain null.
		try{

			/*-
			-----------------
			UI Initiations
			-----------------
			 */
			// makes the activity full screen:
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					WindowManager.LayoutParams.FLAG_FULLSCREEN);  
			
			setContentView(R.layout.activity_add_patient);

			// Paired with the removal in onDestroy, so the static list holds this activity only
			// while it is alive.
			TheoryOfAcutes.openActivities.add(AddPatient.this);

			regNoTaken = false;

			// hide the default icon from ActionBar
			getSupportActionBar().setDisplayShowHomeEnabled(false);

			// Show the action bar:
			getSupportActionBar().show();

			// Hide default title:
			getSupportActionBar().setDisplayShowTitleEnabled(false);

			TabHost tabhost = (TabHost) findViewById(R.id.TabHost01);
			// A TabHost found with findViewById, outside a TabActivity, must have setup() called
			// before addTab.
			tabhost.setup();

			// force the soft keyboard to be hidden always from the current view when the tab
			// is created initially:
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			// Creating tab spec:
			TabHost.TabSpec spec = tabhost.newTabSpec("tab_creation");
			spec.setIndicator("Personal Data");
			spec.setContent(R.id.onglet1);
			// add the tab to the tab host:
			tabhost.addTab(spec);

			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			spec = tabhost.newTabSpec("tab_creation2");
			spec.setIndicator("Clinical Data");
			spec.setContent(R.id.Onglet2);
			tabhost.addTab(spec);

			for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {

				// use tab_not_pressed_bg image for all tabs of the tabhost:
				tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_not_pressed_bg);

				// Layout params height is in pixels, so each tab is 40 px tall whatever the screen
				// density.
				tabhost.getTabWidget().getChildAt(i).getLayoutParams().height = 40;

			}

			// Setting selected tab's pressed background:
			tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundResource(R.drawable.tab_pressed_bg);


			for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
				tabTitleView = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
				tabTitleView.setTextColor(getResources().getColor(R.color.btnfont));
			}

			tabTitleView = (TextView) tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).findViewById(android.R.id.title);
			tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);

			// setting tab change listener:
			tabhost.setOnTabChangedListener(new AddPatientTabListener(AddPatient.this, tabhost));

			((TextView)findViewById(R.id.PatientNotesTitle)).setText("Add Patient Note");

			/*-
			--------------------------------------------
			Assigning objects for UI content controls
			--------------------------------------------
			 */
			addPatientButton = (Button) findViewById(R.id.AddNewPatient);
			regNoField = (EditText) findViewById(R.id.AddPRegNo);
			regDateView = (TextView) findViewById(R.id.AddPRegDate);
			firstNameField = (EditText) findViewById(R.id.AddPFname);
			lastNameField = (EditText) findViewById(R.id.AddPLname);
			religionField = (EditText) findViewById(R.id.AddPRelegion);
			dobView = (TextView) findViewById(R.id.AddPDob);
			ageField = (EditText) findViewById(R.id.AddPAge);
			address1Field = (EditText) findViewById(R.id.AddPAdress1);
			address2Field = (EditText) findViewById(R.id.AddPAddress2);
			cityField = (EditText) findViewById(R.id.AddPCity);
			zipcodeField = (EditText) findViewById(R.id.AddPZipcode);
			countryField = (EditText) findViewById(R.id.AddPCountry);
			phone1Field = (EditText) findViewById(R.id.AddPhone1);
			phone2Field = (EditText) findViewById(R.id.AddPhone2);
			emailField = (EditText) findViewById(R.id.AddPEmail);
			genderSpinner = (Spinner) findViewById(R.id.AddGender);
			maritalStatusSpinner = (Spinner) findViewById(R.id.AddPstatus);
			chiefComplaint = (EditText) findViewById(R.id.AddCC);
			decSpinner = (Spinner) findViewById(R.id.Adddec);
			incSpinner = (Spinner) findViewById(R.id.Addinc);
			noChangeField = (EditText) findViewById(R.id.AddCnochange);
			awotaField = (EditText) findViewById(R.id.AddAwota);
			thirstSpinner = (Spinner) findViewById(R.id.AddThirst);
			thermalSpinner = (Spinner) findViewById(R.id.AddThermal);
			stoolSpinner = (Spinner) findViewById(R.id.Addstool);
			ailmentsField = (EditText) findViewById(R.id.AddAliments);
			aggravationsField = (EditText) findViewById(R.id.AddAgg);
			ameliorationField = (EditText) findViewById(R.id.AddAmel);
			cravingsField = (EditText) findViewById(R.id.AddCraving);
			aversionsField = (EditText) findViewById(R.id.AddAversion);
			appetiteSpinner = (Spinner) findViewById(R.id.AddCApp);
			urineField = (EditText) findViewById(R.id.AddUrine);
			mentalsField = (EditText) findViewById(R.id.AddMentals);
			pqrsField = (EditText) findViewById(R.id.AddPPqrs);

			calendar = Calendar.getInstance();

			// Pads the day to two digits, so day 5 becomes "05" and day 14 stays "14".
			if(calendar.get(Calendar.DATE) < 10)
				dayText = "0" + Integer.toString(calendar.get(Calendar.DATE));
			else
				dayText = Integer.toString(calendar.get(Calendar.DATE));

			// Calendar.MONTH counts from 0, so 1 is added first; month index 2 gives "03".
			if((calendar.get(Calendar.MONTH) + 1) < 10)
				monthText = "0" + Integer.toString(calendar.get(Calendar.MONTH) + 1);
			else
				monthText = Integer.toString(calendar.get(Calendar.MONTH) + 1);

			// Gives the form's day/month/year layout, for example day 5, month index 2 and year
			// 2000 give "05/03/2000".
			dateText = dayText + "/" + monthText + "/" + calendar.get(Calendar.YEAR);

			// populate the registration date field with today's date:
			regDateView.setText(dayText + "/" + monthText + "/" + calendar.get(Calendar.YEAR));	
			regDateView.setOnClickListener(new RegDatePickerClickListener(this));
			// Placeholder that shows the expected format until a birth date is picked.
			dobView.setText("dd/mm/yyyy");
			dobView.setOnClickListener(new DobPickerClickListener(this));

			/*-
			-----------------------------
			Saving button click listener
			-----------------------------
			 */

			// clear the patient add form:
			findViewById(R.id.clrpatnote).setOnClickListener(new ClearPatientFormListener(this));

			// on clicking save button:
			addPatientButton.setOnClickListener(new SavePatientListener(this, tabhost));
		}catch(Exception e){new CrashReporter(AddPatient.this, e).showCrashDialog();}
	}// end of onCreate()

	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(int id) {

		DatePickerDialog dp = null;
		Calendar c = null;
		// Only id 100 builds a dialog; any other id falls through and null is returned.
		switch (id) {
		case 100:
			c = Calendar.getInstance();
			c.setTime(new Date());
			// All three branches open the picker on today's date; they differ only in the dismiss
			// listener. Android's managed dialogs call onCreateDialog once per id and reuse the
			// result until removeDialog(100), so pickerTargetId counts only when the dialog is
			// actually built.
			switch(pickerTargetId){
			case R.id.AddPRegDate:
				dp = new DatePickerDialog(this, dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				dp.setOnDismissListener(new RegDialogDismissListener(AddPatient.this));
				break;
			case R.id.AddPDob:
				dp = new DatePickerDialog(this, dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				dp.setOnDismissListener(new DobDialogDismissListener(AddPatient.this));
				break;
			// Any pickerTargetId other than the two date fields, including the default 0, gets the
			// generic dismiss listener.
			default:
				dp = new DatePickerDialog(this, dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				dp.setOnDismissListener(new DateDialogDismissListener(AddPatient.this));
				break;
			}
			break;
		}
		return dp;
	}// end of onCreateDialog()

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated add_patient menu be shown.
		getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters this instance so the static list no longer holds a destroyed activity.
		TheoryOfAcutes.openActivities.remove(this);
		// Clears the view and data references, so these fields no longer point at the destroyed
		// screen's views.
		addPatientButton = null;
		regDateView = null;
		firstNameField = null;
		lastNameField = null;
		religionField = null;
		dobView = null;
		ageField = null;
		address1Field = null;
		address2Field = null;
		cityField = null;
		zipcodeField = null;
		countryField = null;
		phone1Field = null;
		phone2Field = null;
		emailField = null;
		genderSpinner = null;
		maritalStatusSpinner = null;
		tabTitleView = null;
		genderSpinner = null;
		maritalStatusSpinner = null;
		religionField = null;
		dobView = null;
		ageField = null;
		address1Field = null;
		address2Field = null;
		cityField = null;
		zipcodeField = null;
		countryField = null;
		phone1Field = null;
		phone2Field = null;
		emailField = null;
		calendar = null;
		// The static flag is shared with any other instance of this screen; the next onCreate sets
		// it back to false.
		regNoTaken = null;
		dropdownOptions = null;
		decSpinner = null;
		incSpinner = null;
		thirstSpinner = null;
		thermalSpinner = null;
		stoolSpinner = null;
		appetiteSpinner = null;
		chiefComplaint = null;
		noChangeField = null;
		ailmentsField = null;
		aggravationsField = null;
		ameliorationField = null;
		cravingsField = null;
		aversionsField = null;
		urineField = null;
		mentalsField = null;
		pqrsField = null;
		pqrsField = null;
		pqrsField = null;
		awotaField = null;
		spareFieldN = null;
		spareFieldO = null;
		spareFieldP = null;
		spareFieldR = null;
		zipcodeAlt = null;
		dateText = null;
	}
}
