/*
 * Screen for entering a personal note with a title, text and date. onCreate shows today's date as
 * dd/MM/yyyy in dateView, zero-padding day and month, and gives the date label, clear button and
 * save button listeners that receive this activity. onCreateDialog builds, for id 100, a
 * DatePickerDialog opened at today that reports a picked date to the shared dateSetListener.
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

public class AddpersonalNotes extends SherlockActivity {

	TextView dateView;
	EditText titleInput,noteInput;
	Button saveButton,clearButton;
	String dayText,monthText;
	/**
	 * Compared in onCreateDialog with R.id.personalDate to choose which dismiss listener the date
	 * dialog gets.
	 */
	int selectedViewId;
	
	/**
	 * One instance, created with the activity, serves both dialog branches.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new PersonalDateSetListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_addpersonal_notes);
			this.getSupportActionBar().setDisplayShowHomeEnabled(false);
			this.getSupportActionBar().show();
			this.getSupportActionBar().setDisplayShowTitleEnabled(false);
			dateView = (TextView) findViewById(R.id.personalDate);
			 titleInput = (EditText)findViewById(R.id.personalNoteTitle);
			 noteInput = (EditText)findViewById(R.id.personalNote);
			 saveButton = (Button)findViewById(R.id.PersonalSave);
			 clearButton = (Button)findViewById(R.id.personalClear);
			final Calendar calendar = Calendar.getInstance();
			

			
			// A char plus a String concatenates as text, so day 7 gives "07" while 12 stays "12".
			if(calendar.get(Calendar.DAY_OF_MONTH)<10) {
				dayText = '0' + Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
			} else
				dayText = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
			
			// Calendar.MONTH counts from 0, so 1 is added first; MONTH 2 gives "03".
			if(((calendar.get(Calendar.MONTH))+1)<10) {
				monthText = '0'+ Integer.toString((calendar.get(Calendar.MONTH))+1);			
				} else
					monthText = Integer.toString((calendar.get(Calendar.MONTH))+1);			
			
			this.dateView.setText(new StringBuilder().append(dayText)
					.append("/").append(monthText)
				.append("/").append(calendar.get(Calendar.YEAR)).toString());
			dateView.setOnClickListener(new DateButtonClickListener(this));
			// This listener gets the same calendar used for the date shown above.
			clearButton.setOnClickListener(new TodayButtonClickListener(this,calendar));
			saveButton.setOnClickListener(new SaveNoteClickListener(this));
						
		} catch(Exception exception) {
			CrashReporter reporter = new CrashReporter(this,exception);
			reporter.showCrashDialog();
		}
	}
	
	/**
	 * Any id other than 100 returns null. Both branches start the picker at the current date, not
	 * at the date shown in dateView, and differ only in their dismiss listener.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
	    switch(id){
	    case 100:
	        Calendar calendar=Calendar.getInstance();
	        calendar.setTime(new java.util.Date());
	         DatePickerDialog datePickerDialog = null;
	         switch(this.selectedViewId) {
	         
	         case R.id.personalDate : {
	        	 datePickerDialog=new DatePickerDialog(this,
		           dateSetListener,calendar.get(Calendar.YEAR),
		          calendar.get(Calendar.MONTH),
		          calendar.get(Calendar.DATE));
	        	 datePickerDialog.setOnDismissListener(new PersonalDateDismissListener(this));
		        break;
	         }
	         
	         default : {
	        	 datePickerDialog=new DatePickerDialog(this,
		           dateSetListener,calendar.get(Calendar.YEAR),
		          calendar.get(Calendar.MONTH),
		          calendar.get(Calendar.DATE));
	        	 datePickerDialog.setOnDismissListener(new DialogDismissListener(this));
	        	 break;
	         }
	         
	         
	         }
	        
	        return datePickerDialog;
	       
	    }
	    return null;
	   }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		return true;
	}
	
	/**
	 * Drops the view references once the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.dateView = null;
		this.titleInput=null;
		this.noteInput=null;
		this.saveButton=null;
		this.clearButton=null;
	}

}
