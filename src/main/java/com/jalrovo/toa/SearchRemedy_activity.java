/*
 * Searches the remedy database for the text passed in the query extra and lists each match.
 * onCreate builds one LIKE query over eleven remedy columns, stores the RemedyRecord list in the
 * static results, then showResults copies id, name and level2 into parallel arrays and turns each
 * into a list line. The activity registers itself in TheoryOfAcutes.openActivities while alive and
 * clears its static data in onDestroy.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;

public class SearchRemedy_activity extends SherlockActivity {

	/**
	 * Static, so other classes can read the matches by class name; onDestroy sets it to null.
	 */
	public static ArrayList results;
	ListView remedyListView;

	static RemedyDatabase db;
	static int remedyIds[];
	static String remedyTitles[], remedyDescriptions[];

	/**
	 * Needs results to be non-null; a record with id 7, name A and level2 B becomes the line "7.A
	 * : B".
	 */
	private void showResults() {
		remedyTitles = new String[results.size()];

		remedyDescriptions = new String[results.size()];

		remedyIds = new int[results.size()];
		for (int i = 0; i < results.size(); i++) {
			remedyIds[i] = ((RemedyRecord) results.get(i)).id;

			remedyTitles[i] = ((RemedyRecord) results.get(i)).name;

			remedyDescriptions[i] = ((RemedyRecord) results.get(i)).level2;

		}

		ArrayList entries = new ArrayList();
		for (int i = 0; i < results.size(); i++) {

			entries.add(new TextItem(remedyIds[i] + "." + remedyTitles[i]
					+ " : " + remedyDescriptions[i]));
		}

		remedyListView = (ListView) findViewById(R.id.RemedyList);
		TextItemAdapter adapter = new TextItemAdapter(this, entries);

		remedyListView.setAdapter(adapter);

		remedyListView.setOnItemClickListener(new RemedyListClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
try{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_search_remedy_activity);
		// This registration is paired with the removal in onDestroy.
		TheoryOfAcutes.openActivities.add(this);
		getSupportActionBar().show();
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setIcon(
				getResources().getDrawable(R.drawable.ic_rsearch));

		
		final Intent intent = getIntent();
		// The title further down shows this text as typed, not the escaped copy.
		String q = intent.getStringExtra("query");
		if(SplashScreen.debugEnabled)
			System.out.println("Your query" + q);

		if(SplashScreen.debugEnabled)
		System.out.println("Pos :::::::::" + PersonalNotesActivity.position);

		db = new RemedyDatabase(this);

		// Single quotes are doubled so the search text stays inside the SQL literals
		String likeText = q == null ? null : q.replace("'", "''");
		// A row matches when any of the eleven columns contains the text anywhere; for example,
		// fever yields Level_1 like '%fever%' or Level_2 like '%fever%' and so on.
		String query = "select * from Remedy" + " where " + "Level_1"
				+ " like '%" + likeText + "%'" + " or " + "Level_2" + " like '%" + likeText
				+ "%'" + " or " + "Level_3" + " like '%" + likeText + "%'" + " or "
				+ "Level_4" + " like '%" + likeText + "%'" + " or " + "Level_5"
				+ " like '%" + likeText + "%'" + " or " + "Pointers" + " like '%" + likeText
				+ "%'" + " or " + "Other_indication" + " like '%" + likeText + "%'"
				+ " or " + "Axis" + " like '%" + likeText + "%'" + " or " + "Axispath"
				+ " like '%" + likeText + "%'" + " or " + "Relation_Chart_Detail"
				+ " like '%" + likeText + "%'" + " or " + "Exceptional" + " like '%"
				+ likeText + "%'";
		if(SplashScreen.debugEnabled)
			System.out.println(""+query);
		results = db.queryRemedies(query);
		if(SplashScreen.debugEnabled)
			System.out.println("Count  ::::::::::::: "+results.size());
		// showResults needs results filled, so it runs after the query.
		showResults();

		getSupportActionBar().setTitle("Search for '" + q + "'");
		// The subtitle count is the size of the same list that fills the screen.
		getSupportActionBar().setSubtitle("Total " + results.size() + " Records Found");

	} catch (Exception e) {
		  // Any failure during setup is handed to CrashReporter, which shows its dialog.
		  CrashReporter crp = new CrashReporter(this,e);
		  crp.showCrashDialog();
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
		// Clearing the statics drops the record list and arrays once the screen is gone.
		results = null;
		remedyListView = null;
		remedyTitles = null;
		remedyDescriptions = null;
	}
}
