/*
 * Edits an existing patient note. onCreate loads the one PatientMaster row whose RegNo equals
 * PatientDetailsList.currentRegNo, using the static PatientDetailsList.patientDb, so both must be
 * set before this activity starts. The record's values fill a two-tab form for personal and
 * clinical data, and stored strings are mapped to spinner positions. Clicks on the two date views,
 * reset and save go to helper listener classes that receive this activity. onCreateDialog builds
 * the date picker, choosing its dismiss handler from pickerTargetId. The activity adds itself to
 * TheoryOfAcutes.openActivities on create and removes itself on destroy.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps one view reference per form field so the helper listeners built in onCreate, which are
 * given this activity, can reach them. The spare text fields, choices, dateLabel and the date
 * helper fields are never assigned in this class's own methods, yet onDestroy still nulls them.
 */
public class ModifyPatientNote extends SherlockActivity
{
	EditText firstName;
	EditText lastName;
	EditText religion;
	EditText age;
	EditText address1;
	EditText address2;
	EditText city;
	EditText zipCode;
	EditText country;
	EditText phone1;
	EditText phone2;
	EditText regNo;
	EditText email;
	EditText awota;
	EditText noChange;
	EditText ailments;
	EditText aggravations;
	EditText amelioration;
	EditText cravings;
	EditText aversions;
	EditText urine;
	EditText mentals;
	EditText pqrs;
	EditText chiefComplaint;

	String[] choices;
	EditText spareText1;
	EditText spareText2;
	EditText spareText3;
	EditText spareText4;
	EditText spareText5;         
	TextView regDateView;
	TextView dobView;
	Spinner decSpinner;
	Spinner incSpinner;
	Spinner thirstSpinner;
	Spinner thermalSpinner;
	Spinner stoolSpinner;
	Spinner appetiteSpinner;
	Spinner genderSpinner;
	Spinner maritalStatusSpinner;
	
	TextView dateLabel;
	Date date;
	Calendar calendar;
	SimpleDateFormat dateFormat;
	/**
	 * The record loaded in onCreate; every form field is filled from it, and onDestroy drops it.
	 */
	PatientRecord patientRecord;
	String dayText;
	String monthText;

	/**
	 * View id of the date field a picker serves. onCreateDialog compares it with AddPRegDate and
	 * AddPDob to choose the dismiss listener, and any other value gets the third listener.
	 */
	int pickerTargetId;

	TextView tabTitle;
	Button saveButton;
	
	/**
	 * Today's date as zero-padded day/month/year text, computed once in onCreate.
	 */
	String todayString;

