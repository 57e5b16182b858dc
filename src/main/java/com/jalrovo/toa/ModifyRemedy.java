/*
 * Lists user-defined remedies, meaning Remedy rows with Delete_indicator equal to 1, in a list
 * backed by ModifyAdapter, reusing the delete-remedy layout with its label changed to Edit.
 * loadRemedies copies the query result into static parallel arrays, and onCreate turns those into
 * RemedyItem rows. The arrays and the list view are static, so they are shared across instances
 * until onDestroy nulls them. When no such remedy exists, a toast is shown and the activity
 * finishes.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;
import java.util.List;

public class ModifyRemedy extends SherlockActivity
{
	
	static String[] remedyNames;
	static String[] level1Values;
	static int[] serialNumbers;
	static String[] spareNames1;
	static String[] spareNames2;
	static String[] spareNames3;
	static String[] spareNames4;
	static int[] remedyIds;
	static ListView remedyListView;
	List remedyRows;
	static int selectedRow;
	RemedyDatabase remedyDb;
	ArrayList<RemedyRecord> remedyRecords;
	ArrayList<RemedyRecord> unusedList;
	
	
	
	/**
	 * Fills one slot per record in four parallel arrays, in Level_1 then Remedyname order, with
	 * serial numbers starting at 1; three records give serials 1, 2 and 3. remedyDb must already
	 * be created, which onCreate does first.
	 */
	private void loadRemedies(){
		remedyRecords=(ArrayList<RemedyRecord>)remedyDb.searchRemedies("Select * from Remedy where Delete_indicator=1 order by Level_1,Remedyname");
		if(SplashScreen.debugEnabled)
			    {System.out.println("user Defiedn Lsit"+remedyRecords.size());}
			remedyNames=new String[remedyRecords.size()]; 
			level1Values=new String[remedyRecords.size()]; 
			remedyIds=new int[remedyRecords.size()];
			serialNumbers=new int[remedyRecords.size()];
			  for(int i=0;i<remedyRecords.size();i++)
			    {
			    	serialNumbers[i]=i+1;
					remedyIds[i]=remedyRecords.get(i).id;
					remedyNames[i]=remedyRecords.get(i).name;
					level1Values[i]=remedyRecords.get(i).level1;
					
				}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_delete_remedy);
		TextView imgText=(TextView)findViewById(R.id.DeleteImg);
		imgText.setText("Edit");
		TheoryOfAcutes.openActivities.add(ModifyRemedy.this);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().show();
		getSupportActionBar().setTitle("Modify User Defined Remedy");
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		
			try {
				unusedList=new ArrayList<RemedyRecord>();
				remedyDb=new RemedyDatabase(this);
				
			} catch (Exception e) {

				CrashReporter crashbot = new CrashReporter(this, e);
				crashbot.showCrashDialog();

			}
			try {
				
				loadRemedies();
			} catch (Exception e) {

				CrashReporter crashbot = new CrashReporter(this, e);
				crashbot.showCrashDialog();

			}
			
		  
		  // Rows are built only when at least one remedy exists. Position i of each array
		  // describes the same remedy, so the arrays are read together by index.
		  if(remedyRecords.size()>0)
		  {
			  remedyRows=new ArrayList<RemedyItem>();
			 
			  for(int i=0;i<remedyNames.length;i++)
			    {
					RemedyItem r = new RemedyItem(serialNumbers[i],remedyNames[i],level1Values[i],remedyIds[i]  );
					remedyRows.add(r);
					
					}
		    
			    ModifyAdapter adapter = new ModifyAdapter(this, remedyRows );
				remedyListView=(ListView)findViewById(R.id.DeleteList);
				
				remedyListView.setAdapter(adapter);
				remedyListView.setClickable(true);
				
		    
		  }
		 else if(remedyRecords.size()==0)
		  {
			  Toast.makeText(getApplicationContext(), "User Remedy list is empty" ,Toast.LENGTH_LONG).show();
			  // With nothing to edit, the screen closes right after the toast is queued.
			  this.finish();
			  if(SplashScreen.debugEnabled)
			  {System.out.println("LSIT IS EMPTY NOW");}
			 
		  }
		  
		}
		catch (Exception e) {

			CrashReporter crashbot = new CrashReporter(this, e);
			crashbot.showCrashDialog();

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
		TheoryOfAcutes.openActivities.remove(this);

		// The static arrays outlive this instance, so clearing them here releases the last loaded
		// list.
		remedyNames=null;
		level1Values=null;
		spareNames1=null;
		spareNames2=null;
		spareNames3=null;
		spareNames4=null;
		remedyRows=null;
		remedyListView=null;
		remedyDb=null;
		remedyRecords=null;
		unusedList=null;
		
	}
	}
