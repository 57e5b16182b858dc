/*
 * Screen listing remedies stored with Delete_indicator=1, the value AddRemedy writes, so they can
 * be deleted. All state is static: onCreate stores the application context, a dialog builder and
 * the activity itself, then calls loadRemedies. That method queries the database, copies each
 * record's id, name and level1 into parallel arrays and wraps them in RemedyItems for a
 * DeleteAdapter. confirmDelete shows a Yes/No dialog that gives the id to DeleteConfirmListener.
 * An empty result shows a toast and finishes the activity.
 */
package com.jalrovo.toa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;
import java.util.List;

public class DeleteRemedy extends SherlockActivity {

	static String[] remedyNames,level1Values;
	static int[] rowNumbers,remedyIds;
	static List deleteItems;
	static ListView remedyList;
	static RemedyDatabase remedyDb;
	static ArrayList remedyRecords,itemList;
	static Context context;
	static AlertDialog.Builder confirmDialog;
	static Activity activity;
	
	/**
	 * Needs context, remedyList and activity set by onCreate first. Rows come sorted by Level_1,
	 * then name. rowNumbers are 1-based display numbers, so three rows get 1, 2 and 3. The four
	 * arrays share one index per record.
	 */
	static void loadRemedies() {
		
		try {
			try {
				itemList = new ArrayList();
				remedyDb = new RemedyDatabase(context);
			} catch(Exception rEx) {
				new CrashReporter(DeleteRemedy.context, rEx).showCrashDialog();
			}
			remedyRecords = remedyDb.searchRemedies("Select * from Remedy where Delete_indicator=1 order by Level_1,Remedyname");
			if(SplashScreen.debugEnabled) System.out.println("user Defiedn Lsit"+remedyRecords.size());
			remedyNames = new String[remedyRecords.size()];
			level1Values = new String[remedyRecords.size()];
			remedyIds = new int[remedyRecords.size()];
			rowNumbers = new int[remedyRecords.size()];
			for (int index = 0; index < remedyRecords.size(); index++) {
				rowNumbers[index] = index + 1;
				remedyIds[index] = ((RemedyRecord) remedyRecords.get(index)).id;
				remedyNames[index] = ((RemedyRecord) remedyRecords.get(index)).name;
				level1Values[index] = ((RemedyRecord) remedyRecords.get(index)).level1;
				if(SplashScreen.debugEnabled) System.out.println("name"+remedyNames[index]);
				if(SplashScreen.debugEnabled) System.out.println("Level1"+level1Values[index]);
			}
		} catch(Exception razEx) {
			new CrashReporter(DeleteRemedy.context, razEx).showCrashDialog();
		}
		
		// Zero rows means nothing to delete: a toast is shown and the stored activity is finished.
		if(remedyRecords.size()>0) {
			deleteItems = new ArrayList();
			for(int index=0;index<remedyNames.length;index++) {
				RemedyItem item = new RemedyItem(rowNumbers[index],remedyNames[index],level1Values[index],remedyIds[index]);
				deleteItems.add(item);
				
			}

			DeleteAdapter adapter = new DeleteAdapter(DeleteRemedy.context,deleteItems);
			remedyList.setAdapter(adapter);
			remedyList.setClickable(true);	
		} else if(remedyRecords.size()==0) {
			Toast.makeText(DeleteRemedy.context, "User Defined Remedy list is empty", Toast.LENGTH_LONG).show();
			DeleteRemedy.activity.finish();
			if(SplashScreen.debugEnabled) System.out.println("LSIT IS EMPTY NOW");
		}	
		
		
	}
	
	/**
	 * Reuses the one builder created in onCreate. Not cancelable, so the dialog closes only
	 * through Yes or No.
	 */
	static void confirmDelete(int id) {
		confirmDialog.setTitle(DeleteRemedy.context.getResources().getString(R.string.app_Title));
		confirmDialog
			.setMessage("Are you sure, you want to Delete ?")
			.setCancelable(false)
				.setPositiveButton("Yes",new DeleteConfirmListener(id))
					.setNegativeButton("No",new DeleteCancelListener());
		
		AlertDialog confirm = confirmDialog.create();
		confirm.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);			
			setContentView(R.layout.activity_delete_remedy);
			getSupportActionBar().setHomeButtonEnabled(false);
			getSupportActionBar().show();
			getSupportActionBar().setTitle("Delete User Defined Remedy");
			// The application context serves the database, adapter and toasts, while the dialog
			// builder takes this activity, since dialogs need an activity context.
			context = this.getApplicationContext();
			confirmDialog = new AlertDialog.Builder(this);
			activity=this;
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			remedyList = (ListView)findViewById(R.id.DeleteList);
			DeleteRemedy.loadRemedies();
			
			
			
		} catch(Exception deleteRemedyExcetpion) {
			CrashReporter reporter = new CrashReporter(this,deleteRemedyExcetpion);
			reporter.showCrashDialog();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		return true;
	}
	
	/**
	 * Clears the static fields so they stop holding the finished activity, its views and its data.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.remedyDb = null;
		this.remedyNames = null;
		this.level1Values = null;
		this.deleteItems = null;
		this.remedyList = null;
		this.remedyDb =null;
		this.remedyRecords=null;
		this.itemList=null;
		this.context=null;
		this.confirmDialog=null;
		this.activity=null;
	}

}
