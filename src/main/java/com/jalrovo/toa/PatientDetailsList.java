/*
 * Shows every patient, sorted by first name, as a numbered list of name, registration number and
 * birth date. The static patientDb, patients and currentRegNo are read from other screens;
 * ModifyPatientNote, for one, reads patientDb and currentRegNo. A system search intent is
 * forwarded to Search_PatientNotes, with the query kept in searchString. The options menu opens
 * the add, notes, home or search-by screens. An empty patient table sends the user to AddPatient
 * instead, and returning to this screen restarts it so the list is queried again.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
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

public class PatientDetailsList extends SherlockActivity {

	String[] firstNames;
	String[] lastNames;
	String[] regNos;
	String[] dobs;
	static PatientDatabase patientDb;

	int[]serialNumbers; 
	ArrayList rows; 
	static ArrayList<PatientRecord> patients=new ArrayList<PatientRecord>(); 
	ListView listView;
	static String searchString;
	static	String currentRegNo;
	String selectedDate;
	int pickerTarget;
	Dialog searchDialog;
	static int selectedIndex=0;
	private DatePickerDialog.OnDateSetListener myDateSetListener = new PatientListDateSetListener(this);

	/**
	 * Acts only on ACTION_SEARCH. It disables the content view, saves the query in the static
	 * searchString, and starts Search_PatientNotes for a result with request code 0. It runs from
	 * onCreate and again from onNewIntent.
	 */
	private void handleIntent(Intent intent) {
		   if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			   Intent searchIntent = new Intent(PatientDetailsList.this,Search_PatientNotes.class);
			   View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
			   rootView.setEnabled(false);
		       String query = intent.getStringExtra(SearchManager.QUERY);
		       searchIntent.putExtra("query", query);
		       searchString=query;
		       startActivityForResult(searchIntent, 0);
		       if(SplashScreen.debugEnabled)
		       {
		    	   System.out.println("Notepad Activity finish 1");
		       }
		    }

		    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		setContentView(R.layout.activity_patient_details_list);
		TheoryOfAcutes.openActivities.add(PatientDetailsList.this);
		// patientDb is static and is replaced with a new instance on every onCreate.
		patientDb=new PatientDatabase(this);
		
		handleIntent(getIntent()); 
		patients=patientDb.queryPatients("Select * from patientMaster order by Fname Asc");
		// With no patients, this activity finishes and opens AddPatient. The arrays below still
		// get length 0, and the list block is skipped.
		if(patients.size()==0){
			finish();
			 Intent i=new Intent(PatientDetailsList.this,AddPatient.class );
			 startActivity(i);
	
		}
		this.serialNumbers=new int[patients.size()];
		this.firstNames=new String[patients.size()];
		this.lastNames=new String[patients.size()];
		this.regNos=new String[patients.size()];
		this.dobs=new String[patients.size()];
		for(int i=0;i<patients.size();i++)
		{
			serialNumbers[i]=i+1;
			this.firstNames[i] = patients.get(i).firstName;
			this.lastNames[i] = patients.get(i).lastName;
			this.regNos[i] = patients.get(i).regNo;
			// Non-empty birth dates are converted for display; an empty one is kept as the empty
			// string.
			if(patients.get(i).dob.length()>0)
			{
				this.dobs[i] = ShowPatientData.toDisplayDate(patients.get(i).dob);
			}
			else
			{
				this.dobs[i] =patients.get(i).dob;
			}

		} 
		if(patients.size()>0)
		{   
			rows = new ArrayList();
			for(int i=0;i<serialNumbers.length;i++)
			{
				// Each row joins first and last name with a space, so A and B give A B. It also
				// carries a serial number starting at 1.
				PatientListEntry r = new PatientListEntry( serialNumbers[i],firstNames[i]+" "+lastNames[i], regNos[i],dobs[i] );
				rows.add(r);
			}
			listView = (ListView)findViewById(R.id.patientNoteList);

			PatientNotesAdapter adapter = new PatientNotesAdapter(this, rows );


			listView.setAdapter(adapter);
			
			// Item clicks go to a listener that receives this activity.
			listView.setOnItemClickListener(new PatientKeyClickListener(this));
		}
		else{if(SplashScreen.debugEnabled)
		{
			System.out.println("No Records Found");
		}
		}
	}
	catch (Exception e) {

		CrashReporter crashbot = new CrashReporter(this, e);
		crashbot.showCrashDialog();

	}	
}

	/**
	 * Only id 100 gives a picker, and it is set to today. When pickerTarget equals the content
	 * view id the picker gets one dismiss listener; any other value gets the other.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog=null;
		switch(id)
		{
		case 100:
			final Calendar c=Calendar.getInstance();
			c.setTime(new Date());
			switch(pickerTarget)
			{
			case android.R.id.content:
				dialog= new DatePickerDialog(this,myDateSetListener,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new PatientListDismissListener(this));
				break;

			default:
				dialog= new DatePickerDialog(this,myDateSetListener,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
				dialog.setOnDismissListener(new PatientListDismissHandler(this));
				break;
			}
		}

		return dialog;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.personal_notes, menu);
		
		return true ;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TheoryOfAcutes.openActivities.remove(this);
		
		firstNames=null;
		lastNames=null;
		regNos=null;
		dobs=null;
		rows=null;
		listView=null;
		selectedDate=null;
		
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls return this intent rather than the one that
		// started the activity.
		setIntent(intent);
		handleIntent(intent);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		

		// Every branch returns true. The notes and home items finish this screen before starting
		// the next one.
		if(item.getItemId()==R.id.newNote)
		{
			if(SplashScreen.debugEnabled)
			{
				System.out.println("Add New Patient");
			}
			Intent i = new Intent( PatientDetailsList.this, AddPatient.class );
			startActivity(i);
		}
		else if(item.getItemId()==R.id.Notesshuffle)
		{
			finish();
			startActivity(new Intent(this,PersonalNotesActivity.class));
		}
		else if(item.getItemId()==R.id.Noteshome)
		{
			finish();
			startActivity(new Intent(this,TheoryOfAcutes.class));
		}
		else if(item.getItemId()==R.id.NotesSearch)
		{
			// The search-by choices are shown in a dialog kept in searchDialog. The item listener
			// receives this activity, through which the dialog can be reached.
			final String titles[]={"Name","Patient No","Date","Remedy","Keyword"};
			getSystemService(LAYOUT_INFLATER_SERVICE);
			View view=getLayoutInflater().inflate(R.layout.dialoglist,null);

			Dialog dialog=new Dialog(PatientDetailsList.this);
			searchDialog=dialog;
			dialog.setTitle("Search Notes By:");
			dialog.setContentView(view);
			dialog.show();
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.actionbar);
			getWindowManager().getDefaultDisplay().getWidth();
			final ListView listView=(ListView)view.findViewById(R.id.listView);
			ArrayAdapter adapter =new ArrayAdapter(PatientDetailsList.this,R.layout.topic_row,R.id.childname,titles);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new PatientListItemClickListener(this));

		}
		return true ;   
	}
	/**
	 * Returning to this screen finishes it and starts a fresh copy, so the patient list is read
	 * from the database again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		finish();
		startActivity(new Intent(this,PatientDetailsList.class));
	}	
		/**
		 * Opens the search UI with no initial text and with an app-data bundle, and returns true
		 * to mark the request as handled.
		 */
		@Override
		public boolean onSearchRequested() { 
		       Bundle appData = new Bundle();
			   appData.putString( "extra", "exttra info" );
			   startSearch(null, false, appData, false);
			    return true;
			 }
		}