	/**
	 * Static, so every instance of this activity shares one value. onCreate resets it to false
	 * each time the screen opens.
	 */
	static     Boolean regNoTaken=false; 


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					WindowManager.LayoutParams.FLAG_FULLSCREEN);  
			// The layout is the one used for adding a patient, so the heading and the save button
			// text are rewritten further down.
			setContentView(R.layout.activity_add_patient);
			regNoTaken=false;
			TheoryOfAcutes.openActivities.add(ModifyPatientNote.this);
			TabHost tabhost = (TabHost)findViewById(R.id.TabHost01);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().show();
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			// The TabHost comes from the layout rather than from a TabActivity, so setup() must
			// run before any addTab call.
			tabhost.setup();

			//CREER ONGLET1
			TabSpec spec1 = tabhost.newTabSpec("tab_creation");
			spec1.setIndicator("Personal Data");
			spec1.setContent(R.id.onglet1);
			tabhost.addTab(spec1);


			//CREER ONGLET2  
			TabSpec spec2 = tabhost.newTabSpec("tab_creation2");
			spec2.setIndicator("Clinical Data");
			spec2.setContent(R.id.Onglet2);
			tabhost.addTab(spec2);
			//TABHOST personnalisé
			for(int i=0;i<tabhost.getTabWidget().getChildCount();i++) { 

				// Every tab first gets the unselected background and a height of 40 pixels. The
				// current tab is then given the selected background just below.
				tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_not_pressed_bg); // unselected 
				tabhost.getTabWidget().getChildAt(i).getLayoutParams().height = 40;
			} 

			tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundResource(R.drawable.tab_pressed_bg); // selected 

			// Every tab title gets the button font colour. Afterwards only the current tab's title
			// is made bold.
			for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
			{
				tabTitle = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); 
				tabTitle.setTextColor(this.getResources().getColor(R.color.btnfont));
			}

			tabTitle = (TextView) tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).findViewById(android.R.id.title); 
			tabTitle.setTypeface(Typeface.DEFAULT_BOLD);

			// Tab switches are handled by a listener that receives both this activity and the
			// host.
			tabhost.setOnTabChangedListener(new ModifyPatientNoteTabListener(this,tabhost));

			TextView heading=(TextView)findViewById(R.id.PatientNotesTitle);
			heading.setText("Edit Patient Note");


			// These texts come from the add-patient layout, so they are replaced here to suit
			// editing.
			saveButton=(Button)findViewById(R.id.AddNewPatient);
			saveButton.setText("Save");
			regNo=(EditText) findViewById(R.id.AddPRegNo);
			regDateView=(TextView) findViewById(R.id.AddPRegDate);
			firstName=(EditText) findViewById(R.id.AddPFname);
			lastName=(EditText) findViewById(R.id.AddPLname);
			religion=(EditText) findViewById(R.id.AddPRelegion);
			dobView=(TextView) findViewById(R.id.AddPDob);
			age=(EditText) findViewById(R.id.AddPAge);
			address1=(EditText) findViewById(R.id.AddPAdress1);
			address2=(EditText) findViewById(R.id.AddPAddress2);
			city=(EditText) findViewById(R.id.AddPCity);
			zipCode=(EditText) findViewById(R.id.AddPZipcode);
			country=(EditText) findViewById(R.id.AddPCountry);
			phone1=(EditText) findViewById(R.id.AddPhone1);
			phone2=(EditText) findViewById(R.id.AddPhone2);
			email=(EditText) findViewById(R.id.AddPEmail);
			genderSpinner=(Spinner)findViewById(R.id.AddGender);
			maritalStatusSpinner=(Spinner)findViewById(R.id.AddPstatus);

			chiefComplaint=(EditText) findViewById(R.id.AddCC);

			decSpinner=(Spinner)findViewById(R.id.Adddec);
			incSpinner=(Spinner)findViewById(R.id.Addinc);
			noChange=(EditText) findViewById(R.id.AddCnochange);

			awota=(EditText) findViewById(R.id.AddAwota);
			thirstSpinner=(Spinner)findViewById(R.id.AddThirst);
			thermalSpinner=(Spinner)findViewById(R.id.AddThermal);
			stoolSpinner=(Spinner)findViewById(R.id.Addstool);

			ailments=(EditText)findViewById(R.id.AddAliments);
			aggravations=(EditText)findViewById(R.id.AddAgg);
			amelioration=(EditText)findViewById(R.id.AddAmel);
			cravings=(EditText)findViewById(R.id.AddCraving);
			aversions=(EditText)findViewById(R.id.AddAversion);
			appetiteSpinner=(Spinner)findViewById(R.id.AddCApp);
			urine=(EditText)findViewById(R.id.AddUrine);
			mentals=(EditText)findViewById(R.id.AddMentals);
			pqrs=(EditText)findViewById(R.id.AddPPqrs);

			try {
				// Single quotes in the registration number are doubled so the value stays inside
				// the quoted SQL literal; for example, O'1 becomes O''1. A failure here is
				// reported through the crash dialog.
				patientRecord=PatientDetailsList.patientDb.queryPatient("Select * from PatientMaster where RegNo="+"'"+PatientDetailsList.currentRegNo.toString().replaceAll("'","''")+"'");
			} catch (Exception e) {

				CrashReporter crashbot = new CrashReporter(this, e);
				crashbot.showCrashDialog();

			}


			regNo.setText(patientRecord.regNo);

			// Stored dates are converted for display through ShowPatientData.toDisplayDate.
			regDateView.setText(ShowPatientData.toDisplayDate(patientRecord.regDate));
			firstName.setText(patientRecord.firstName);
			lastName.setText(patientRecord.lastName);
			religion.setText(patientRecord.religion);

			// An empty date of birth, or one already equal to the placeholder, is shown as
			// dd/mm/yyyy instead of being converted.
			if(patientRecord.dob.equals("dd/mm/yyyy")||patientRecord.dob.equals("")){
				dobView.setText("dd/mm/yyyy");
			}
			else{
				dobView.setText(ShowPatientData.toDisplayDate(patientRecord.dob));}

			if(SplashScreen.debugEnabled)
			{
				System.out.println("Age"+patientRecord.aggravations.length());
			}
			// A stored age of 999 is shown as 0; any other value is shown as its number.
			if(patientRecord.age==999){
				age.setText("0");
			}
			else{
				age.setText(""+patientRecord.age);
			}
			// The stored address holds both lines joined by <br>; for example, "12 Main St<br>Flat
			// 4" puts 12 Main St in address1 and Flat 4 in address2. With no second part, address2
			// is empty. An address that is empty or exactly <br> is skipped, because splitting
			// <br> alone yields an empty array and addr[0] would fail.
			String addr[]=null;
			String addr1=null;
			String addr2=null;
			if(patientRecord.address.length()>0&&!patientRecord.address.equals("<br>")){
				addr=patientRecord.address.split("<br>");
				if(addr[0].length()>0)
					addr1=addr[0];
				if(addr.length>1){
					if(addr[1].length()>0)
						addr2=addr[1];}
				else
					addr2="";

				address1.setText(addr1);
				address2.setText(addr2);

			}
			city.setText(patientRecord.city);
			zipCode.setText(patientRecord.zipcode);
			country.setText(patientRecord.country);
			phone1.setText(patientRecord.phone1);
			phone2.setText(patientRecord.phone2);
			email.setText(patientRecord.email);

			// Each stored choice maps to a fixed spinner position, with Select at 0 (Male 1,
			// Female 2, Other 3). A value that matches none of the listed strings leaves the
			// spinner where the layout put it, and the spinners below follow the same pattern.
			if(patientRecord.gender.equals("Select"))
				genderSpinner.setSelection(0);
			else if(patientRecord.gender.equals("Male"))
				genderSpinner.setSelection(1);
			else if(patientRecord.gender.equals("Female"))
				genderSpinner.setSelection(2);
			else if(patientRecord.gender.equals("Other"))
				genderSpinner.setSelection(3);

			if(patientRecord.status.equals("Select"))
				maritalStatusSpinner.setSelection(0);
			else if(patientRecord.status.equals("Single"))
				maritalStatusSpinner.setSelection(1);
			else if(patientRecord.status.equals("Married"))
				maritalStatusSpinner.setSelection(2);
			else if(patientRecord.status.equals("Divorced"))
				maritalStatusSpinner.setSelection(3);

			chiefComplaint.setText(patientRecord.chiefComplaint);

			if(patientRecord.activityDecrease.equals("Select"))
				decSpinner.setSelection(0);
			else if(patientRecord.activityDecrease.equals("Sleepy"))
				decSpinner.setSelection(1);
			else if(patientRecord.activityDecrease.equals("Dull"))
				decSpinner.setSelection(2);

			// The activity-increase spinner has five named choices, at positions 1 to 5.
			if(patientRecord.activityIncrease.equals("Select"))
				incSpinner.setSelection(0);
			else if(patientRecord.activityIncrease.equals("Physical Restless"))
				incSpinner.setSelection(1);
			else if(patientRecord.activityIncrease.equals("Ment anxi"))
				incSpinner.setSelection(2);
			else if(patientRecord.activityIncrease.equals("Verb-Sing"))
				incSpinner.setSelection(3);
			else if(patientRecord.activityIncrease.equals("Verses"))
				incSpinner.setSelection(4);
			else if(patientRecord.activityIncrease.equals("Loqua-Fast"))
				incSpinner.setSelection(5);


			noChange.setText(patientRecord.noChange);

			awota.setText(patientRecord.awota);

			if(patientRecord.thirst.equals("Select"))
				thirstSpinner.setSelection(0);
			else if(patientRecord.thirst.equals("Thirsty"))
				thirstSpinner.setSelection(1);
			else if(patientRecord.thirst.equals("Thirstless"))
				thirstSpinner.setSelection(2);


			if(patientRecord.thermal.equals("Select"))
				thermalSpinner.setSelection(0);
			else if(patientRecord.thermal.equals("Hot"))
				thermalSpinner.setSelection(1);
			else if(patientRecord.thermal.equals("Chilly"))
				thermalSpinner.setSelection(2);

			if(patientRecord.appetite.equals("Select"))
				appetiteSpinner.setSelection(0);
			if(patientRecord.appetite.equals("Increased"))
				appetiteSpinner.setSelection(1);
			else if(patientRecord.appetite.equals("Decreased"))
				appetiteSpinner.setSelection(2);

			if(patientRecord.stools.equals("Select"))
				stoolSpinner.setSelection(0);
			if(patientRecord.stools.equals("Constipation"))
				stoolSpinner.setSelection(1);
			else if(patientRecord.stools.equals("Loose motions"))
				stoolSpinner.setSelection(2);


			ailments.setText(patientRecord.ailments);
			aggravations.setText(patientRecord.aggravations);
			amelioration.setText(patientRecord.amelioration);
			cravings.setText(patientRecord.cravings);
			aversions.setText(patientRecord.aversions);
			urine.setText(patientRecord.urine);
			mentals.setText(patientRecord.mentals);
			pqrs.setText(patientRecord.physicalPqrs);           


			// Builds todayString as dd/mm/yyyy with zero padding. Calendar.MONTH counts from 0, so
			// 1 is added; on the 5th day of the third month the first part is 05/03/.
			Calendar cal1 = Calendar.getInstance();
			String date;
			String month;
			if(cal1.get((Calendar.DAY_OF_MONTH))<10){
				date='0'+ Integer.toString(cal1.get((Calendar.DAY_OF_MONTH)));
			}else{
				date=Integer.toString(cal1.get((Calendar.DAY_OF_MONTH)));
			}
			if((cal1.get((Calendar.MONTH))+1)<10){
				month='0'+ Integer.toString((cal1.get((Calendar.MONTH))+1));
			}else{
				month=Integer.toString((cal1.get((Calendar.MONTH))+1));
			}
			todayString=date+"/"+month+"/"+cal1.get((Calendar.YEAR));

			//PICKER
			OnClickListener date_listener=new ModifyNoteDialogOpenListener(this);
			// The registration-date view and the birth-date view each get their own picker-opening
			// listener class.
			OnClickListener dob_listener=new ModifyNoteDialogShowListener(this);


			findViewById(R.id.clrpatnote).setOnClickListener(new ModifyPatientNoteResetListener(this));

			// Save receives the tab host as well as this activity.
			saveButton.setOnClickListener(new PatientNoteSaveListener(this,tabhost));
			regDateView.setOnClickListener(date_listener);
			dobView.setOnClickListener(dob_listener);


		}
		catch (Exception e) {

			CrashReporter crashbot = new CrashReporter(this, e);
			crashbot.showCrashDialog();

		}


	}
	/**
	 * One date-set listener serves all three picker variants. It is created with the instance,
	 * before onCreate runs.
	 */
	private DatePickerDialog.OnDateSetListener myDateSetListener = new ModifyPatientNoteDateListener(this);

	/**
	 * Only id 100 yields a dialog; any other id returns null. Each picker starts at the current
	 * date, and the three variants differ only in the dismiss listener chosen from pickerTargetId.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog=null;
		switch(id)
		{
		case 100:
			final Calendar c=Calendar.getInstance();
			c.setTime(new Date());
			switch(pickerTargetId)
			{
			case R.id.AddPRegDate:
				dialog= new DatePickerDialog(this,myDateSetListener,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new ModifyNoteDismissListener(this));
				break;
			case R.id.AddPDob:
				dialog= new DatePickerDialog(this,myDateSetListener,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new ModifyNoteDismissHandler(this));
				break;
			default:
				dialog= new DatePickerDialog(this,myDateSetListener,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new ModifyNoteDismissWatcher(this));
				break;
			}
		}
		return dialog;
	}


	/**
	 * Uses the same menu resource as the add-patient screen; returning true shows it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		return true;
	}
	/**
	 * Drops view and data references after the framework teardown. regNoTaken is static, so setting it
	 * to null here is what every reader sees until the next onCreate sets it to false.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Removing this activity from openActivities balances the add in onCreate.
		TheoryOfAcutes.openActivities.remove(this);

		patientRecord=null;
		regNoTaken=null; 
		regDateView=null;
		dobView=null;
		choices=null;
		tabTitle=null; 
		decSpinner=null;
		incSpinner=null;
		thirstSpinner=null;
		thermalSpinner=null;
		stoolSpinner=null;
		appetiteSpinner=null;
		genderSpinner=null;
		maritalStatusSpinner=null;
		chiefComplaint=null;
		noChange=null;
		ailments=null;
		aggravations=null;
		amelioration=null;
		cravings=null;
		aversions=null;
		urine=null;
		regNo=null;
		email=null;
		mentals=null;
		pqrs=null;
		awota=null;
		spareText1=null;
		spareText2=null;
		spareText3=null;
		spareText4=null;
		spareText5=null;
		firstName=null;
		lastName=null;
		religion=null;
		age=null;
		address1=null;
		address2=null;
		city=null;
		zipCode=null;
		country=null;
		phone1=null;
		phone2=null;
		saveButton=null;
		dateLabel=null;
		dateFormat=null;
		calendar=null;
		date=null;
		dayText=null;
		monthText=null;

	}

}
